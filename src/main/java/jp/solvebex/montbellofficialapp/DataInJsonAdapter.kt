/*
 * Converts DataIn to and from a JSON object with Moshi. fromJson matches each name against a
 * prebuilt options list, reads the recognized values through one shared String adapter and skips
 * every other key. toJson always writes both names, in gakujin_flg then history_id order, even
 * when a value is null.
 */
package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataInJsonAdapter(moshi: Moshi) : JsonAdapter<DataIn>() {

    /**
     * The index order here is what the when branches in fromJson rely on: 0 is gakujin_flg and 1
     * is history_id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gakujin_flg", "history_id")

    /**
     * A single adapter serves both fields because both are String?, so it is looked up once and
     * reused for every read and write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gakujin_flg")

    override fun fromJson(reader: JsonReader): DataIn? {

        reader.beginObject()
        var gakujin_flg: String? = null
        // Each _set flag records whether its key was actually read, so only keys present in the
        // JSON are assigned to the new object.
        var gakujin_flg_set = false
        var history_id: String? = null
        var history_id_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gakujin_flg = nullableStringAdapter.fromJson(reader)
                    gakujin_flg_set = true
                }
                1 -> {
                    history_id = nullableStringAdapter.fromJson(reader)
                    history_id_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The object is built only after endObject, and a key given twice keeps the last value
        // read.
        return DataIn().apply {
            if (gakujin_flg_set) { this.gakujin_flg = gakujin_flg }
            if (history_id_set) { this.history_id = history_id }
        }
    }

    override fun toJson(writer: JsonWriter, value_: DataIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gakujin_flg")
        nullableStringAdapter.toJson(writer, value_.gakujin_flg)
        writer.name("history_id")
        nullableStringAdapter.toJson(writer, value_.history_id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("DataIn").append(')') }
    }
}
