package jp.solvebex.montbellofficialapp.model.response

/**
 * 規約同意セット結果クラス。
 */
data class SetTermsAgreed (
    val result_code : Int,
    val result_message: String,
    var api: Int,
    var status: Int)
