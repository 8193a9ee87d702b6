package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.SplashActivity
import jp.solvebex.montbellofficialapp.databinding.FragmentMontbellstoreBinding
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.DEFAULT_POSITION
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable{
    //region
    internal lateinit var mMap: GoogleMap
    internal var latlngNow = DEFAULT_POSITION
    internal var areaInfo: AreaInfo = AreaInfo(0, "", 0, 0, false)
    private var area: Long = -1

    internal var prefecture = "" //都道府県
    internal var genreIds = ArrayList<AttributeInfo>() //ジャンルID

    private var freeWordCancelOKFlg = false //フリーワードクリアOKフラグ
    //選択中のフィルタ
    private val selectedIds = mutableSetOf<FilterKey>()
    internal var filterTargetIds = mutableSetOf<FilterKey>()

    private var reSearchJob: Job? = null
    private var filterUpdateJob: Job? = null

    //GPS
    private var prefectureSearchFlg = false //都道府県周辺検索フラグ
    internal var mLocationGet = false
    private var nowPointMoveFlg = false
    private var gpsSettingFlg = false
    internal var autoRot = false
    internal var prefectureClickFlg = false
    private var showNearSearchFlg = false
    private var isMapMoving = false
    private var userGestureMove = false
    private var mCameraMove: Int = 0
    private var openShopNo = 0L
    private var openShopType = 0L

    //ViewModel
    private val viewModel by viewModels<SolvebexStoreViewModel>()
    internal val viewModelDialog by viewModels<DialogViewModel<MainDialogResult>>()
    private val citySelectFragment = CitySelectFragment()

    lateinit var binding: FragmentMontbellstoreBinding
    private lateinit var shopAdapter: SolvebexStoreShopDetailListRecyclerViewAdapter
    private lateinit var carouselAdapter : CarouselPagerAdapter
    lateinit var db: LocalDB
    private lateinit var loginToken: String
    internal lateinit var activity: MainActivity
    private lateinit var locationManager: LocationManager
    internal var markers: ArrayList<Marker> = ArrayList()
    internal lateinit var slideListener: SlidingUpPanelLayout.PanelSlideListener
    internal var oldSliderTop: Int = 0
    private lateinit var activityLayout: LinearLayout
    private lateinit var solvebexLayout: LinearLayout
    private lateinit var friendShopLayout: LinearLayout
    private lateinit var hiLightLayout: LinearLayout
    internal var mSearchMode: Int = 0
    internal var modeStatus: Int = 0
    internal var searchType: Int = 0
    /**
     * null while no pre-filter mode is held.
     */
    private var modeStatusBeforeFilter: Int? = null //フィルタ適用前のモード
    //並列処理のためのjob
    internal var jobSlideMenu : Job? = null
    internal var jobShopList : Job? = null
    private var oldCenterLatLng: LatLng = LatLng(0.0, 0.0)
    private var nowCenterLatLng: LatLng = LatLng(0.0, 0.0)
    private var savedNearSearchLocation: LatLng = LatLng(0.0, 0.0)
    private var degree: Float = 0f

    //マーカーアイコン（非選択・選択）
    private lateinit var bmpScalingPinNonSelected: BitmapDescriptor
    private lateinit var bmpScalingPinSelected: BitmapDescriptor
    private val markerIconMap = mutableMapOf<Long, Pair<BitmapDescriptor, BitmapDescriptor>>()

    //属性の選択状態
    internal var isSolvebexStoreAndFacilitySelected = false
    internal var isFriendShopSelected = false
    internal var isFieldSelected = false
    internal lateinit var groupedAttributes: Map<Int, List<AttributeList>>

    //スポット属性
    private var allSpotAttributesMap: Map<Int, String> = emptyMap()
    private var allSpotAttributesMapByType: Map<Pair<Int, Int>, String> = emptyMap()
    private var allSpotAttributesWithSortNum: List<Triple<Int, Int, Int>> = emptyList()

    companion object {
        private const val DIALOG_TAG = "help"
        private const val KEY_HELP_SHOWN = "key_help_store_map_shown"
        private const val PREF_NAME = "solvebex_help_prefs"
        // Values for mCameraMove: no move, a position move, or a rotation.
        const val MAP_MOVE_NONE = 0
        const val MAP_MOVE_POSITION = 1
        const val MAP_MOVE_ROTATE = 2
        private const val MAP_TOP = 0
        // Display modes compared against modeStatus.
        const val MODE_AREA = 0
        const val MODE_LIST = 1
        const val MODE_CAROUSEL = 2
        private const val SEARCH_NEAR = 1 //周辺検索
        private const val SEARCH_PREFECTURE = 2 //都道府県検索
        private const val SEARCH_FREE_WORD_HISTORY = 3 //フリーワード履歴
        private const val SEARCH_FAVORITE = 4 //お気に入り店舗検索
    }
    private var isAddHistoryBackStack = false
    /**
     * Only fine location is checked; coarse-only permission counts as not enough. Reading this
     * before the fragment is attached throws.
     */
    private val hasEnoughPermission: Boolean
        get() =
            ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    internal var cameramovingFlag = false
    internal var fadeJob: Job? = null
    internal var fadeJobFromIdle = false
    interface OnHideCarouselListener {
        fun onHide()
    }
    //カルーセルタップ時の処理を行うインターフェース
    interface OnCarouselClickListener {
        fun onClick(shopNo: Long, shopType: Long)
    }
    internal lateinit var dialogListener: SplashActivity.OnDialogListener
    //カルーセルタップ時の処理を行う
    private var onCarouselClickListener  = object : OnCarouselClickListener {
        override fun onClick(shopNo: Long, shopType: Long) {
            shopDetailConnect(shopNo,shopType)
        }
    }
    //検索履歴をバックスタックに入れるかを決める
    private var onHideCarouselListener = object : OnHideCarouselListener {
        override fun onHide() {
            CLog.d("検索履歴を表示する")
            //freeWordCancelが表示されていなければ更新させない
            if (binding.freeWordCancel.visibility != View.VISIBLE) return
            //fragmentHistoryの検索履歴がすでにあれば、バックスタックに入れる必要はない
            if(parentFragmentManager.getFragments().contains(fragmentHistory)){
                CLog.d("既に履歴があるので戻る")
                return
            }else{
                isAddHistoryBackStack = true
            }
        }
    }

    //検索結果
    internal var searchShopForArea : ArrayList<SearchShopForArea> = ArrayList()
    private var areaShopListInfo : ArrayList<ShopListInfo> = ArrayList()
    internal var searchShopList : ArrayList<ShopListInfo> = ArrayList()

    /**
     * Created once per fragment instance and reused, so the back-stack check in onHide can compare
     * by identity.
     */
    internal val fragmentHistory = SearchHistoryFragment(this)
    internal var infoWindowNo = -1
    //endregion

    // 検索結果にタグとアクティビティ名（属性タイプ4）を付与する
    private fun enrichSearchResultsWithAttributes(searchResults: List<ShopListInfo>): List<ShopListInfo> {
        // Output keeps the input order and size. Only tags and activity_name are replaced on each
        // entry.
        return searchResults.map { info ->
            val tags = info.buildTagList(db, allSpotAttributesMap, allSpotAttributesMapByType, allSpotAttributesWithSortNum)
            // Blank or non-numeric parts are dropped, so "3, x,,5" gives [3, 5]. An empty
            // activity_id gives an empty list.
            val activityIds = info.activity_id.split(",").mapNotNull { it.trim().toIntOrNull() }
            val activityNames = if (activityIds.isNotEmpty()) {
                // Only ids with a name under attribute type 4 are kept. If none match,
                // activity_name becomes an empty string.
                activityIds
                    .mapNotNull { allSpotAttributesMapByType[Pair(it, 4)] }
                    .filter { it.isNotEmpty() }
            } else {
                emptyList()
            }
            info.copy(activity_name = activityNames.joinToString(" "), tags = tags)
        }
    }

    // フィルタ変更時の再検索（連続操作はdebounceMsの間まとめる）
    fun requestReSearchWithFilter(debounceMs: Long = 150L) {
        // Cancelling the pending job first makes rapid filter changes collapse into one search.
        // With the default 150 ms, three taps 100 ms apart search once, 150 ms after the last tap.
        reSearchJob?.cancel()
        // The job is tied to the view lifecycle, so a pending search is dropped when the view is
        // destroyed. Calling this while no view exists throws.
        reSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(debounceMs)
            reSearchWithFilter()
        }
    }

}
