/*
 * Holds a friend-area response in which the total count is required and the list may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

data class GetFriendAreaList(
    val result_code: Int,
    val result_message: String,
    val total_num: Int, //総件数
    val last_update_datetime: Long,
    val friendarea_list: List<FriendAreaList>?
)
