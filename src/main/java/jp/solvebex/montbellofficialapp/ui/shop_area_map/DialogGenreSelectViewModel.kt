/*
 * Holds the dialog's genre records as LiveData, along with three event streams for close, clear
 * and search. Each click handler posts an empty string, and observers react to the notification,
 * not to the value. The binding adapter copies a newly bound list into the RecyclerView's adapter.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo

/**
 * ジャンル選択ダイアログのビューモデル
 */
class DialogGenreSelectViewModel : ViewModel() {

    private val _recordModels = MutableLiveData<ArrayList<AttributeInfo>>()
    val recordModels: LiveData<ArrayList<AttributeInfo>>
        get() = _recordModels
    private val _close = MutableLiveData<String>()
    val close: LiveData<String>
        get() = _close
    private val _clear = MutableLiveData<String>()
    val clear: LiveData<String>
        get() = _clear
    private val _search = MutableLiveData<String>()
    val search: LiveData<String>
        get() = _search

    fun onClickClose() {
        // postValue delivers the value on the main thread, so this handler can be called from any
        // thread.
        _close.postValue("")
    }

    fun onClickClear() {
        _clear.postValue("")
    }

    fun onClickSearch() {
        _search.postValue("")
    }

}

/**
 * レコードリストの内容をリストアダプターに反映する
 */
@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<AttributeInfo>?) {
    recordModels?.let {
        // The RecyclerView's adapter must already be a DialogGenreSelectRecordAdapter, or this
        // cast throws. A null list leaves the current rows as they are.
        val adapter = this.adapter as DialogGenreSelectRecordAdapter
        val list = adapter.recordModels
        list.clear()
        list.addAll(it)
        // No per-item changes are computed, so every row is rebound.
        adapter.notifyDataSetChanged()
    }
}
