package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfomationUnreadCount (
    val result_code: Int,
    val result_message: String,
    val unread_count: Int,
    val push_unread_count: Int
)
