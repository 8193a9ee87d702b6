/*
 * Relays the layout's close action to a listener that the fragment assigns in onCreateView, and
 * exposes a read-only LiveData of SearchHistory records.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.model.SearchHistory

class CitySelectViewModel : ViewModel(){

    //*******************コールバック
    lateinit var listener: CitySelectFragment.OnItemSelectListener

    //---フィールド
    private val _recordModels = MutableLiveData<List<SearchHistory>>()
    val recordModels: LiveData<List<SearchHistory>>
        get() = _recordModels

    //戻る
    fun onClickClose() {
        listener.onClose()
    }
}
