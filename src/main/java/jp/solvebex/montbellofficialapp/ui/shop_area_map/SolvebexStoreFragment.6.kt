package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

class SolvebexStoreFragment : CoroutineScopedFragment(),
    OnMapReadyCallback, LocationListener, IOnFocusListenable {

    interface OnHideCarouselListener {
        fun onHide()
    }

    private lateinit var activity: MainActivity

    private lateinit var mMap: GoogleMap

    private var isMapMoving = false

    /**
     * Non-null while a shop detail load is running.
     */
    private var jobShopList: Job? = null

    /**
     * 現在地保持
     */
    private var latlngNow = LatLng(0.0, 0.0)

    /**
     * 検索モード保持 (0: 都道府県検索、1: 近くで検索)
     */
    private var searchType = 0

    /**
     * Every marker placed on the map, so clearMarkers can remove them all.
     */
    private var markers = ArrayList<Marker>()

    /**
     * 履歴検索用フラグメント
     */
    private val fragmentHistory = SearchHistoryFragment()

    /**
     * (0, 0) means no near-search centre has been saved.
     */
    private var savedNearSearchLocation = LatLng(0.0, 0.0)

    /**
     * スマートフォンに現在地が提供されているならtrue
     */
    private var mLocationGet = false

    // 開いたショップのタイプ
    private var openShopType = 0L

    // 開いたショップのNo
    private var openShopNo = 0L

    // 0: エリアリスト 1: 店舗リスト 2: カルーセル表示時
    private var modeStatus = 0

    // 検索モード (3: フレンドショップ)
    private var mSearchMode = 0

    /**
     * 全エリア情報
     */
    private var areaShopListInfo = ArrayList<ShopListInfo>()
    /**
     * Result of the last near search, sorted by distance from its centre.
     */
    private var searchShopList = ArrayList<ShopListInfo>()

    /**
     * ヘルプを初回のみ表示する
     */
    private fun maybeShowHelpOnce() {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("solvebex_help_prefs", Context.MODE_PRIVATE)
        // The tag check stops a second dialog when one is already attached. The flag is written
        // only when the dialog is actually shown here.
        if (!sharedPreferences.getBoolean("key_help_store_map_shown", false) &&
            parentFragmentManager.findFragmentByTag("help") == null
        ) {
            showHelpDialog()
            sharedPreferences.edit().putBoolean("key_help_store_map_shown", true).apply()
        }
    }

    private fun showHelpDialog() {
        HelpDialogFragment().show(parentFragmentManager, "help")
    }

    /**
     * The contents are replaced in place, so anything holding areaShopListInfo sees the new shops.
     */
    private fun listRestore() {
        areaShopListInfo.clear()
        areaShopListInfo.addAll(searchShopList)

        toggleFavoriteButton(true)

    }

    /**
     * フィルター対象を保持
     */
    private var filterTargetIds: Set<FilterKey> = emptySet()

    /**
     * 近くで検索 (マップ上の中央でリスト生成)
     */
    private fun nearSearchListCreate(mapCenterReuse: Boolean = false) {

        searchType = 1

        val cameraPosition = mMap.cameraPosition

        // A camera target of exactly (0, 0) is treated as "map not positioned yet", so no search
        // runs. searchType is already 1 at this point.
        if (cameraPosition.target.latitude == 0.0 &&
            cameraPosition.target.longitude == 0.0
        ) {
            return
        }

        // When reusing, the earlier centre is kept, so a repeated search stays on that point even
        // after the camera has moved.
        if (!mapCenterReuse) {
            savedNearSearchLocation = cameraPosition.target
        }

        getBinding().editSearch.visibility = View.INVISIBLE
        getBinding().searchIcon.visibility = View.INVISIBLE

        CLog.d(
            "カルーセル nearSearchListCreate"
        )
        getBinding().editSearch.text.clear()

        if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
            showNoResultDialog(
                "検索結果：0件",
                "見つかりませんでした"
            )

            return
        }
        // The saved point is reused only if both of its coordinates are non-zero. A point lying
        // exactly on the equator or the prime meridian falls back to the camera target.
        val mapCenter = if (mapCenterReuse && savedNearSearchLocation.latitude != 0.0 &&
            savedNearSearchLocation.longitude != 0.0
        ) {
            savedNearSearchLocation
        } else {
            cameraPosition.target
        }

        // Type codes 1, 2 and 3 match the shop_type values used by shopDetailConnect. If no type
        // is selected, the dialog above has already returned.
        searchShopList = getDb().getFilteredSpotList(
            searchType,
            null,
            mapCenter,
            100L,
            emptyList(),
            filterTargetIds.toList(),
            ArrayList<Int>().apply {
                if (isSolvebexStoreAndFacilitySelected) add(1)
                if (isFriendShopSelected) add(2)
                if (isFieldSelected) add(3)
            }
        )


        for (model in searchShopList) {
            val distance = Utility.calcHubeny(
                mapCenter.latitude, mapCenter.longitude,
                model.point_latitude, model.point_longitude
            )
            model.setDistance(distance)
        }

        // The list is ordered by distance from the map centre. The loops below then overwrite each
        // distance with the distance from the current location, or 0.0, so the order does not
        // follow the displayed values.
        searchShopList.sortBy { it.distance }

        //ここで現在地とキャメラポジションの値を差し替え

        // 現在地から距離を取得
        if (Utility.getGPSSetting(activity) && mLocationGet &&
            latlngNow.latitude != 0.0 &&
            latlngNow.longitude != 0.0
        ) {
            // Runs only when GPS is on, a fix has arrived and neither coordinate of latlngNow is
            // 0.0.
            for (model in searchShopList) {
                val distance = Utility.calcHubeny(
                    latlngNow.latitude, latlngNow.longitude,
                    model.point_latitude, model.point_longitude
                )
                model.setDistance(distance)
            }
        } else {
            // With no usable location, every shop shows a distance of 0.0.
            for (model in searchShopList) {
                model.setDistance(0.0)
            }
        }



        if (searchShopList.size > 0) {
            listRestore()
            // listRestore has just copied searchShopList, so this check follows the same size as
            // the outer one.
            if (areaShopListInfo.size > 0) {
                clearMarkers()
                setMarkers()
                Log.d("what mode: ", modeStatus.toString())
                setAndShowList()
                // Mode 1 keeps the result list open. Any other mode switches to the carousel.
                if (modeStatus == 1) {
                    getBinding().searchResultList.visibility = View.VISIBLE
                    getBinding().filterButton.visibility = View.VISIBLE
                    getBinding().carouselLayout.visibility = View.GONE
                    getBinding().filterButtonCarousel.visibility = View.GONE
                } else {
                    showCarouselTask()
                }

                if (mSearchMode == 3) {
                    analyticsEvent("friendshop_list")
                } else {
                    analyticsEvent("montbellshop_list")
                }
            } else {
                showNoResultDialog(
                    "検索結果：0件",
                    "見つかりませんでした"
                )
            }
        } else {
            showNoResultDialog(
                "検索結果：0件",
                "見つかりませんでした"
            )
        }
    }

    /**
     * マップマーカーをリセット
     */
    fun clearMarkers() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    private var areaInfo: AreaInfo? = null

    /**
     * エリアリストの選択状態をクリア
     */
    private fun areaListSelectClear() {
        // Throws ClassCastException if areaList holds any other adapter type.
        val adapter =
            getBinding().areaList.adapter as SolvebexStoreAreaRecyclerViewAdapter
        for (model in adapter.recordModels) {
            model.setSelect(false)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * フィルタースライダーを閉じる
     */
    fun closeFilterSlider() {
        if (getBinding().filterSlider.visibility == View.VISIBLE) {
            val filterSliderHeight = getBinding().filterSlider.height
            // Slides the panel down by its own height over 500 ms. It is hidden and the mode
            // restored only when the slide ends.
            getBinding().filterSlider.animate()
                .translationY(filterSliderHeight.toFloat())
                .setDuration(500)
                .withEndAction {
                    getBinding().filterSlider.visibility = View.GONE
                    restoreModeAfterFilter()
                    showGuideSlider()
                }
                .start()
        }
    }

    /**
     * ヘルプダイアログを閉じる
     * */
    fun closeHelpDialog() {
        if (getBinding().helpContainer.visibility == View.VISIBLE) {
            // Throws if the binding has no viewModel set.
            getBinding().viewModel!!.onClickHelpOutside(getBinding().helpContainer)
        }
    }

    /**
     * ジャンルの属性一覧
     */
    private var genreIds = ArrayList<AttributeInfo>()

    /**
     * 検索対象のショップ種別の選択状態
     */
    private var isSolvebexStoreAndFacilitySelected = false
    private var isFriendShopSelected = false
    private var isFieldSelected = false

    /**
     * 都道府県検索に戻る
     */
    fun backToSearchTop() {
        // Returns to prefecture search (searchType 0, modeStatus 0) and clears the shown shops and
        // markers.
        CLog.d("backToSearchTop()")
        searchType = 0
        areaShopListInfo.clear()
        getViewModel().setRecordShopList(areaShopListInfo)
        getBinding().carouselViewPager.currentItem = 0
        if (mSearchMode == 3) {
            analyticsEvent("select_area_friendshop")
        } else {
            analyticsEvent("select_area_montbellshop")
        }

        for (attribute in genreIds) {
            if (attribute.check) {

            }

        }



        hideCarousel()
        getBinding().guideSlider.visibility = View.VISIBLE

        getBinding().searchAreaPrefecture.visibility = View.VISIBLE

        getBinding().searchResultList.visibility = View.GONE
        getBinding().shopAreaNearSearch.visibility = View.VISIBLE
        getBinding().carouselButton.visibility = View.GONE

        getBinding().slideLayout.setTouchEnabled(false)

        getBinding().editSearch.visibility = View.VISIBLE
        getBinding().searchIcon.visibility = View.VISIBLE

        toggleFavoriteButton(false)

        getBinding().editSearch.text.clear()
        getBinding().editSearch.hint = "キーワードで探す"
        getBinding().editSearch.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        getBinding().editSearch.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.buttonColorDisable
            )
        )
        getBinding().textClearBtn.visibility = View.GONE
        getBinding().historySearchBack.visibility = View.GONE
        getBinding().backIcon.visibility = View.VISIBLE
        getBinding().compassButton.isVisible = true
        getBinding().mapOverlay.visibility = View.GONE

        onClickBackHistory()

        // Resets the selected area to an empty placeholder with no area chosen.
        areaInfo = AreaInfo(
            0L, "",
            0L,
            0L,
            false
        )
        areaListSelectClear()


        // The anchor point is set before the panel is anchored, so it opens at the first anchor
        // height.
        getBinding().slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()
        setInitSlider()
        getBinding().slideLayout.panelState =
            SlidingUpPanelLayout.PanelState.ANCHORED
        clearMarkers()

        getBinding().carouselLayout.visibility = View.GONE
        getBinding().listToCarouselButton.visibility = View.GONE
        getBinding().operationPanel.visibility = View.VISIBLE
        getBinding().areaSeparator.visibility = View.GONE
        modeStatus = 0
        setSliderMargin()
    }



    /**
     * スライダーバーを隠す
     */
    private fun setInitSlider() {
        getBinding().handle.visibility = View.INVISIBLE
        getBinding().areaClose.visibility = View.INVISIBLE
        setSliderMargin()
    }

    /**
     * 履歴検索以外をタップした時
     */
    fun freeWordCancel() {
        CLog.d("フリーワード検索を閉じる")

        // Nothing to close while the history fragment is not attached.
        if (fragmentHistory.parentFragment == null) return
        // Skipped while the map is moving, so a pan does not close the search.
        if (isMapMoving) {
            CLog.d("マップ移動中はしない")
            return
        }

        // Stays disabled until the launched block restores the layout for the current mode.
        getBinding().editSearch.isEnabled = false
        getBinding().solvebexStoreMapLayout.requestFocus()
        getBinding().viewModel!!.freeWordCancelVisible
            .postValue(View.GONE)

        CLog.d("履歴が出てれば閉じる")

        if (fragmentHistory.parentFragment != null) {
            CLog.d("履歴が出てるので閉じる")
            // Inclusive pop removes the history entry itself as well as anything above it.
            parentFragmentManager.popBackStack(
                "history_fragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }


        CLog.d("元の画面に戻す")
        Utility.hideKeyboard(activity)


        launch {
            CLog.d("modeStatus:" + modeStatus)
            when (modeStatus) {
                0 -> {
                    getBinding().searchAreaPrefecture.visibility = View.VISIBLE
                    getBinding().searchResultList.visibility = View.GONE
                    getBinding().shopAreaNearSearch.visibility = View.VISIBLE
                    getBinding().carouselButton.visibility = View.GONE

                    getBinding().slideLayout.panelState =
                        SlidingUpPanelLayout.PanelState.ANCHORED
                    getBinding().slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()


                    setInitSlider()
                    // backToSearchTop repeats and extends the settings above for mode 0.
                    backToSearchTop()
                }

                1 -> {
                    hideCarousel()
                    getBinding().guideSlider.visibility = View.VISIBLE

                    getBinding().slideLayout.panelState =
                        SlidingUpPanelLayout.PanelState.ANCHORED
                    getBinding().slideLayout.setTouchEnabled(true)
                    getBinding().slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
                }

                2 -> {
                    showCarousel()
                }
            }
            getBinding().editSearch.isEnabled = true
        }

    }

    /**
     * ショップ詳細へ遷移する
     * @param shop_no ショップ番号
     * @param shop_type ショップタイプ (1:ﾓﾝ直 2:他社 3:スポット)
     */
    fun shopDetailConnect(shop_no: Long, shop_type: Long) {
        // Only one detail load at a time. jobShopList is cleared only in the callback, so further
        // taps are ignored until it runs.
        if (jobShopList != null) return

        val fragment = parentFragmentManager.fragments.last()
        // Ignores taps unless this fragment or CitySelectFragment is the topmost fragment.
        if (fragment !is SolvebexStoreFragment && fragment !is CitySelectFragment) return

        openShopNo = shop_no
        openShopType = shop_type

        jobShopList = launch(Dispatchers.Default) {
            loadShopDetail(shop_type, shop_no, object : FragmentCallback {
                override fun onSettingCallback(shopInfo: ShopInfo) {
                    CLog.d("オフライン画像のバインド処理")
                    getBinding().progressLayout.visibility = View.GONE
                    jobShopList = null
                }
            })
        }
    }

    /**
     * カルーセルを表示する
     */
    fun showCarousel() {
        CLog.d("カルーセルの表示")


        if (mSearchMode == 3) {
            analyticsEvent("friendshop_carousel")
        } else {
            analyticsEvent("montbellshop_carousel")
        }

        // Despite its name, this slides the carousel up from its own height to its resting place.
        // fillAfter keeps it at the end position.
        val hide = TranslateAnimation(
            0f,
            0f,
            getBinding().carouselLayout.height.toFloat(),
            0f
        )
        hide.duration = 500
        hide.fillAfter = true

        // For prefecture search the near-search button stays in the carousel. For near search it
        // is hidden only when no shop type is selected.
        if (searchType == 0) {
            getBinding().shopAreaNearSearchCarousel.visibility = View.VISIBLE
        } else if (searchType == 1) {
            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                getBinding().shopAreaNearSearchCarousel.visibility = View.GONE
                getBinding().shopAreaNearSearch.visibility = View.GONE
            }
        } else {
            getBinding().shopAreaNearSearchCarousel.visibility = View.GONE
        }


        getBinding().carouselLayout.visibility = View.VISIBLE
        getBinding().carouselLayout.startAnimation(hide)
        hide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The operation panel stays visible while the carousel moves and is hidden once the
            // slide ends.
            override fun onAnimationEnd(animation: Animation) {
                getBinding().operationPanel.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // In near search the carousel buttons appear only if at least one shop type is selected.
        if (searchType != 0) {
            if (isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected) {
                getBinding().carouselButton.visibility = View.VISIBLE
                getBinding().filterButtonCarousel.visibility = View.VISIBLE
            }
        } else {
            getBinding().carouselButton.visibility = View.VISIBLE
        }


        getBinding().listToCarouselButton.visibility = View.GONE

        // freeWordCancel uses mode 2 to bring the carousel back.
        modeStatus = 2
    }


}
