package jp.solvebex.montbellofficialapp.model.response

/**
 * API仮認証
 */
data class GetUserAuthCheck(
    val result_code: Int,                           //0の場合、正常終了
    val result_message: String,                     //APIの実行結果(OK or Error)
    val login_token: String?                        //ログイントークン(ない場合あり)
)
