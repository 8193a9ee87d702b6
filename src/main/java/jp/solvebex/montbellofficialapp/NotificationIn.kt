package jp.solvebex.montbellofficialapp

import com.squareup.moshi.JsonClass

/**
 * Notification part of a push; fields missing from the JSON stay null.
 */
@JsonClass(generateAdapter = true)
class NotificationIn{
    var body:String? = null
    var title:String? = null
}
