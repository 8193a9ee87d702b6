/*
 * Converts GetActivityList to and from JSON with Moshi. fromJson reads the object's keys in any
 * order into nullable locals, passing each value to an adapter built once in the constructor, and
 * builds the data class only after the whole object is read. toJson writes the same four fields in
 * a fixed order with the same adapters. The Moshi instance passed in must be able to supply an
 * adapter for ActivityDataResultInfo.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetActivityListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetActivityList>() {
    /**
     * selectName returns the index of the matching key here (0 to 3), or -1 for any other key,
     * which is what the when branches below switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "result_message",
            "total_num", "menu_list")

    /**
     * This one Int adapter is used for both result_code and total_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "result_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "result_message")

    /**
     * The list type is built with Types.newParameterizedType because, with erasure,
     * List<ActivityDataResultInfo> has no Class object of its own.
     */
    private val listOfActivityDataResultInfoAdapter: JsonAdapter<List<ActivityDataResultInfo>> =
            moshi.adapter<List<ActivityDataResultInfo>>(Types.newParameterizedType(List::class.java,
            ActivityDataResultInfo::class.java), emptySet(), "menu_list")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GetActivityList").append(')') }

    override fun fromJson(reader: JsonReader): GetActivityList {
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent. An explicit JSON null is rejected inside the loop instead.
        var result_code: Int? = null
        var result_message: String? = null
        var total_num: Int? = null
        var menu_list: List<ActivityDataResultInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_code",
                        "result_code", reader)

                1 -> result_message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_message",
                        "result_message", reader)

                2 -> total_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_num",
                        "total_num", reader)

                3 -> menu_list = listOfActivityDataResultInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("menu_list", "menu_list", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as "extra": 1 has both its name and its value consumed,
                    // so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys missing makes this throw. A duplicate key has already overwritten
        // the earlier value in the loop.
        return GetActivityList(result_code = result_code ?: throw Util.missingProperty("result_code",
                "result_code", reader), result_message = result_message ?:
                throw Util.missingProperty("result_message", "result_message", reader),
                total_num = total_num ?: throw Util.missingProperty("total_num", "total_num", reader),
                menu_list = menu_list ?: throw Util.missingProperty("menu_list", "menu_list", reader))
    }

    /**
     * A null value throws at once. Callers that need to write null must use the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: GetActivityList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        intAdapter.toJson(writer, value_.result_code)
        writer.name("result_message")
        stringAdapter.toJson(writer, value_.result_message)
        writer.name("total_num")
        intAdapter.toJson(writer, value_.total_num)
        writer.name("menu_list")
        listOfActivityDataResultInfoAdapter.toJson(writer, value_.menu_list)
        writer.endObject()
    }
}
