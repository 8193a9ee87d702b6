/*
 * Holds one link's title and URL for a push history entry.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

data class PushHistoryLinkList (
    val link_title              : String,
    val link_url                : String
): Serializable
