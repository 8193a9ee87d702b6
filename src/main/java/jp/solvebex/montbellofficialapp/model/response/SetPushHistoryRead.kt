package jp.solvebex.montbellofficialapp.model.response

/**
 * API結果クラス。
 */
data class SetPushHistoryRead (
        val result_code: Int,
        val result_message: String
)
