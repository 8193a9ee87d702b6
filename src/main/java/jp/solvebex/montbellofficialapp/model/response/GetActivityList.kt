package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

/**
 * Activity取得レスポンス情報
 */
@JsonClass(generateAdapter = true)
data class GetActivityList(
    // result_code
    val result_code : Int,
    // result_message
    val result_message : String,
    // total_num
    val total_num: Int,
    //データ情報
    val menu_list: List<ActivityDataResultInfo>

)
