/*
 * Describes one push history entry with title, date, optional images, body and links.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

/**
 * Only read_flg is mutable, so read state can change in place.
 */
data class PushHistoryInfo(
    val id                      : Int,
    val title                   : String,
    val list_img_url            : String?,
    var read_flg                : Int,
    val date                    : String,
    val body                    : String?,
    val main_img_url            : String?,
    val main_link_title         : String?,
    val main_link_url           : String?,
    val link_list_num           : Int,
    val link_list               : List<PushHistoryLinkList>?
): Serializable
