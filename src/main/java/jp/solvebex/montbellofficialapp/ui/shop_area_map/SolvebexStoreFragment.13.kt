package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.location.LocationListener
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.launch

/**
 * 店舗エリア検索タブ
 */
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener,
    IOnFocusListenable {

    companion object {
        // 検索距離
        private const val SEARCH_RANGE_METERS = 100L

        // 検索種別
        private const val SEARCH_TYPE_NORMAL = 0
        private const val SEARCH_TYPE_SEARCH = 2
        private const val SEARCH_TYPE_FRIENDSHOP = 3

        // 北向きの方位
        private const val HEADING_NORTH = 0f
    }

    // アクティビティ
    internal lateinit var activity: MainActivity

    // データベース
    lateinit var db: LocalDB

    // フィールドが選択されたか
    internal var isFieldSelected = false

    // 友好店が選択されたか
    internal var isFriendShopSelected = false

    // 直営店・施設が選択されたか
    internal var isSolvebexStoreAndFacilitySelected = false

    private var mCameraMove = 0

    // 現在地を取得出来たかどうか
    internal var mLocationGet = false

    // 地図
    internal lateinit var mMap: GoogleMap

    // 検索モード
    internal var mSearchMode = SEARCH_TYPE_NORMAL

    // リストモードかどうか 0:非リストモード(マップモード) 1:リストモード
    internal var modeStatus = 0

    // 都道府県指定して選択した場合、マーカーを全再配置する為の対応
    private var prefectureSearchFlg = false

    // 検索タイプ: 0:なし 2:指定都道府県の検索
    internal var searchType = SEARCH_TYPE_NORMAL

    // 都道府県一覧
    private val citySelectFragment: CitySelectFragment = CitySelectFragment()

    // 現在地の緯度経度データ
    internal lateinit var latlngNow: LatLng

    // エリアのクエリデータ
    private var area: Long = 0

    // 絞り込み用の業種リスト
    internal lateinit var genreIds: ArrayList<AttributeInfo>

    // 履歴が表示されているときに使うフラグメント
    internal val fragmentHistory: SearchHistoryFragment = SearchHistoryFragment()

    // 表示条件で使うTargetID
    internal lateinit var filterTargetIds: Set<FilterKey>

    // 検索時の絞り込み条件
    internal lateinit var searchShopForArea: ArrayList<SearchShopForArea>

    // 検索結果の店舗リスト
    internal lateinit var searchShopList: ArrayList<ShopListInfo>

    /**
     * この付近から探す ボタン押下
     */
    private fun onClickNearSearch() {
        CLog.d("この付近から探すを押した カルーセル側")

        binding.shopAreaNearSearchCarousel.visibility = View.GONE

        if (mSearchMode == SEARCH_TYPE_FRIENDSHOP) {
            analyticsEvent("btn_search_range_friendshop")
        }
        else {
            analyticsEvent("btn_search_range_montbellshop")
        }
        nearSearchListCreate()
    }

    /**
     * 都道府県を指定して検索
     */
    private fun onClickSearch() {
        searchType = SEARCH_TYPE_SEARCH
        launch {
            prefectureSearchFlg = true

            var placeholder = ""
            val queries = ArrayList<String>()

            // The prefecture list is closed only if it is currently in the parent fragment
            // manager. Otherwise popBackStack would remove an unrelated entry.
            if (this@SolvebexStoreFragment.parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0) {
                this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
            }

            var cityQuery = "";
            var cityQueryBuffer = "";


            // With two entries or fewer there is no selectable prefecture between the first and
            // last entries, so only the first entry is used. Its "すべて" becomes the LIKE wildcard
            // "%", and in the hint it is simply dropped.
            if(searchShopForArea.size <= 2) {
                // すべてを選択、以外の選択がない
                placeholder = searchShopForArea[0].name.replace("すべて", "")

                cityQueryBuffer = "prefecture_name LIKE \"" + searchShopForArea[0].name.replace("すべて", "%") + "\""
            }
            else {
                // The first entry and the last entry are left out, so only the entries in between
                // are treated as prefectures.
                var _tempShopForAreas = searchShopForArea.subList(1, searchShopForArea.size - 1)
                var cityBuffer = arrayListOf<SearchShopForArea>()
                var blankCities = arrayListOf<SearchShopForArea>()
                _tempShopForAreas.filter { v -> (v.check == true && v.count > 0) }.forEach {
                    cityBuffer.add(it)
                }
                _tempShopForAreas.filter { v -> (v.count > 0) }.forEach {
                    blankCities.add(it)
                }

                // When every prefecture that has shops is checked, the hint shows the first
                // entry's name instead of listing each prefecture.
                if(cityBuffer.size == blankCities.size) {
                    placeholder = searchShopForArea[0].name.replace("すべて", "")
                }
                else {
                    placeholder = cityBuffer.joinToString(",") { v -> v.name }
                }

                // Checked entries are included even when their count is 0, unlike cityBuffer.
                cityQuery =
                    searchShopForArea.subList(1, searchShopForArea.size - 1).filter{v -> v.check == true }.joinToString(" OR "){v -> "prefecture_name LIKE \"${v.name}\""}

                cityQueryBuffer = "(" + cityQuery + ")"
            }

            if(cityQueryBuffer.isNotBlank()) {
                queries.add("(" + cityQueryBuffer +")")
            }

            CLog.d("モンベルストア検索条件: " + cityQueryBuffer)

            // This string is only logged and parsed back into names below. "1=1" applies when no
            // condition was built, and it yields no names.
            val searchQuery = if (queries.isNotEmpty()) queries.joinToString(" OR ") else "1=1"

            CLog.d("最終検索条件: " + searchQuery)

            // 検索条件から都道府県名を抽出
            val targetIds = extractPrefectureNamesFromBuffer(searchQuery)

            val prefectures = db.getPrefecturesByNames(targetIds)
            var prefectureIds = prefectures.map { it.first }.toList()

            // 位置情報
            val cameraPosition = mMap.cameraPosition
            // The && chain stops before latlngNow is read when GPS is off or no location has been
            // obtained. A latitude or longitude of exactly 0.0 also counts as no fix, and the
            // camera target is used instead.
            var is_manual = !(Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)
            val location = if (is_manual) cameraPosition.target else latlngNow

            // Category codes 1, 2 and 3 are sent only for the selected types. When nothing is
            // selected, the list is empty.
            searchShopList = db.getFilteredSpotList(
                searchType,
                null,
                location,
                SEARCH_RANGE_METERS,
                prefectureIds,
                filterTargetIds.toList(),
                listOf(
                    isSolvebexStoreAndFacilitySelected.let { if (it) 1 else null },
                    isFriendShopSelected.let { if (it) 2 else null },
                    isFieldSelected.let { if (it) 3 else null }
                ).filterNotNull(),
            )
            // 現在地を使わない場合は距離を0にする
            if (is_manual) {
                // Distances measured from the camera target mean nothing to the user, so they are
                // hidden as 0.
                searchShopList.forEach { it.distance = 0.0 }
            }

            // prefectureSearchFlg is reset in finally, so a failure while building markers or the
            // list does not leave every later marker update doing a full re-placement.
            try {
                listRestore()
                setMarkers()
                setAndShowList()

                // modeStatus 1 is list mode. Anything else shows the map carousel.
                if (modeStatus == 1) {
                    binding.searchResultList.visibility = View.VISIBLE
                    binding.filterButton.visibility = View.VISIBLE

                    binding.carouselLayout.visibility = View.GONE
                    binding.filterButtonCarousel.visibility = View.GONE
                }
                else {
                        showCarouselTask()
                }
            }
            finally {
                prefectureSearchFlg = false
            }

            // The selected prefectures become the centered hint, shown in the normal text color so
            // they read as a value rather than a prompt.
            binding.editSearch.text.clear()
            binding.editSearch.hint = placeholder
            binding.editSearch.visibility = View.VISIBLE
            binding.editSearch.gravity = Gravity.CENTER
            binding.searchIcon.visibility = View.GONE
            binding.editSearch.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_text
                )
            )

            binding.textClearBtn.visibility = View.VISIBLE

            binding.shopAreaNearSearch.visibility = View.GONE

            mCameraMove = 0

            setCompassButton()

        }
    }

    // クエリから都道府県名を抽出する関数
    internal fun extractPrefectureNamesFromBuffer(buffer: String): List<String> {
        // The non-greedy group stops at the next double quote. "(prefecture_name LIKE \"A\" OR
        // prefecture_name LIKE \"B\")" yields ["A", "B"], and "1=1" yields an empty list. The "%"
        // wildcard from the all-entries case is passed on as part of the name.
        val regex = """prefecture_name\s+LIKE\s+"(.*?)"""".toRegex()
        return regex.findAll(buffer).map { it.groupValues[1] }.toList()
    }


    /**
     * 地図を北向きにする
     */
    private fun moveNorthHead(
        degrees: Float,
        latlngPosition: CameraPosition = mMap.cameraPosition
    ) {

        // 現在のカメラ位置の各情報を取得し、回転角度(bearing)を0に再設定
        val builder = CameraPosition.Builder(latlngPosition)
                .target(latlngPosition.target)
                .bearing(HEADING_NORTH)

        // カメラを移動/アニメーション
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), 300, null)
    }

    /**
     * 戻るボタン押下
     */
    private fun onClickBack() {

        // Reset before the UI changes below so that later handlers see normal mode.
        searchType = SEARCH_TYPE_NORMAL
        toggleFavoriteButton(false)

        binding.editSearch.visibility = View.VISIBLE
        binding.searchIcon.visibility = View.VISIBLE
        areaListSelectClear()

        if (this@SolvebexStoreFragment.parentFragmentManager.fragments.indexOf(
                citySelectFragment
            ) >= 0
        ) {
            this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
        }

        binding.editSearch.text.clear()
        binding.editSearch.hint = "キーワードで探す"
        binding.searchIcon.visibility = View.VISIBLE
        binding.editSearch.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        binding.editSearch.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.buttonColorDisable
            )
        )
        binding.textClearBtn.visibility = View.GONE

        this.launch {

            // ハンドルが表示されている場合は検索トップに戻す
            if (binding.handle.visibility == View.VISIBLE) {

                fragmentHistory.parentFragment?.let {
                    CLog.d("戻るボタンで履歴を閉じる")
                    Utility.hideKeyboard(activity)
                    binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
                    this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
                }

                backToSearchTop()

            } else {
                // return@launch also skips the adapter reset below when the history is being
                // closed.
                fragmentHistory.parentFragment?.let {
                    CLog.d("戻るボタンで履歴を閉じる")
                    freeWordCancel()
                    return@launch
                } ?: run {
                    this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
                    Utility.hideKeyboard(activity)
                }
            }

            // Reading binding throws if the prefecture list has never created its view. That case
            // is ignored here.
            try {
                citySelectFragment.binding.adapter = null
            } catch (e: Exception) {
                // 都道府県一覧が未表示の場合は無視する
            }

        }

    }

    /**
     * テキストクリアボタン押下
     */
    private fun onClickEditClear() {
        // In a search mode, clearing the text also leaves the search, unless the map overlay is
        // showing.
        if (searchType != SEARCH_TYPE_NORMAL) {
            if (binding.mapOverlay.visibility != View.VISIBLE) {
                onClickBack()
            }
        }
        binding.editSearch.text.clear()
    }

    /**
     * 業種で絞り込む ボタン押下
     */
    private fun onClickGenreSearch() {
        analyticsEvent("btn_friendshop_type")

        // Counts are zeroed first so that opening the dialog again does not add to the previous
        // totals.
        for (info in genreIds) {
            info.count = 0
        }

        // 検索結果の店舗ごとに業種の件数を数える
        for (shop in searchShopList) {
            // attribute_id is comma separated. "3,,12" counts 3 and 12 and skips the empty part,
            // and an empty string yields no ids. toInt throws on any non-numeric part.
            for (attributeId in shop.attribute_id.split(",")) {
                if (attributeId.isEmpty()) {
                    continue
                }
                for ((index, genre) in genreIds.withIndex()) {
                    // This throws if a genre has a null attribute_id. break counts each id against
                    // the first matching genre only.
                    if (genre.attribute_id!! == attributeId.toInt()) {
                        val info = genreIds[index]
                        info.count = info.count + 1
                        break
                    }
                }
            }
        }

        DialogGenreSelect.getInstance(db, genreIds).show(childFragmentManager, "dialog")
    }

    /**
     * 履歴から戻ったときに検索欄の影を戻す
     */
    internal fun onClickBackHistory() {
        // 10dp converted to pixels, which is 20px at a density of 2.0.
        val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
        binding.editSearch.elevation = elevation
        binding.searchIcon.elevation = elevation
        binding.textClearBtn.elevation = elevation
    }

}
