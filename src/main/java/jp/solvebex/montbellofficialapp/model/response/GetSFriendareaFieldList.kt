/*
 * Holds a friendarea field list response: status code and message, count, last-update time and an
 * optional list.
 */
package jp.solvebex.montbellofficialapp.model.response

data class GetSFriendareaFieldList (
    val result_code: Int, // エラーコード
    val result_message: String, // エラーメッセージ
    val total_num: Int,
    val last_update_datetime: Long, // 最終更新日時
    val friendarea_field_list: List<FriendareaFieldList>?
)
