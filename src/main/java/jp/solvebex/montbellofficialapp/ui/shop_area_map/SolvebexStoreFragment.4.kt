package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.location.LocationListener
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Map screen for searching shops and spots. The filter sheet's apply button shows how many spots
 * the current filters would return.
 */
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {
    private lateinit var mMap: GoogleMap               //マップインスタンス
    private var mLocationGet = false    //現在地の位置取得が完了したらtrueにする
    var searchShopForArea: ArrayList<SearchShopForArea> = arrayListOf<SearchShopForArea>()
    private var isSolvebexStoreAndFacilitySelected = false
    private var isFriendShopSelected = false
    private var isFieldSelected = false
    private var searchType = 0                //検索の場合 1:ロケーションベース 2:エリア 3:キーワード
    private val citySelectFragment = CitySelectFragment()
    lateinit var db: LocalDB
    private var modeStatus = 0 // 0: 検索なし 1: リスト表示 2: カード表示
    private val selectedIds = mutableSetOf<FilterKey>()
    private var latlngNow = LatLng(0.0, 0.0)
    private var savedNearSearchLocation = LatLng(0.0, 0.0)
    private lateinit var activity: MainActivity

    /**
     * Counts the spots matching the current search and filters off the main thread, then writes
     * the count onto the apply button. Reads mMap, so it must run after the map is assigned.
     */
    private suspend fun changeFilterApplyTextInternal() {
        // リストまたはカルーセルが表示されていない場合は何もしない
        val isCarouselVisible = binding.carouselLayout.visibility == View.VISIBLE
        val isListVisible = binding.searchResultList.visibility == View.VISIBLE
        
        if (!isCarouselVisible && !isListVisible) {
            return
        }

        // UIスレッドから必要な値をキャプチャしてバックグラウンドスレッドへ渡す
        val currentSearchType = searchType
        val cameraPos = mMap.cameraPosition
        val currentLatLng = latlngNow
        val currentSavedLatLng = savedNearSearchLocation
        // toList copies the collection, so later UI-thread changes cannot reach the background
        // query.
        val selectedIdsList = selectedIds.toList()
        val spotTypes = mutableListOf<Int>().apply {
            if (isSolvebexStoreAndFacilitySelected) add(1)
            if (isFriendShopSelected) add(2)
            if (isFieldSelected) add(3)
        }
        val searchMode = requireArguments().getInt("SEARCH_MODE")

        // 必要な変数をキャプチャ
        val currentSearchShopForArea = searchShopForArea.toList()
        // This value is captured but not read afterwards.
        val isCitySelectFragmentAdded = parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0
        
        // searchType=1 でマップがまだ動いていない場合（初回起動）は更新しない
        if (currentSearchType == 1 && cameraPos.target.latitude == 0.0 && cameraPos.target.longitude == 0.0) {
            return
        }

        if (currentSearchType == 1) {
            binding.editSearch.visibility = View.INVISIBLE
            binding.searchIcon.visibility = View.INVISIBLE
        }

        // 重い処理を全て IO スレッドで実行
        val shopCount = withContext(Dispatchers.IO) {
            // この処理専用のDBインスタンスを使用する
            val searchDb = LocalDB(requireContext(), 2)
            try {
                ensureActive()
                
                val filteredShopCount = run {
                    val hasGpsPermission = Utility.getGPSSetting(activity)
                    val hasLatLng = currentLatLng.latitude != 0.0 && currentLatLng.longitude != 0.0
                    val useCurrentLocation = hasGpsPermission && mLocationGet && hasLatLng
                    
                    // Location priority: the saved near-search point for search type 1, then the
                    // current fix when GPS is enabled, a fix was received and it is non-zero,
                    // otherwise the camera centre.
                    val latLng = if (currentSearchType == 1 && currentSavedLatLng.latitude != 0.0 && currentSavedLatLng.longitude != 0.0) {
                        currentSavedLatLng
                    } else {
                        if (useCurrentLocation) {
                            currentLatLng
                        } else {
                            cameraPos.target
                        }
                    }

                    val finalKeyword: String? = if (currentSearchType == 3) {
                        // The keyword comes from the first history entry for this SEARCH_MODE.
                        // With no history, the keyword is null.
                        val targetHistory = searchDb.getSearchHistorys(searchMode).firstOrNull()
                        targetHistory?.word
                    } else {
                        null
                    }

                    val finalPrefectureIds = when (currentSearchType) {
                        2 -> {
                            // With two entries or fewer, only entry 0 counts. "すべて" becomes the
                            // LIKE wildcard "%", so "すべて" alone matches every prefecture.
                            val areaIdClause: String = if (currentSearchShopForArea.size <= 2) {
                                val name = currentSearchShopForArea[0].name
                                    .replace("すべて", "%")
                                "prefecture_name LIKE \"${name}\""
                            } else {
                                "(" + currentSearchShopForArea.subList(1, currentSearchShopForArea.size - 1)
                                    .filter { it.check }
                                    .joinToString(" OR ") { x ->
                                        "prefecture_name LIKE \"${x.name}\""
                                    } + ")"
                            }

                            val selectClause: String = run {
                                // エリアからのときは対応する地域のみのselect句にする
                                val selectedClauses = arrayListOf<String>()
                                if (areaIdClause.isNotBlank()) {
                                    selectedClauses.add("($areaIdClause)")
                                }
                                if (selectedClauses.isNotEmpty()) {
                                    selectedClauses.joinToString(" OR ")
                                } else {
                                    "1=1"
                                }
                            }
                            val prefectures = searchDb.getPrefecturesByNames(extractPrefectureNamesFromBuffer(selectClause))
                            prefectures.map { it.first }
                        }
                        else -> emptyList()
                    }

                    ensureActive()
                    val filteredShopList = searchDb.getFilteredSpotList(
                        displayMode = currentSearchType,
                        shopKeyword = finalKeyword,
                        currentLocation = latLng,
                        maxRadius = 100L,
                        prefectureIds = finalPrefectureIds,
                        activeFilters = selectedIdsList,
                        spotTypes = spotTypes
                    )

                    // 位置情報が無効な場合は距離を0に設定
                    if (!useCurrentLocation) {
                        // Distances are zeroed whenever the device location is not used, even
                        // though the query may have used the saved point or the camera centre.
                        filteredShopList.forEach { it.distance = 0.0 }
                    }

                    filteredShopList
                }
                filteredShopCount.size
            } finally {
                searchDb.close()
            }
        }
        
        binding.applyButton.text = "決定する（${shopCount}件）"

        // ボタンの色変更
        updateApplyButtonStyle(shopCount)
    }

    // カードスライダーの表示をアニメーション
    fun showCarouselTask() {
        var delayTime = 0L
        // カード表示中は何もしない
        if(modeStatus == 2){
            return
        }
        
        CLog.d("リストからカルーセルに切り替え")
        
        // 1. 即座に表示切り替え（リストを非表示に）
        binding.mask.visibility = View.VISIBLE
        binding.slideLayout.setTouchEnabled(false)
        binding.searchResultList.visibility = View.GONE
        delayTime += 500
        binding.filterButton.visibility = View.GONE


        //リストを下げるアニメーション
        var animation: Animation = TranslateAnimation(0f, 0f, 0f, binding.slideLayout.height.toFloat())
        animation.setDuration((delayTime).toLong())
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //アニメーション開始時の動作なし
            }
            override fun onAnimationEnd(animation: Animation?) {
                binding.searchAreaPrefecture.visibility = View.GONE
                // まずパネルを閉じてから、スライダーのマージンを設定する
                closePanel()
                setSliderMargin()
            }
            override fun onAnimationRepeat(animation: Animation?) {
                //アニメーションの繰り返しなし
            }
        })
        binding.guideSlider.startAnimation(animation)

        // 2. カードを表示し、少し遅延してからマスクを消す
        launch {
            showCarousel()
            delay(1000)
            binding.mask.visibility = View.GONE
        }
        // リストをトップに持っていく
        binding.searchResultList.layoutManager!!.scrollToPosition(0)
    }

}
