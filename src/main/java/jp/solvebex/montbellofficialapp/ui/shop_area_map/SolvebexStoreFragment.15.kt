package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.LocationListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility
import slidinguppanel.SlidingUpPanelLayout

/**
 * Map screen for shop search. It keeps the filter selection state and the shop list for the
 * current search type.
 */
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {
    lateinit var db: LocalDB
    internal var searchType = 0
    private val selectedIds: MutableSet<FilterKey> = mutableSetOf()
    internal lateinit var groupedAttributes: Map<Int, List<AttributeList>>

    private lateinit var solvebexLayout: LinearLayout
    private lateinit var friendShopLayout: LinearLayout
    private lateinit var hiLightLayout: LinearLayout
    private lateinit var activityLayout: LinearLayout
    private var modeStatusBeforeFilter: Int? = null
    internal var isSolvebexStoreAndFacilitySelected = false // モンベルストア/施設フィルターの選択状態
    internal var isFriendShopSelected = false // 友の会フィルターの選択状態
    internal var isFieldSelected = false // ◆アクティビティフィルター◆フィルターの選択状態

    internal lateinit var activity: MainActivity
    internal lateinit var mMap: GoogleMap
    internal var mLocationGet = false
    internal var modeStatus = 0
    private val citySelectFragment = CitySelectFragment()
    internal var latlngNow = LatLng(0.0, 0.0)
    internal var filterTargetIds: Set<FilterKey> = emptySet()
    internal var searchShopForArea = ArrayList<SearchShopForArea>()
    internal var searchShopList = ArrayList<ShopListInfo>()

    /**
     * Recounts the shops that match the current filters for the active search type and writes the
     * count onto the apply button. It runs only while the carousel or the result list is visible.
     */
    private fun changeFilterApplyText() {
        if (binding.carouselLayout.isVisible || binding.searchResultList.isVisible) {
            var resultSize = 0
            var searchShopList: List<ShopListInfo> = mutableListOf()
            if (searchType == 1) {
                val cameraPosition = mMap.cameraPosition
                val targerLatLng = cameraPosition.target

                // カメラポジのlat, lngが初期状態かどうかを判定
                val canSearch = !(targerLatLng.latitude == 0.0 && targerLatLng.longitude == 0.0)
                // A camera target of exactly (0.0, 0.0) means the map has not been positioned yet,
                // so the count and button text are left untouched.
                if (!canSearch) return

                binding.editSearch.isInvisible = true
                binding.searchIcon.isInvisible = true
                if(!Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0) {
                    targerLatLng
                } else {
                    latlngNow
                }
                // Location counts as missing when the GPS setting is off, no fix has arrived, or
                // either coordinate is exactly 0.0. Distances are then zeroed rather than left as
                // values measured from the camera centre.
                val isGpsOff = !Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0
                searchShopList = db.getFilteredSpotList(
                    searchType,
                    null,
                    targerLatLng,
                    100,
                    emptyList(),
                    selectedIds.toList(),
                    buildList {
                        // Category codes 1, 2 and 3 follow the three filter flags. With no flag
                        // set the list is empty.
                        if (isSolvebexStoreAndFacilitySelected) add(1)
                        if (isFriendShopSelected) add(2)
                        if (isFieldSelected) add(3)
                    }
                )
                if (isGpsOff) {
                    searchShopList.forEach { it.distance = 0.0
                    }
                }
                resultSize = searchShopList.size
            }
            if (searchType == 2) {
                val JoinBufferToExtractPrefectureName = mutableListOf<String>()
                val fm = parentFragmentManager
                // Closes the city selection screen if it is still among this manager's fragments
                // before counting.
                if (fm.fragments.indexOf(citySelectFragment) >= 0) {
                    fm.popBackStack()
                }

                // searchShopForArea must hold at least one entry. With two or fewer, only the
                // first is used and "すべて" becomes the SQL wildcard %, so it matches every
                // prefecture name. Otherwise the first and last entries are skipped: with 5
                // entries, indices 1 to 3 are checked and the checked names are joined with OR.
                val shopClauseEquals =
                    if (searchShopForArea.size <= 2) {
                        "prefecture_name LIKE \"" + searchShopForArea[0].name.replace("すべて", "%") + "\""
                    } else {
                        val listTmp = searchShopForArea.subList(1, searchShopForArea.size - 1)
                        val activeTmp = listTmp.filter { it.check }
                        buildString {
                            append("(")
                            append(activeTmp.joinToString(" OR ") { "prefecture_name LIKE \"${it.name}\"" })
                            append(")")
                        }
                    }
                if (shopClauseEquals.isNotBlank()) {
                    JoinBufferToExtractPrefectureName.add("($shopClauseEquals)")
                }
                // "1=1" stands in when no prefecture clause was collected, so the lookup is not
                // narrowed by prefecture.
                val targetPref = extractPrefectureNamesFromBuffer(
                    if (JoinBufferToExtractPrefectureName.isNotEmpty())
                        JoinBufferToExtractPrefectureName.joinToString(" OR ")
                    else "1=1"
                )
                val targetAreaPrefIds = db.getPrefecturesByNames(targetPref).map { it.first }
                val cameraPosition = mMap.cameraPosition
                //エラーハンドリング　GPSがオンかつ位置情報が取得できていない場合はカメラ位置を使用する
                val point = if (!Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0) {
                    cameraPosition.target
                } else {
                    latlngNow
                }
                //エラーハンドリング GPSがオフの場合は距離を0に設定する
                val isGpsOff = !Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0
                searchShopList = db.getFilteredSpotList(
                    searchType,
                    null,
                    point,
                    100,
                    targetAreaPrefIds,
                    selectedIds.toList(),
                    buildList {
                        if (isSolvebexStoreAndFacilitySelected) add(1)
                        if (isFriendShopSelected) add(2)
                        if (isFieldSelected) add(3)
                    }
                )
                if (isGpsOff) {
                    searchShopList.forEach { it.distance = 0.0 }
                }
                resultSize = searchShopList.size
            }
            if (searchType == 3) {
                // Uses the first search history word for the mode passed as "SEARCH_MODE", so at
                // least one history entry must exist for that mode.
                val whereBufferWord = db.getSearchHistorys(requireArguments().getInt("SEARCH_MODE"))[0].word
                val cameraPosition = mMap.cameraPosition
                //エラーハンドリング　GPSがオンかつ位置情報が取得できていない場合はカメラ位置を使用する
                val point = if (!Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0) {
                    cameraPosition.target
                } else {
                    latlngNow
                }
                //エラーハンドリング GPSがオフの場合は距離を0に設定する
                val isGpsOff = !Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0
                searchShopList = db.getFilteredSpotList(
                    searchType,
                    whereBufferWord,
                    point,
                    100,
                    emptyList(),
                    selectedIds.toList(),
                    buildList {
                        if (isSolvebexStoreAndFacilitySelected) add(1)
                        if (isFriendShopSelected) add(2)
                        if (isFieldSelected) add(3)
                    }
                )
                if (isGpsOff) {
                    searchShopList.forEach { it.distance = 0.0 }
                }
                resultSize = searchShopList.size
            }
        // In this mode the query is always centred on the camera target, whatever the user's
        // location.
        if (searchType == 4) {
            val cameraPosition = mMap.cameraPosition
            val has = Utility.getGPSSetting(activity)
            val pairLatLng = if (has && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) latlngNow.latitude to latlngNow.longitude else cameraPosition?.target

            searchShopList = db.getFilteredSpotList(
                searchType,
                null,
                cameraPosition.target,
                100,
                emptyList(),
                selectedIds.toList(),
                buildList {
                    if (isSolvebexStoreAndFacilitySelected) add(1)
                    if (isFriendShopSelected) add(2)
                    if (isFieldSelected) add(3)
                }
            )
            // With a valid fix, distances are measured from the user's position with calcHubeny.
            if (Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) {
                this.searchShopList.forEach {
                    it.distance = Utility.calcHubeny(latlngNow.latitude, latlngNow.longitude, it.point_latitude, it.point_longitude)
                }
            } else {
                // 新作モードでGPSとれていない状態でこのメソッドが呼ばれたときに、距離に値をいれるとユーザーのGPSと中心地点の距離に値が更新されることになり、バグになる
                this.searchShopList.forEach { it.distance = 0.0 }
            }
            resultSize = searchShopList.size
        }
        // For example, 12 matches gives "決定する（12件）".
        binding.applyButton.text = "決定する（$resultSize件）"
            updateApplyButtonStyle(resultSize)
        }
    }

    /**
     * フィルター適用時のUI変更処理
     */
    internal fun updateVisibility() {
        // いずれかのチェックがついている場合の処理
        val checkBoolean = isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected
        // Each section is shown only while its own flag is set. The activity section follows the
        // friend-shop and field flags.
        solvebexLayout.visibility = if (isSolvebexStoreAndFacilitySelected) View.VISIBLE else View.GONE
        friendShopLayout.visibility = if (isFriendShopSelected) View.VISIBLE else View.GONE
        hiLightLayout.visibility = if (isFieldSelected) View.VISIBLE else View.GONE
        if(isFriendShopSelected || isFieldSelected) {
            activityLayout.visibility = View.VISIBLE
        } else if (!isFriendShopSelected || !isFieldSelected) {
            activityLayout.visibility = View.GONE
        }
        // いずれも未選択の場合のみ案内文を表示
        binding.headerPromptText.visibility = if (checkBoolean) View.GONE else View.VISIBLE
    }

    /**
     * Converts the dp radius with the system density: 5dp at density 3.0 gives 15px.
     * Color.parseColor throws IllegalArgumentException on an unparsable colour string.
     */
    private fun createSelectedBackground(colorHex: String): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            val radiusInDp = 5f
            val scale = Resources.getSystem().displayMetrics.density
            cornerRadius = radiusInDp * scale
            setColor(Color.parseColor(colorHex))
        }
    }

    /**
     * Same as above with a 4dp radius: 12px at density 3.0.
     */
    private fun createSelectedFilterBackground(colorHex: String): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            val radiusInDp = 4f
            val scale = Resources.getSystem().displayMetrics.density
            cornerRadius = radiusInDp * scale
            setColor(Color.parseColor(colorHex))
        }
    }

    /**
     * The button is disabled whenever no category is selected. It is also disabled on zero results
     * once both searchType and modeStatus are non-zero. If either is 0, a selection keeps it
     * enabled even with zero results.
     */
    internal fun updateApplyButtonStyle(resultSize: Int) {
        val checkBoolean = isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected
        // 検索モードと表示状態が設定済みで、結果がないかチェックがない場合はボタンを無効化
        if ((resultSize == 0 || !checkBoolean) && searchType != 0 && modeStatus != 0) {
            binding.applyButton.setBackgroundResource(R.drawable.bg_button_filled_navy_disabled)
            binding.applyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            binding.applyButton.isEnabled = false
        } else if(!checkBoolean) {
            // チェックがない場合も無効化
            binding.applyButton.setBackgroundResource(R.drawable.bg_button_filled_navy_disabled)
            binding.applyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            binding.applyButton.isEnabled = false
        }
        else {
            binding.applyButton.setBackgroundResource(R.drawable.bg_button_filled_navy)
            binding.applyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            binding.applyButton.isEnabled = true
        }
    }
    /**
     * フィルタースライダーを表示します。
     */
    private fun showFilterSlider() {
        // Recorded only on the first open, so reopening the slider never overwrites the mode that
        // was active before filtering.
        if (modeStatusBeforeFilter == null) {
            modeStatusBeforeFilter = modeStatus
        }
        // Restores the last applied selection. When nothing was applied, the current selectedIds
        // are kept as they are.
        if (filterTargetIds.isNotEmpty()) {
            selectedIds.clear()
            selectedIds.addAll(filterTargetIds)
            displayAttributes(groupedAttributes)
        }
        // 条件をチェック
        if(!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
            binding.applyButton.text = "決定する"
            updateApplyButtonStyle(0)
        }
        val isCarouselVisible = binding.carouselLayout.isVisible
        val isSearchResultVisible = binding.searchResultList.isVisible

        if (isCarouselVisible || isSearchResultVisible) {
            changeFilterApplyText()
        } else {
            binding.applyButton.text = "決定する"
            updateApplyButtonStyle(0)
        }
        // The guide slider is removed first so it cannot take touches under the filter slider.
        hideGuideSliderCompletely()

        // Viewを一番前に
        binding.filterSlider.bringToFront()
        binding.filterSlider.invalidate()

        // フィルタースライダーの表示位置を計算します。
        // 1. Viewのサイズ取得前にレイアウトパスが必要
        (binding.filterSlider.parent as ViewGroup).invalidate()
        binding.filterSlider.requestLayout()

        // Viewのサイズとレイアウトが確定するまで待機する
        binding.filterSlider.post {
            val toolbarBottom = binding.header.bottom
            val parentHeight = (binding.filterSlider.parent as? View)?.height ?: 0
            // For example, a parent of 2000px under a header ending at 300px gives a 1700px
            // slider.
            val targetHeight = parentHeight - toolbarBottom

            // 事前にレイアウトパラメータによる高さとY座標を設定
            val layoutParams = binding.filterSlider.layoutParams
            layoutParams.height = targetHeight
            binding.filterSlider.layoutParams = layoutParams

            // Starts one full height below its resting place and slides up to 0 over 500ms.
            binding.filterSlider.translationY = targetHeight.toFloat()
            // Y座標を 0 (フルスクリーンに対して相対的に 0) に設定して表示
            binding.filterSlider.visibility = View.VISIBLE
            binding.filterSlider.animate()
                .translationY(0f) // アニメーション終了後のY座標を0に設定
                .setDuration(500)
                .start()
        }
    }
    private fun hideGuideSliderCompletely() {
        (binding.guideSlider.parent as? View)?.let { parentView ->
            val parentHeight = parentView.height
            // Changes nothing when the parent is not a View.
            binding.guideSlider.translationY = parentHeight.toFloat()
            binding.guideSlider.visibility = View.GONE // 非表示にして操作を無効化
            binding.guideSlider.isClickable = false
            binding.guideSlider.isFocusable = false
        }
    }

    private fun showGuideSlider() {
        // 画面下部のGuideSliderを表示し、操作を可能にする
        binding.guideSlider.translationY = 0f
        binding.guideSlider.visibility = View.VISIBLE
        binding.guideSlider.isClickable = true
        binding.guideSlider.isFocusable = true
        // The mode is applied before the panel is synchronised with the result list.
        applyModeAfterFilter()
        // SlidingPanelLayoutの状態と表示を同期させる
        if (binding.searchResultList.isVisible) {
            binding.handle.isVisible = true
            // The panel is anchored and made touchable only when the result list is visible.
            binding.slideLayout.mHandle = binding.handle
            binding.slideLayout.mStatusBarHeight = getStatusBarHeight()
            binding.slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
            binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            binding.slideLayout.isTouchEnabled = true
        }
    }
}
