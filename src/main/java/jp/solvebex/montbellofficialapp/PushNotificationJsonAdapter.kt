/*
 * Maps a PushNotification JSON object holding nested data and notification objects. fromJson picks
 * keys by their index in options and hands each nested object to the DataIn or NotificationIn
 * adapter Moshi returns for that type, skipping unknown keys. toJson writes data then notification
 * through the same adapters, so all nested parsing and writing happen in them.
 */
package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotification>() {

    /**
     * Index 0 is data and 1 is notification, the reverse of the property order in
     * PushNotification; the when branches follow this list, not the class.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "notification")
    /**
     * Each nested adapter is resolved once when this adapter is built and reused for every read
     * and write.
     */
    private val nullableDataInAdapter: JsonAdapter<DataIn?> =
        moshi.adapter(DataIn::class.java, emptySet(), "data")
    private val nullableNotificationInAdapter: JsonAdapter<NotificationIn?> =
        moshi.adapter(NotificationIn::class.java, emptySet(), "notification")

    override fun fromJson(reader: JsonReader): PushNotification? {

        reader.beginObject()
        var data: DataIn? = null
        var data_set = false
        var notification: NotificationIn? = null
        var notification_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataInAdapter.fromJson(reader)
                    data_set = true
                }
                1 -> {
                    notification = nullableNotificationInAdapter.fromJson(reader)
                    notification_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PushNotification().apply {
            // Only keys that appeared are assigned, so a missing part stays null.
            if (data_set) { this.data = data }
            if (notification_set) { this.notification = notification }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataInAdapter.toJson(writer, value_.data)
        writer.name("notification")
        nullableNotificationInAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("PushNotification").append(')') }
    }
}
