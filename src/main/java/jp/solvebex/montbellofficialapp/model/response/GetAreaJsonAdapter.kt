/*
 * Converts GetArea to and from JSON with Moshi. Each field is handed to an adapter for its type,
 * and those adapters are built once from the Moshi instance when this class is created. Reading
 * matches field names by index against a fixed list of names. Writing emits all four fields in a
 * fixed order.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetArea>() {

  override fun fromJson(reader: JsonReader): GetArea {
    var result_code: Int? = null
    var result_message: String? = null
    var total_num: Int? = null
    var area_list: List<AreaInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, so the branches 0 to 3 must keep
      // the same order as the names listed there, and -1 means the name is not in that list.
      when (reader.selectName(options)) {
        0 -> result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "result_code",
            "result_code",
            reader
        )
        1 -> result_message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "result_message",
            "result_message",
            reader
        )
        // Unlike the first two fields, a null or absent total_num stays null instead of throwing.
        2 -> total_num = nullableIntAdapter.fromJson(reader)
        3 -> area_list = nullableListOfAreaInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // result_code and result_message must both be present and non-null. For example, the input
    // {"result_code":0} throws here for result_message.
    return GetArea(result_code = result_code ?: throw Util.missingProperty(
        "result_code",
        "result_code",
        reader
    ), result_message = result_message ?: throw Util.missingProperty(
        "result_message",
        "result_message",
        reader
    ), total_num = total_num, area_list = area_list)
  }

  /**
   * A null value throws instead of being written as JSON null, so callers that need null support
   * wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GetArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    intAdapter.toJson(writer, value_.result_code)
    writer.name("result_message")
    stringAdapter.toJson(writer, value_.result_message)
    writer.name("total_num")
    nullableIntAdapter.toJson(writer, value_.total_num)
    writer.name("area_list")
    nullableListOfAreaInfoAdapter.toJson(writer, value_.area_list)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetArea)"

  /**
   * Property initializers run at construction, so these adapters exist before either method is
   * called, even though they are declared after them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "result_message",
      "total_num", "area_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "result_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result_message")

  /**
   * javaObjectType requests the boxed Integer type, so this adapter can return null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total_num")

  private val nullableListOfAreaInfoAdapter: JsonAdapter<List<AreaInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AreaInfo::class.java), emptySet(),
      "area_list")
}
