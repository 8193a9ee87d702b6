package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationListener
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.Utility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

// This part of the SolvebexStoreFragment class covers the
// search-by-history flow, the search error dialog, marker icon handling and the
// sliding list and search list layout. The members below are declared in other parts:
//   val db: LocalDB
//   private val viewModel: SolvebexStoreViewModel
//   internal val viewModelDialog: DialogViewModel<MainDialogResult>
//   val binding: FragmentMontbellstoreBinding
//   private fun enrichSearchResultsWithAttributes(searchResults: List<ShopListInfo>): List<ShopListInfo>
//   fun showCarouselTask()
//   internal fun listRestore()
//   fun clearMarkers()
//   fun setCompassButton()
//   fun genreFilter(array: ArrayList<AttributeInfo>)
//   private val statusBarHeight: Int
//   private fun showNoResultDialog(s: String, s1: String, integer: Int? = null)
//   private fun setCarousel(shop: ArrayList<ShopListInfo>)
//   private fun moveNorthHead(f: Float, position: CameraPosition? = null)
//   internal fun onClickBackHistory()
//   fun Int.dpToPx(context: Context): Int
//   private fun submitShopListSafe(newList: List<ShopListInfo>)
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener,
    IOnFocusListenable {

    private var mCameraMove: Int = 0
    internal var mLocationGet: Boolean = false
    internal var latlngNow: LatLng = LatLng(0.0, 0.0)
    internal lateinit var mMap: GoogleMap
    internal lateinit var activity: MainActivity
    internal var modeStatus: Int = 0
    internal var searchType = 0
    internal var prefectureClickFlg: Boolean = false
    private var prefectureSearchFlg: Boolean = false
    internal var isSolvebexStoreAndFacilitySelected = false
    internal var isFriendShopSelected = false
    internal var isFieldSelected = false
    internal var genreIds: ArrayList<AttributeInfo> = ArrayList()
    internal var markers: ArrayList<Marker> = ArrayList()
    internal var filterTargetIds: Set<FilterKey> = emptySet()
    internal val fragmentHistory: SearchHistoryFragment = SearchHistoryFragment()
    private var areaShopListInfo: ArrayList<ShopListInfo> = ArrayList()
    internal var searchShopList: ArrayList<ShopListInfo> = ArrayList()
    private val markerIconMap: MutableMap<Long, Pair<BitmapDescriptor, BitmapDescriptor>> = mutableMapOf()

    /**
     * 検索履歴による店舗　施設　フィールド　一覧リスト画面表示
     *
     * @param word サーチワード
     */
    fun searchHistoryForHistoryList(word: String) {
        // When no shop category is selected, the DB is never queried and searchType keeps its
        // previous value.
        if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
            showNoResultDialog("検索結果：0件", "見つかりませんでした")
            return
        } else {
            searchType = 3
        }
        val cameraPosition = mMap.cameraPosition
        val gpsSetting = Utility.getGPSSetting(activity)
        val latLng: LatLng =
            if (gpsSetting && mLocationGet && latlngNow?.latitude != 0.0 && latlngNow?.longitude != 0.0) {
                latlngNow
            } else {
                cameraPosition.target
            }

        val cKeyword = word
        // Same test as the choice of latLng above: the search counts as location-based only when
        // GPS is on, a fix was received and neither coordinate is exactly 0.0. Otherwise it is
        // centred on the map camera target.
        val isDrive = gpsSetting && mLocationGet && latlngNow?.latitude != 0.0 && latlngNow?.longitude != 0.0
        val cCurrentLatLng = latLng
        val cStoreType = listOf<Int>()
        val cFilterTargetIds = filterTargetIds.toList()
        // Each selected category adds its code. With all three selected the list is [1, 2, 3].
        val cShopTypes = mutableListOf<Int>()
        if (isSolvebexStoreAndFacilitySelected) {
            cShopTypes.add(1)//モンベル店舗と施設
        }
        if (isFriendShopSelected) {
            cShopTypes.add(2)//フレンドショップ
        }
        if (isFieldSelected) {
            cShopTypes.add(3)//フィールド
        }
        searchShopList = db.getFilteredSpotList(
            cSearchType = searchType,
            cKeyword = cKeyword,
            cCurrentLatLng = cCurrentLatLng,
            cRadiusMeters = 100L,
            cStoreType = cStoreType,
            cFilterTargetIds = cFilterTargetIds,
            cShopTypes = cShopTypes
        )

        // Without a usable fix, distances from the camera target would be misleading, so every
        // result's distance is forced to 0.0.
        if (!isDrive) {
            for (i in searchShopList.indices) {
                searchShopList[i].distance = 0.0//距離を0にする
            }
        }
        listRestore()
        this.genreFilter(genreIds)
        // The branch is decided by areaShopListInfo after listRestore and genreFilter have run,
        // not by the raw searchShopList, so filtering can still produce the zero-result path.
        if (areaShopListInfo.size > 0) {
            mCameraMove = 0
            moveNorthHead(0f)//地図を北に戻す
            setCompassButton()
            modeStatus = 0
            binding?.editSearch?.text?.clear()
            binding?.editSearch?.hint = word
            binding?.editSearch?.gravity = Gravity.CENTER
            binding?.searchIcon?.visibility = View.GONE
            binding?.editSearch?.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_text
                )
            )
            binding?.textClearBtn?.visibility = View.VISIBLE
            binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
            parentFragmentManager.popBackStack()
            setMarkers()
            setAndShowList()
            if (modeStatus == 1) {
                binding?.searchResultList?.visibility = View.VISIBLE
                binding?.filterButton?.visibility = View.VISIBLE
                binding?.carouselLayout?.visibility = View.GONE
                binding?.filterButtonCarousel?.visibility = View.GONE
            } else {
                showCarouselTask()
            }
            binding?.solvebexStoreMapLayout?.requestFocus()
        } else {
            showNoResultDialog("検索結果：0件", "見つかりませんでした")
            binding?.carouselLayout?.visibility = View.GONE
            binding?.searchResultList?.visibility = View.GONE
            binding?.guideSlider?.clearAnimation()
            binding?.mask?.visibility = View.GONE
            val currentText = binding?.editSearch?.text?.toString() ?: ""
            // ✅ 強制的に編集可能状態に戻す
            binding?.editSearch?.isFocusable = true
            binding?.editSearch?.isFocusableInTouchMode = true
            binding?.editSearch?.requestFocus()
            // テキスト保持
            binding?.editSearch?.setText(currentText)
            binding?.editSearch?.setSelection(currentText.length)
            binding?.editSearch?.hint = ""
            binding?.searchIcon?.visibility = View.VISIBLE
            binding?.textClearBtn?.visibility = View.VISIBLE
            viewModel.freeWordCancelVisible.postValue(View.GONE)
            binding?.editSearch?.setText(word)
            binding?.editSearch?.setSelection(word.length)
            binding?.editSearch?.hint = ""
            binding?.editSearch?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding?.editSearch?.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard request is posted so it runs after the focus change above has been
            // processed. Called directly, the soft input may not appear.
            binding?.editSearch?.post {
                imm.showSoftInput(
                    binding.editSearch,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            // Resetting searchType to 0 keeps the next search from being treated as a history
            // search.
            modeStatus = 0
            searchType = 0
        }

        // This runs independently of the branch above and is keyed on the unfiltered DB results,
        // so it can run even after the zero-result dialog was shown.
        if (searchShopList.size > 0) {
            binding?.historySearchBack?.visibility = View.GONE
            binding?.backIcon?.visibility = View.VISIBLE
            binding?.compassButton?.visibility = View.VISIBLE
            binding?.mapOverlay?.visibility = View.GONE
            this.onClickBackHistory()
        }
    }

    /**
     * 検索結果が0件の場合ダイアログを表示
     */
    private fun showSearch0Dialog() {
        DialogUtil.Builder().title(getString(R.string.dialog_free_search_size0_title))
            .message(getString(R.string.dialog_free_search_size0))
            .okButton(getString(R.string.dialog_ok))
            .sendmsg("DIALOG_SEARCH_ZERO")
            .cancelable(false).create(viewModelDialog)
            .show(activity.supportFragmentManager, "search_error")
    }

    fun updateMarkerIcons(selectedShopNo: Long) {
        //選択されたマーカーは大のマーカーまたは小マーカーのどちらかに設定
        markers.forEach { marker ->
            val tagShopNo = marker.tag.toString().toLong()
            // Markers with no stored icon pair are left unchanged.
            val markerPair = markerIconMap[tagShopNo] ?: return@forEach
            if (tagShopNo == selectedShopNo) {
                marker.setIcon(markerPair.first)
            } else {
                marker.setIcon(markerPair.second)
            }
        }
    }

    /*
    * アイコンのマーカーを設定
    */
    private fun createMarkerFromImage(
        context: Context,
        resId: Int,
        widthDp: Int,
        heightDp: Int
    ): BitmapDescriptor {
        val src = BitmapFactory.decodeResource(context.resources, resId)
        val resized =
            Bitmap.createScaledBitmap(src, context.dpToPx(widthDp), context.dpToPx(heightDp), true)
        return BitmapDescriptorFactory.fromBitmap(resized)
    }

    private fun Context.dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun getIconResIdByShopType(shopTypeId: Int): Int {
        return when (shopTypeId) {
            1, 2 -> R.drawable.solvebex_store
            5 -> R.drawable.solvebex_corner
            15 -> R.drawable.product_exhibition
            8, 7 -> R.drawable.food
            10 -> R.drawable.friend_shop
            11 -> R.drawable.camp
            else -> R.drawable.field
        }
    }

    /**
     * Markers are rebuilt 0.5 s later inside a coroutine, after the back stack pop above. Existing
     * markers and the icon map are cleared first so stale shops do not stay on the map.
     */
    fun setMarkers() {
        launch {
            delay(500)  // Delay 0.5 second before adding the markers
            clearMarkers()
            markerIconMap.clear()
            areaShopListInfo.forEachIndexed { index, shop ->
                val iconResId = getIconResIdByShopType(shop.shop_type_id.toInt())
                val iconLarge = createMarkerFromImage(requireContext(), iconResId, 42, 50)
                val iconSmall = createMarkerFromImage(requireContext(), iconResId, 30, 38)
                // マーカーアイコンのマップに追加
                markerIconMap[shop.shop_no] = Pair(iconLarge, iconSmall)

                // The first shop starts with the large icon and all others with the small one,
                // matching the initial carousel selection.
                val selectedIcon = if (index == 0) {
                    iconLarge
                } else {
                    iconSmall
                }
                val latLng = LatLng(shop.point_latitude, shop.point_longitude)
                val marker = MarkerOptions()
                    .position(latLng).title(shop.shop_name).icon(selectedIcon)
                launch {//non blocking launch
                    setMarkerOnMap(marker, shop, index, latLng)
                }
            }
        }
    }

    /*
    * carousel一覧リストの内容を変える
    */
    fun setAndShowList() {
        //enrich attibute data to shop list
        val newList = enrichSearchResultsWithAttributes(areaShopListInfo)
        areaShopListInfo.clear()
        areaShopListInfo.addAll(newList)
        // Each consumer receives its own copy, so a later clear of areaShopListInfo does not empty
        // the lists already handed to the view model, carousel or adapter.
        viewModel.setRecordShopList(ArrayList(areaShopListInfo))
        setCarousel(ArrayList(areaShopListInfo))//carousel一覧リストの内容を変える
        binding?.handle?.visibility = View.VISIBLE
        submitShopListSafe(newList = ArrayList(areaShopListInfo))
        setSliderMargin()
    }

    /**
     * マージンを設定する
     */
    internal fun setSliderMargin() {
        // The cast fails with ClassCastException unless guideSlider's parent is a
        // SlidingUpPanelLayout. The top margin is reset before the early return, so prefecture
        // search always leaves it at 0.
        var params: ViewGroup.MarginLayoutParams =
            binding?.guideSlider?.layoutParams as SlidingUpPanelLayout.LayoutParams
        params.topMargin = 0
        binding?.guideSlider?.layoutParams = params
        if (prefectureSearchFlg) { //都道府県検索に場合は処理不要
            return
        }
        params = binding?.guideSlider?.layoutParams as ViewGroup.MarginLayoutParams
        val layout = binding.searchAreaPrefecture
        if (modeStatus == 0) {
            // Example: at density 3.0, 80 dp is 240 px. With an operation panel 300 px high, the
            // slider top margin becomes -540.
            val minSliderTopMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics)
                    .toInt()
            params.setMargins(
                params.leftMargin,
                -(binding?.operationPanel!!.height + minSliderTopMargin),
                params.rightMargin,
                params.bottomMargin
            )
            if (prefectureClickFlg) {//都道府県クリック
                layout.setPadding(layout.paddingLeft, minSliderTopMargin, layout.paddingRight, layout.paddingBottom)
                // The flag is one-shot: the extra top padding is applied once per prefecture click
                // and then cleared.
                prefectureClickFlg = false
            } else {
                layout.setPadding(layout.paddingLeft, 0, layout.paddingRight, layout.paddingBottom)
            }
            binding?.guideSlider?.layoutParams = params
        } else if (!prefectureSearchFlg) {
            params.setMargins(
                params.leftMargin,
                -binding?.operationPanel!!.height,
                params.rightMargin,
                params.bottomMargin
            )
            binding?.guideSlider?.layoutParams = params
        }
        binding?.searchResultList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // スクロール状態が変更された時に setSearchListHeight() を呼び出す
                setSearchListHeight()
            }
        })
    }

    internal fun setSearchListHeight() {
        // The list bounds are not adjusted while the history fragment is attached.
        if (fragmentHistory.parentFragment != null) return
        val searchResultList = binding!!.searchResultList
        val coords = IntArray(2)
        searchResultList.getLocationInWindow(coords)
        val layoutParams = searchResultList.layoutParams
        val param = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else null
        val left = 0
        val top = param?.topMargin ?: 0
        val right = searchResultList.width // 目的の幅

        // binding.solvebexStoreMapLayout の下端を取得
        val rootViewBottom = binding!!.solvebexStoreMapLayout.bottom + statusBarHeight

        // searchResultList の表示開始位置を取得
        val listViewTopMargin = coords[1] - (param?.topMargin ?: 0) // windowからのY座標を取得

        // 表示最大範囲（map の下端まで）に合わせる
        val bottom = rootViewBottom - listViewTopMargin // 変更後の下端

        // layout() sets bounds directly. The next layout pass on this view can override them,
        // which is why this is called again when the scroll state changes.
        searchResultList.layout(left, top, right, bottom)
    }

}
