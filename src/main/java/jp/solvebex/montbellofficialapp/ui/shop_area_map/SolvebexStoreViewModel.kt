/*
 * Holds the map screen's observable state: the search box cancel-button visibility, click events
 * sent as string Events to the fragment's onTransit observer, result lists for data binding, the
 * help accordion flag and the back-button UI state. Layout click handlers here only post event
 * names, and the fragment decides what each one does. The binding adapters at the end copy bound
 * lists straight into the adapters' recordModels.
 */
@file:JvmName("SolvebexStoreViewModelKt")

package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Event
import jp.solvebex.montbellofficialapp.util.notPressTwice

/**
 * [SolvebexStoreFragment]で使用する、ビューとデータの橋渡しをするViewModel。
 */
class SolvebexStoreViewModel : ViewModel() {
    /**
     * Starts as GONE from init; the fragment posts VISIBLE while the free-word state is open.
     */
    private val _freeWordCancelVisible = MutableLiveData<Int>()

    /**
     * Editタグと右端にあるキャンセルボタンのvalue
     */
    val freeWordCancelVisible: MutableLiveData<Int>
        get() = _freeWordCancelVisible

    /**
     * 画面遷移のイベント
     */
    val onTransit = MutableLiveData<Event<String>>()

    /**
     * エリア検索の結果
     */
    val recordModelArea = MutableLiveData<ArrayList<AreaInfo>>()
    /**
     * Prefecture chooser rows, set by setRecordSearchAreaList.
     */
    val recordModelSearchShop = MutableLiveData<ArrayList<SearchShopForArea>>()
    /**
     * Displayed shop rows; the fragment publishes a copy after each search and an empty list in
     * backToSearchTop.
     */
    val recordModelShopList = MutableLiveData<ArrayList<ShopListInfo>>()

    /**
     * 読み込み状況
     */
    var loadingState: LoadingState = LoadingState.LOADED

    /**
     * What the back actions show: the map overlay with the history back arrow, and the compass
     * button.
     */
    data class BackActionUiState(
        val showMapOverlay: Boolean,
        val showCompassButton: Boolean,
    )

    /**
     * Help accordion, closed at start.
     */
    private val _isFreeHelpVisible = MutableLiveData(false)
    val isFreeHelpVisible: LiveData<Boolean> = _isFreeHelpVisible

    /**
     * back button と同時に必要な UI 状態更新をまとめる。
     */
    val backActionState = MutableLiveData<BackActionUiState>()

    /**
     * Marks loading and hides the cancel button before any observer attaches.
     */
    init {
        /**
         *　読み込み中に設定.
         */
        loadingState = LoadingState.LOADING
        // キャンセルボタンを非表示の状態にする
        _freeWordCancelVisible.apply { value = View.GONE }
    }

    /**
     * エリア検索のレコードをセットする
     */
    fun setRecordSearchAreaList(records: ArrayList<SearchShopForArea>) {
        // Uses setValue, so this must be called on the main thread.
        this.recordModelSearchShop.value = records
    }

    fun setRecordShopList(records: ArrayList<ShopListInfo>) {
        this.recordModelShopList.value = records
    }

    /**
     * Editタグを押したときの処理。
     */
    fun onClickSearchView(view: View) {
        // The fragment maps onClickSearch to its prefecture search.
        this.onTransit.value = Event("onClickSearch")
    }

    /**
     * Editタグの右側にある、キャンセルボタンをクリックしたときの処理。
     */
    fun onClickEditClear(view: View) {
        view.notPressTwice()
        this.onTransit.value = Event("onClickEditClear")
    }

    /**
     * この付近から探すボタンをクリックしたときの処理。
     */
    fun onClickNearSearch(view: View) {
        CLog.d("この付近から探すを押した")
        view.notPressTwice()
        this.onTransit.value = Event("onClickNearSearch")
    }

    /**
     * ジャンルボタンをクリックしたときの処理。
     */
    fun onClickGenre(view: View) {
        view.notPressTwice()
        this.onTransit.value = Event("onClickGenreSearch")
    }

    /**
     * 左上にある、戻るボタンをクリックしたときの処理。
     */
    fun onClickBack(view: View) {
        // Back also publishes a state that hides the overlay and shows the compass.
        Log.d("debug", "左上の戻るボタン")
        this.onTransit.value = Event("onClickBack")
        backActionState.value = BackActionUiState(
            showMapOverlay = false,
            showCompassButton = true,
        )
    }

    /**
     * 戻る処理の後、検索欄のelevationを10dpにするイベントを送る。
     */
    fun onClickHistoryBack(view: View) {
        // Both events reach the observer in order: first the back event, then the one that
        // restores the search box elevation.
        this.onClickBack(view)
        this.onTransit.value = Event("setEditSearchElevation10dp")
    }

    /**
     * ヘルプのアコーディオンの開閉を切り替える処理。
     */
    fun onClickAccordion(view: View) {
        // Null counts as closed, so the first tap opens it.
        _isFreeHelpVisible.value = _isFreeHelpVisible.value != true
        Log.d("debug", "アコーディオン押下")
    }

    /**
     * ヘルプが開いていれば閉じる処理。
     */
    fun onClickHelpOutside(view: View) {
        if (_isFreeHelpVisible.value == true) {
            _isFreeHelpVisible.value = false
        }
    }

    /**
     * エリア選択スライダーのクローズボタンをタップしたときの処理。
     */
    fun onClickSliderClose(view: View) {
        view.notPressTwice()
        this.onTransit.value = Event("onClickAreaSelectSliderClose")
    }
}

/**
 * Copies the bound list into the area adapter's rows. A null list or adapter does nothing, a
 * different adapter type throws on the cast, and no notify call is made.
 */
@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<AreaInfo>?) {
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStoreAreaRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

/**
 * Same as above, for the prefecture adapter.
 */
@BindingAdapter("bind:viewmodelCount")
fun RecyclerView.setViewModelCount(recordModels: List<SearchShopForArea>?) {
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStorePrefectureListRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

/**
 * Same as above, for the shop list adapter.
 */
@BindingAdapter("bind:viewmodelShopList")
fun RecyclerView.setViewModelShopList(recordModels: List<ShopListInfo>?) {
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStoreShopDetailListRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

// 有効時は ACTION_DOWN でクリックを発火し、タッチイベントはすべて消費する
@BindingAdapter("closeOnDown")
fun View.bindCloseOnDown(enabled: Boolean) {
    // false removes any touch listener.
    if (!enabled) {
        setOnTouchListener(null)
        return
    }

    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.performClick()
        }
        true
    }
}
