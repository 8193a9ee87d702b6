/*
 * Converts ResultOnly values to and from JSON objects holding an integer result_code and a string
 * result_message. fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * builds the value only if both keys were present with non-null values. toJson writes both keys in
 * a fixed order and refuses a null value.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultOnlyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultOnly>() {
    /**
     * Index order matters: selectName returns 0 for result_code and 1 for result_message, matching
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "result_message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "result_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "result_message")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ResultOnly").append(')') }

    public override fun fromJson(reader: JsonReader): ResultOnly {
        var result_code: Int? = null
        var result_message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins, and a JSON null
            // for either key throws at once.
            when (reader.selectName(options)) {
                0 -> result_code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result_code", "result_code", reader)
                1 -> result_message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result_message", "result_message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only caught after the whole object is read; for example,
        // {"result_code":0} throws for result_message.
        return ResultOnly(
                result_code = result_code ?: throw Util.missingProperty("result_code", "result_code",
                        reader),
                result_message = result_message ?: throw Util.missingProperty("result_message",
                        "result_message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResultOnly?) {
        // A nullable value must be written through nullSafe(), since this adapter writes only
        // non-null objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        intAdapter.toJson(writer, value_.result_code)
        writer.name("result_message")
        stringAdapter.toJson(writer, value_.result_message)
        writer.endObject()
    }
}
