/*
 * Holds a version check response; new version and URL may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

data class VersionCheck(
    var result_code:Int,
    val result_message:String,
    val app_new_flag:Int,
    val app_new_version:String?,
    val app_new_url:String?,
    var api:Int,
    var status:Int
)
