package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfomationUnreadCountJsonAdapter(moshi: Moshi) : JsonAdapter<InfomationUnreadCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result_code",
            "result_message", "unread_count", "push_unread_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "result_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "result_message")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InfomationUnreadCount").append(')')
    }

    override fun fromJson(reader: JsonReader): InfomationUnreadCount {
        var result_code: Int? = null
        var result_message: String? = null
        var unread_count: Int? = null
        var push_unread_count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_code",
                    "result_code", reader)
                1 -> result_message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result_message", "result_message", reader)
                2 -> unread_count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unread_count", "unread_count", reader)
                3 -> push_unread_count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("push_unread_count", "push_unread_count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfomationUnreadCount(
                result_code = result_code ?: throw Util.missingProperty("result_code",
                        "result_code", reader),
                result_message = result_message ?: throw Util.missingProperty("result_message",
                        "result_message", reader),
                unread_count = unread_count ?: throw Util.missingProperty("unread_count",
                        "unread_count", reader),
                push_unread_count = push_unread_count ?: throw Util.missingProperty("push_unread_count",
                        "push_unread_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InfomationUnreadCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        intAdapter.toJson(writer, value_.result_code)
        writer.name("result_message")
        stringAdapter.toJson(writer, value_.result_message)
        writer.name("unread_count")
        intAdapter.toJson(writer, value_.unread_count)
        writer.name("push_unread_count")
        intAdapter.toJson(writer, value_.push_unread_count)
        writer.endObject()
    }
}
