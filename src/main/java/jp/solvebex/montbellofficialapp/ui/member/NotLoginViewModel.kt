/*
 * Holds id and password form input as LiveData, both starting empty, plus a plain loading state
 * and two-factor data.
 */
package jp.solvebex.montbellofficialapp.ui.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.solvebex.montbellofficialapp.model.response.AuthCodeDestination
import jp.solvebex.montbellofficialapp.state.LoadingState

class NotLoginViewModel : ViewModel(){

    val id = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    /**
     * A plain var, not LiveData, so nothing is notified when it is set.
     */
    var loadingState = LoadingState.LOADED

    //二段階認証関連のデータ

    //二段階認証関連処理待ちか
    val twoFactorAuthState = MutableLiveData<Int>()

    //送信先リスト
    val authCodeDestinationList = MutableLiveData<List<AuthCodeDestination>>()

    //選択している送信先リスト
    val selectedDestinationId = MutableLiveData<Int>()

    init {
        id.value = ""
        password.value = ""
    }
}
