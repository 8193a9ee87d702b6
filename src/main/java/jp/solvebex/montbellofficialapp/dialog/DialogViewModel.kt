package jp.solvebex.montbellofficialapp.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * Serializable so DialogUtil can put it in fragment arguments; the dialog buttons write to
 * dialogOk and dialogCancel.
 */
class DialogViewModel<T> : ViewModel() ,Serializable {
    val result: MutableLiveData<T> = MutableLiveData()
    val dialogOk: MutableLiveData<String> = MutableLiveData()
    val dialogCancel: MutableLiveData<String> = MutableLiveData()
}
