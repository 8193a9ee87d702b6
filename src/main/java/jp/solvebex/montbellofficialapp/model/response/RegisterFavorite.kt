package jp.solvebex.montbellofficialapp.model.response

/**
 * API結果クラス。
 */
data class RegisterFavorite (
    val result_code: Int,
    val result_message: String
)
