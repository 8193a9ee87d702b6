/*
 * Checks a user ID or password string and returns a Japanese error message, or an empty string
 * when the input passes. Each validate call first stores the input and its type in shared object
 * fields. The private checks and type() read those fields, so calls must not overlap.
 */
package jp.solvebex.montbellofficialapp.util

import java.util.regex.Pattern

//IDかPASSか
object Validation {
    /**
     * Overwritten by each validate call; reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var text: String
    lateinit var type: TYPE

    enum class ERROR{
        OK, EMPTY, LENGTH_ID_UNDER, LENGTH_ID_OVER,
        LENGTH_PASS_UNDER, LENGTH_PASS_OVER, ID_FORMAT,
        PASS_FORMAT, PASS_ID_SPACE, PASS_CHAR_TYPE
    }

    //タイプ
    enum class TYPE {
        USERID, PASSWORD
    }

    fun type(): String {
        when (type){
            TYPE.USERID     -> return "ユーザーID"
            TYPE.PASSWORD   -> return "パスワード"
        }
    }

    //チェックリスト
    fun validateID(t: String): String {
        text = t
        type = TYPE.USERID

        // 未入力の場合
        if (text.isEmpty()){
            return errorDescription(ERROR.EMPTY)
        }
        // 64文字を超える場合
        if (!chkLengthOver()){
            return errorDescription(ERROR.LENGTH_ID_OVER)
        }
        // 許可されていない文字を含む場合
        if (!idFormat()){
            return errorDescription(ERROR.ID_FORMAT)
        }
        return errorDescription(ERROR.OK)
    }

    /**
     * Only emptiness and the 64-character limit are checked here.
     */
    fun validatePass(t: String): String {
        text = t
        type = TYPE.PASSWORD

        // 未入力の場合
        if (text.isEmpty()){
            return errorDescription(ERROR.EMPTY)
        }
        // 64文字を超える場合
        if (!chkLengthOver()){
            return errorDescription(ERROR.LENGTH_PASS_OVER)
        }
        return errorDescription(ERROR.OK)
    }

    private fun errorDescription(no: ERROR): String {
        // OK has no branch of its own and falls to else, so success yields "".
        when(no){
            ERROR.EMPTY             -> return type() + "を入力してください"
            ERROR.LENGTH_ID_UNDER   -> return type() + "は6文字以上で入力してください。"
            ERROR.LENGTH_ID_OVER    -> return type() + "は64文字以下で入力してください。"
            ERROR.LENGTH_PASS_UNDER -> return type() + "は8文字以上で入力してください。"
            ERROR.LENGTH_PASS_OVER  -> return type() + "は64文字以下で入力してください。"
            ERROR.ID_FORMAT         -> return type() + "に利用できない文字が含まれています。"
            ERROR.PASS_FORMAT       -> return type() + "に利用できない文字が含まれています。"
            ERROR.PASS_ID_SPACE     -> return "パスワードの先頭と末尾にはスペースを設定できません。"
            ERROR.PASS_CHAR_TYPE    -> return "パスワードは半角英字、半角数字、半角記号を混合した形で設定してください。"
            else                    -> return ""
        }
    }

    /**
     * Counts UTF-16 chars, so a 64-char input passes and a 65-char input fails.
     */
    private fun chkLengthOver(): Boolean  = text.length <=  max

    private fun passFormat() : Boolean = Pattern.matches("^[a-zA-Z0-9@._!#\$&()\"'%=~^¥|`{}\\[\\]‘;:/?><,*+-]+\$", text)

    private fun passStartAndEndSpace(): Boolean = (text.first() != ' ') && (text.last() != ' ')

    // TODO チェックはとりあえず全通し
    private fun idFormat(): Boolean = true
}
