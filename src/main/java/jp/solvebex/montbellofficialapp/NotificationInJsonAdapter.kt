/*
 * Reads and writes NotificationIn, a body and title pair, as a JSON object through Moshi. fromJson
 * loops over the names, maps body and title by their index in options and skips any other key;
 * toJson always writes both names, body first, even when null.
 */
package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationInJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationIn>() {

    /**
     * Order matters: index 0 is body and 1 is title, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("body", "title")

    /**
     * One String adapter handles both fields, looked up once and reused.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): NotificationIn? {

        reader.beginObject()
        var body: String? = null
        // A flag is set only when its key appears, so absent keys leave the new object's defaults.
        var body_set = false
        var title: String? = null
        var title_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    body_set = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Built only after endObject succeeds; a key given twice keeps the last value read.
        return NotificationIn().apply {
            if (body_set) { this.body = body }
            if (title_set) { this.title = title }
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("NotificationIn").append(')') }
    }
}
