package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

/**
 * 処理結果のみレスポンスクラス。
 */
@JsonClass(generateAdapter = true)
data class ResultOnly (
    val result_code: Int,
    val result_message: String
)
