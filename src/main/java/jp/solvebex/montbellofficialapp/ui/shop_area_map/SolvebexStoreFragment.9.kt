package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.graphics.Color
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener,
    IOnFocusListenable {

    lateinit var mMap: GoogleMap
    lateinit var slideListener: SlidingUpPanelLayout.PanelSlideListener
    lateinit var activity: MainActivity
    private lateinit var locationManager: LocationManager
    var jobSlideMenu: Job? = null
    var jobShopList: Job? = null
    var searchType = 0
    var isSolvebexStoreAndFacilitySelected = false
    var isFriendShopSelected = false
    var isFieldSelected = false
    private lateinit var loginToken: String

    /**
     * Status bar height in pixels, used as an offset for the sliding panel.
     */
    private fun getStatusBarHeight(): Int {
        // On API 30+ the insets ignore visibility, so the height is counted even while the status
        // bar is hidden.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val screenBounds = activity.windowManager.currentWindowMetrics
            val insets = screenBounds.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            insets.top
        } else {
            // Older releases read the platform's "status_bar_height" dimen by name.
            val resources = activity.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            activity.resources.getDimensionPixelSize(resourceId)
        }
    }

    private fun setSlideMenu() {
        binding.slideLayout.viewTreeObserver.addOnGlobalLayoutListener(
            afterMeasuredListener(
                binding.slideLayout,
                this@SolvebexStoreFragment
            )
        )
    }

    /**
     * Collapses the panel and brings the carousel back. With searchType 0 the carousel button
     * always shows; otherwise only when at least one mode is selected.
     */
    fun closePanel() {
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.guideSlider.visibility = View.GONE
        if (this.searchType != 0) {
            if (isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected) {
                binding.carouselButton.visibility = View.VISIBLE
            }
        } else {
            binding.carouselButton.visibility = View.VISIBLE
        }
        binding.carouselViewPager.visibility = View.VISIBLE
        // The carousel copy of the near-search control is hidden only when searchType is 1 and no
        // mode is selected.
        if (binding.shopAreaNearSearch.visibility == View.VISIBLE) {
            if (searchType == 1 && !isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                binding.shopAreaNearSearchCarousel.visibility = View.GONE
            }
        } else {
            binding.shopAreaNearSearch.visibility = View.GONE
        }
    }

    /**
     * Peek of 170dp plus a fifth of the peek-to-rest ratio. At density 2 and a 2000px layout:
     * 340/2000 = 0.17, plus (340/1660)/5 ≈ 0.041, giving ≈ 0.211. Call only after layout: a height
     * of 0 or at most the peek makes the float division give Infinity, NaN or a negative value.
     */
    fun calculatePanelFirstAnchorPoint(): Float {
        val peekHeightPx = 170 * resources.displayMetrics.density
        val slidableHeightRatio = peekHeightPx / (binding.slideLayout.height - peekHeightPx)
        val anchorPoint = peekHeightPx / binding.slideLayout.height
        CLog.d("debug:$anchorPoint,$slidableHeightRatio")
        return anchorPoint + (slidableHeightRatio / 5)
    }

    /**
     * Same formula with a 220dp peek; at density 2 and 2000px this gives ≈ 0.22 + 0.057 ≈ 0.277.
     */
    private fun calculatePanelSecondAnchorPoint(): Float {
        val peekHeightPx = 220f * resources.displayMetrics.density
        val slidableHeightRatio = peekHeightPx / (binding.slideLayout.height - peekHeightPx)
        val anchorPoint = peekHeightPx / binding.slideLayout.height
        return anchorPoint + (slidableHeightRatio / 5)
    }

    private fun setSliderPosition(wait: Long = 500L) {
        binding.slideLayout.mHandle = binding.handle
        binding.slideLayout.mStatusBarHeight = getStatusBarHeight()
        binding.slideLayout.isTouchEnabled = true
        binding.slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
        // With wait 0 only the handle, offsets and anchor point are set; the panel state is left
        // as is and no delayed block runs.
        if (wait == 0L) {
            return
        }
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        launch {
            setSliderPositionBlock(wait, this@SolvebexStoreFragment)
        }
    }

    /**
     * Teardown runs before super.onDestroyView() while binding and mMap are still in place.
     */
    override fun onDestroyView() {
        binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
        jobShopList?.cancel()
        jobSlideMenu?.cancel()
        binding.slideLayout.removePanelSlideListener(slideListener)
        mMap.clear()
        // Clears area selection so the list starts unselected when the view is created again.
        binding.adapterArea?.recordModels?.forEach {
            it.setSelect(false)
        }
        locationManager.removeUpdates(this)
        super.onDestroyView()
    }

    lateinit var filterTargetIds: Set<FilterKey>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the listener goes away with the view.
        parentFragmentManager.setFragmentResultListener("favorite_updated", viewLifecycleOwner) { _, bundle ->
            val shopNo = bundle.getInt("shop_no")
            val favorite = bundle.getBoolean("isFavorited")
            updateFavoriteStatus(shopNo, favorite)
        }

        setSlideMenu()
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED

        // Each branch selects exactly one of the three modes and fills that button; the other two
        // get border styling. Any other value leaves the flags unchanged.
        when (binding.fromMode) {
            11 -> {
                isSolvebexStoreAndFacilitySelected = true
                isFriendShopSelected = false
                isFieldSelected = false
                // モンベルストアボタンはアクティブ
                binding.solvebexStoreButton.background =
                    createSelectedBackground("#004C6F") // Solvebex Navy
                binding.solvebexStoreButton.setTextColor(Color.WHITE)

                // 他のボタンは非アクティブ
                binding.friendShopButton.setBackgroundResource(R.drawable.button_border_orange)
                binding.friendShopButton.setTextColor(Color.parseColor("#BF561D")) // Orange Text

                binding.hiLightButton.setBackgroundResource(R.drawable.button_border_green)
                binding.hiLightButton.setTextColor(Color.parseColor("#427C25")) // Green Text
            }

            12 -> {
                isSolvebexStoreAndFacilitySelected = false
                isFriendShopSelected = true
                isFieldSelected = false
                binding.solvebexStoreButton.setBackgroundResource(R.drawable.button_border_navy)
                binding.solvebexStoreButton.setTextColor(Color.parseColor("#004C6F"))

                binding.friendShopButton.background =
                    createSelectedBackground("#BF561D") // Orange
                binding.friendShopButton.setTextColor(Color.WHITE)

                binding.hiLightButton.setBackgroundResource(R.drawable.button_border_green)
                binding.hiLightButton.setTextColor(Color.parseColor("#427C25")) // Green Text
            }

            14 -> {
                isSolvebexStoreAndFacilitySelected = false
                isFriendShopSelected = false
                isFieldSelected = true
                binding.solvebexStoreButton.setBackgroundResource(R.drawable.button_border_navy)
                binding.solvebexStoreButton.setTextColor(Color.parseColor("#004C6F"))

                binding.friendShopButton.setBackgroundResource(R.drawable.button_border_orange)
                binding.friendShopButton.setTextColor(Color.parseColor("#BF561D")) // Orange Text

                binding.hiLightButton.background = createSelectedBackground("#427C25") // Green
                binding.hiLightButton.setTextColor(Color.WHITE)
            }
        }

        // 各 LinearLayout を取得
        solvebexLayout =
            view.findViewById<LinearLayout>(R.id.solvebex_store_filter_layout)!!
        friendShopLayout =
            view.findViewById<LinearLayout>(R.id.friend_shop_filter_layout)!!
        hiLightLayout =
            view.findViewById<LinearLayout>(R.id.hi_light_filter_layout)!!
        activityLayout =
            view.findViewById<LinearLayout>(R.id.activity_filter_layout)!!

        // モード切り替えボタンの初期表示を設定
        updateVisibility()

        binding.solvebexStoreButton.setOnClickListener {
            toggleButton(
                button = binding.solvebexStoreButton,
                selectedColor = "#004C6F", // Solvebex Navy
                defaultBackground = R.drawable.button_border_navy,
                isSelected = isSolvebexStoreAndFacilitySelected,
                onToggle = { selected ->
                    isSolvebexStoreAndFacilitySelected = selected
                }
            )
        }

        binding.friendShopButton.setOnClickListener {
            toggleButton(
                button = binding.friendShopButton,
                selectedColor = "#BF561D", // Orange
                defaultBackground = R.drawable.button_border_orange,
                isSelected = isFriendShopSelected,
                onToggle = { selected ->
                    isFriendShopSelected = selected
                }
            )
        }

        binding.hiLightButton.setOnClickListener {
            toggleButton(
                button = binding.hiLightButton,
                selectedColor = "#427C25", // Green
                defaultBackground = R.drawable.button_border_green,
                isSelected = isFieldSelected,
                onToggle = { selected ->
                    isFieldSelected = selected
                }
            )
        }

        binding.favoriteButton.setOnClickListener {
            // An empty token shows the login-required dialog instead of searching.
            if (loginToken == "") {
                showNoResultDialog("", "お気に入りを確認するには\nログインが必要です", 280)
            }else{
                // お気に入り検索
                if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected){
                    showNoResultDialog("検索結果：0件", "見つかりませんでした")
                }else{
                    searchFavorite()
                }
            }
        }

        // フィルター
        binding.filterButton.setOnClickListener {
            showFilterSlider()
        }
        binding.filterButtonCarousel.setOnClickListener {
            showFilterSlider()
        }
        binding.clearFilterButton.setOnClickListener {
            selectedIds.clear()
            displayAttributes(groupedAttributes)

            val isMapSearchMode = binding.carouselLayout.isVisible
            val isResultListMode = binding.searchResultList.isVisible

            if (isMapSearchMode || isResultListMode) {
                // With no mode selected and the label already "決定する", there is nothing to change.
                if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected && binding.applyButton.text == "決定する") {
                    return@setOnClickListener
                } else {
                    requestChangeFilterApplyText()
                }
            } else {
                // Outside map and result-list mode the label always resets to "決定する".
                binding.applyButton.text = "決定する"
            }
        }

        binding.applyButton.setOnClickListener {
            // 各モードがすべて未選択なら何もしない
            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                return@setOnClickListener
            }
            // filterTargetIds is a copy, so edits to selectedIds after applying do not change the
            // applied set.
            requestReSearchWithFilter()
            filterTargetIds = selectedIds.toMutableSet()
            // The filter icon shows "on" only when at least one filter key is applied.
            if (filterTargetIds.size > 0) {
                binding.filterButton.setImageResource(R.drawable.filter_on)
                binding.filterButtonCarousel.setImageResource(R.drawable.filter_on)
            } else {
                binding.filterButton.setImageResource(R.drawable.filter_off)
                binding.filterButtonCarousel.setImageResource(R.drawable.filter_off)
            }
            val height = binding.filterSlider.height
            // Slides the panel down by its own height; hiding and mode restore wait for the
            // animation to end.
            binding.filterSlider.animate()
                .translationY(height.toFloat())
                .setDuration(500)
                .withEndAction {
                    binding.filterSlider.visibility = View.GONE
                    restoreModeAfterFilter()
                    showGuideSlider()
                }.start()
        }
        // Closes like apply, but without re-searching or updating filterTargetIds.
        binding.filterCloseIcon.setOnClickListener {
            val height = binding.filterSlider.height
            binding.filterSlider.animate()
                .translationY(height.toFloat())
                .setDuration(500)
                .withEndAction {
                    binding.filterSlider.visibility = View.GONE
                    restoreModeAfterFilter()
                    showGuideSlider()
                }.start()
        }

        viewModel.backActionState.observe(viewLifecycleOwner) { state ->
            binding.mapOverlay.visibility = if (state.showMapOverlay) View.VISIBLE else View.GONE
            binding.historySearchBack.visibility = if (state.showMapOverlay) View.VISIBLE else View.GONE
            // The back icon shows exactly when the map overlay is hidden.
            binding.backIcon.visibility = if (state.showMapOverlay) View.GONE else View.VISIBLE
            binding.compassButton.visibility = if (state.showCompassButton) View.VISIBLE else View.GONE
        }

        binding.backIcon.setOnClickListener {
            // Going back resets searchType to 0, which closePanel treats as always showing the
            // carousel button.
            searchType = 0
            toggleFavoriteButton(false)
            binding.editSearch.text.clear()
            binding.editSearch.visibility = View.VISIBLE
            binding.searchIcon.visibility = View.VISIBLE
            onClickBackHistory()
        }

    }

    private fun updateFavoriteStatus(shopNo: Int, isFavorited: Boolean) {
        // as? yields null for any other adapter type, so the carousel update is then skipped.
        val pagerAdapter = binding.carouselViewPager.adapter as? CarouselPagerAdapter
        val fragment = pagerAdapter?.getFragmentByShopNo(shopNo)
        fragment?.updateFavoriteState(isFavorited)

        // shop_no is converted with toInt() to match the Int from the result bundle; the row is
        // refreshed only when a match is found.
        val index = binding.adapterShopList?.recordModels?.indexOfFirst { it.shop_no.toInt() == shopNo } ?: -1
        if (index != -1) {
            binding.adapterShopList?.notifyItemChanged(index)
        }
    }

    lateinit var groupedAttributes: Map<Int, List<AttributeList>>
    private lateinit var solvebexLayout: LinearLayout
    private lateinit var friendShopLayout: LinearLayout
    private lateinit var hiLightLayout: LinearLayout
    private lateinit var activityLayout: LinearLayout
    /**
     * Working selection in the filter panel; copied to filterTargetIds only on apply.
     */
    private val selectedIds = mutableSetOf<FilterKey>()
}
