package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.location.LocationListener
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {
    lateinit var mMap: GoogleMap //Google Map object
    var isFriendShopSelected = false // "友の店" Checkbox status
    var isSolvebexStoreAndFacilitySelected = false // "モンベル店舗・施設" Checkbox status
    var isFieldSelected = false // Checkbox status
    var modeStatus = 0
    var searchType = 0
    var searchShopList = ArrayList<ShopListInfo>()

    private val citySelectFragment = CitySelectFragment()
    private var filterUpdateJob: Job? = null

    // フィルター適用用（確定済み選択のみ）
    private val selectedIds: MutableSet<FilterKey> = mutableSetOf()
    // フィルター編集用（ダイアログ内ドラフト中の選択）
    var filterTargetIds: Set<FilterKey> = setOf()

    /**
     * フィルタ適用処理
     */
    suspend fun reSearchWithFilterInternal() {
        // Re-search only while results are on screen (carousel or list); otherwise a filter change
        // leaves the map untouched.
        val v = binding.carouselLayout.visibility == View.VISIBLE || binding.searchResultList.visibility == View.VISIBLE
        if (!v) return
        var lastSearch = ""
        val tmpMode = searchType
        // Snapshot the confirmed selection so edits made while this suspends do not change the
        // search in flight.
        val s2 = selectedIds.toMutableSet()

        val searchTypeList = arrayListOf<Int>()

        // Codes are added in the order 1, 2, 3; the list is empty when no checkbox is set.
        when {
            isSolvebexStoreAndFacilitySelected -> searchTypeList.add(1)
        }
        when {
            isFriendShopSelected -> searchTypeList.add(2)
        }
        when {
            isFieldSelected -> searchTypeList.add(3)
        }
        // GoogleMap must be read on the main thread, so the camera target is fetched there before
        // any IO work.
        val cameraTarget: LatLng = withContext(Dispatchers.Main) { mMap.cameraPosition.target }
        val type: Int = requireArguments().getInt("SEARCH_MODE")

        // 検索モードごとに現在の条件で再検索
        when (tmpMode) {
            1 -> {
                // Modes 1 and 4 get the snapshot through filterTargetIds rather than as an
                // argument.
                this.filterTargetIds = s2
                nearSearchListCreate(true)
            }
            2 -> {
                // Close the city picker if it is still attached before showing the new results.
                if (parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0) {
                    parentFragmentManager.popBackStack()
                }
                val (job1List, job1Key) = withContext(Dispatchers.IO) {
                    searchFromCityBlock(lastSearch, cameraTarget, tmpMode, s2, searchTypeList)
                }
                searchShopList = job1List
                listRestore()
                setMarkers()
                setAndShowList()
                showCarouselTask()
                binding.editSearch.text.clear()
                binding.editSearch.hint = job1Key
                binding.editSearch.visibility = View.VISIBLE
                // The two flags share no bits, so xor gives the same value as or, which centres
                // the hint both ways.
                binding.editSearch.gravity = Gravity.CENTER_HORIZONTAL xor Gravity.CENTER_VERTICAL
                binding.searchIcon.visibility = View.GONE
                binding.editSearch.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_text))
                binding.textClearBtn.visibility = View.VISIBLE
                binding.shopAreaNearSearch.visibility = View.GONE
            }
            3 -> {
            val (job1List, job1Key) = withContext(Dispatchers.IO) {
                searchFromNearBlock(type, cameraTarget, tmpMode, s2, searchTypeList)
            }
            if (job1List.isNotEmpty()) {
                searchShopList = job1List
                listRestore()
                if (job1Key != null) {
                    // Runs on IO in the view's lifecycle scope, so it is cancelled with the view
                    // and does not delay the UI updates below.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        notifySearchResult(job1Key)
                    }
                }
                modeStatus = 0
                binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
                setMarkers()
                setAndShowList()
                if (modeStatus == 1) {
                    binding.searchResultList.visibility = View.VISIBLE
                    binding.filterButton.visibility = View.VISIBLE
                    binding.carouselLayout.visibility = View.GONE
                    binding.filterButtonCarousel.visibility = View.GONE
                } else {
                    showCarouselTask()
                }
                onClickBackHistory()
                return
            }
            // Reached only when the near search returns nothing, so searchShopList still holds the
            // previous results.
            showNoResultDialog(
                "検索結果：0件",
                "見つかりませんでした"
            )
        }
            4 -> {
                this.filterTargetIds = s2
                searchFavorite()
            }
        }
    }

    /**
     * フィルタ適用テキストの更新をデバウンスして要求する
     */
    private fun requestChangeFilterApplyText(debounceMs: Long = 150L) {
        // Cancelling the previous job means that, of calls made within debounceMs (150 ms by
        // default), only the last one applies.
        filterUpdateJob?.cancel()
        filterUpdateJob = viewLifecycleOwner.lifecycleScope.launch { debouncedFilterApply(debounceMs) }
    }
}
