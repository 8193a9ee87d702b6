/*
 * Holds the search history screen's state for data binding and implements Observable by hand with
 * a PropertyChangeRegistry. Each change to loadingState notifies every registered callback. The
 * delete-all button is forwarded to an outside listener.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.model.SearchHistory
import jp.solvebex.montbellofficialapp.state.LoadingState

class SearchHistoryViewModel : ViewModel(), Observable {

    /* ------ LiveData ----- */
    private val _recordModels = MutableLiveData<List<SearchHistory>>()
    val recordModels: LiveData<List<SearchHistory>>
        get() = _recordModels

    var loadingState: LoadingState = LoadingState.LOADED
        /**
         * Because the setter is private, only this class can change the state, and each change
         * notifies bound views.
         */
        private set(value) {
            field = value
            notifyChanges()
        }

    private val callbacks = PropertyChangeRegistry()
    private fun notifyChanges() {
        // Field id 0 is the data binding id for all properties, so observers re-read every bound
        // value.
        callbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
    /* ------ 外部 Listener ----- */
    var mListener: SearchHistoryFragment.OnItemSelectListener? = null
    /* ------ Button actions ----- */
    fun onClickDeleteAll() {
        // Does nothing while no listener is set.
        mListener?.onAllDeleteClick()
    }

    var mode = 0
}
