package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.location.LocationListener
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent

// This file shows the last part of the SolvebexStoreFragment class: search execution,
// filter handling, list and map updates, and its nested listener interfaces.
// Members the shown code uses that are declared in other parts of the class:
//   fun getBinding(): FragmentMontbellstoreBinding
//   fun showCarouselTask()
//   fun listRestore()
//   fun nearSearchListCreate(z: Boolean = false)
//   fun clearMarkers()
//   fun setMarkers()
//   fun setAndShowList()
//   fun setSearchListHeight()
//   private fun showNoResultDialog(title: String, message: String, dialogHeight: Int? = null)
//   fun extractPrefectureNamesFromBuffer(buffer: String): List<String>
//   fun onClickBackHistory()
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener,
    IOnFocusListenable {
    companion object

    // Data
    internal lateinit var activity: MainActivity
    internal lateinit var mMap: GoogleMap
    internal var mLocationGet = false
    internal var mSearchMode = 0
    lateinit var db: LocalDB

    private lateinit var shopAdapter: SolvebexStoreShopDetailListRecyclerViewAdapter

    private val citySelectFragment = CitySelectFragment()

    internal var latlngNow: LatLng = LatLng(0.0, 0.0) // 現在地

    // 下段ボタンの状態  0:DefaultMode 1:ListMode 2:CarouselMode
    internal var modeStatus = 0

    // フィルター画面を開く前のモード
    private var modeStatusBeforeFilter: Int? = null
    internal var isSolvebexStoreAndFacilitySelected = false
    internal var isFriendShopSelected = false
    internal var isFieldSelected = false

    // searchType
    // 0  未定義
    // 1. 近くから検索
    // 2. エリアから検索
    // 3. キーワードから検索
    // 4. お気に入り
    internal var searchType = 0

    private val selectedIds = mutableSetOf<FilterKey>() // 選択中のフィルター

    internal var filterTargetIds = mutableSetOf<FilterKey>() // フィルター対象

    private var area: Long = 0

    internal var searchShopForArea: ArrayList<SearchShopForArea> = ArrayList()
    private var areaShopListInfo: ArrayList<ShopListInfo> = ArrayList()
    internal var searchShopList: ArrayList<ShopListInfo> = ArrayList()

    //店舗選択時リスナー
    interface OnShopSelectListener {
        fun onClick(view: View, data: ShopListInfo)
        fun onDetail(view: View, data: ShopListInfo)
    }

    //店舗一覧画面カルーセルタッチリスナー
    interface OnCarouselClickListener {
        fun onClick(shopNo: Long, shopType: Long)
    }

    interface OnAreaIShopItemSelectListener {
        fun onClick(view: View, data: SearchShopForArea)
    }

    interface OnAreaItemSelectListener {
        fun onClick(view: View, data: AreaInfo)
    }

    //サーバー通信リスナー
    interface OnConnectListener {
        fun onConnectEnd()
        fun onconnectError()
        fun onInitMasterChk()
    }

    interface OnHideCarouselListener {
        fun onHide()
    }

    /** “戻るとき”のモードを一箇所に集約 */
    private fun restoreModeAfterFilter() {
        // The saved mode is cleared before it is applied, so each filter visit restores at most
        // once and a later call falls back to the current mode.
        val prev = modeStatusBeforeFilter
        modeStatusBeforeFilter = null

        // 保存があり現在が DefaultMode なら保存したモードを使う
        val corrected = if (prev != null && modeStatus == 0) prev else modeStatus

        applyModeVisibility(corrected) // 表示スイッチ
    }

    /** フィルター適用時のモードと表示をまとめて処理 */
    private fun applyModeAfterFilter() {

        // Unlike restoreModeAfterFilter, this keeps modeStatusBeforeFilter set. A saved mode wins
        // even when the current mode is not DefaultMode.
        val target = modeStatusBeforeFilter ?: modeStatus // 保存が無い→現状維持
        applyModeVisibility(target) // 表示スイッチ
    }

    /** 表示切り替え（ListMode / CarouselMode / その他は触らない） */
    private fun applyModeVisibility(targetMode: Int) {
        // Only 1 (ListMode) and 2 (CarouselMode) change visibility. For 0 or any other value,
        // every view keeps its current state.
        when (targetMode) {
            1 -> { // ListMode
                binding.searchResultList.visibility = View.VISIBLE
                binding.filterButton.visibility = View.VISIBLE
                binding.carouselLayout.visibility = View.GONE
                binding.filterButtonCarousel.visibility = View.GONE
            }

            2 -> { // CarouselMode
                binding.searchResultList.visibility = View.GONE
                binding.filterButton.visibility = View.GONE
                binding.carouselLayout.visibility = View.VISIBLE

                // The carousel button shows when no search has run yet (searchType 0) or when at
                // least one category is selected.
                val hasLocation = (searchType == 0) ||
                        isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected

                binding.carouselButton.visibility = if (hasLocation) View.VISIBLE else View.GONE
                // The carousel filter button also needs a search to have run, so it stays hidden
                // while searchType is 0.
                binding.filterButtonCarousel.visibility =
                    if (hasLocation && searchType != 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * @brief 指定した属性タイプIDのフィルターを選択中・対象の条件から取り除く
     * @param attributeTypeIds 属性タイプID
     */
    internal fun removeAttributesFromFilters(attributeTypeIds: Set<Int>) {
        // Removing from both sets means a later re-search, which copies selectedIds into
        // filterTargetIds, cannot bring the removed attributes back.
        selectedIds.removeAll { it.attributeTypeId in attributeTypeIds }
        filterTargetIds.removeAll { it.attributeTypeId in attributeTypeIds }
    }

    /**お気に入り検索*/
    private fun searchFavorite() {
        searchType = 4
        val tempLatLng = mMap.cameraPosition.target
        if (Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) //現在地が取得できているか
        {
        }
        // An empty prefecture list is passed, so the favorite query is not narrowed by prefecture.
        val pref_id = listOf<Int>()
        // Category codes sent to the query are 1 (store and facility), 2 (friend shop) and 3
        // (field), in that order. With no flag set, an empty list is passed.
        searchShopList = db.getFilteredSpotList(
            searchType,
            null,
            tempLatLng,
            100L,
            pref_id,
            filterTargetIds.toList(),
            mutableListOf<Int>().apply {
                if (isSolvebexStoreAndFacilitySelected) add(1)
                if (isFriendShopSelected) add(2)
                if (isFieldSelected) add(3)
            }
        )

        // A coordinate of exactly 0.0 counts as "no location", because latlngNow starts at (0.0,
        // 0.0). Without a usable location every distance is 0.0, so no stale distance remains.
        if (Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) {
            searchShopList.forEach {
                it.distance = Utility.calcHubeny(
                    latlngNow.latitude,
                    latlngNow.longitude,
                    it.point_latitude,
                    it.point_longitude
                )
            }
        } else {
            searchShopList.forEach {
                it.distance = 0.0
            }
        }

        if (searchShopList.size > 0) {
            listRestore()
            // Both searchShopList and areaShopListInfo must be non-empty to show results.
            // Otherwise the same "no favorites" dialog is shown.
            if (areaShopListInfo.size > 0) {

                clearMarkers()

                setMarkers()
                setAndShowList()
                if (modeStatus == 1) {
                    //リストモード
                    binding.searchResultList.visibility = View.VISIBLE
                    binding.filterButton.visibility = View.VISIBLE
                    binding.carouselLayout.visibility = View.GONE
                    binding.filterButtonCarousel.visibility = View.GONE

                } else { //カルーセルモード
                    showCarouselTask()
                }

                // The analytics event name depends on mSearchMode. Only mode 3 sends
                // "friendshop_list".
                if (mSearchMode == 3) {
                    "friendshop_list".analyticsEvent()
                } else {
                    "montbellshop_list".analyticsEvent()
                }
                binding.editSearch.hint = "お気に入り"
                binding.editSearch.gravity = Gravity.CENTER
                binding.searchIcon.visibility = View.GONE
                binding.editSearch.setHintTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_text
                    )
                )
                binding.textClearBtn.visibility = View.VISIBLE
            } else {
                showNoResultDialog(
                    "",
                    "お気に入りが登録されていません",
                    300
                )
            }
        } else {
            showNoResultDialog(
                "",
                "お気に入りが登録されていません",
                300

            )
        }
    }

    /** フィルター条件による再検索(フィルター設定で使用) */
    private fun reSearchWithFilter() {
        val carouselShow = binding.carouselLayout.visibility == View.VISIBLE
        val listShow = binding.searchResultList.visibility == View.VISIBLE

        // Re-search runs only while results are on screen, either as the carousel or as the list.
        // Otherwise the filter change is not applied here.
        if (carouselShow || listShow) {
            /* ---- 近くから検索 ---- */
            if (searchType == 1) {
                // 近隣一覧を再生成
                filterTargetIds = selectedIds.toMutableSet()
                nearSearchListCreate()
            }

            /* ---- エリアから検索 ---- */
            if (searchType == 2) {
                // filterTargetIds becomes a copy, so later edits to selectedIds in the filter
                // screen do not change the applied filter until the next re-search.
                filterTargetIds = selectedIds.toMutableSet()

                val parts = mutableListOf<String>() // 都道府県 検索文字列パーツ

                val isAll = searchShopForArea.size
                // The city selector is popped only if it is still attached, so an unrelated back
                // stack entry is not popped.
                if (citySelectFragment in parentFragmentManager.fragments) {
                    parentFragmentManager.popBackStack()
                }

                // 都道府県 検索文字列作成
                val whereClause: String
                // Entry 0 is the "すべて" row, and searchShopForArea must not be empty. With two
                // entries or fewer, only entry 0 is used. "すべて" becomes the LIKE wildcard "%" in
                // the query and is dropped from the hint.
                val prefectures_search = if (isAll <= 2) {
                    whereClause = "prefecture_name LIKE \"${
                        searchShopForArea[0].name.replace("すべて", "%")
                    }\""
                    searchShopForArea[0].name.replace("すべて", "")
                } else {
                    // subList(1, size - 1) skips the first and the last entry. For 5 entries,
                    // indices 1 to 3 are checked.
                    val visibleAreas =
                        searchShopForArea.subList(1, searchShopForArea.size - 1)
                            .filter { it.check && it.count > 0 }
                    val allVisibleSelected =
                        visibleAreas.size == searchShopForArea.subList(
                            1,
                            searchShopForArea.size - 1
                        )
                            .count { it.count > 0 }

                    // When every area with shops is checked, the hint is the group name from entry
                    // 0. Otherwise it lists the checked areas that have shops, for example "A,B".
                    val hint = if (allVisibleSelected) {
                        searchShopForArea[0].name.replace("すべて", "")
                    } else {
                        visibleAreas.joinToString(
                            separator = ",",
                            transform = { it.name }
                        )
                    }
                    // Every checked entry in the range goes into the clause, even one with count
                    // 0. With A and B checked, the clause is (prefecture_name LIKE "A" OR
                    // prefecture_name LIKE "B").
                    whereClause = "(" + searchShopForArea
                        .subList(1, searchShopForArea.size - 1)
                        .filter { it.check }
                        .joinToString(
                            separator = " OR ",
                            transform = { "prefecture_name LIKE \"${it.name}\"" }
                        ) + ")"
                    hint
                }

                // 空白でない条件だけを追加
                if (whereClause.isNotBlank()) {
                    parts += "(${whereClause})"
                }

                val search_word = if (parts.isNotEmpty())
                    parts.joinToString(separator = " OR ", prefix = "")
                else
                    "1=1"   // 「指定なし」を意味する安全な条件
                // The clause text is parsed back into prefecture names. Those names are turned
                // into ids, and the first element of each pair is taken as the id.
                val names   = extractPrefectureNamesFromBuffer(search_word)
                val pref_id = db.getPrefecturesByNames(names).map { it.first }
                val currentLatLng = mMap.cameraPosition.target            // 地図中心
                // Distances are measured from the device location when it is usable, and from the
                // map center otherwise.
                val referenceLatLng = if (Utility.getGPSSetting(activity) // 現在地が取得できていれば利用
                    && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0
                ) latlngNow else currentLatLng

                val noLocation = !(Utility.getGPSSetting(activity) && mLocationGet
                        && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)

                searchShopList = db.getFilteredSpotList(
                    searchType,
                    null,
                    referenceLatLng,
                    100L,
                    pref_id,
                    filterTargetIds.toList(),
                    mutableListOf<Int>().apply {
                        if (isSolvebexStoreAndFacilitySelected) add(1)
                        if (isFriendShopSelected) add(2)
                        if (isFieldSelected) add(3)
                    }
                )

                // 現在地が使えないときは距離をリセット
                if (noLocation) {
                    // The query may have filled in distances from the map center, so they are
                    // zeroed when there is no real location.
                    searchShopList.forEach { it.distance = 0.0 }
                }

                listRestore()
                setMarkers()
                setAndShowList()
                showCarouselTask()

                // ★ サーチバーの入力を消す
                run {
                    binding.editSearch.text.clear()

                }

                binding.editSearch.hint = prefectures_search
                binding.editSearch.gravity = Gravity.CENTER
                binding.searchIcon.visibility = View.GONE
                binding.editSearch.setHintTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_text)
                )
                binding.textClearBtn.visibility = View.VISIBLE
                binding.shopAreaNearSearch.visibility = View.GONE

            }

            /* ---- キーワードから検索 ---- */
            if (searchType == 3) {
                filterTargetIds = selectedIds.toMutableSet()

                // This reads the search history for this fragment's SEARCH_MODE argument and uses
                // its first entry. It needs at least one history row.
                val words = db.getSearchHistorys(requireArguments().getInt("SEARCH_MODE"))
                val search_word = words[0].word

                val currentLatLng = mMap.cameraPosition.target
                val referenceLatLng = if (Utility.getGPSSetting(activity)
                    && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0
                ) latlngNow else currentLatLng

                val noLocation = !(Utility.getGPSSetting(activity) && mLocationGet
                        && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)

                searchShopList = db.getFilteredSpotList(
                    searchType,
                    search_word,
                    referenceLatLng,
                    100L,
                    emptyList(),
                    filterTargetIds.toList(),
                    mutableListOf<Int>().apply {
                        if (isSolvebexStoreAndFacilitySelected) add(1)
                        if (isFriendShopSelected) add(2)
                        if (isFieldSelected) add(3)
                    }
                )

                // 現在地が使えないときは距離をリセット
                if (noLocation) {
                    searchShopList.forEach { it.distance = 0.0 }
                }

                if (searchShopList.size > 0) {
                    listRestore()

                    // The keyword is stored only when it found results.
                    db.putShopFilterWord(search_word)

                    // UI を DefaultMode に戻す
                    modeStatus = 0
                    // viewModel must be bound here, because the !! throws if it is null.
                    binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)

                    setMarkers()            // マーカー更新
                    setAndShowList()        // リスト表示

                    if (modeStatus == 1) {
                        binding.searchResultList.visibility = View.VISIBLE
                        binding.filterButton.visibility = View.VISIBLE
                        binding.carouselLayout.visibility = View.GONE
                        binding.filterButtonCarousel.visibility = View.GONE
                    } else {
                        showCarouselTask()  // カルーセル表示
                    }
                    onClickBackHistory()
                } else {
                    showNoResultDialog("検索結果：0件", "見つかりませんでした")
                }
            }

            /* ---- お気に入り ---- */
            if (searchType == 4) {
                filterTargetIds = selectedIds.toMutableSet()
                searchFavorite()
            }
        }
    }

    private fun toggleFavoriteButton(isGone: Boolean = false) {
        binding.favoriteButton.visibility =
            if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * The list is copied with toList(), so later changes to the caller's list do not reach the
     * adapter.
     */
    private fun submitShopListSafe(newList: List<ShopListInfo>) {
        val rv = binding.searchResultList
        // The update is posted to the view's queue so it runs after any pending layout pass, not
        // in the middle of one.
        rv.post {

            rv.stopScroll()
            rv.itemAnimator = null // 前回のアニメーションを潰す
            // Scrolling is stopped and the item animator removed before the data is replaced. The
            // height is then recomputed for the new item count.
            shopAdapter.replaceAll(newList.toList())
            setSearchListHeight()          // 高さ補正
        }
    }

    /* LocationListener */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
