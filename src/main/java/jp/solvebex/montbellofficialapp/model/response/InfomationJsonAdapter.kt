/*
 * Converts Infomation to and from JSON with Moshi, using int, string and list adapters obtained
 * from the Moshi instance at construction. fromJson accepts names in any order and records in a
 * bit mask which of the seven properties appeared. It then calls the ordinary constructor, or
 * Kotlin's defaults constructor, which is found once and cached. toJson writes all seven names in
 * declaration order.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfomationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Infomation>() {
    /**
     * selectName returns a name's index here, so this order must match the when branches in
     * fromJson (result_code 0, status 6).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code",
            "result_message", "lately_get_datetime", "total_num", "information_list", "api",
            "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "result_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "result_message")
    /**
     * Unlike the other branches, fromJson keeps this adapter's result without a null check, so
     * information_list may be null.
     */
    private val nullableListOfInfomationResultInfoAdapter: JsonAdapter<List<InfomationResultInfo>?>
            = moshi.adapter<List<InfomationResultInfo>?>(Types.newParameterizedType(List::class.java,
            InfomationResultInfo::class.java), emptySet(), "information_list")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Infomation>? = null

    /** {@inheritDoc} */
    override fun fromJson(reader: JsonReader): Infomation {
        // Zero and null are placeholders: a name that never appears keeps this value, which the
        // class default then replaces.
        var result_code: Int = 0
        var result_message: String? = null
        var lately_get_datetime: Int = 0
        var total_num: String? = null
        var information_list: List<InfomationResultInfo>? = null
        var api: Int = 0
        var status: Int = 0
        // Starts with all bits set; each property read clears its own bit (result_code bit 0
        // through status bit 6).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "result_code", "result_code", reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe; a JSON null for this non-null
                    // property throws before reaching here.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result_message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("result_message", "result_message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lately_get_datetime = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lately_get_datetime", "lately_get_datetime", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    total_num = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("total_num", "total_num", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // JSON null is accepted and still counts as present, clearing bit 4.
                    information_list = nullableListOfInfomationResultInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    api = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped with their values, so extra response fields do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits clear, meaning every property was read, so the String
        // casts cannot see null.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters present, call plain constructor
            Infomation(
                    result_code = result_code,
                    result_message = result_message as String,
                    lately_get_datetime = lately_get_datetime,
                    total_num = total_num as String,
                    information_list = information_list,
                    api = api,
                    status = status
            )
        } else {
            // Kotlin's defaults constructor takes the seven properties, an int whose set bits
            // choose defaults, and a marker; if only result_code appears, the mask is 0xfffffffe
            // and the other six take defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Infomation> = this.constructorRef ?: Infomation::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                    Int::class.java, String::class.java, List::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent Strings are passed as null here; their mask bits tell the constructor to use
            // the defaults instead.
            localConstructor.newInstance(
                    result_code,
                    result_message,
                    lately_get_datetime,
                    total_num,
                    information_list,
                    api,
                    status,
                    mask0,
                    null
            )
        }
    }

    /** {@inheritDoc} */
    override fun toJson(writer: JsonWriter, value_: Infomation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Every property is written even when it equals its default.
        writer.beginObject()
        writer.name("result_code")
        intAdapter.toJson(writer, value_.result_code)
        writer.name("result_message")
        stringAdapter.toJson(writer, value_.result_message)
        writer.name("lately_get_datetime")
        intAdapter.toJson(writer, value_.lately_get_datetime)
        writer.name("total_num")
        stringAdapter.toJson(writer, value_.total_num)
        writer.name("information_list")
        nullableListOfInfomationResultInfoAdapter.toJson(writer, value_.information_list)
        writer.name("api")
        intAdapter.toJson(writer, value_.api)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Infomation").append(')') }
}
