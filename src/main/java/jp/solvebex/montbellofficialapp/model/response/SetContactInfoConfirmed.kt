package jp.solvebex.montbellofficialapp.model.response

/**
 * 連絡先確認済みセット結果クラス。
 */
data class SetContactInfoConfirmed(
    var result_code : Int,
    val result_message: String,
    var api: Int,
    var status: Int)
