/*
 * Converts AccessToken to and from a JSON object with Moshi. fromJson reads fields by name through
 * options and records which ones arrived in a bit mask. It then builds the object with the primary
 * constructor, or with a reflected defaults constructor cached in constructorRef when any field
 * was absent. toJson writes all five fields in a fixed order.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessToken>() {
  /**
   * The index order here gives the selectName results 0 to 4 that fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "result_message",
      "access_token", "api", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "result_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result_message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "access_token")

  /**
   * Looked up lazily on the first incomplete object; Volatile makes the write visible to other
   * threads, and concurrent first calls only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccessToken>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AccessToken)"

  override fun fromJson(reader: JsonReader): AccessToken {
    var result_code: Int? = 0
    var result_message: String? = null
    var access_token: String? = null
    var api: Int? = 0
    var status: Int? = 0

    // Bit i set means field i was not seen yet; each branch clears its bit when the field arrives.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_code",
              "result_code", reader)
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          result_message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "result_message", "result_message", reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          // The only field that accepts a JSON null; the others throw unexpectedNull.
          access_token = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          api = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api", reader)
          mask = mask and 0x0000008.inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0x0000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, so every field was present and no defaults are
    // needed.
    if (mask == 0xffffffe0.toInt()) {
      return AccessToken(
          result_code = result_code as Int,
          result_message = result_message as String,
          access_token = access_token,
          api = api as Int,
          status = status as Int)
    } else {
      // The signature is the five fields plus an Int mask and the marker; the constructor fills in
      // defaults for bits that are still set.
      val localConstructor = this.constructorRef ?:
          AccessToken::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: if only access_token is sent, bits 0, 1, 3 and 4 stay set, so result_code,
      // result_message, api and status take their defaults.
      return localConstructor.newInstance(
          result_code,
          result_message,
          access_token,
          api,
          status,
          mask,
          null
      )
    }
  }

  /**
   * Writes every field, even one holding its default, and writes access_token as JSON null when it
   * is null.
   */
  override fun toJson(writer: JsonWriter, value_: AccessToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    intAdapter.toJson(writer, value_.result_code)
    writer.name("result_message")
    stringAdapter.toJson(writer, value_.result_message)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.access_token)
    writer.name("api")
    intAdapter.toJson(writer, value_.api)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
