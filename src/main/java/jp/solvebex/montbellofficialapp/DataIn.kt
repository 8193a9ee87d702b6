/*
 * Nullable holder for the gakujin_flg and history_id strings, mapped to JSON by Moshi.
 */
package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataIn{
    var gakujin_flg:String? = null
    var history_id:String? = null
}
