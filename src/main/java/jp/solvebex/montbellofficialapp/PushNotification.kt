/*
 * Top-level push message: an optional notification part and an optional data part.
 */
package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotification {
    var notification:NotificationIn? = null
    var data:DataIn? = null
}
