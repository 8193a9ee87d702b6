/*
 * Parsed with a Moshi generated adapter; link_kind is the only property that accepts null.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDataResultInfo(
    val title: String,
    val explanation: String,
    val icon_img: String,
    val link_kind: Int?,
    val url: String,
    val webview_flg: Int
)
