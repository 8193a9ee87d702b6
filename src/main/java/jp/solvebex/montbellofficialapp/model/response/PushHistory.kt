/*
 * Models a push history response: result, total count and an optional entry list.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

data class PushHistory(
    val result_code             : Int,
    val result_message          : String,
    val total_num               : Int,
    val history_list            : List<PushHistoryInfo>?
): Serializable
