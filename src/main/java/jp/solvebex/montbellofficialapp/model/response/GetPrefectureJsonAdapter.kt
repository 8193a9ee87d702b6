/*
 * Converts GetPrefecture objects to and from JSON objects through Moshi. The constructor asks
 * Moshi once for Int, String and List<PrefectureInfo> adapters, and both directions hand each
 * field value to them. fromJson gathers values into nullable locals as keys appear, then builds
 * the object and rejects any required field that never arrived. toJson writes all four keys in
 * table order.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPrefectureJsonAdapter(moshi: Moshi) : JsonAdapter<GetPrefecture>() {

    /**
     * selectName returns a name's position in this table, so the branches 0 to 3 in fromJson must
     * stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result_code",
        "result_message",
        "total_num",
        "prefecture_list"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "result_code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "result_message")

    private val nullableListOfPrefectureInfoAdapter: JsonAdapter<List<PrefectureInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrefectureInfo::class.java), emptySet(), "prefecture_list")

    /**
     * The capacity 35 is the exact length: 21 characters of prefix, 13 of GetPrefecture and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("GetPrefecture").append(')') }

    override fun fromJson(reader: JsonReader): GetPrefecture {
        reader.beginObject()
        var result_code: Int? = null
        var result_message: String? = null
        var total_num: Int? = null
        var prefecture_list: List<PrefectureInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field raises an error at this path at once; a
                // repeated key just overwrites the earlier value.
                0 -> result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_code",
            "result_code", reader)
                1 -> result_message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_message",
            "result_message", reader)
                2 -> total_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_num",
            "total_num", reader)
                // The list is optional, so an explicit null or a missing key both leave
                // prefecture_list null without error.
                3 -> prefecture_list = nullableListOfPrefectureInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means the key never appeared. For example, an
        // object holding only result_code and result_message fails on total_num.
        return GetPrefecture(
            result_code = result_code ?: throw Util.missingProperty("result_code", "result_code", reader),
            result_message = result_message ?: throw Util.missingProperty("result_message",
            "result_message", reader),
            total_num = total_num ?: throw Util.missingProperty("total_num", "total_num", reader),
            prefecture_list = prefecture_list
        )
    }

    /**
     * The prefecture_list key is written even when the list is null; a null GetPrefecture itself
     * is refused.
     */
    override fun toJson(writer: JsonWriter, value: GetPrefecture?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        intAdapter.toJson(writer, value.result_code)
        writer.name("result_message")
        stringAdapter.toJson(writer, value.result_message)
        writer.name("total_num")
        intAdapter.toJson(writer, value.total_num)
        writer.name("prefecture_list")
        nullableListOfPrefectureInfoAdapter.toJson(writer, value.prefecture_list)
        writer.endObject()
    }

}
