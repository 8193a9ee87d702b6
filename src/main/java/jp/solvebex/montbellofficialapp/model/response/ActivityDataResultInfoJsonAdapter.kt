/*
 * Reads and writes ActivityDataResultInfo as a JSON object with Moshi, using the six keys in
 * options. fromJson takes keys in any order, skips unknown ones, then builds the object and fails
 * if any key but link_kind was absent. toJson writes all six keys back in a fixed order.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityDataResultInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDataResultInfo>() {
    /**
     * The order of these names sets the indexes matched in fromJson: selectName returns 0 for
     * title up to 5 for webview_flg, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "explanation", "icon_img", "link_kind", "url", "webview_flg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * The boxed Int type gives an adapter that accepts JSON null, so link_kind may be null as well
     * as absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "link_kind")

    /**
     * Primitive Int adapter for webview_flg, which, unlike link_kind, must be present and
     * non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "webview_flg")

    /**
     * The capacity 44 equals the text's length: 21 characters for the prefix, 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ActivityDataResultInfo").append(')') }

    override fun fromJson(reader: JsonReader): ActivityDataResultInfo {
        reader.beginObject()
        var title: String? = null
        var explanation: String? = null
        var icon_img: String? = null
        var link_kind: Int? = null
        var url: String? = null
        var webview_flg: Int? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and a JSON null on any
            // field but link_kind throws at once rather than being stored.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> explanation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("explanation", "explanation", reader)
                2 -> icon_img = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon_img", "icon_img", reader)
                3 -> link_kind = nullableIntAdapter.fromJson(reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                5 -> webview_flg = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webview_flg", "webview_flg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here never appeared in the object, so missingProperty is
        // thrown; for example, JSON with only title and url fails on explanation, the first one
        // checked.
        return ActivityDataResultInfo(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            explanation = explanation ?: throw Util.missingProperty("explanation", "explanation",
                reader),
            icon_img = icon_img ?: throw Util.missingProperty("icon_img", "icon_img", reader),
            link_kind = link_kind,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            webview_flg = webview_flg ?: throw Util.missingProperty("webview_flg", "webview_flg",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityDataResultInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("explanation")
        stringAdapter.toJson(writer, value_.explanation)
        writer.name("icon_img")
        stringAdapter.toJson(writer, value_.icon_img)
        writer.name("link_kind")
        nullableIntAdapter.toJson(writer, value_.link_kind)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("webview_flg")
        intAdapter.toJson(writer, value_.webview_flg)
        writer.endObject()
    }
}
