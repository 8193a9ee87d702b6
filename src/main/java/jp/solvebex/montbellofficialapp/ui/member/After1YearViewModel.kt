package jp.solvebex.montbellofficialapp.ui.member

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class After1YearViewModel : ViewModel(){

    val id = ObservableField<String>()

    var listener: After1YearFragment.OnSelectListener? = null

    fun onSignUp() {
        analyticsEvent("btn_card_member_continue")
        listener?.onSignUp()
    }
    fun onLogin(){
        viewModelScope.launch {
            CLog.d("ログインアウトボタンlaunch")
            listener?.onLogin()
        }
        // Taps within the next second find no listener and do nothing.
        delayListener()
    }

    // Detach the listener briefly so repeated taps are ignored, then restore it
    private fun delayListener(){
        // With no listener there is nothing to restore, so no timer starts.
        val l = listener?: return
        listener = null
        viewModelScope.launch {
            delay(1000L)
            CLog.d("delayListener")
            // Puts back the captured listener unless another listener was set during the delay.
            if (listener == null) listener = l
        }
    }
}
