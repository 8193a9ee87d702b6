package jp.solvebex.montbellofficialapp.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/**
 * DialogUtil is handed it directly, since its live data can't be serialized into fragment
 * arguments; the dialog buttons write to dialogOk and dialogCancel.
 */
class DialogViewModel<T> : ViewModel() ,Serializable {
    val result: MutableLiveData<T> = MutableLiveData()
    val dialogOk: MutableLiveData<String> = MutableLiveData()
    val dialogCancel: MutableLiveData<String> = MutableLiveData()
}
