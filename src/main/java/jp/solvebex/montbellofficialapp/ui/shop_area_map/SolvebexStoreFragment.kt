/*
 * Runs the map screen that searches spots stored in the local database by nearby center, area,
 * keyword history or favorites, narrowed by three spot-type toggles and a sheet of attribute
 * filters. Every search follows one path. A query fills searchShopList, listRestore copies it into
 * areaShopListInfo, and setMarkers, setAndShowList and either the list or showCarouselTask display
 * that one list, so pins, list rows and carousel pages share indexes. searchType records which
 * kind of search produced the results, and modeStatus records whether the list (1) or the carousel
 * (2) is shown; the filter sheet, re-search and count refresh all branch on these two. The camera
 * and compass button follow the device position from LocationManager and the heading from
 * OrientationLiveData, with mCameraMove holding the button's three states. onCreateView must run
 * first to open the database and wire the views; the map arrives later through onMapReady, and
 * onDestroyView tears both down.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.SplashActivity
import jp.solvebex.montbellofficialapp.api.getMasterArea
import jp.solvebex.montbellofficialapp.api.getMasterAttribute
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.api.getMasterFriendAreaList
import jp.solvebex.montbellofficialapp.api.getMasterPrefecture
import jp.solvebex.montbellofficialapp.api.getMasterSpotAttribute
import jp.solvebex.montbellofficialapp.api.getMasterSpotList
import jp.solvebex.montbellofficialapp.databinding.FragmentMontbellstoreBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.model.response.ShopInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailFragment
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.DEFAULT_POSITION
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.ImageViewHighlighter
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.OrientationLiveData
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.bitmapSizeByScall
import jp.solvebex.montbellofficialapp.util.notPressTwice
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import slidinguppanel.SlidingUpPanelLayout

/**
 * Top-level request code with the same value as the companion's REQ_CODE_PERMISSION and the
 * literal the compass button passes to requestPermissions, so onRequestPermissionsResult
 * recognises that request whichever name is used.
 */
const val REQUEST_CODE_PERMISSION = 10001
/**
 * Same value as the literal that onActivityResult compares against both the request code and the
 * result code before it recounts the checked cities.
 */
const val RESULT_CODE_CITY = 100
/**
 * Minimum time between location updates in milliseconds; every requestLocationUpdates call in this
 * class passes the same 5000 as a literal.
 */
const val LOCATION_TIMER = 5000L
/**
 * Minimum distance in metres between location updates, matching the 20 passed as a literal to each
 * requestLocationUpdates call.
 */
const val LOCATION_MIN_DISTANCE = 20.0f

/**
 * 店舗エリア検索タブ
 *
 * Map screen for searching shops and spots. The filter sheet's apply button shows how many spots
 * the current filters would return.
 * Map tab of the shop area screen: it places the camera, asks for location updates, and keeps the
 * map pins and the shop list and carousel in step.
 */
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable{
    //region
    internal lateinit var mMap: GoogleMap
    /**
     * Last device position from onLocationChanged. (0,0) means nothing received yet, so every
     * reader also checks that latitude and longitude are non-zero and otherwise falls back to the
     * camera target.
     */
    internal var latlngNow: LatLng = LatLng(0.0, 0.0)
    /**
     * Area chosen in the area row list; setAreaShopList reads its area_id and setSearchAllAndDummy
     * its name. The all-zero value is what backToSearchTop and onClickAreaSelectSliderClose reset
     * it to.
     */
    internal var areaInfo: AreaInfo = AreaInfo(0, "", 0, 0, false)
    /**
     * Area id from the last area row tap, -1 until then; getPrefecturesString looks up that area's
     * prefectures with it.
     */
    private var area: Long = -1

    /**
     * Prefecture name. When the city list is empty, makePrefectureCityAttributeWhere returns a
     * prefecture clause only if this is non-empty, and an empty string otherwise.
     */
    internal var prefecture = "" //都道府県
    /**
     * Genre attributes with their check flags and counts. onConnectEnd loads them from the
     * database, onClickGenreSearch recounts them over the results, and genreFilter and
     * setGenreStatus read the checks.
     */
    internal var genreIds = ArrayList<AttributeInfo>() //ジャンルID

    private var freeWordCancelOKFlg = false //フリーワードクリアOKフラグ
    //選択中のフィルタ
    private val selectedIds = mutableSetOf<FilterKey>()
    /**
     * Attribute filters actually applied to searches. selectedIds is the sheet's working copy: the
     * apply button copies it into this set, and showFilterSlider copies this set back into
     * selectedIds when it is non-empty, which discards unapplied edits.
     */
    internal var filterTargetIds = mutableSetOf<FilterKey>()

    /**
     * Pending debounced re-search; requestReSearchWithFilter cancels it before scheduling a new
     * one.
     */
    private var reSearchJob: Job? = null
    /**
     * Pending debounced count refresh for the apply button; requestChangeFilterApplyText cancels
     * it before scheduling a new one, so only the last change in the window is counted.
     */
    private var filterUpdateJob: Job? = null

    //GPS
    private var prefectureSearchFlg = false //都道府県周辺検索フラグ
    /**
     * Turns true on the first location update and is not reset in this class. Code uses the
     * current position only when this flag, the GPS setting and a non-zero latlngNow all hold.
     */
    internal var mLocationGet = false
    private var nowPointMoveFlg = false
    private var gpsSettingFlg = false
    /**
     * While true, moveLatLngDegree returns without moving the camera. The compass button sets it
     * as it starts animating to the device heading.
     */
    internal var autoRot = false
    /**
     * One-shot flag: the next setSliderMargin in mode 0 gives the prefecture area an 80 dp top
     * padding and then clears it; otherwise that padding is 0.
     */
    internal var prefectureClickFlg = false
    /**
     * While true, camera move events leave the nearby-search buttons visible. It is set before
     * programmatic moves (first location, compass centering, carousel page change) and cleared
     * when the camera goes idle.
     */
    private var showNearSearchFlg = false
    /**
     * True from the first camera move event until the next idle; freeWordCancel returns without
     * doing anything while it is set.
     */
    private var isMapMoving = false
    /**
     * Set only when a move starts from a user gesture and cleared on idle, so the one-second
     * fade-in of the nearby-search button is scheduled after gestures only.
     */
    private var userGestureMove = false
    /**
     * Compass button state: 0 free, 1 following the device position, 2 rotating with the heading.
     * setCompassButton picks the icon from it. A tap moves 0 to 1, 1 to 2 (or to 0 without a
     * magnetic sensor), and 2 back to 1.
     */
    private var mCameraMove: Int = 0
    /**
     * Shop number and type of the last detail request, kept so the OK button of the
     * connection-error dialog can call shopDetailConnect again for the same shop.
     */
    private var openShopNo = 0L
    private var openShopType = 0L

    //ViewModel
    private val viewModel by viewModels<SolvebexStoreViewModel>()
    /**
     * Dialog result channel: dialogs built with create(viewModelDialog) report their sendmsg
     * string through dialogOk, which onCreateView observes.
     */
    internal val viewModelDialog by viewModels<DialogViewModel<MainDialogResult>>()
    /**
     * One chooser instance reused by every search. Many paths pop the back stack when it is in
     * parentFragmentManager's fragment list, and onCreateView empties its city list.
     */
    private val citySelectFragment = CitySelectFragment()

    lateinit var binding: FragmentMontbellstoreBinding
    private lateinit var shopAdapter: SolvebexStoreShopDetailListRecyclerViewAdapter
    private lateinit var carouselAdapter : CarouselPagerAdapter
    /**
     * Opened in onCreateView and closed in onDestroyView. changeFilterApplyTextInternal opens its
     * own LocalDB on the IO thread instead of using this one, and the list adapter opens one per
     * bound row.
     */
    lateinit var db: LocalDB
    /**
     * Read from preferences in onCreateView and again on every onResume; an empty token makes the
     * favorites button show a login message instead of searching.
     */
    private lateinit var loginToken: String
    internal lateinit var activity: MainActivity
    private lateinit var locationManager: LocationManager
    /**
     * Pins currently on the map. clearMarkers removes and empties them; other code finds a shop's
     * pin by title, by tag (read as a shop number) or by position.
     */
    internal var markers: ArrayList<Marker> = ArrayList()
    /**
     * onDestroyView removes this from slideLayout, so it must be assigned before the view is
     * destroyed or the lateinit read throws.
     */
    internal lateinit var slideListener: SlidingUpPanelLayout.PanelSlideListener
    internal var oldSliderTop: Int = 0
    private lateinit var activityLayout: LinearLayout
    private lateinit var solvebexLayout: LinearLayout
    private lateinit var friendShopLayout: LinearLayout
    private lateinit var hiLightLayout: LinearLayout
    // 現在のshopタブモード(shop/retail/friends)
    internal var mSearchMode = MODE_SHOP
    /**
     * Bottom display mode: 0 search top, 1 result list, 2 carousel. showCarousel sets 2,
     * hideCarousel turns 2 into 1 when asked, backToSearchTop sets 0, and the result paths choose
     * list or carousel from it.
     */
    internal var modeStatus: Int = 0
    /**
     * Kind of search behind the current results: 0 none, 1 nearby, 2 area, 3 keyword, 4 favorites.
     * Re-search, count refresh, the search box touch handler and the nearby buttons all branch on
     * it.
     */
    internal var searchType: Int = 0
    /**
     * Mode saved when the filter sheet opens. Only the first open stores it, and
     * restoreModeAfterFilter reads and clears it when the sheet closes.
     */
    private var modeStatusBeforeFilter: Int? = null //フィルタ適用前のモード
    //並列処理のためのjob
    internal var jobSlideMenu : Job? = null
    /**
     * Non-null while a shop detail load runs. shopDetailConnect and list row taps return early
     * while it is set; the load's callback sets it back to null.
     */
    internal var jobShopList : Job? = null
    /**
     * Camera target written on every move event.
     */
    private var oldCenterLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Center the camera is kept on while rotating with the heading (mCameraMove 2). Carousel page
     * changes, list row taps, the compass button and camera idle update it.
     */
    private var nowCenterLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Map center of the last fresh nearby search. nearSearchListCreate with mapCenterReuse true,
     * and the nearby count, query this point instead of the current camera target; (0,0) means
     * none is saved.
     */
    private var savedNearSearchLocation: LatLng = LatLng(0.0, 0.0)
    /**
     * Latest heading from the orientation observer, used as the bearing when the compass button
     * starts rotation.
     */
    private var degree: Float = 0f
    /**
     * Kept so funcRequestLocation can remove the previous source's observers before creating a new
     * one, because it runs on every resume and focus gain.
     */
    private var orientationLiveData: OrientationLiveData? = null
    /**
     * Re-applies the manual list height whenever the list's scroll state changes. setSliderMargin
     * removes it before adding it, so it is registered at most once.
     */
    private val searchListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // スクロール状態が変更された時に setSearchListHeight() を呼び出す
            setSearchListHeight()
        }
    }

    //マーカーアイコン（非選択・選択）
    private lateinit var bmpScalingPinNonSelected: BitmapDescriptor
    private lateinit var bmpScalingPinSelected: BitmapDescriptor
    /**
     * For each shop number, the large and small icon built by setMarkers. updateMarkerIcons gives
     * the large one to the selected shop and leaves pins without an entry as they are.
     */
    private val markerIconMap = mutableMapOf<Long, Pair<BitmapDescriptor, BitmapDescriptor>>()

    //属性の選択状態
    internal var isSolvebexStoreAndFacilitySelected = false
    /**
     * With the flag above and the one below, these are the header toggles for spot types 1, 2 and
     * 3, passed to queries as headerSpotTypes. When all three are false, searches show the
     * zero-result dialog instead of querying.
     */
    internal var isFriendShopSelected = false
    internal var isFieldSelected = false
    /**
     * Attribute master grouped by type id, set by displayAttributes. The clear-filter button and
     * showFilterSlider redraw from it, so it must be assigned first or the lateinit read throws.
     */
    internal lateinit var groupedAttributes: Map<Int, List<AttributeList>>

    //スポット属性
    private var allSpotAttributesMap: Map<Int, String> = emptyMap()
    /**
     * Lookup tables read once in onCreateView and handed to buildTagList: attribute names by id,
     * names by (id, type) pair, and (id, type, sort number) triples.
     */
    private var allSpotAttributesMapByType: Map<Pair<Int, Int>, String> = emptyMap()
    private var allSpotAttributesWithSortNum: List<Triple<Int, Int, Int>> = emptyList()

    companion object {
        // Tag, preference key and preference file name; maybeShowHelpOnce and showHelpDialog use
        // the same values as literals.
        private const val DIALOG_TAG = "help"
        private const val KEY_HELP_SHOWN = "key_help_store_map_shown"
        private const val PREF_NAME = "solvebex_help_prefs"
        // Names for the three mCameraMove states; the code compares against the raw numbers 0, 1
        // and 2.
        const val MAP_MOVE_NONE = 0
        const val MAP_MOVE_POSITION = 1
        const val MAP_MOVE_ROTATE = 2
        private const val MAP_TOP = 0
        // Names for the modeStatus values 0, 1 and 2.
        const val MODE_AREA = 0
        const val MODE_LIST = 1
        const val MODE_CAROUSEL = 2
        // Names for searchType values 1 to 4; the code assigns and compares the raw numbers.
        private const val SEARCH_NEAR = 1 //周辺検索
        private const val SEARCH_PREFECTURE = 2 //都道府県検索
        private const val SEARCH_FREE_WORD_HISTORY = 3 //フリーワード履歴
        private const val SEARCH_FAVORITE = 4 //お気に入り店舗検索
        // Request code of the location permission request
        private const val REQ_CODE_PERMISSION = 10001
        // 検索距離
        private const val SEARCH_RANGE_METERS = 100L

        // 検索種別
        private const val SEARCH_TYPE_NORMAL = 0
        // Assigned to searchType by onClickSearch; equals the area search value 2.
        private const val SEARCH_TYPE_SEARCH = 2
        // onClickNearSearch compares mSearchMode, not searchType, with this value to pick its
        // analytics event.
        private const val SEARCH_TYPE_FRIENDSHOP = 3

        // 北向きの方位
        private const val HEADING_NORTH = 0f
        // mSearchMode の初期値（店舗タブ）
        const val MODE_SHOP = 0
        // このズームより拡大しているときだけ「この付近から探す」を出す
        private const val ZOOM_SEARCH_HERE = 7f
        // Assigned by onClickAreaSelectSliderClose; same value as SEARCH_TYPE_NORMAL.
        private const val SEARCH_TYPE_NULL = 0
    }
    /**
     * Set by the hide-carousel listener when the cancel button shows and the history screen is not
     * yet in the fragment manager. While true, hideCarousel's delayed block returns before adding
     * the history screen.
     */
    private var isAddHistoryBackStack = false
    /**
     * Checks only ACCESS_FINE_LOCATION, through requireActivity, so it may only be read while the
     * fragment is attached.
     */
    private val hasEnoughPermission: Boolean
        get() =
            ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    /**
     * Set just before animating to the device position. The next camera idle clears it, records
     * the center and skips the nearby-button fade logic; the animation's onCancel also clears it.
     */
    internal var cameramovingFlag = false
    /**
     * One-second job from the idle listener that fades the nearby-search button in. While
     * fadeJobFromIdle is true, move-start and move events neither cancel the job nor hide the
     * buttons; the job clears both when it finishes.
     */
    internal var fadeJob: Job? = null
    internal var fadeJobFromIdle = false

    interface OnHideCarouselListener {
        fun onHide()    // ショップカルーセルを非表示にした
    }
    //カルーセルタップ時の処理を行うインターフェース
    interface OnCarouselClickListener {
        /**
         * Receives the page's shop number and type; the fragment's implementation opens that
         * shop's detail.
         */
        fun onClick(shopNo: Long, shopType: Long)
    }
    /**
     * Only connectError acts: it shows a non-cancelable dialog with the API, status and result
     * codes and a retry button, whose OK comes back through viewModelDialog as
     * DIALOG_CONNECT_ERROR.
     */
    internal lateinit var dialogListener: SplashActivity.OnDialogListener
    private var onCarouselClickListener = object : OnCarouselClickListener {
        override fun onClick(shopNo: Long, shopType: Long) {
            // Stored before the call so the connection-error retry reopens this shop.
            openShopNo = shopNo
            openShopType = shopType
            shopDetailConnect(shopNo, shopType)
        }
    }
    //検索履歴をバックスタックに入れるかを決める
    private var onHideCarouselListener = object : OnHideCarouselListener {
        // Called by hideCarousel from carousel mode. It only sets isAddHistoryBackStack, and only
        // when the cancel button is visible and the history screen is not already there.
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
    /**
     * The displayed results: pins, list rows and carousel pages are all built from this list in
     * the same order. listRestore refills it from searchShopList, and genreFilter may narrow it.
     */
    private var areaShopListInfo : ArrayList<ShopListInfo> = ArrayList()
    /**
     * Raw result of the last query; searches assign it and then call listRestore to copy it into
     * areaShopListInfo.
     */
    internal var searchShopList : ArrayList<ShopListInfo> = ArrayList()

    /**
     * Single history screen instance. The code treats a non-null parentFragment on it as the
     * history screen being shown.
     */
    internal val fragmentHistory = SearchHistoryFragment(this)
    /**
     * Index of the pin whose info window was last toggled by a tap, -1 for none; a carousel page
     * change opens the new pin's info window only when this is not -1.
     */
    internal var infoWindowNo = -1
    //endregion

    // 検索結果にタグとアクティビティ名（属性タイプ4）を付与する
    private fun enrichSearchResultsWithAttributes(searchResults: List<ShopListInfo>): List<ShopListInfo> {
        // Output keeps the input order and size. Only the tags (spotAttributes) are replaced on each
        // entry; ShopListInfo has no field for the activity names.
        return searchResults.map { info ->
            val tags = info.buildTagList(db, allSpotAttributesMap, allSpotAttributesMapByType, allSpotAttributesWithSortNum)
            val activityIds = info.activity_id.split(",").mapNotNull { it.trim().toIntOrNull() }
            val activityNames = if (activityIds.isNotEmpty()) {
                activityIds
                    .mapNotNull { allSpotAttributesMapByType[Pair(it, 4)] }
                    .filter { it.isNotEmpty() }
            } else {
                emptyList()
            }
            // copy leaves the input entries untouched, so callers must keep the returned list;
            // setAndShowList and setCarousel write it back into their own lists.
            info.copy(spotAttributes = tags)
        }
    }

    // フィルタ変更時の再検索（連続操作はdebounceMsの間まとめる）
    fun requestReSearchWithFilter(debounceMs: Long = 150L) {
        // Debounce: each call cancels the pending job and starts a new delay in the view's
        // lifecycle scope. Changes at 0, 50 and 100 ms with the default 150 ms run
        // reSearchWithFilter once, at 250 ms, and the job dies with the view.
        reSearchJob?.cancel()
        reSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(debounceMs)
            reSearchWithFilter()
        }
    }



    /**
     * フィルタ適用処理
     */
    suspend fun reSearchWithFilterInternal() {
        val v = binding.carouselLayout.visibility == View.VISIBLE || binding.searchResultList.visibility == View.VISIBLE
        if (!v) return
        var lastSearch = ""
        val tmpMode = searchType
        // Copy of the sheet's selection taken at entry; taps made during the IO work do not change
        // what this run applies.
        val s2 = selectedIds.toMutableSet()

        // Spot types from the header toggles; for example, store and field on gives [1, 3].
        val searchTypeList = arrayListOf<Int>()

        when {
            isSolvebexStoreAndFacilitySelected -> searchTypeList.add(1)
        }
        when {
            isFriendShopSelected -> searchTypeList.add(2)
        }
        when {
            isFieldSelected -> searchTypeList.add(3)
        }
        // GoogleMap may only be read on the main thread, so the camera target is fetched there
        // before any IO work.
        val cameraTarget: LatLng = withContext(Dispatchers.Main) { mMap.cameraPosition.target }
        // Requires the fragment to have arguments; requireArguments throws otherwise.
        val type: Int = requireArguments().getInt("SEARCH_MODE")

        // 検索モードごとに現在の条件で再検索
        when (tmpMode) {
            // Nearby: applies the snapshot and re-queries around the saved search center.
            1 -> {
                this.filterTargetIds = s2
                nearSearchListCreate(true)
            }
            // Area: closes the city chooser if present, re-runs the area query off the main
            // thread, shows the results and puts the returned key into the search box as its hint.
            2 -> {
                if (parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0) {
                    parentFragmentManager.popBackStack()
                }
                val (job1List, job1Key) = withContext(Dispatchers.IO) {
                    searchSpotsWithFilter(Ref.ObjectRef<String>().apply { element = lastSearch }, cameraTarget, tmpMode, s2, searchTypeList)
                }
                searchShopList = job1List
                listRestore()
                setMarkers()
                setAndShowList()
                showCarouselTask()
                binding.editSearch.text.clear()
                binding.editSearch.hint = job1Key
                binding.editSearch.visibility = View.VISIBLE
                // CENTER_HORIZONTAL and CENTER_VERTICAL share no bits, so xor gives the same value
                // as or: centered both ways.
                binding.editSearch.gravity = Gravity.CENTER_HORIZONTAL xor Gravity.CENTER_VERTICAL
                binding.searchIcon.visibility = View.GONE
                binding.editSearch.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_text))
                binding.textClearBtn.visibility = View.VISIBLE
                binding.shopAreaNearSearch.visibility = View.GONE
            }
            // Keyword: queries from history off the main thread. On hits it saves the word on IO,
            // forces modeStatus to 0 so the carousel is shown, and restores the search box
            // elevation; with no hits it shows the zero-result dialog.
            3 -> {
            val (job1List, job1Key) = withContext(Dispatchers.IO) {
                searchSpotsFromHistory(type, cameraTarget, tmpMode, s2, searchTypeList)
            }
            if (job1List.isNotEmpty()) {
                searchShopList = job1List
                listRestore()
                if (job1Key != null) {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        putShopFilterWord(job1Key)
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
            showNoResultDialog(
                "検索結果：0件",
                "見つかりませんでした"
            )
        }
            // Favorites: applies the snapshot and reruns the favorites search.
            4 -> {
                this.filterTargetIds = s2
                searchFavorite()
            }
        }
    }

    /**
     * フィルタ適用テキストの更新をデバウンスして要求する
     */
    internal fun requestChangeFilterApplyText(debounceMs: Long = 150L) {
        // Same debounce as requestReSearchWithFilter: each call cancels the pending count and
        // waits again, so rapid chip taps produce one count after the last tap.
        filterUpdateJob?.cancel()
        filterUpdateJob = viewLifecycleOwner.lifecycleScope.launch { delay(debounceMs); changeFilterApplyTextInternal() }
    }


    /**
     * Counts how many spots the sheet's current selection would return and writes that number into
     * the apply button. All view and field values are read on the main thread first, the query
     * runs on IO, and the count comes back to the caller's scope to update the views.
     */
    internal suspend fun changeFilterApplyTextInternal() {
        // リストまたはカルーセルが表示されていない場合は何もしない
        val isCarouselVisible = binding.carouselLayout.visibility == View.VISIBLE
        // Both hidden means no result screen is showing, so the button keeps its plain label.
        val isListVisible = binding.searchResultList.visibility == View.VISIBLE
        
        if (!isCarouselVisible && !isListVisible) {
            return
        }

        // UIスレッドから必要な値をキャプチャしてバックグラウンドスレッドへ渡す
        val currentSearchType = searchType
        // Captured before the switch to IO, because the map and these fields are only touched on
        // the main thread.
        val cameraPos = mMap.cameraPosition
        val currentLatLng = latlngNow
        val currentSavedLatLng = savedNearSearchLocation
        val selectedIdsList = selectedIds.toList()
        val spotTypes = mutableListOf<Int>().apply {
            if (isSolvebexStoreAndFacilitySelected) add(1)
            if (isFriendShopSelected) add(2)
            if (isFieldSelected) add(3)
        }
        val searchMode = requireArguments().getInt("SEARCH_MODE")

        // 必要な変数をキャプチャ
        val currentSearchShopForArea = searchShopForArea.toList()
        val isCitySelectFragmentAdded = parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0
        
        // searchType=1 でマップがまだ動いていない場合（初回起動）は更新しない
        if (currentSearchType == 1 && cameraPos.target.latitude == 0.0 && cameraPos.target.longitude == 0.0) {
            return
        }

        // The nearby count hides the search box and icon, as the nearby result screen does.
        if (currentSearchType == 1) {
            binding.editSearch.visibility = View.INVISIBLE
            binding.searchIcon.visibility = View.INVISIBLE
        }

        // 重い処理を全て IO スレッドで実行
        val shopCount = withContext(Dispatchers.IO) {
            // この処理専用のDBインスタンスを使用する
            val searchDb = LocalDB(requireContext(), 2)
            try {
                // ensureActive throws CancellationException once a newer request has cancelled
                // this job, so a superseded run stops before querying; the finally still closes
                // the database.
                ensureActive()
                
                val filteredShopCount = run {
                    val hasGpsPermission = Utility.getGPSSetting(activity)
                    val hasLatLng = currentLatLng.latitude != 0.0 && currentLatLng.longitude != 0.0
                    // The current location is used only with the GPS setting on, a location
                    // received and non-zero coordinates.
                    val useCurrentLocation = hasGpsPermission && mLocationGet && hasLatLng
                    
                    // Nearby counts query the saved search center when one exists; other types use
                    // the device position if usable, else the camera target.
                    val latLng = if (currentSearchType == 1 && currentSavedLatLng.latitude != 0.0 && currentSavedLatLng.longitude != 0.0) {
                        currentSavedLatLng
                    } else {
                        if (useCurrentLocation) {
                            currentLatLng
                        } else {
                            cameraPos.target
                        }
                    }

                    // Keyword counts use the newest history word for this SEARCH_MODE, or null
                    // when there is no history.
                    val finalKeyword: String? = if (currentSearchType == 3) {
                        val targetHistory = searchDb.getSearchHistorys(searchMode).firstOrNull()
                        targetHistory?.word
                    } else {
                        null
                    }

                    val finalPrefectureIds = when (currentSearchType) {
                        2 -> {
                            // Rebuilds the same prefecture_name LIKE clause as onClickSearch, only
                            // to read the names back with the regex. With no per-prefecture rows,
                            // the first row's name has its all-word replaced by % and works as a
                            // pattern; otherwise each checked row between the first row and the
                            // dummy is ORed.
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

                            // Wraps the clause in parentheses. An empty clause falls back to 1=1,
                            // from which the regex extracts no names, so the id list is empty.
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
                            // getPrefecturesByNames returns pairs whose first element is the
                            // prefecture id passed to the query.
                            val prefectures = searchDb.getPrefecturesByNames(extractPrefectureNamesFromBuffer(selectClause))
                            prefectures.map { it.first }
                        }
                        else -> emptyList()
                    }

                    // Second cancellation check, right before the database query.
                    ensureActive()
                    val filteredShopList = searchDb.getFilteredSpotList(
                        searchType = currentSearchType,
                        freeWord = finalKeyword,
                        latlng = latLng,
                        distance = 100L,
                        prefectureIds = finalPrefectureIds,
                        filterTargetIds = selectedIdsList,
                        headerSpotTypes = spotTypes
                    )

                    // 位置情報が無効な場合は距離を0に設定
                    if (!useCurrentLocation) {
                        // Distances are zeroed without a usable location; only the list size is
                        // used here.
                        filteredShopList.forEach { it.distance = 0.0 }
                    }

                    filteredShopList
                }
                // Only the size leaves the IO block.
                filteredShopCount.size
            } finally {
                searchDb.close()
            }
        }
        
        // Back on the caller's context after withContext; lifecycleScope runs on the main thread,
        // so the views may be updated.
        binding.applyButton.text = "決定する（${shopCount}件）"

        // ボタンの色変更
        updateApplyButtonStyle(shopCount)
    }

    // カードスライダーの表示をアニメーション
    fun showCarouselTask() {
        // Switches from list to carousel and does nothing when already in carousel mode (2).
        // Otherwise a mask blocks touches and the list hides. The guide slider slides down by the
        // panel height over 500 ms, after which the panel closes and its margin resets; meanwhile
        // the carousel slides in and the mask drops after one second.
        var delayTime = 0L
        // カード表示中は何もしない
        if(modeStatus == 2){
            return
        }
        
        CLog.d("リストからカルーセルに切り替え")
        
        // 1. 即座に表示切り替え（リストを非表示に）
        binding.mask.visibility = View.VISIBLE
        // Panel dragging stays off until hideCarousel turns it back on.
        binding.slideLayout.setTouchEnabled(false)
        binding.searchResultList.visibility = View.GONE
        delayTime += 500
        binding.filterButton.visibility = View.GONE


        //リストを下げるアニメーション
        var animation: Animation = TranslateAnimation(0f, 0f, 0f, binding.slideLayout.height.toFloat())
        animation.setDuration((delayTime).toLong())
        // Keeps the slider at its end position after the animation instead of snapping back.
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



    // ショップ詳細の読み込み完了を受け取るインターフェース
    interface FragmentCallback {
        /**
         * Called when a detail load finishes.
         */
        fun onSettingCallback(shopInfo: ShopInfo)
    }

    /**
     * masterCheck calls onConnectEnd after all master loads; the other two callbacks are empty in
     * setOnConnectListner.
     */
    interface OnConnectListener {

        /**
         * 結果[OK]
         */
        fun onConnectEnd()

        fun onInitMasterChk()

        /**
         * 結果[NG]
         */
        fun onconnectError()
    }

    interface OnShopSelectListener {
        /**
         * Called each item clicked
         * @param view container for item data binding
         * @param data target data
         *
         */
        fun onClick(view: View, data: ShopListInfo)

        fun onDetail(view: View, data: ShopListInfo)
    }

    /**
     * Resets search state, opens the database, reads the attribute lookups, inflates the binding
     * and wires adapters, listeners and observers. It also asks for the map and starts the
     * master-data load, whose end fills the area list. The map itself arrives later in onMapReady,
     * so mMap cannot be used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {

        // Each new view starts with no search and no filters.
        searchType = 0

        selectedIds.clear()
        filterTargetIds.clear()
        gpsSettingFlg = false

        val startTime = System.currentTimeMillis()

        // The host must be MainActivity; the cast throws otherwise.
        activity = getActivity() as MainActivity

        // Empty string when not logged in.
        loginToken = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        // Closed in onDestroyView.
        db = LocalDB(activity, 2)

        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Read once per view; enrichSearchResultsWithAttributes uses these copies for every result
        // list.
        allSpotAttributesMap = db.allSpotAttributesMap
        allSpotAttributesMapByType = db.allSpotAttributesMapByType
        allSpotAttributesWithSortNum = db.allSpotAttributesWithSortNum

        binding = FragmentMontbellstoreBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fromMode = requireArguments().getInt("fromMode")
        binding.compassButton.setOnTouchListener(ImageViewHighlighter())
        // Progress stays up until masterCheck finishes its loads and calls hideProgress.
        binding.progress.visibility = View.VISIBLE
        binding.progressBack.visibility = View.VISIBLE

        // ViewPager に一時的な id を付与
        binding.carouselViewPager.id = ViewCompat.generateViewId()

        // Starts empty; setCarousel later replaces this adapter with one built on the activity's
        // fragment manager.
        carouselAdapter  = CarouselPagerAdapter(onCarouselClickListener, childFragmentManager, arrayListOf())
        binding.carouselViewPager.adapter = carouselAdapter

        // The list adapter reports row taps and detail taps to the listener from
        // setShopSelectListener.
        shopAdapter = SolvebexStoreShopDetailListRecyclerViewAdapter(setShopSelectListener())
        binding.searchResultList.adapter = shopAdapter
        binding.adapterShopList = shopAdapter

        // searchType is 0 here, so closePanel shows the carousel button.
        closePanel()

        // Loads attributes in the background and draws the filter chips when done.
        getAttributeList()

        mSearchMode = 0

        // With mSearchMode 0, this sets the store search hint.
        setModeText()

        val fragment = this

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // onMapReady is called once the map is ready.
        mapFragment.getMapAsync(this)

        // 位置情報がONの時は「この付近を探す」ボタンをINVISIBLEにする
        if (Utility.getGPSSetting(activity)) {
            binding.shopAreaNearSearch.visibility = View.INVISIBLE
        }

        // Starts location updates if allowed and requests the map again.
        chkPermission()

        /* 検索用 START */

        prefecture = ""

        // Clears the previous area, prefecture and genre choices.
        areaInfo = AreaInfo(0, "", 0, 0, false)
        genreIds.clear()

        binding.slideLayout.setTouchEnabled(false)
        binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)
        binding.areaClose.visibility = View.GONE
        binding.carouselLayout.visibility = View.GONE

        // イベントハンドリング
        binding.listToCarouselButton.setSafeClickListener {
            showCarouselTask()
        }

        binding.freeWordCancel.setSafeClickListener {
            freeWordCancel()
        }

        // 操作パネルを除外するプロパティ設定
        binding.operationPanel.setMapFragmentView(mapFragment.view)

        // フリーワードフリックの制御
        binding.guideSlider.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN     -> { }
                MotionEvent.ACTION_MOVE     -> { }
                MotionEvent.ACTION_UP       -> { }
                MotionEvent.ACTION_CANCEL   -> { }
                else                        -> {   }
            }

            // 1. binding.operationPanel 上か判定
            val rawX = event.x.toInt()
            // event.x and event.y are relative to the guide slider.
            val rawY = event.y.toInt()
            val panelRect = Rect()
            binding.operationPanel.getHitRect(panelRect)
            // Touches on the operation panel stay with the sliding panel.
            if (panelRect.contains(rawX, rawY)) {
                // ナビゲーションパネル上は、SlidingUpPanelがちゃんと処理できるのでfalseを返す
                return@setOnTouchListener false
            }

            // 2. イベントを map_fragment の座標に変換して dispatch
            val mapView = mapFragment.view ?: return@setOnTouchListener false

            // Other touches are forwarded to the map view, shifted by the offset between the two
            // views' screen positions; for example, a slider at screen y 1200 over a map at y 100
            // adds 1100 to y.
            return@setOnTouchListener try {
                val locGuide = IntArray(2)
                v.getLocationOnScreen(locGuide)
                val locMap = IntArray(2)
                mapView.getLocationOnScreen(locMap)

                val dx = (locGuide[0] - locMap[0]).toFloat()
                val dy = (locGuide[1] - locMap[1]).toFloat()

                // obtain copies the event, so shifting it leaves the original untouched, and
                // recycle returns the copy afterwards.
                val clone = MotionEvent.obtain(event)
                clone.offsetLocation(dx, dy)
                val result = mapView.dispatchTouchEvent(clone)
                clone.recycle()
                result
            } catch (e: Exception) {
                // Any failure reports the touch as not handled.
                false
            }
        }


        // ナビゲーションパネルタイトルタップ時
        binding.helpTitle.setOnClickListener {
            // Replaces the activity's container with a web view screen on the back stack, using
            // up/down slide animations.
            val newFragment = ActivityWebViewFragment()
            val args = Bundle().apply {
                putString("url", "https://club.example/sp/privilege/fshop/fshop_note.html")
            }
            newFragment.arguments = args
            fragment.activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.push_in_ud,     // 入るアニメーション
                R.anim.push_out_ud,    // 出るアニメーション
                R.anim.pop_in_ud,      // ポップバック時に入るアニメーション
                R.anim.pop_out_ud      // ポップバック時に出るアニメーション
            ).replace(R.id.container, newFragment).addToBackStack("ActivityWebViewFragment").commit()
        }

        // ナビゲーションパネル「？」アイコンタップ時
        binding.helpDialog.setOnClickListener {
            fragment.showHelpDialog()
        }

        // 初回ヘルプダイアログ表示（未表示の場合のみ）
        if (savedInstanceState == null) {
            // Only on a fresh creation; a recreated view does not try again here.
            maybeShowHelpOnce()
        }

        // この位置ボタンタップ時
        binding.compassButton.setSafeClickListener {
            // Tap order: request the permission and stop; open the location settings screen when
            // both providers are off; stop unless the GPS setting is on and a location has been
            // received; then advance the camera state.
            analyticsEvent("btn_here_friendshop")

            // 現在地に移動する
            if (!hasEnoughPermission) {
                // 位置情報許可 申請
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    10001
                )
                // The result arrives in onRequestPermissionsResult with code 10001.
                return@setSafeClickListener
            }

            // 位置情報がOFFの場合、OSの位置情報設定画面を開く
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)
            ) {
                val intent: Intent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Execution continues after starting the settings screen, and the checks below
                // decide whether to go on.
                startActivity(intent)
            }

            if (!Utility.getGPSSetting(activity)) {
                return@setSafeClickListener
            }

            if (!mLocationGet) {
                return@setSafeClickListener
            }

            when (mCameraMove) {
                // 移動していない状態  → 現在地に移動する
                0 -> {
                    // Only with a position: animates 300 ms to the device position.
                    // cameramovingFlag tells the idle handler to skip its fade logic, and the
                    // state becomes 1 immediately rather than when the animation ends.
                    if (latlngNow.latitude != 0.0) {
                        fragment.cameramovingFlag = true
                        nowCenterLatLng = latlngNow

                        fragment.mMap.animateCamera(
                            CameraUpdateFactory.newLatLng(latlngNow),
                            300,
                            object : GoogleMap.CancelableCallback {
                                override fun onFinish() {  // 移動完了
                                    // In mSearchMode 3, the end of the animation also runs a
                                    // nearby search around the saved center.
                                    if (mSearchMode == 3) {
                                        nowPointMoveFlg = true
                                        showNearSearchFlg = true
                                        nearSearchListCreate(true)
                                    }
                                }

                                override fun onCancel() {  // キャンセル時
                                    cameramovingFlag = false
                                }
                            }
                        )
                        nowPointMoveFlg = true
                        showNearSearchFlg = true
                        mCameraMove = 1
                    }
                }
                // 移動している状態  → コンパス方向に合わせる（自動回転）
                1 -> {
                    // Created only to test for a magnetic sensor. Without one, the camera turns
                    // north in place and the state goes back to 0 instead of on to 2.
                    val orientationData00 = OrientationLiveData(activity)
                    if (orientationData00.magneticField == null) {
                        val target = fragment.mMap.getCameraPosition().target
                        moveLatLngDegree(target, 0f)
                        mCameraMove = 0
                    } else {
                        mCameraMove = 2

                        // Blocks moveLatLngDegree while the camera turns to the current heading
                        // over 300 ms.
                        autoRot = true
                        val cameraPosition = fragment.mMap.getCameraPosition()
                        val builder = CameraPosition.Builder(cameraPosition)
                        builder.target(latlngNow)
                        builder.bearing(degree)

                        fragment.mMap.animateCamera(
                            CameraUpdateFactory.newCameraPosition(builder.build()),
                            300,
                            AutoRotationFinishedCallback(fragment)
                        )
                    }
                }
                // 自動回転している状態 → 北に合わせる
                2 -> {
                    // Rotating state: turns north-up and goes back to following (1).
                    moveNorthHead(0f)
                    mCameraMove    = 1
                }
            }
            // The icon follows whichever state the branch left.
            setCompassButton()
        }
        // Each new view starts with no cities; an exception from clearing is ignored.
        try {
            citySelectFragment.cityList.clear()
        } catch (e: java.lang.Exception) {
        }
        // Routes the view model's string events to fragment methods. setEditSearchElevation10dp
        // restores the search box elevation, and unknown strings are ignored.
        viewModel.onTransit.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                when (it) {
                    "onClickBack" -> {
                        fragment.onClickBack()
                    }
                    "setEditSearchElevation10dp" -> {
                        fragment.onClickBackHistory()
                    }
                    "onClickAreaSelectSliderClose" -> {
                        fragment.onClickAreaSelectSliderClose()
                    }
                    "onClickGenreSearch" -> {
                        fragment.onClickGenreSearch()
                    }
                    "onClickEditClear" -> {   // ×ボタン
                        fragment.onClickEditClear()
                    }
                    "onClickNearSearch" -> {
                        fragment.onClickNearSearch()
                    }
                    "onClickSearch" -> {
                        fragment.onClickSearch()
                    }
                }
            }
        })
        // ナビゲーションパネル「カルーセル」アイコンタップ時
        binding.carouselButton.setSafeClickListener {
            // Carousel to list: hides the carousel (mode 2 becomes 1), anchors the panel at its
            // second point, and shows the guide slider and the list-to-carousel button.
            CLog.d("カルーセルからリストに切り替え")

            if (mSearchMode == 3){
                analyticsEvent("btn_friendshop_list")
            } else{
                analyticsEvent("btn_montbellshop_list")
            }

            hideCarousel()

            // Sets the handle, status bar height and second anchor, then anchors after the default
            // 500 ms wait.
            setSliderPosition()

            binding.guideSlider.visibility = View.VISIBLE
            binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)

            if (mSearchMode == 3){
                analyticsEvent("friendshop_list")
            } else {
                analyticsEvent("montbellshop_list")
            }

            binding.listToCarouselButton.visibility = View.VISIBLE

            // 誤操作で「この付近で探す」ボタンが表示された場合、非表示にする
            if (binding.shopAreaNearSearchCarousel.visibility == View.VISIBLE
                && searchType == 1 && !isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected)
                binding.shopAreaNearSearchCarousel.visibility = View.GONE

            CLog.d("カルーセルからリストに切り替え end")
        }

        // 「この付近から探す」ボタン押した場合、もう一回経由してリストが組み立てられる
        binding.shopAreaNearSearch.setOnClickListener {
            // List-side nearby button: requires a spot type, then searches around the current map
            // center and records it as the saved center.
            CLog.d("この付近から探すを押した リスト側")

            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                // 店舗が選択されていない場合
                showNoResultDialog("検索結果：0件", "見つかりませんでした")
                return@setOnClickListener
            }

            analyticsEvent("btn_search_range_montbellshop")

            nearSearchListCreate()
        }

        (binding.shopAreaNearSearch.parent.parent as View).apply {
            // The grandparent consumes every touch so taps near the button do not reach the map.
            // post waits for layout, then touches inside the button's on-screen rect are delegated
            // to the button.
            setOnTouchListener { _, _ -> true }
            post {
                val rect = Rect()
                binding.shopAreaNearSearch.getGlobalVisibleRect(rect)
                touchDelegate = TouchDelegate(rect, binding.shopAreaNearSearch)
            }
        }

        // While search results are shown (searchType non-zero with carousel or list visible),
        // touches are consumed so the box cannot be edited. Otherwise a release inside the box
        // opens the free-word state.
        binding.editSearch.setOnTouchListener { v, event ->
            val carouselVisible  = binding.carouselLayout.visibility == View.VISIBLE
            val listVisible  = binding.searchResultList.visibility == View.VISIBLE
            if (searchType != 0 && (carouselVisible || listVisible)) {
                // 検索結果が表示されている時は検索画面として扱う
                return@setOnTouchListener true
            }

            // 検索窓のtouchイベント処理を切り替え
            val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (0.0f + 1.0f), fragment.resources.displayMetrics)
            // 1 dp while editing; onClickBackHistory sets 10 dp again.
            binding.editSearch.elevation = elevation
            binding.searchIcon.elevation = elevation
            binding.textClearBtn.elevation = elevation

            when (event.action) {
                /** タッチダウン(指が画面に触れる)処理  */
                MotionEvent.ACTION_DOWN -> {

                }
                /** ムーブ(指が画面をタッチした状態で動く)処理  */
                MotionEvent.ACTION_MOVE -> {

                }
                /** タッチアップ(タッチした指が画面から離れた)処理  */
                MotionEvent.ACTION_UP -> {
                    // event.x and event.y are relative to the box, so adding left and top moves
                    // them into the parent's coordinates for the bounds test; a release outside
                    // the box does nothing.
                    if (!Rect(v.left, v.top, v.right, v.bottom).contains((v.left + event.x).toInt(), (v.top + event.y).toInt())) {
                        return@setOnTouchListener false
                    }

                    if (isMapMoving) {
                        CLog.d("マップ移動中はしない")
                    }

                    // フリーワード検索メインルーチン
                    freeWordCancelOKFlg = false

                    CLog.d("調査1")

                    // modeChange false keeps modeStatus, so freeWordCancel can bring back the
                    // carousel or list that was showing.
                    hideCarousel(false, onHideCarouselListener)
                    binding.shopAreaNearSearch.visibility = View.GONE
                    binding.shopAreaNearSearchCarousel.visibility = View.GONE
                    // Shows the cancel button; hideCarousel's delayed block checks this visibility
                    // 70 ms later before adding the history screen.
                    binding.viewModel!!.freeWordCancelVisible.postValue(View.VISIBLE)

                    // Slides the guide slider down by the panel height over 500 ms and keeps it
                    // there.
                    val animation: Animation =
                        TranslateAnimation(0f, 0f, 0f, binding.slideLayout.getHeight().toFloat())
                    animation.setDuration(500)
                    animation.fillAfter = true

                    binding.guideSlider.startAnimation(animation)
                }
                /** その他処理  */
                else -> {
                }
            }
            return@setOnTouchListener false
        }


        // The clear button is shown exactly when the box has text.
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edittable: Editable?) {
                if (edittable.toString().length == 0) {
                    binding.textClearBtn.visibility = View.GONE
                } else {
                    binding.textClearBtn.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editSearch.setOnEditorActionListener { v: TextView, actionid: Int, event: KeyEvent? ->
            var handled = false

            // 検索実行（実処理部分
            val queryword = v.text.toString()

            // Empty input is consumed without searching.
            if (queryword.length == 0) {
                return@setOnEditorActionListener true

            } else if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                // 店舗が選択されていない場合
                showNoResultDialog("検索結果：0件", "見つかりませんでした")
                // Without a spot type the dialog shows and no search is recorded.
                searchType = 0
                return@setOnEditorActionListener true
            }
            // searchType 3 is set before the action check.
            searchType = 3

            // Only Next and Done start the search: the keyboard hides, the compass resets north-up
            // to state 0, and runTextSearch runs in a coroutine.
            if (actionid == EditorInfo.IME_ACTION_NEXT ||
                        actionid == EditorInfo.IME_ACTION_DONE) {
                // 検索を実行する（入力された文字をフリーワードとして
                if (mSearchMode == 3) {
                    analyticsEvent("search_text_friendshop", "keyword", queryword)
                } else {
                    analyticsEvent("search_text_montbellshop", "keyword", queryword)
                }
                Utility.hideKeyboard(activity)  // キーボードを隠す

                mCameraMove = 0
                moveNorthHead(0f)
                setCompassButton()

                // Coroutine
                launch {
                    runTextSearch(queryword, Ref.BooleanRef())
                    handled = true
                }
            }
            return@setOnEditorActionListener handled
        }

        dialogListener = object : SplashActivity.OnDialogListener {
            override fun forcedUpdateOK() {}                //強制アップデートOKボタン押下

            override fun forcedUpdateCancel() {}            //強制アップデートキャンセル 押下

            override fun updateOK() {}                      //アップデートOKボタン押下

            override fun updateCancel() {}                  //アップデートキャンセル 押下

            override fun connectError(api: Int, status: Int, result: Int) {
                // The error message followed by the API, status and result codes formatted by
                // Utility.errorPut.
                val str = (getString(R.string.dialog_connect_error_message)
                        + Utility.errorPut(api, status, result)
                        )
                val dialog = DialogUtil.Builder().message(str)
                        .okButton(getString(R.string.dialog_retry))
                        .sendmsg("DIALOG_CONNECT_ERROR")
                        .cancelable(false)
                        .create(viewModelDialog)
                dialog.show(activity.supportFragmentManager, "net_error")
            }
        }

        viewModelDialog.dialogOk.observe(viewLifecycleOwner,  Observer { it ->
            when (it) {
                "DIALOG_CONNECT_ERROR" -> {  // 通信エラー ok時
                    // OK on the connection-error dialog retries the last requested shop.
                    shopDetailConnect(openShopNo, openShopType)
                }
            }
        })

        viewModelDialog.dialogCancel.observe(viewLifecycleOwner) {
        }

        binding.carouselViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Syncs the map with the carousel page. It ignores indexes outside the displayed list,
            // leaves rotation mode, enlarges the page's pin, toggles info windows and animates 300
            // ms north-up to the shop, leaving the compass in state 0.
            override fun onPageSelected(position: Int) {
                // Keeps the nearby buttons visible through this programmatic move.
                showNearSearchFlg = true

                if (areaShopListInfo.isEmpty() || position >= areaShopListInfo.size) {
                    // 不正な場合はスキップ
                    return
                }
                val lat = areaShopListInfo[position].point_latitude
                val lng = areaShopListInfo[position].point_longitude
                val latlng = LatLng(lat, lng)
                nowCenterLatLng = latlng

                // Leaving state 2 stops the orientation observer from pulling the camera back to
                // the old center.
                if (mCameraMove == 2) {
                    mCameraMove    = 1
                }

                updateMarkerIcons(areaShopListInfo.get(position).shop_no.toLong())

                // Pins are matched by shop name. An info window opens only when one had been
                // opened before (infoWindowNo not -1), and every other pin's window closes.
                var tmpIndex: Int = 0
                for (mkr in markers) {
                    if (mkr.title.equals(areaShopListInfo[position].shop_name)) {
                        if (infoWindowNo != -1) {
                            infoWindowNo = tmpIndex
                            mkr.showInfoWindow()
                        }
                    } else {
                        mkr.hideInfoWindow()
                    }
                    tmpIndex++
                }
                val cameraPosition = (fragment.mMap.cameraPosition)
                val builder = CameraPosition.Builder(cameraPosition)
                builder.target(latlng)
                builder.bearing(0f)

                (fragment.mMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(builder.build()),
                    300,
                    null
                ))
                mCameraMove = 0
                setCompassButton()
            }
        })

        // マーカーアイコンを事前にロード
        val bmpSelected = bitmapSizeByScall(this.requireContext(), this.resources, R.drawable.pin_selected, 0.3f)
        bmpScalingPinSelected = BitmapDescriptorFactory.fromBitmap(bmpSelected!!)
        val bmpNotSelected = bitmapSizeByScall(this.requireContext(), this.resources, R.drawable.pin_not_selected, 0.3f)
        bmpScalingPinNonSelected = BitmapDescriptorFactory.fromBitmap(bmpNotSelected!!)

        val procTime = System.currentTimeMillis() - startTime
        CLog.d("処理時間:" + procTime)

        // Starts the master-data load; onConnectEnd then fills the area list.
        masterCheck(setOnConnectListner() as OnConnectListener)
        // The compass shows the following state until a gesture or a search changes it.
        mCameraMove = 1
        // No info window has been opened yet.
        infoWindowNo = -1

        return binding.root
    }



    /**
     * ヘルプを初回のみ表示する
     */
    private fun maybeShowHelpOnce() {
        // Shows help only when the stored flag is unset and no dialog tagged help is attached. The
        // flag is written right after show, so later views skip the dialog even if it was closed
        // at once.
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("solvebex_help_prefs", Context.MODE_PRIVATE)
        if (!sharedPreferences.getBoolean("key_help_store_map_shown", false) &&
            parentFragmentManager.findFragmentByTag("help") == null
        ) {
            showHelpDialog()
            sharedPreferences.edit().putBoolean("key_help_store_map_shown", true).apply()
        }
    }

    /**
     * Uses the tag that maybeShowHelpOnce checks.
     */
    private fun showHelpDialog() {
        HelpDialogFragment().show(parentFragmentManager, "help")
    }

    /**
     * Copies the raw results into the displayed list and hides the favorites button
     * (toggleFavoriteButton(true) means gone). areaShopListInfo keeps its identity, because other
     * code holds the same list object.
     */
    internal fun listRestore() {
        areaShopListInfo.clear()
        areaShopListInfo.addAll(searchShopList)

        toggleFavoriteButton(true)

    }

    /**
     * 近くで検索 (マップ上の中央でリスト生成)
     */
    private fun nearSearchListCreate(mapCenterReuse: Boolean = false) {

        // Set even when one of the early returns below is taken.
        searchType = 1

        val cameraPosition = mMap.cameraPosition

        // A camera still at (0,0) means the map has not been positioned yet.
        if (cameraPosition.target.latitude == 0.0 &&
            cameraPosition.target.longitude == 0.0
        ) {
            return
        }

        if (!mapCenterReuse) {
            // A fresh search records this center, so later filter re-runs with mapCenterReuse
            // query the same place.
            savedNearSearchLocation = cameraPosition.target
        }

        binding.editSearch.visibility = View.INVISIBLE
        binding.searchIcon.visibility = View.INVISIBLE

        CLog.d(
            "カルーセル nearSearchListCreate"
        )
        binding.editSearch.text.clear()

        // The box was already cleared and hidden before this check.
        if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
            showNoResultDialog(
                "検索結果：0件",
                "見つかりませんでした"
            )

            return
        }
        // Reuses the saved center only when asked and when one exists; for example, a filter
        // change after panning still searches where the first nearby search was made.
        val mapCenter = if (mapCenterReuse && savedNearSearchLocation.latitude != 0.0 &&
            savedNearSearchLocation.longitude != 0.0
        ) {
            savedNearSearchLocation
        } else {
            cameraPosition.target
        }

        // Arguments in order: searchType 1, no keyword, search center, distance 100, no
        // prefectures, applied filters, selected spot types.
        searchShopList = db.getFilteredSpotList(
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


        // Sorts by Hubeny distance from the search center, so the order stays by closeness to the
        // searched spot even though the distances shown are replaced just below.
        for (model in searchShopList) {
            val distance = Utility.calcHubeny(
                mapCenter.latitude, mapCenter.longitude,
                model.point_latitude, model.point_longitude
            )
            model.distance = distance
        }

        searchShopList.sortBy { it.distance }

        //ここで現在地とキャメラポジションの値を差し替え

        // 現在地から距離を取得
        if (Utility.getGPSSetting(activity) && mLocationGet &&
            latlngNow.latitude != 0.0 &&
            latlngNow.longitude != 0.0
        ) {
            // The shown distance is from the device when a position is usable, else 0.
            for (model in searchShopList) {
                val distance = Utility.calcHubeny(
                    latlngNow.latitude, latlngNow.longitude,
                    model.point_latitude, model.point_longitude
                )
                model.distance = distance
            }
        } else {
            for (model in searchShopList) {
                model.distance = 0.0
            }
        }


        // Shows the results as a list when modeStatus is 1 and as the carousel otherwise, or shows
        // the zero-result dialog.
        if (searchShopList.size > 0) {
            listRestore()
            if (areaShopListInfo.size > 0) {
                // setMarkers clears again after its delay; this removes the old pins at once.
                clearMarkers()
                setMarkers()
                Log.d("what mode: ", modeStatus.toString())
                setAndShowList()
                if (modeStatus == 1) {
                    binding.searchResultList.visibility = View.VISIBLE
                    binding.filterButton.visibility = View.VISIBLE
                    binding.carouselLayout.visibility = View.GONE
                    binding.filterButtonCarousel.visibility = View.GONE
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
        // Removes each pin from the map, then empties the list.
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    /**
     * エリアリストの選択状態をクリア
     */
    private fun areaListSelectClear() {
        // The area list's adapter must be the area adapter; the cast throws otherwise.
        val adapter =
            binding.areaList.adapter as SolvebexStoreAreaRecyclerViewAdapter
        for (model in adapter.recordModels) {
            model.select = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * フィルタースライダーを閉じる
     */
    fun closeFilterSlider() {
        // Slides the sheet down by its height over 500 ms, then hides it, restores the pre-filter
        // view and shows the guide slider. It does nothing if the sheet is not visible, and it
        // runs no search.
        if (binding.filterSlider.visibility == View.VISIBLE) {
            val filterSliderHeight = binding.filterSlider.height
            binding.filterSlider.animate()
                .translationY(filterSliderHeight.toFloat())
                .setDuration(500)
                .withEndAction {
                    binding.filterSlider.visibility = View.GONE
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
        // Delegates to the view model, which closes the help accordion if it is open.
        if (binding.helpContainer.visibility == View.VISIBLE) {
            binding.viewModel!!.onClickHelpOutside(binding.helpContainer)
        }
    }

    /**
     * 都道府県検索に戻る
     */
    fun backToSearchTop() {
        // Returns to the initial search screen: empties results and pins, resets the search box,
        // the area choice and the panel anchor, and sets modeStatus to 0.
        CLog.d("backToSearchTop()")
        searchType = 0
        areaShopListInfo.clear()
        // The view model gets the now-empty list, so the bound list clears too.
        viewModel.setRecordShopList(areaShopListInfo)
        binding.carouselViewPager.currentItem = 0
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
        binding.guideSlider.visibility = View.VISIBLE

        binding.searchAreaPrefecture.visibility = View.VISIBLE

        binding.searchResultList.visibility = View.GONE
        binding.shopAreaNearSearch.visibility = View.VISIBLE
        binding.carouselButton.visibility = View.GONE

        binding.slideLayout.setTouchEnabled(false)

        binding.editSearch.visibility = View.VISIBLE
        binding.searchIcon.visibility = View.VISIBLE

        toggleFavoriteButton(false)

        binding.editSearch.text.clear()
        binding.editSearch.hint = "キーワードで探す"
        binding.editSearch.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.editSearch.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.buttonColorDisable
            )
        )
        binding.textClearBtn.visibility = View.GONE
        binding.historySearchBack.visibility = View.GONE
        binding.backIcon.visibility = View.VISIBLE
        binding.compassButton.isVisible = true
        binding.mapOverlay.visibility = View.GONE

        // Restores the search box elevation to 10 dp.
        onClickBackHistory()

        areaInfo = AreaInfo(
            0L, "",
            0L,
            0L,
            false
        )
        areaListSelectClear()


        // Depends on slideLayout's measured height, so the value is right only after layout.
        binding.slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()
        setInitSlider()
        binding.slideLayout.panelState =
            SlidingUpPanelLayout.PanelState.ANCHORED
        clearMarkers()

        binding.carouselLayout.visibility = View.GONE
        binding.listToCarouselButton.visibility = View.GONE
        binding.operationPanel.visibility = View.VISIBLE
        binding.areaSeparator.visibility = View.GONE
        modeStatus = 0
        // modeStatus is 0 now, so the margin includes the extra 80 dp.
        setSliderMargin()
    }


    /**
     * スライダーバーを隠す
     */
    private fun setInitSlider() {
        // Hides the drag handle and the area close button, then refits the slider margin.
        binding.handle.visibility = View.INVISIBLE
        binding.areaClose.visibility = View.INVISIBLE
        setSliderMargin()
    }

    /**
     * 履歴検索以外をタップした時
     */
    fun freeWordCancel() {
        // Closes the free-word state, but only while the history screen is shown and the map is
        // idle. The box is disabled during the change, the history entry is popped and the
        // keyboard hidden, and the view for the saved modeStatus is restored before the box is
        // enabled again.
        CLog.d("フリーワード検索を閉じる")

        if (fragmentHistory.parentFragment == null) return
        if (isMapMoving) {
            CLog.d("マップ移動中はしない")
            return
        }

        binding.editSearch.isEnabled = false
        binding.solvebexStoreMapLayout.requestFocus()
        binding.viewModel!!.freeWordCancelVisible
            .postValue(View.GONE)

        CLog.d("履歴が出てれば閉じる")

        if (fragmentHistory.parentFragment != null) {
            CLog.d("履歴が出てるので閉じる")
            // Pops the entry named history_fragment that hideCarousel added, together with
            // anything above it.
            parentFragmentManager.popBackStack(
                "history_fragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }


        CLog.d("元の画面に戻す")
        Utility.hideKeyboard(activity)


        launch {
            CLog.d("modeStatus:" + modeStatus)
            // 0 returns to the search top, 1 reopens the list at the second anchor with dragging
            // on, and 2 shows the carousel again.
            when (modeStatus) {
                0 -> {
                    binding.searchAreaPrefecture.visibility = View.VISIBLE
                    binding.searchResultList.visibility = View.GONE
                    binding.shopAreaNearSearch.visibility = View.VISIBLE
                    binding.carouselButton.visibility = View.GONE

                    binding.slideLayout.panelState =
                        SlidingUpPanelLayout.PanelState.ANCHORED
                    binding.slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()


                    setInitSlider()
                    backToSearchTop()
                }

                1 -> {
                    hideCarousel()
                    binding.guideSlider.visibility = View.VISIBLE

                    binding.slideLayout.panelState =
                        SlidingUpPanelLayout.PanelState.ANCHORED
                    binding.slideLayout.setTouchEnabled(true)
                    binding.slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
                }

                2 -> {
                    showCarousel()
                }
            }
            binding.editSearch.isEnabled = true
        }

    }

    /**
     * ショップ詳細へ遷移する
     * @param shop_no ショップ番号
     * @param shop_type ショップタイプ (1:ﾓﾝ直 2:他社 3:スポット)
     */
    fun shopDetailConnect(shop_no: Long, shop_type: Long) {
        // One load at a time: returns while a load runs, or when the last fragment in the
        // manager's list is neither this screen nor the city chooser.
        if (jobShopList != null) return

        val fragment = parentFragmentManager.fragments.last()
        if (fragment !is SolvebexStoreFragment && fragment !is CitySelectFragment) return

        openShopNo = shop_no
        openShopType = shop_type

        // The load runs on Dispatchers.Default; its callback hides the progress layout and clears
        // jobShopList so the next tap can open a shop.
        jobShopList = launch(Dispatchers.Default) {
            loadShopDetail(shop_type, shop_no, object : FragmentCallback {
                override fun onSettingCallback(shopInfo: ShopInfo) {
                    CLog.d("オフライン画像のバインド処理")
                    binding.progressLayout.visibility = View.GONE
                    jobShopList = null
                }
            })
        }
    }

    /**
     * カルーセルを表示する
     */
    fun showCarousel() {
        // Slides the carousel in from one layout height below over 500 ms, sets the nearby and
        // filter buttons for searchType, hides the operation panel when the slide ends and sets
        // modeStatus to 2.
        CLog.d("カルーセルの表示")


        if (mSearchMode == 3) {
            analyticsEvent("friendshop_carousel")
        } else {
            analyticsEvent("montbellshop_carousel")
        }

        val hide = TranslateAnimation(
            0f,
            0f,
            binding.carouselLayout.height.toFloat(),
            0f
        )
        hide.duration = 500
        hide.fillAfter = true

        // searchType 0 shows the carousel's nearby button. Nearby searches hide both nearby
        // buttons only when no spot type is on, and other searches hide the carousel's one.
        if (searchType == 0) {
            binding.shopAreaNearSearchCarousel.visibility = View.VISIBLE
        } else if (searchType == 1) {
            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                binding.shopAreaNearSearchCarousel.visibility = View.GONE
                binding.shopAreaNearSearch.visibility = View.GONE
            }
        } else {
            binding.shopAreaNearSearchCarousel.visibility = View.GONE
        }


        binding.carouselLayout.visibility = View.VISIBLE
        binding.carouselLayout.startAnimation(hide)
        hide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.operationPanel.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // After a search, the carousel and filter buttons need a spot type to show; with no
        // search, the carousel toggle always shows.
        if (searchType != 0) {
            if (isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected) {
                binding.carouselButton.visibility = View.VISIBLE
                binding.filterButtonCarousel.visibility = View.VISIBLE
            }
        } else {
            binding.carouselButton.visibility = View.VISIBLE
        }


        binding.listToCarouselButton.visibility = View.GONE

        modeStatus = 2
    }



    /**
     * Carousel to list. It slides the carousel down if shown and slides the guide slider up, each
     * over 500 ms, then shows the list and the filter button. From carousel mode it also calls
     * listener.onHide and, when modeChange is true, sets modeStatus to 1.
     */
    private fun hideCarousel(modeChange: Boolean = true, listener: OnHideCarouselListener = onHideCarouselListener) {
        // Dragging is turned back on only when a visible carousel is being hidden.
        binding.slideLayout.setTouchEnabled(false)
        //  map検索画面へ戻る
        if (binding.carouselLayout.visibility == View.VISIBLE) {
            val animation =
                TranslateAnimation(0.0f, 0.0f, 0.0f, binding.carouselLayout.height.toFloat())
            animation.duration = 500
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // 追従用のカルーセルを隠す
                    binding.carouselButton.visibility = View.GONE
                    binding.carouselLayout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {}
            })
            binding.carouselLayout.startAnimation(animation)
            binding.slideLayout.setTouchEnabled(true)
        }

        val animation = TranslateAnimation(
            0.0f, 0.0f,
            binding.guideSlider.height.toFloat(), 0.0f
        )
        animation.duration = 500
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        binding.guideSlider.startAnimation(animation)

        if (modeStatus == 2) {
            launch {
                listener.onHide()
            }
        }
        launch {
            // The search box handler makes the cancel button visible only after calling this
            // method, so the check waits 70 ms instead of running at once.
            delay(70)
            if (binding.freeWordCancel.visibility != View.VISIBLE) {
                return@launch
            }

            val transaction = parentFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.push_in_ud, R.anim.push_out_ud,
                R.anim.pop_in_ud, R.anim.pop_out_ud)

            // Adds the history screen only once: not when it is already in the list, not when
            // isAddHistoryBackStack is set, and not when it is already added.
            if (parentFragmentManager.fragments.contains(fragmentHistory)) {
                return@launch
            }

            if (isAddHistoryBackStack) {
                return@launch
            }

            // Hands this screen's own arguments bundle to the history screen.
            fragmentHistory.arguments = requireArguments()
            if (fragmentHistory.isAdded) {
                return@launch
            }

            CLog.d("検索履歴fragment載せる")
            binding.historySearchBack.visibility = View.VISIBLE
            binding.compassButton.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
            binding.mapOverlay.visibility = View.VISIBLE
            // Back-stack name history_fragment is the one freeWordCancel pops.
            transaction.add(R.id.contents_history, fragmentHistory)
            .addToBackStack("history_fragment")
            .commit()
        }

        // Carousel mode turns into list mode only when modeChange is true.
        if (modeChange && modeStatus == 2) {
            // modeChangeでもDISABLEなら何もしない
            modeStatus = 1
        }

        binding.searchResultList.visibility = View.VISIBLE
        binding.operationPanel.visibility = View.VISIBLE
        binding.searchAreaPrefecture.visibility = View.GONE
        binding.filterButton.visibility = View.VISIBLE
        binding.filterButtonCarousel.visibility = View.GONE
    }

    // region ======== privateメソッド ========
    // 位置情報の取得を開始し、地図を読み込む
    private fun chkPermission() {
        // Starts location updates if allowed and asks for the map again.
        funcRequestLocation()
        val fragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    // 現在位置のリクエスト
    private fun funcRequestLocation() {
        // With the GPS setting off, this hides the nearby button and turns north at the current
        // target. Before onMapReady assigns mMap, the lateinit read throws and the catch absorbs
        // it.
        if (!Utility.getGPSSetting(activity)) {
            // GPSがOFFなら未取得状態
            binding.shopAreaNearSearch.visibility = View.INVISIBLE
            degree = 0.0f
            try {
                moveLatLngDegree(mMap.cameraPosition.target, degree)
                mCameraMove = 0
            } catch (e: Exception) {
            }
        } else if (hasEnoughPermission) {
            // check permission
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 地点情報ON/OFF
                val useProvider = if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // ネットワークがOFF
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // GPS_PROVIDERのみON
                        LocationManager.GPS_PROVIDER
                    } else {
                        // ネットワークとGPSの両方OFF
                        LocationManager.NETWORK_PROVIDER
                    }
                } else {
                    // ネットワークがON
                    LocationManager.NETWORK_PROVIDER
                }
                // 有効にするプロバイダの確認
                if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // 両スイッチがOFFなら現状態を維持する
                    try {
                        // Both providers off: keeps the position, turns north and shows the
                        // not-fixed icon.
                        moveLatLngDegree(mMap.cameraPosition.target, 0.0f)
                    } catch (e: Exception) {
                    }
                    binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_not_fixed_24)
                    mCameraMove = 0
                    setCompassButton()
                    return
                }
                // Uses the provider chosen above: network when it is on, GPS when only GPS is on.
                // Updates go to onLocationChanged at most every 5000 ms or 20 m.
                locationManager.requestLocationUpdates(useProvider, 5000, 20.0f, this)

                // Runs on every resume and focus gain, so the previous source's observers are
                // removed before a new one is created.
                orientationLiveData?.removeObservers(viewLifecycleOwner)
                val orientationData = OrientationLiveData(activity)
                orientationLiveData = orientationData
                // Always records the heading; only in state 2 does it turn the camera, keeping
                // nowCenterLatLng as the target.
                orientationData.observe(viewLifecycleOwner) { orientation ->
                    degree = orientation.degree
                    if (orientation != null && mCameraMove == 2) {
                        val target = mMap.cameraPosition.target
                        moveLatLngDegree(nowCenterLatLng, orientation.degree)
                    }
                }
            }
        }
        // コンパス画像の設定
        setCompassButton()
    }

    // コンパスボタンの画像を設定する
    fun setCompassButton() {
        // Off icon without the GPS setting or the permission; otherwise the not-fixed (0), fixed
        // (1) or explore (2) icon. Other values leave the icon unchanged.
        if (!Utility.getGPSSetting(activity) || !hasEnoughPermission) {
            binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_off_24)
            return
        }
        when (mCameraMove) {
            0 -> {
                binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_not_fixed_24)
            }
            1 -> {
                binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_fixed_24)
            }
            2 -> {
                binding.compassButton.setImageResource(R.drawable.ic_baseline_explore_24)
            }
        }
    }
    // endregion

    // region ======== lifecycle ========
    override fun onResume() {
        // onPause removed the updates, so location is registered again and the icon refreshed; the
        // token is reread and favorites reload in the background.
        super.onResume()
        // パーミッション周り
        setCompassButton()
        funcRequestLocation()

        loginToken = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        launch {
            getMasterFavorite(db)
        }
    }

    /**
     * Hides the keyboard and stops location updates, which onResume registers again.
     */
    override fun onPause() {
        super.onPause()

        Utility.hideKeyboard(activity)
        locationManager.removeUpdates(this)
    }
    // endregion

    // region ======== callback ========
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 is handled.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 100) {
            return
        }

        // For result 100, when any cities exist, search is enabled if the checked cities' counts
        // add up to more than 0; for example, checked counts 0 and 3 sum to 3 and enable it. An
        // empty city list leaves the button unchanged.
        if (resultCode == 100) {

            var cityCount : Long = 0
            if (citySelectFragment.cityList.size > 0) {

                for (city in citySelectFragment.cityList) {
                    if (city.check) {
                        cityCount += city.count
                    }
                }

                setSearchBtnMode(true)
                if (cityCount == 0L) {
                    setSearchBtnMode(false)
                }
            }
        }

        // RESULT_OK disables the search button.
        if (resultCode == Activity.RESULT_OK) {
            setSearchBtnMode(false)
        }
    }
    // endregion

    // region ======== public  ========
    // 検索ボタンの有効/無効を切り替える
    fun setSearchBtnMode(mode: Boolean) {
        // Enabled uses the normal button tint, disabled the disabled tint.
        if (mode) {
            binding.searchBtn.isEnabled = true
            val colorStateList =  ContextCompat.getColorStateList(activity, R.color.buttonColor)
            binding.searchBtn.backgroundTintList = colorStateList
        } else {
            binding.searchBtn.isEnabled = false
            binding.searchBtn.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.buttonColorDisable)
        }
    }

    // チェックされたジャンルで店舗を絞り込む（未チェックなら全ジャンル）
    fun genreFilter(array: ArrayList<AttributeInfo>) {
        // Only in mSearchMode 3. It rebuilds areaShopListInfo from searchShopList, keeping shops
        // whose comma-separated attribute_id shares an id with the checked genres, or with any
        // genre when none is checked. For example, "4,7" is kept when genre 7 is checked; shops
        // with an empty attribute_id are always dropped, and ids must be numeric or toInt throws.
        var genres: List<AttributeInfo> = array
        if (mSearchMode != 3) {
            return
        }
        genreIds = array
        val checkedGenres = array.filter { it.check }
        if (checkedGenres.isNotEmpty()) {
            genres = checkedGenres
        }
        areaShopListInfo.clear()
        for (info in searchShopList) {
            val attributeIds = info.attribute_id.split(",")
            var isMatch = false
            if (attributeIds.isNotEmpty() && attributeIds[0].isNotEmpty()) {
                for (attributeId in attributeIds) {
                    for (genre in genres) {
                        if (genre.attribute_id!! == attributeId.toInt()) {
                            isMatch = true
                        }
                    }
                }
                if (isMatch) {
                    areaShopListInfo.add(info)
                }
            }
        }
    }

    // 都道府県ごとの店舗数とジャンル選択表示を更新する
    fun setGenreStatus() {
        // Recounts the displayed shops per prefecture name, then shows the genre mark when any
        // genre is checked.
        if (searchShopForArea.size > 0) {
            for (prefecture in searchShopForArea) {
                prefecture.count = 0
            }
            for (info in areaShopListInfo) {
                for (prefecture in searchShopForArea) {
                    if (prefecture.name == info.prefecture_name) {
                        prefecture.count = prefecture.count + 1
                    }
                }
            }
        }
        binding.genreCheck.visibility = View.GONE
        var isChecked = false
        for (info in genreIds) {
            if (info.check) {
                isChecked = true
            }
        }
        if (isChecked) {
            binding.genreCheck.visibility = View.VISIBLE
        }
    }
    // endregion



    /**
     * 検索履歴による店舗　施設　フィールド　一覧リスト画面表示
     *
     * @param word サーチワード
     */
    fun searchHistoryForHistoryList(word: String) {
        // Runs a keyword search for a word from history. With hits, it resets the compass
        // north-up, shows the word as the hint, pops the history screen and shows the carousel.
        // Without hits, it shows the dialog, puts the word back in the box with the keyboard up,
        // and resets modeStatus and searchType to 0.
        if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
            showNoResultDialog("検索結果：0件", "見つかりませんでした")
            return
        } else {
            searchType = 3
        }
        val cameraPosition = mMap.cameraPosition
        val gpsSetting = Utility.getGPSSetting(activity)
        // Device position when the GPS setting, a received location and non-zero coordinates are
        // all present; otherwise the camera target.
        val latLng: LatLng =
            if (gpsSetting && mLocationGet && latlngNow?.latitude != 0.0 && latlngNow?.longitude != 0.0) {
                latlngNow
            } else {
                cameraPosition.target
            }

        val cKeyword = word
        val isDrive = gpsSetting && mLocationGet && latlngNow?.latitude != 0.0 && latlngNow?.longitude != 0.0
        val cCurrentLatLng = latLng
        val cStoreType = listOf<Int>()
        val cFilterTargetIds = filterTargetIds.toList()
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
            searchType = searchType,
            freeWord = cKeyword,
            latlng = cCurrentLatLng,
            distance = 100L,
            prefectureIds = cStoreType,
            filterTargetIds = cFilterTargetIds,
            headerSpotTypes = cShopTypes
        )

        // Without a usable device position, distances are zeroed.
        if (!isDrive) {
            for (i in searchShopList.indices) {
                searchShopList[i].distance = 0.0//距離を0にする
            }
        }
        listRestore()
        // genreFilter returns at once unless mSearchMode is 3, leaving the list from listRestore.
        this.genreFilter(genreIds)
        if (areaShopListInfo.size > 0) {
            mCameraMove = 0
            moveNorthHead(0f)//地図を北に戻す
            setCompassButton()
            // modeStatus is 0, so the check below goes to the carousel.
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
            // Pops one back-stack entry.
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
            // Posted so the keyboard request runs after the focus change has been applied.
            binding?.editSearch?.post {
                imm.showSoftInput(
                    binding.editSearch,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            modeStatus = 0
            searchType = 0
        }

        // Restores the normal header only when the query returned anything.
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
        // Non-cancelable dialog that reports DIALOG_SEARCH_ZERO through viewModelDialog on OK.
        DialogUtil.Builder().title(getString(R.string.dialog_free_search_size0_title))
            .message(getString(R.string.dialog_free_search_size0))
            .okButton(getString(R.string.dialog_ok))
            .sendmsg("DIALOG_SEARCH_ZERO")
            .cancelable(false).create(viewModelDialog)
            .show(activity.supportFragmentManager, "search_error")
    }

    /**
     * Gives the selected shop's pin the large icon and every other pin the small one. Pin tags
     * must hold a shop number: the tag is read with toString().toLong(), which throws for anything
     * else, including a missing tag.
     */
    fun updateMarkerIcons(selectedShopNo: Long) {
        //選択されたマーカーは大のマーカーまたは小マーカーのどちらかに設定
        markers.forEach { marker ->
            val tagShopNo = marker.tag.toString().toLong()
            // Pins with no icon pair are left as they are.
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
        // Decodes the drawable at full size and scales it to the dp size; at density 3, 42 x 50 dp
        // becomes 126 x 150 px.
        val src = BitmapFactory.decodeResource(context.resources, resId)
        val resized =
            Bitmap.createScaledBitmap(src, context.dpToPx(widthDp), context.dpToPx(heightDp), true)
        return BitmapDescriptorFactory.fromBitmap(resized)
    }

    /**
     * Truncates: 30 dp at density 2.625 is 78.75 and becomes 78 px.
     */
    private fun Context.dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Icon by shop type id; any id not listed falls through to the field icon.
     */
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
     * After 500 ms, clears pins and icons and rebuilds them from areaShopListInfo as it is at that
     * moment. Each shop gets a large (42 x 50 dp) and a small (30 x 38 dp) icon. Index 0 starts
     * large, matching the carousel's first page, and each pin is added in its own child coroutine.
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

                val selectedIcon = if (index == 0) {
                    iconLarge
                } else {
                    iconSmall
                }
                val latLng = LatLng(shop.point_latitude, shop.point_longitude)
                val marker = MarkerOptions()
                    .position(latLng).title(shop.shop_name).icon(selectedIcon)
                launch {//non blocking launch
                    addShopMarker(marker, shop, index, latLng)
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
        // Writes the enriched rows back into the same list object, then hands separate list copies
        // to the view model, the carousel and the list adapter, so adding or removing rows in one
        // does not change the others.
        areaShopListInfo.clear()
        areaShopListInfo.addAll(newList)
        viewModel.setRecordShopList(ArrayList(areaShopListInfo))
        setCarousel(ArrayList(areaShopListInfo))//carousel一覧リストの内容を変える
        // The drag handle shows once there are results.
        binding?.handle?.visibility = View.VISIBLE
        submitShopListSafe(newList = ArrayList(areaShopListInfo))
        setSliderMargin()
    }

    /**
     * マージンを設定する
     */
    internal fun setSliderMargin() {
        // Resets the top margin to 0 first; during a prefecture search that is all it does.
        var params: ViewGroup.MarginLayoutParams =
            binding?.guideSlider?.layoutParams as SlidingUpPanelLayout.LayoutParams
        params.topMargin = 0
        binding?.guideSlider?.layoutParams = params
        if (prefectureSearchFlg) { //都道府県検索に場合は処理不要
            return
        }
        params = binding?.guideSlider?.layoutParams as ViewGroup.MarginLayoutParams
        val layout = binding.searchAreaPrefecture
        // Mode 0 pulls the slider up by the operation panel height plus 80 dp; for example, 150 px
        // plus 160 px at density 2 gives -310 px. Other modes pull it up by the panel height only.
        if (modeStatus == 0) {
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
        // Removing before adding keeps the scroll listener registered once.
        binding?.searchResultList?.removeOnScrollListener(searchListScrollListener)
        binding?.searchResultList?.addOnScrollListener(searchListScrollListener)
    }

    /**
     * Lays the list out by hand so its bottom reaches the bottom of the map layout: bottom =
     * layout bottom + status bar height - (list window y - top margin), e.g. 2000 + 80 - (900 - 0)
     * = 1180. It is skipped while the history screen shows. A later layout pass can undo it, so it
     * is re-run on scroll state changes and after each list submit.
     */
    internal fun setSearchListHeight() {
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
        val rootViewBottom = binding!!.solvebexStoreMapLayout.bottom + getStatusBarHeight()

        // searchResultList の表示開始位置を取得
        val listViewTopMargin = coords[1] - (param?.topMargin ?: 0) // windowからのY座標を取得

        // 表示最大範囲（map の下端まで）に合わせる
        val bottom = rootViewBottom - listViewTopMargin // 変更後の下端

        searchResultList.layout(left, top, right, bottom)
    }



    /**
     * API 30 and above read the system-bar top inset from the window metrics; older versions read
     * the status_bar_height dimension.
     */
    private fun getStatusBarHeight(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val screenBounds = activity.windowManager.currentWindowMetrics
            val insets = screenBounds.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            insets.top
        } else {
            val resources = activity.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            activity.resources.getDimensionPixelSize(resourceId)
        }
    }

    /**
     * Adds a global layout listener that configures the sliding panel from its measured size.
     */
    private fun setSlideMenu() {
        binding.slideLayout.viewTreeObserver.addOnGlobalLayoutListener(
            SlideMenuAfterMeasuredListener(
                binding.slideLayout,
                this@SolvebexStoreFragment
            )
        )
    }

    /**
     * Collapses the panel, hides the guide slider and shows the carousel pager. It shows the
     * carousel toggle when no search is shown or a spot type is on, and a list nearby button that
     * is not visible becomes GONE.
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
        if (binding.shopAreaNearSearch.visibility == View.VISIBLE) {
            if (searchType == 1 && !isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                binding.shopAreaNearSearchCarousel.visibility = View.GONE
            }
        } else {
            binding.shopAreaNearSearch.visibility = View.GONE
        }
    }

    /**
     * Anchor = 170 dp / H + (170 dp / (H - 170 dp)) / 5, with H the panel height. At density 2 and
     * H 2000, that is 0.17 + 0.205 / 5, about 0.211. It needs a measured panel: with H 0, the
     * result is not a usable fraction.
     */
    fun calculatePanelFirstAnchorPoint(): Float {
        val peekHeightPx = 170 * resources.displayMetrics.density
        val slidableHeightRatio = peekHeightPx / (binding.slideLayout.height - peekHeightPx)
        val anchorPoint = peekHeightPx / binding.slideLayout.height
        CLog.d("debug:$anchorPoint,$slidableHeightRatio")
        return anchorPoint + (slidableHeightRatio / 5)
    }

    /**
     * Same formula with 220 dp: at density 2 and H 2000, 0.22 + 0.282 / 5 is about 0.276, so the
     * list panel opens higher than the search top.
     */
    private fun calculatePanelSecondAnchorPoint(): Float {
        val peekHeightPx = 220f * resources.displayMetrics.density
        val slidableHeightRatio = peekHeightPx / (binding.slideLayout.height - peekHeightPx)
        val anchorPoint = peekHeightPx / binding.slideLayout.height
        return anchorPoint + (slidableHeightRatio / 5)
    }

    /**
     * Sets the handle, status bar height, touch and second anchor. A wait of 0 stops there; any
     * other value also anchors the panel and runs runSliderPositionDelay.
     */
    private fun setSliderPosition(wait: Long = 500L) {
        binding.slideLayout.mHandle = binding.handle
        binding.slideLayout.mStatusBarHeight = getStatusBarHeight()
        binding.slideLayout.isTouchEnabled = true
        binding.slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
        if (wait == 0L) {
            return
        }
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        launch {
            runSliderPositionDelay(wait)
        }
    }

    /**
     * Teardown: hides the cancel button, cancels both jobs, detaches the panel listener, clears
     * the map, unselects area rows, stops location and closes the database before super. mMap and
     * slideListener must be assigned by now or their lateinit reads throw.
     */
    override fun onDestroyView() {
        binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
        jobShopList?.cancel()
        jobSlideMenu?.cancel()
        binding.slideLayout.removePanelSlideListener(slideListener)
        mMap.clear()
        binding.adapterArea?.recordModels?.forEach {
            it.select = false
        }
        locationManager.removeUpdates(this)
        db.close()
        super.onDestroyView()
    }

    /**
     * Wires the rest of the screen once the view exists: favorite updates from detail screens, the
     * slide menu, the three spot-type toggles preset from fromMode, and the filter, favorite and
     * back buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Detail screens report favorite changes under this key; the carousel page and list row
        // for that shop are refreshed.
        parentFragmentManager.setFragmentResultListener("favorite_updated", viewLifecycleOwner) { _, bundle ->
            val shopNo = bundle.getInt("shop_no")
            val favorite = bundle.getBoolean("isFavorited")
            updateFavoriteStatus(shopNo, favorite)
        }

        setSlideMenu()
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED

        // fromMode preselects exactly one spot type: 11 stores and facilities, 12 friend shops, 14
        // fields. Other values leave all three off, and searches then show the zero-result dialog.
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

        // toggleButton flips the button's look and calls the listener with the new state.
        binding.solvebexStoreButton.setOnClickListener {
            toggleButton(
                button = binding.solvebexStoreButton,
                selectedColor = "#004C6F", // Solvebex Navy
                defaultBackground = R.drawable.button_border_navy,
                isSelected = isSolvebexStoreAndFacilitySelected,
                onToggle = SolvebexStoreToggleListener(this)
            )
        }

        binding.friendShopButton.setOnClickListener {
            toggleButton(
                button = binding.friendShopButton,
                selectedColor = "#BF561D", // Orange
                defaultBackground = R.drawable.button_border_orange,
                isSelected = isFriendShopSelected,
                onToggle = FriendShopToggleListener(this)
            )
        }

        binding.hiLightButton.setOnClickListener {
            toggleButton(
                button = binding.hiLightButton,
                selectedColor = "#427C25", // Green
                defaultBackground = R.drawable.button_border_green,
                isSelected = isFieldSelected,
                onToggle = FieldToggleListener(this)
            )
        }

        binding.favoriteButton.setOnClickListener {
            // An empty token shows a login message in a 280 dp tall dialog instead of searching.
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
        // Clears only the sheet's working selection and redraws the chips; applied filters stay
        // until Apply. While results show, it refreshes the count unless nothing is on and the
        // button already has the plain label; otherwise it resets the label.
        binding.clearFilterButton.setOnClickListener {
            selectedIds.clear()
            displayAttributes(groupedAttributes)

            val isMapSearchMode = binding.carouselLayout.isVisible
            val isResultListMode = binding.searchResultList.isVisible

            if (isMapSearchMode || isResultListMode) {
                if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected && binding.applyButton.text == "決定する") {
                    return@setOnClickListener
                } else {
                    requestChangeFilterApplyText()
                }
            } else {
                binding.applyButton.text = "決定する"
            }
        }

        // Apply needs a spot type. The re-search is scheduled first, but its 150 ms delay means it
        // runs after selectedIds is copied into filterTargetIds below.
        binding.applyButton.setOnClickListener {
            // 各モードがすべて未選択なら何もしない
            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                return@setOnClickListener
            }
            requestReSearchWithFilter()
            filterTargetIds = selectedIds.toMutableSet()
            // The filter icon shows as on when any filter is applied.
            if (filterTargetIds.size > 0) {
                binding.filterButton.setImageResource(R.drawable.filter_on)
                binding.filterButtonCarousel.setImageResource(R.drawable.filter_on)
            } else {
                binding.filterButton.setImageResource(R.drawable.filter_off)
                binding.filterButtonCarousel.setImageResource(R.drawable.filter_off)
            }
            // Slides the sheet down over 500 ms, then restores the pre-filter view and the guide
            // slider.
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
        // Closing without applying uses the same slide-out and runs no search; selectedIds keeps
        // the edits until the sheet reopens.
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

        // The map overlay and the history back arrow show together, and the normal back icon shows
        // when they do not.
        viewModel.backActionState.observe(viewLifecycleOwner) { state ->
            binding.mapOverlay.visibility = if (state.showMapOverlay) View.VISIBLE else View.GONE
            binding.historySearchBack.visibility = if (state.showMapOverlay) View.VISIBLE else View.GONE
            binding.backIcon.visibility = if (state.showMapOverlay) View.GONE else View.VISIBLE
            binding.compassButton.visibility = if (state.showCompassButton) View.VISIBLE else View.GONE
        }

        // Back icon: leaves the search state and shows the favorites button and the search box
        // again.
        binding.backIcon.setOnClickListener {
            searchType = 0
            toggleFavoriteButton(false)
            binding.editSearch.text.clear()
            binding.editSearch.visibility = View.VISIBLE
            binding.searchIcon.visibility = View.VISIBLE
            onClickBackHistory()
        }

    }

    /**
     * Refreshes the carousel page for the shop and rebinds its list row, which rereads the
     * favorite from the database when bound.
     */
    private fun updateFavoriteStatus(shopNo: Int, isFavorited: Boolean) {
        val pagerAdapter = binding.carouselViewPager.adapter as? CarouselPagerAdapter
        val fragment = pagerAdapter?.getFragmentByShopNo(shopNo)
        fragment?.updateFavoriteState(isFavorited)

        val index = binding.adapterShopList?.recordModels?.indexOfFirst { it.shop_no.toInt() == shopNo } ?: -1
        if (index != -1) {
            binding.adapterShopList?.notifyItemChanged(index)
        }
    }


	/**
	 * 地図を縮小しすぎて「この付近から探す」が使えないときに知らせる
	 */
	private fun showNoShopMessage(show: Boolean) {
		// Toast only when show is true; the idle handler calls it when zoomed out to 7 or less.
		if (show) {
			Toast.makeText(requireContext(), R.string.shop_none, Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Dialog with a centered title and an optional message view. Once shown, the OK button is
	 * stretched full width and, when dialogHeight is given in dp, the window height is set; for
	 * example, 280 dp at density 3 is 840 px.
	 */
	internal fun showNoResultDialog(title: String, message: String, dialogHeight: Int? = null) {
		val builder = AlertDialog.Builder(requireContext())
		builder.setCustomTitle(TextView(requireContext()).also { titleView ->
			titleView.text = title
			titleView.gravity = Gravity.CENTER
			titleView.setTextAppearance(android.R.style.TextAppearance_Material_Title)
			titleView.setPadding(0, 100, 0, 0)
		})
		if (message.isNotEmpty()) {
			val messageView = TextView(requireContext()).apply {
				text = message
				gravity = Gravity.CENTER
				setPadding(50, 0, 50, 50)
				setSingleLine(false)
				setHorizontallyScrolling(false)
			}
			builder.setView(messageView)
		}
		builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
		val dialog = builder.create()
		dialog.setOnShowListener {
			val btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
			val lp = btn.layoutParams as LinearLayout.LayoutParams
			lp.width = LinearLayout.LayoutParams.MATCH_PARENT
			lp.gravity = Gravity.CENTER
			btn.layoutParams = lp
			btn.textAlignment = View.TEXT_ALIGNMENT_CENTER
			dialogHeight?.let { dp ->
				val px = (dp * resources.displayMetrics.density).toInt()
				dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, px)
			}
		}
		dialog.show()
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// マップ	/////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////
	@Suppress("MissingPermission")
    fun requestLocation() {

		// 3: フレンドショップ
		if (mSearchMode == 3) {
			// Network is preferred over GPS; nothing happens when both are off.
			analyticsEvent("btn_here_friendshop")
		} else {
			analyticsEvent("btn_here_montbellshop")
		}

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER)) {
			// GPSを使う場合./if文得コードを組み合わせることでネットワーク優先→GPS利用となる
            val provider = when {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                else -> return
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)) {
                // Updates go to onLocationChanged, at most every 5000 ms or 20 m.
                locationManager.requestLocationUpdates(provider, 5000, 20f, this)
            }
			try {
                // Setting the my-location layer throws without the permission, or before
                // onMapReady assigns mMap; either case is caught and logged.
                mMap.isMyLocationEnabled = true
			} catch (e: Exception) {
				Log.d("debug", e.toString())
			}
			setCompassButton()
		}
	}

    /**
     * Places the camera at the device position or DEFAULT_POSITION, sets zoom bounds, and turns
     * off rotate, tilt, compass, location button and toolbar. It then registers the camera
     * listeners and assigns mMap before the marker listeners. On the first call requestLocation
     * runs before mMap is assigned, so its catch absorbs the failed my-location setting, and the
     * end of this method sets it again.
     */
    override fun onMapReady(map: GoogleMap) {

		// map zoom and center
        if (mLocationGet) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngNow, Zoom.Default.value))
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_POSITION, Zoom.Default.value))
		}

		map.setMaxZoomPreference(Zoom.Max.value)
		map.setMinZoomPreference(Zoom.Min.value)
		map.uiSettings.isRotateGesturesEnabled = false
		map.uiSettings.isTiltGesturesEnabled = false
		map.uiSettings.isCompassEnabled = false
		map.uiSettings.isMyLocationButtonEnabled = false
		map.uiSettings.isMapToolbarEnabled = false

        if (hasEnoughPermission && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			requestLocation()
		}

		//////////////////////////////////////
		// 通常のmap移動処理/////
		//////////////////////////////////////

		map.setOnCameraMoveStartedListener { reason ->
			if (!fadeJobFromIdle) {
				// A fade scheduled from idle is left running; anything else pending is cancelled.
				fadeJob?.cancel()
				fadeJob = null
			}
			// For gestures, the nearby buttons hide at once (unless a fade is pending) and the
			// compass drops to state 0.
			if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
				userGestureMove = true
				if (!fadeJobFromIdle) {
					// パンチ中などアイドル以外は即時に隠す
					binding.shopAreaNearSearch.visibility = View.GONE
					binding.shopAreaNearSearchCarousel.visibility = View.GONE
				}
				mCameraMove = 0
				setCompassButton()
			}

		}
		//Gesture
		map.setOnCameraMoveListener {
			// Programmatic moves with showNearSearchFlg set keep the nearby buttons.
			if (!fadeJobFromIdle && !showNearSearchFlg) {
				binding.shopAreaNearSearch.visibility = View.GONE
				binding.shopAreaNearSearchCarousel.visibility = View.GONE
			}

			oldCenterLatLng = map.cameraPosition.target
			isMapMoving = true
		}

		// Camera stopped. A move started by the compass button only records the center and
		// returns. Otherwise, after a user gesture while the history screen is hidden, searchType
		// is 0 or 1 and the compass is not rotating, a one-second job fades in the nearby button
		// or shows the zoom toast.
		map.setOnCameraIdleListener {
			val position: CameraPosition = mMap.cameraPosition
			@Suppress("NAME_SHADOWING") val latlng: LatLng

			// 各ピンやボタンのtag押下からのmap移動（再取得しない）

			if (cameramovingFlag) {
				cameramovingFlag = false
				latlng = position.target!!
				nowCenterLatLng = latlng
				showNearSearchFlg = false
				nowPointMoveFlg = false
				isMapMoving = false
				return@setOnCameraIdleListener
			}
			// gps押下からの自動移動（1秒後に再取得する）
			if (mCameraMove != 2) {
				// ユーザーのジェスチャー操作時のみ、1秒後にフェード実行用Jobを保持
				if (userGestureMove && fragmentHistory.parentFragment == null && (searchType == 0 || searchType == 1)) {
					// Keeps the job from being cancelled by move events that may follow within the
					// second.
					fadeJobFromIdle = true
					fadeJob = launch {
								delay(1000)
						// 詳細画面表示中やリスト表示中は何もしない
						if (binding.shopAreaDetail.visibility == View.VISIBLE || binding.searchResultList.visibility == View.VISIBLE) {
							// Nothing happens while the detail area or the result list is visible.
							return@launch
						} else if (mMap.cameraPosition!!.zoom > ZOOM_SEARCH_HERE) {
							fadeInNearSearchAfterDelay()
						} else {
							showNoShopMessage(true)
						}

						fadeJobFromIdle = false
						fadeJob = null

					}
				}
			}

			// Every idle records the center and clears the move flags.
			latlng = position.target!!
			nowCenterLatLng = latlng
			showNearSearchFlg = false
			nowPointMoveFlg = false
			isMapMoving = false
			userGestureMove = false
		}

		// Assigned after the camera listeners; code that reads mMap before this line throws.
		mMap = map

		// Finds the displayed shop by pin title. Tapping the same pin again hides its window, and
		// each tap moves the carousel and the list focus to that shop, then scrolls the list.
		// Returns false so the map also does its default centering and info window.
		mMap.setOnMarkerClickListener { marker ->

			for (i in 0 until areaShopListInfo.size) {

				if (areaShopListInfo[i].shop_name == marker.title) {
					if (i == infoWindowNo) {
						marker.hideInfoWindow()
					} else {
						marker.showInfoWindow()
					}
					infoWindowNo = i
					binding.carouselViewPager.setCurrentItem(i)
					binding.adapterShopList?.setFocusedItem(i)
					val rv = binding.searchResultList
					val lm = rv.layoutManager as? LinearLayoutManager
					// The last five rows use the retrying scroll and others are scrolled to the
					// top at once; for example, with 12 shops, indexes 7 to 11 use the retry.
					val thresholdIndex = (areaShopListInfo.size - 5).coerceAtLeast(0)

					rv.post {
						if (lm == null) return@post

						if (i >= thresholdIndex) {
							// 下位5件はpinをRVの上端に寄せる
							scrollShopListEnsureVisibleFromPin(i)
						} else {
							// 通常は上端へ
							lm.scrollToPositionWithOffset(i, 0)
						}

					}
					return@setOnMarkerClickListener false
				}
			}

			false
		}

        // 詳細画面への遷移処理
        mMap.setOnInfoWindowClickListener { marker ->
            val tagId = marker.tag?.toString()?.toLongOrNull() ?: return@setOnInfoWindowClickListener
            // The tag must parse as a shop number and match a displayed shop, or the tap is
            // ignored.
            val shopInfo = areaShopListInfo.find { it.shop_no == tagId } ?: return@setOnInfoWindowClickListener

            shopDetailConnect(shopInfo.shop_no, shopInfo.shop_type_id)
        }

		// ロケーションが取得できていない場合はここで終了
		if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER)) return

        // Turns the my-location layer on now that mMap is assigned.
        try {
            if (hasEnoughPermission) {
				mMap.isMyLocationEnabled = true
			}
		} catch (e: Exception) {
			e.printStackTrace()

		}
	}

	/**
	 * Takes one scroll step toward targetIndex. Without a visible range it jumps. A visible target
	 * is smooth-scrolled so its top meets the top padding. Otherwise it scrolls by whole rows from
	 * the first visible one, taking the first child's height as every row's height.
	 */
	private fun scrollShopListOneShot(targetIndex: Int) {
		val rv = binding.searchResultList
		val lm = rv.layoutManager as? LinearLayoutManager ?: return
		val first = lm.findFirstVisibleItemPosition()
		val last = lm.findLastVisibleItemPosition()

		if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
			lm.scrollToPosition(targetIndex); return
		}

		if (targetIndex in first..last) {
			// ★ 可視なら“上端詰め”だけ補正（中央に飛ばさない）
			val child = lm.findViewByPosition(targetIndex) ?: return
			val delta = child.top - rv.paddingTop
			if (delta != 0) rv.smoothScrollBy(0, delta)
			return
		}

		// 未可視だけ目視寄せ（ページ単位寄せ）
		val firstChild = rv.getChildAt(0)
		if (firstChild != null) {
			val itemH = firstChild.height
			if (itemH > 0) {
				// Rows per screen, at least 1; the anchor is capped so the last screen stays full.
				// For example, with 20 rows, 5 per screen, first visible 0 and target 18, the
				// anchor is 15 and the list scrolls 15 row heights.
				val pageItems = max(1, (rv.height.toFloat() / itemH).toInt())
				val adapter = binding.adapterShopList
				if (adapter != null) {
					val maxAnchor = max(0, adapter.itemCount - pageItems)
					val anchor = min(targetIndex, maxAnchor)
					val delta = (anchor - first) * itemH
					if (delta != 0) rv.smoothScrollBy(0, delta)  // ← paddingTop 足さない
				}
			} else {
				lm.scrollToPosition(targetIndex)
			}
		} else {
			lm.scrollToPosition(targetIndex)
		}
	}


	/**
	 * Scrolls until the pin's row is visible, then aligns it to the top. Each attempt runs after a
	 * frame. If the row is not yet visible, it calls the one-shot scroll and waits for the list to
	 * go idle before the next try, up to maxTries.
	 */
	private fun scrollShopListEnsureVisibleFromPin(targetIndex: Int, maxTries: Int = 10) {
		val rv = binding.searchResultList
		val lm = rv.layoutManager as? LinearLayoutManager ?: return

		fun attempt(count: Int) {
			rv.post {
				val first = lm.findFirstVisibleItemPosition()
				val last  = lm.findLastVisibleItemPosition()
				val visible = (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && targetIndex in first..last)

				if (visible) {
					// 可視になったら一度だけ上端に“詰める”（paddingTop は足さない）
					lm.findViewByPosition(targetIndex)?.let { child ->
						val delta = child.top - rv.paddingTop
						if (delta != 0) rv.smoothScrollBy(0, delta)
					}
					return@post
				}

				if (count >= maxTries) return@post

				// ★ まず“生の1呼び出し”を実行
				scrollShopListOneShot(targetIndex)

				// スクロール停止を待って再試行
				rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
					override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							// Each listener removes itself on the first idle, so listeners do not
							// pile up.
							recyclerView.removeOnScrollListener(this)
							recyclerView.post { attempt(count + 1) }
						}
					}
				})
			}
		}

		attempt(0)
	}



    interface OnAreaIShopItemSelectListener{
        fun onClick(view: View, data: SearchShopForArea)
    }

    interface OnAreaItemSelectListener {
        fun onClick(view: View, data: AreaInfo)
    }


    /**
     * Moves at once, keeping zoom and tilt and setting target and bearing; does nothing while
     * autoRot is set.
     */
    private fun moveLatLngDegree(latlng: LatLng, degree: Float) {
        if (autoRot) return
        val currentposition: CameraPosition = mMap.getCameraPosition()
        val builder: CameraPosition.Builder = CameraPosition.Builder(currentposition)
        builder.zoom(mMap.getCameraPosition().zoom)
        builder.target(latlng)
        builder.bearing(degree)
        val cameraPosition: CameraPosition = builder.build()
        val cu: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        mMap.moveCamera(cu)
    }

    override fun onLocationChanged(location: Location) {
        // Every update replaces the position that searches read.
        latlngNow = LatLng(location.latitude,location.longitude)

        // Only the first fix animates the camera, over 300 ms, once the map is ready; later fixes
        // only update latlngNow.
        if (!mLocationGet) {
            mLocationGet = true
            if (::mMap.isInitialized) {
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLng(latlngNow),
                    300,
                    null
                )
            }
            // Keeps the nearby buttons visible through this move; the compass shows state 1.
            showNearSearchFlg = true
            mCameraMove = 1
            setCompassButton()

        }
        fragmentHistory.parentFragment
    }


    /**
     * Enriches the list in place, builds a new pager adapter over it on the activity's fragment
     * manager, and shows page 0.
     */
    private fun setCarousel(shop: ArrayList<ShopListInfo>) {
        val data = enrichSearchResultsWithAttributes(shop)
        shop.clear()
        shop.addAll(data)

        val adapter = CarouselPagerAdapter(onCarouselClickListener,this.activity.supportFragmentManager, shop)
        binding.carouselViewPager.adapter = adapter

        binding.carouselViewPager.setCurrentItem(0)
    }

    /**
     * shop_type_id 10 opens the friend-shop detail and anything else the general detail. Both are
     * added over fragmentContainer with the detail under SHOP_DATA and their own back-stack name.
     */
    fun openDetail(detail:GetShopDetail){
        val bundle = Bundle()

        bundle.putSerializable("SHOP_DATA", detail)

        if(detail.shop_type_id != null && detail.shop_type_id == 10){
            val page1: Fragment = ShopDetailFriendFragment()
            page1.arguments = bundle

            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.push_in, R.anim.push_out,
                    R.anim.pop_in, R.anim.pop_out
                )
                .add(R.id.fragmentContainer, page1)
                .addToBackStack("shop_detail_friend")
                .commit()
        }
        else {
            val page1: Fragment = ShopDetailFragment()
            page1.arguments = bundle

            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.push_in, R.anim.push_out,
                    R.anim.pop_in, R.anim.pop_out
                )
                .add(R.id.fragmentContainer, page1)
                .addToBackStack("shop_detail_solvebex")
                .commit()
        }
    }

    /**
     * Adds the spot detail over fragmentContainer with the detail under SPOT_DATA.
     */
    fun openSpotDetail(detail:GetFriendareaFieldDetail){
        val bundle = Bundle()
        bundle.putSerializable("SPOT_DATA", detail)
        val page1: Fragment = SpotDetailFragment()
        page1.arguments = bundle

        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.push_in, R.anim.push_out,
                R.anim.pop_in, R.anim.pop_out
            )
            .add(R.id.fragmentContainer, page1)
            .addToBackStack("shop_detail_spot")
            .commit()
    }

    /**
     * Location permission result: starts location when every result is granted. all returns true
     * for an empty results array too.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQ_CODE_PERMISSION -> {
                val requestSucsess = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
                if (requestSucsess) {
                    requestLocation()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Joins the prefecture names of area with commas, e.g. A,B,C; the !! throws when the lookup
     * returns null.
     */
    fun getPrefecturesString():String{
        var pref = ""
        for (array_area_name in db.getPrefectureForArea(area)!!) {
            if (pref.isNotEmpty()) {
                pref += ","
            }
            pref += array_area_name.prefecture_name
        }
        return pref
    }

    /**
     * Area search: queries each prefecture of the chosen area separately and appends its spots in
     * that order. A row with the prefecture's count is added only when the area has more than one
     * prefecture, so single-prefecture areas end up with only the all row and the dummy row.
     */
    fun setAreaShopList(){
        searchType = 2
        areaShopListInfo.clear()
        searchShopForArea.clear()
        val prefectureForArea = db.getPrefectureForArea(areaInfo.area_id)!!
        for (array_area_name in prefectureForArea) {
            val _areaShopListInfo = db.getFilteredSpotList(
                searchType,
                null,
                null,
                100,
                listOf(array_area_name.prefecture_id.toInt()),
                filterTargetIds.toList(),
                arrayListOf<Int>().apply {
                    if (isSolvebexStoreAndFacilitySelected) add(1)
                    if (isFriendShopSelected) add(2)
                    if (isFieldSelected) add(3)
                }
            )
            if(prefectureForArea.size > 1){
                searchShopForArea.add(SearchShopForArea(array_area_name.prefecture_name,0,_areaShopListInfo.size.toLong(), false, mSearchMode))
            }
            for (shopInfo in _areaShopListInfo) {
                areaShopListInfo.add(shopInfo)
            }
        }
    }

    /**
     * Inserts the all-of-area row with the total count at index 0. Unless the dummy row (mode -1)
     * is already last, it also appends the dummy, disables search, publishes the rows and installs
     * a new prefecture adapter.
     */
    fun setSearchAllAndDummy(){
        searchShopForArea.add(0,SearchShopForArea(activity.getString(R.string.shop_area_search_all,areaInfo.area_name),0,areaShopListInfo.size.toLong(), false, mSearchMode))
        if(!searchShopForArea.isEmpty() && searchShopForArea.last().mode != -1) {
            searchShopForArea.add(SearchShopForArea("", 0, 0, true, -1))
            setSearchBtnMode(false)
            viewModel.setRecordSearchAreaList(searchShopForArea)
            binding.run {
                setAdapterShopCount(SolvebexStorePrefectureListRecyclerViewAdapter(setAreaShopSelectListener()))
            }
            binding.areaClose.visibility = View.VISIBLE
        }
    }

    // Removes itself once the view has been laid out
    internal class AfterMeasuredOnGlobalLayoutListener(val _view:View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Unregisters itself on the first layout, so it acts once; removing from an observer that
         * is no longer alive would throw, which the isAlive check prevents.
         */
        override fun onGlobalLayout() {
            val view = _view
            view.viewTreeObserver.run {
                if (isAlive) {
                    removeOnGlobalLayoutListener(this@AfterMeasuredOnGlobalLayoutListener)
                }
            }
        }
    }

    /**
     * Area row tap: requires a spot type, blocks a second press, clears the cities and closes the
     * chooser, then applies the selection in a coroutine and logs the elapsed milliseconds.
     */
    fun setAreaSelectListener(): OnAreaItemSelectListener {
        return object : OnAreaItemSelectListener{
            override fun onClick(view: View, data: AreaInfo) {
                if(!isSolvebexStoreAndFacilitySelected
                    && !isFriendShopSelected
                    && !isFieldSelected
                ){
                    showNoResultDialog("検索結果：0件","見つかりませんでした")

                    return
                }
                val now = Ref.LongRef()
                now.element = System.currentTimeMillis()

                if(mSearchMode == 3)
                    analyticsEvent( "select_pref_friendshop", "area", data.area_name )
                else
                    analyticsEvent( "select_pref_montbellshop", "area", data.area_name )
                view.notPressTwice()

                area = data.area_id
                citySelectFragment.cityList.clear()
                if(parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0)
                    parentFragmentManager.popBackStack()

                launch{
                    applyAreaSelection(data, now)

                    var now2 = Ref.LongRef()
                    now2.element = System.currentTimeMillis()
                    analyticsEvent( "click_area", "area", data.area_name, "time", now2.element-now.element )
                }
            }
        }

    }


    /**
     * Prefecture row tap: detaches the chooser's adapter and removes the chooser, ignores rows
     * with count 0 or less, and enables search only if the checked rows' counts sum to more than
     * 0.
     */
    private fun setAreaShopSelectListener(): OnAreaIShopItemSelectListener {
        return object : OnAreaIShopItemSelectListener{
            override fun onClick(view: View, data: SearchShopForArea) {
                if(mSearchMode == 3)
                    analyticsEvent( "select_city_friendshop", "city", data.name )

                try {
                    citySelectFragment.binding.setAdapter(null)
                }catch (e:Exception){

                }
                if(parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0)
                    parentFragmentManager.beginTransaction().remove(citySelectFragment).commit()

                if(data.count <= 0)
                    return
                view.notPressTwice()
                Log.d("ShopArea","都道府県選択:${data.name}")
                var pref_count:Long = 0
                for(spfa in searchShopForArea){
                    if(spfa.check){
                        pref_count+=spfa.count
                    }
                }
                setSearchBtnMode(true)
                if(pref_count == 0L)
                    setSearchBtnMode(false)
            }
        }
    }

    // Builds the SQL WHERE clause for the selected prefecture, cities and genres
    private fun makePrefectureCityAttributeWhere() : String {
        // Builds a WHERE clause from the chooser. With an empty city list, the function returns
        // here with the prefecture clause or an empty string, skipping genres. With one row it
        // gives the prefecture only. With more it ORs (prefecture AND shop_address1) for each
        // checked row after the first with count above 0 and mode 0 or more, and gives an empty
        // string when none qualify.
        val prefectueCityWhere = citySelectFragment.cityList.let{
            when (it.size) {
                0 -> {
                    return if (prefecture.isNotEmpty())
                        "prefecture_name == \"" + citySelectFragment.prefecture + "\""
                    else
                        ""
                }
                1 -> "prefecture_name == \"" + citySelectFragment.prefecture + "\""
                else -> {
                    val array = it.subList(1,it.size).asIterable().filter{ item -> item.check && item.count > 0 && item.mode >= 0 }
                    var where = "("
                    for(area in array){
                        if(where.isNotEmpty() && where.length > 1)
                            where += " OR "
                        where += "(prefecture_name = \""+ citySelectFragment.prefecture + "\" AND "+
                        "shop_address1 = \"" + area.name +"\") "
                    }
                    where += ")"
                    if(where == "()")
                        where = ""
                    where
                }
            }
        }
        // Genres 3 and 8 checked give ((','||attribute_id||',' LIKE '%,3,%') OR
        // (','||attribute_id||',' LIKE '%,8,%')); wrapping the id list in commas keeps 3 from
        // matching 13. With none checked, the string is just ")" and is dropped.
        var attributeWhere = ""
        for (index in 0 until genreIds.size) {
            if (genreIds[index].check) {
                attributeWhere += if (attributeWhere.isEmpty())
                    "("
                else
                    " OR "
                attributeWhere += "(','||attribute_id||',' LIKE " +
                        "'%," + genreIds[index].attribute_id + ",%')"
            }
        }
        attributeWhere += ")"
        if (attributeWhere.length > 1) {
            return "$prefectueCityWhere AND $attributeWhere"
        } else {
            return prefectueCityWhere
        }
    }

    /**
     * Sets the store hint when mSearchMode is 0 and adds a one-shot layout listener to the box.
     */
    private fun setModeText(){
        if(mSearchMode == 0)
            binding.editSearch.setHint(R.string.shop_area_search_hint_solvebex)

        binding.editSearch.viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredOnGlobalLayoutListener(binding.editSearch))

    }



    /**
     * onConnectEnd loads genres and area rows from the database, then in a coroutine sets the area
     * list to horizontal with dividers and installs the adapter; the other callbacks do nothing.
     */
    private fun setOnConnectListner(): OnConnectListener {
        return object : OnConnectListener {
            override fun onConnectEnd() {
                genreIds = db.attributes

                val areaListener: OnAreaItemSelectListener = setAreaSelectListener()
                val adapter =
                    SolvebexStoreAreaRecyclerViewAdapter(
                        areaListener
                    )
                for (data in db.areaList!!) {
                    adapter.recordModels.add(data)
                }

                launch {
                    binding.areaList.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            LinearLayoutManager.HORIZONTAL
                        )
                    )
                    val layoutManager = LinearLayoutManager(activity)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL

                    binding.areaList.layoutManager = layoutManager
                    setupAreaList(adapter)

                    binding.selectedArea.text = binding.allPrefectureCaption.text
                }
            }

            override fun onInitMasterChk() {

            }

            override fun onconnectError() {


            }

        }
    }

    // Loads the master data one after another, then notifies the listener
    private fun masterCheck(listner: OnConnectListener) {
        // Deletes spot attributes, then loads each master table in sequence in one coroutine,
        // hides progress on the main thread and notifies the listener. If a load throws, the
        // remaining loads and the listener call are skipped.
        launch {
            db.deleteSpotAttribute()

            getMasterSpotAttribute(db)
            getMasterSpotList(db)
            getMasterPrefecture(db)
            getMasterArea(db)
            getMasterAttribute(db)
            getMasterFriendAreaList(db)
            getMasterFavorite(db)
            withContext(Dispatchers.Main) { hideProgress() }
            listner.onConnectEnd()
        }
    }

    /**
     * Row tap, ignored during a detail load: moves the carousel to the shop with the same number
     * and coordinates as a matching pin, enlarges its pin and animates 500 ms north-up to it.
     * Detail taps open the shop.
     */
    private fun setShopSelectListener(): OnShopSelectListener {
        return object : OnShopSelectListener {

            override fun onClick(view: View, data: ShopListInfo) {

                if (jobShopList != null) {
                    return
                }

                if (mSearchMode == 3) {
                    analyticsEvent("friendshop_detail_" + data.shop_no,"shop_no", data.shop_no.toString())
                } else {
                    analyticsEvent("montbellshop_detail_" + data.shop_no,"shop_no", data.shop_no.toString())
                }

                view.notPressTwice()

                for (marker in markers) {
                    if (marker.position.latitude
                        == data.point_latitude
                        && marker.position.longitude
                        == data.point_longitude
                    ) {
                        for (i in areaShopListInfo.indices) {
                            if ((areaShopListInfo[i].shop_no
                                        == data.shop_no)
                                && (areaShopListInfo[i].point_latitude
                                        == marker.position.latitude)
                                && areaShopListInfo[i].point_longitude
                                == marker.position.longitude

                            ) {
                                binding.carouselViewPager.currentItem = i
                            }
                        }
                    }
                }

                updateMarkerIcons(data.shop_no)
                nowCenterLatLng = LatLng(
                    data.point_latitude,
                    data.point_longitude
                )
                val position = mMap.cameraPosition
                val newPosition = CameraPosition.Builder(position)
                newPosition.target(nowCenterLatLng)
                newPosition.bearing(0.0f)
                mMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        newPosition.build()
                    ), 500, null
                )
            }

            override fun onDetail(view: View, data: ShopListInfo) {
                shopDetailConnect(data.shop_no, data.shop_type_id)
            }
        }
    }


    /**
     * この付近から探す ボタン押下
     */
    private fun onClickNearSearch() {
        // Carousel-side nearby button: hides itself and searches around the current map center.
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
        // Prefecture search. prefectureSearchFlg keeps setSliderMargin from moving the slider
        // while results are shown and is cleared in finally. The chosen rows become LIKE clauses,
        // the names are read back with the regex and turned into ids, and the query runs around
        // the device or the camera; the box hint shows the area or the chosen names.
        searchType = SEARCH_TYPE_SEARCH
        launch {
            prefectureSearchFlg = true

            var placeholder = ""
            val queries = ArrayList<String>()

            if (this@SolvebexStoreFragment.parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0) {
                this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
            }

            var cityQuery = "";
            var cityQueryBuffer = "";


            // Without per-prefecture rows, the first row's name is used: with the all-word removed
            // for the hint, and replaced by % in the pattern.
            if(searchShopForArea.size <= 2) {
                // すべてを選択、以外の選択がない
                placeholder = searchShopForArea[0].name.replace("すべて", "")

                cityQueryBuffer = "prefecture_name LIKE \"" + searchShopForArea[0].name.replace("すべて", "%") + "\""
            }
            else {
                var _tempShopForAreas = searchShopForArea.subList(1, searchShopForArea.size - 1)
                var cityBuffer = arrayListOf<SearchShopForArea>()
                var blankCities = arrayListOf<SearchShopForArea>()
                _tempShopForAreas.filter { v -> (v.check == true && v.count > 0) }.forEach {
                    cityBuffer.add(it)
                }
                _tempShopForAreas.filter { v -> (v.count > 0) }.forEach {
                    blankCities.add(it)
                }

                // When all prefectures that have spots are checked, the hint is the area name;
                // otherwise it is the checked names joined with commas, e.g. A,C.
                if(cityBuffer.size == blankCities.size) {
                    placeholder = searchShopForArea[0].name.replace("すべて", "")
                }
                else {
                    placeholder = cityBuffer.joinToString(",") { v -> v.name }
                }

                cityQuery =
                    searchShopForArea.subList(1, searchShopForArea.size - 1).filter{v -> v.check == true }.joinToString(" OR "){v -> "prefecture_name LIKE \"${v.name}\""}

                cityQueryBuffer = "(" + cityQuery + ")"
            }

            if(cityQueryBuffer.isNotBlank()) {
                queries.add("(" + cityQueryBuffer +")")
            }

            CLog.d("モンベルストア検索条件: " + cityQueryBuffer)

            val searchQuery = if (queries.isNotEmpty()) queries.joinToString(" OR ") else "1=1"

            CLog.d("最終検索条件: " + searchQuery)

            // 検索条件から都道府県名を抽出
            val targetIds = extractPrefectureNamesFromBuffer(searchQuery)

            val prefectures = db.getPrefecturesByNames(targetIds)
            var prefectureIds = prefectures.map { it.first }.toList()

            // 位置情報
            val cameraPosition = mMap.cameraPosition
            // Manual when there is no usable device position: the camera target is used and
            // distances are zeroed.
            var is_manual = !(Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)
            val location = if (is_manual) cameraPosition.target else latlngNow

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
                searchShopList.forEach { it.distance = 0.0 }
            }

            try {
                listRestore()
                setMarkers()
                setAndShowList()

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
        // Non-greedy capture of each double-quoted LIKE value: prefecture_name LIKE "A" OR
        // prefecture_name LIKE "B" gives [A, B], and 1=1 gives an empty list. A % pattern is
        // returned as it is.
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

        // Back: leaves the search state, shows favorites and resets the box. Then, if the drag
        // handle shows because results were shown, it closes history if open and returns to the
        // search top; otherwise it closes history through freeWordCancel, or pops this screen when
        // no history is open.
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
                fragmentHistory.parentFragment?.let {
                    CLog.d("戻るボタンで履歴を閉じる")
                    freeWordCancel()
                    return@launch
                } ?: run {
                    this@SolvebexStoreFragment.parentFragmentManager.popBackStack()
                    Utility.hideKeyboard(activity)
                }
            }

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
        // During a search without the history overlay, clearing the box also acts as back.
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
        // Recounts each genre's hits over the raw results before opening the genre dialog; a shop
        // with "2,5" adds 1 to genres 2 and 5. Ids must be numeric.
        analyticsEvent("btn_friendshop_type")

        for (info in genreIds) {
            info.count = 0
        }

        // 検索結果の店舗ごとに業種の件数を数える
        for (shop in searchShopList) {
            for (attributeId in shop.attribute_id.split(",")) {
                if (attributeId.isEmpty()) {
                    continue
                }
                for ((index, genre) in genreIds.withIndex()) {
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
        // 10 dp is the resting elevation; the edit touch lowers it to 1 dp.
        val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
        binding.editSearch.elevation = elevation
        binding.searchIcon.elevation = elevation
        binding.textClearBtn.elevation = elevation
    }



    /**
     * Closes the area chooser: unselects the area rows, pops the city chooser, resets the area,
     * anchors at the first point, and shows the nearby button after 100 ms.
     */
    fun onClickAreaSelectSliderClose() {
        areaListSelectClear()
        val fragments = parentFragmentManager.fragments
        val index = fragments.indexOf(citySelectFragment) // 表示状態を確認

        if (index >= 0) {
            parentFragmentManager.popBackStack()
        }
        binding.searchAreaPrefecture.setPadding(
            binding.searchAreaPrefecture.paddingLeft,
            0,
            binding.searchAreaPrefecture.paddingRight,
            binding.searchAreaPrefecture.paddingBottom
        )
        areaInfo = AreaInfo(0, "", 0, 0, false)
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        binding.areaClose.visibility = View.GONE

        // 全てのセルを非選択状態にする
        binding.adapterArea?.let { adapter ->
            adapter.recordModels.forEach { it.select = false }
            adapter.notifyDataSetChanged()
        }

        binding.slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()
        binding.operationPanel.visibility = View.VISIBLE
        binding.areaSeparator.visibility = View.GONE
        launch {
            delay(100)
            binding.shopAreaNearSearch.visibility = View.VISIBLE
        }
        searchType = SEARCH_TYPE_NULL
    }

    /**
     * Stops location when the window loses focus and restarts it, along with the compass icon,
     * when focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.d("debug", "onWindowFocusChanged:$hasFocus")
        if (!hasFocus) {
            locationManager.removeUpdates(this)
        } else {
            funcRequestLocation()
            setCompassButton()
        }
    }
    /**
     * A selected button gets its outline and colored text, then onToggle(false); an unselected one
     * gets a filled background and white text, then onToggle(true).
     */
    private fun toggleButton(
        button: TextView,
        selectedColor: String,
        defaultBackground: Int,
        isSelected: Boolean,
        onToggle: (Boolean) -> Unit
    ) {
        if (isSelected) {
            button.setBackgroundResource(defaultBackground)
            button.setTextColor(Color.parseColor(selectedColor))
            onToggle(false)
        } else {
            button.background = createSelectedBackground(selectedColor)
            button.setTextColor(Color.WHITE)
            onToggle(true)
        }
    }

    /**
     * Reads the attribute master on Dispatchers.Default in its own scope with a SupervisorJob,
     * groups it by type and draws the chips on the main thread.
     */
    private fun getAttributeList() {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            // DBの処理をDefault Dispatcherで実行
            val mstSpotAttributeList = db.getAllMasterSpotAttribute()
            val groupedAttributes = mstSpotAttributeList.groupBy { it.attribute_type_id } // typeごとにグループ化

            // UIを更新する処理をMainに切り替え
            withContext(Dispatchers.Main) {
                displayAttributes(groupedAttributes)
            }
        }
    }
    /**
     * Stores the groups and rebuilds each type's chips in its FlexboxLayout, sorted by sort_num
     * then attribute_id. A chip is filled when its FilterKey is in selectedIds, and tapping it
     * toggles that membership and requests a count refresh. Only types 1 to 4 are drawn.
     */
    internal fun displayAttributes(attributes: Map<Int, List<AttributeList>>) {
        val context = requireContext()
        groupedAttributes = attributes

        val flexboxIds = mapOf(
            1 to R.id.flexbox_solvebex_store,
            2 to R.id.flexbox_friend_shop,
            3 to R.id.flexbox_hi_light,
            4 to R.id.flexbox_activity
        )

        val selectedDrawables = mapOf(
            1 to R.drawable.button_border_navy_filter,
            2 to R.drawable.button_border_orange_filter,
            3 to R.drawable.button_border_green_filter,
            4 to R.drawable.button_border_goldenrod
        )
        val selectedColors = mapOf(
            1 to "#004C6F",
            2 to "#BF561D",
            3 to "#427C25",
            4 to "#8A7228"
        )
        val defaultColors = mapOf(
            1 to Color.parseColor("#004C6F"),
            2 to Color.parseColor("#BF561D"),
            3 to Color.parseColor("#427C25"),
            4 to Color.parseColor("#8A7228")
        )
        val margin = (6 * resources.displayMetrics.density).toInt()
        for ((typeId, flexboxId) in flexboxIds) {
            // A missing layout or a type with no attributes is skipped.
            val flexbox = view?.findViewById<FlexboxLayout>(flexboxId) ?: continue
            flexbox.removeAllViews() // 既存のビューをクリア

            val attributesForType = groupedAttributes[typeId] ?: continue
            val sortedAttributes = attributesForType.sortedWith(
                compareBy<AttributeList> { it.sort_num }
                    .thenBy { it.attribute_id }
            )

            for (attribute in sortedAttributes) {
                val attributeFilter = FilterKey(
                    typeId,
                    attribute.attribute_id,
                    attribute.attribute_type_group_id
                )

                val textView = TextView(context).apply {
                    text = attribute.attribute_name
                    textSize = 12f
                    gravity = Gravity.CENTER
                    includeFontPadding = false

                    //文字の真ん中を調整
                    setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER)

                    setPadding(8.dpToPx(context), 0, 8.dpToPx(context), 0)

                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        (28 * resources.displayMetrics.density).toInt()
                    ).apply {
                        setMargins(margin, margin, margin, margin)
                    }

                    setTypeface(typeface, Typeface.BOLD)

                    if (selectedIds.contains(attributeFilter)) {
                        background =
                            createSelectedFilterBackground(selectedColors[typeId]!!)
                        setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    } else {
                        // 未選択状態のスタイルを適用
                        background = ContextCompat.getDrawable(context, selectedDrawables[typeId]!!)
                        setTextColor(defaultColors[typeId]!!)
                    }

                    setOnClickListener {
                        if (selectedIds.contains(attributeFilter)) {
                            selectedIds.remove(attributeFilter)
                            background = ContextCompat.getDrawable(context, selectedDrawables[typeId]!!)
                            setTextColor(defaultColors[typeId]!!)
                            requestChangeFilterApplyText()
                        }
                        else {
                            selectedIds.add(attributeFilter)
                            background =
                                createSelectedFilterBackground(selectedColors[typeId]!!)
                            setTextColor(ContextCompat.getColor(context, android.R.color.white))
                            requestChangeFilterApplyText()
                        }
                    }
                }
                flexbox.addView(textView)
            }
        }
    }
    /**
     * Same truncating conversion as Context.dpToPx: 8 dp at density 2.625 gives 21 px.
     */
    fun Int.dpToPx(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
        ).toInt()
    }


    /**
     * Main-thread count used when the sheet opens. It branches on searchType like
     * changeFilterApplyTextInternal but uses the shared db. Area counts also close the city
     * chooser, and keyword counts read the first history entry.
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
                // The nearby count waits until the camera has left (0,0).
                if (!canSearch) return

                binding.editSearch.isInvisible = true
                binding.searchIcon.isInvisible = true
                if(!Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0) {
                    targerLatLng
                } else {
                    latlngNow
                }
                val isGpsOff = !Utility.getGPSSetting(activity) || !mLocationGet || latlngNow.latitude == 0.0 || latlngNow.longitude == 0.0
                searchShopList = db.getFilteredSpotList(
                    searchType,
                    null,
                    targerLatLng,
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
                    searchShopList.forEach { it.distance = 0.0
                    }
                }
                resultSize = searchShopList.size
            }
            if (searchType == 2) {
                val JoinBufferToExtractPrefectureName = mutableListOf<String>()
                val fm = parentFragmentManager
                if (fm.fragments.indexOf(citySelectFragment) >= 0) {
                    fm.popBackStack()
                }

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
        // Writes the count into the button label and restyles the button.
        binding.applyButton.text = "決定する（${resultSize}件）"
            updateApplyButtonStyle(resultSize)
        }
    }

    /**
     * フィルター適用時のUI変更処理
     */
    internal fun updateVisibility() {
        // いずれかのチェックがついている場合の処理
        val checkBoolean = isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected
        // Each type's filter section shows with its toggle, the activity section shows for friend
        // shops or fields, and the prompt shows only when none is on.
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
     * 5 dp corners, using the system display density.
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
     * 4 dp corners for selected filter chips.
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
     * Disabled when no toggle is on, or when a search is shown (searchType and modeStatus both
     * non-zero) with 0 results; otherwise enabled. For example, 0 results with modeStatus 0 stays
     * enabled.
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
        // Remembers the mode only on the first open.
        if (modeStatusBeforeFilter == null) {
            modeStatusBeforeFilter = modeStatus
        }
        // Restores the applied filters into the sheet; with none applied, earlier unapplied edits
        // stay.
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
            val targetHeight = parentHeight - toolbarBottom

            // 事前にレイアウトパラメータによる高さとY座標を設定
            val layoutParams = binding.filterSlider.layoutParams
            layoutParams.height = targetHeight
            binding.filterSlider.layoutParams = layoutParams

            binding.filterSlider.translationY = targetHeight.toFloat()
            // Y座標を 0 (フルスクリーンに対して相対的に 0) に設定して表示
            binding.filterSlider.visibility = View.VISIBLE
            binding.filterSlider.animate()
                .translationY(0f) // アニメーション終了後のY座標を0に設定
                .setDuration(500)
                .start()
        }
    }
    /**
     * Moves the guide slider a full parent height down and makes it gone and non-interactive.
     */
    private fun hideGuideSliderCompletely() {
        (binding.guideSlider.parent as? View)?.let { parentView ->
            val parentHeight = parentView.height
            binding.guideSlider.translationY = parentHeight.toFloat()
            binding.guideSlider.visibility = View.GONE // 非表示にして操作を無効化
            binding.guideSlider.isClickable = false
            binding.guideSlider.isFocusable = false
        }
    }

    /**
     * Brings the guide slider back, reapplies the mode view and, when the list is visible,
     * re-anchors the panel at its second point with dragging on.
     */
    private fun showGuideSlider() {
        // 画面下部のGuideSliderを表示し、操作を可能にする
        binding.guideSlider.translationY = 0f
        binding.guideSlider.visibility = View.VISIBLE
        binding.guideSlider.isClickable = true
        binding.guideSlider.isFocusable = true
        applyModeAfterFilter()
        // SlidingPanelLayoutの状態と表示を同期させる
        if (binding.searchResultList.isVisible) {
            binding.handle.isVisible = true
            binding.slideLayout.mHandle = binding.handle
            binding.slideLayout.mStatusBarHeight = getStatusBarHeight()
            binding.slideLayout.anchorPoint = calculatePanelSecondAnchorPoint()
            binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            binding.slideLayout.isTouchEnabled = true
        }
    }


    /** “戻るとき”のモードを一箇所に集約 */
    private fun restoreModeAfterFilter() {
        // Reads and clears the saved mode. If a search has set modeStatus to 0 meanwhile, the
        // saved mode wins; for example, saved 1 with current 0 shows the list.
        val prev = modeStatusBeforeFilter
        modeStatusBeforeFilter = null

        // 保存があり現在が DefaultMode なら保存したモードを使う
        val corrected = if (prev != null && modeStatus == 0) prev else modeStatus

        applyModeVisibility(corrected) // 表示スイッチ
    }

    /** フィルター適用時のモードと表示をまとめて処理 */
    private fun applyModeAfterFilter() {

        // Called from showGuideSlider right after restoreModeAfterFilter has cleared the saved
        // mode, so on that path it uses modeStatus.
        val target = modeStatusBeforeFilter ?: modeStatus // 保存が無い→現状維持
        applyModeVisibility(target) // 表示スイッチ
    }

    /** 表示切り替え（ListMode / CarouselMode / その他は触らない） */
    private fun applyModeVisibility(targetMode: Int) {
        // Only 1 (list) and 2 (carousel) change views; 0 and other values leave them as they are.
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

                val hasLocation = (searchType == 0) ||
                        isSolvebexStoreAndFacilitySelected || isFriendShopSelected || isFieldSelected

                binding.carouselButton.visibility = if (hasLocation) View.VISIBLE else View.GONE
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
        // Removes filters of the given types from both the working set and the applied set.
        selectedIds.removeAll { it.typeId in attributeTypeIds }
        filterTargetIds.removeAll { it.typeId in attributeTypeIds }
    }

    /**お気に入り検索*/
    private fun searchFavorite() {
        // Favorites search: always queries around the camera target, then sets distances from the
        // device when usable, else 0. Results show with the favorites hint; no results show a 300
        // dp tall dialog.
        searchType = 4
        val tempLatLng = mMap.cameraPosition.target
        if (Utility.getGPSSetting(activity) && mLocationGet && latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) //現在地が取得できているか
        {
        }
        val pref_id = listOf<Int>()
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

                if (mSearchMode == 3) {
                    analyticsEvent("friendshop_list")
                } else {
                    analyticsEvent("montbellshop_list")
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
        // Main-thread re-run of the current search with selectedIds applied, with one branch per
        // searchType; nothing happens unless the carousel or list is visible.
        val carouselShow = binding.carouselLayout.visibility == View.VISIBLE
        val listShow = binding.searchResultList.visibility == View.VISIBLE

        if (carouselShow || listShow) {
            /* ---- 近くから検索 ---- */
            if (searchType == 1) {
                // 近隣一覧を再生成
                filterTargetIds = selectedIds.toMutableSet()
                // Called without mapCenterReuse, so it searches around where the camera is now and
                // saves that center.
                nearSearchListCreate()
            }

            /* ---- エリアから検索 ---- */
            if (searchType == 2) {
                filterTargetIds = selectedIds.toMutableSet()

                val parts = mutableListOf<String>() // 都道府県 検索文字列パーツ

                // Row count; 2 or less means only the all row and the dummy row.
                val isAll = searchShopForArea.size
                if (citySelectFragment in parentFragmentManager.fragments) {
                    parentFragmentManager.popBackStack()
                }

                // 都道府県 検索文字列作成
                val whereClause: String
                val prefectures_search = if (isAll <= 2) {
                    whereClause = "prefecture_name LIKE \"${
                        searchShopForArea[0].name.replace("すべて", "%")
                    }\""
                    searchShopForArea[0].name.replace("すべて", "")
                } else {
                    val visibleAreas =
                        searchShopForArea.subList(1, searchShopForArea.size - 1)
                            .filter { it.check && it.count > 0 }
                    val allVisibleSelected =
                        visibleAreas.size == searchShopForArea.subList(
                            1,
                            searchShopForArea.size - 1
                        )
                            .count { it.count > 0 }

                    val hint = if (allVisibleSelected) {
                        searchShopForArea[0].name.replace("すべて", "")
                    } else {
                        visibleAreas.joinToString(
                            separator = ",",
                            transform = { it.name }
                        )
                    }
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
                val names   = extractPrefectureNamesFromBuffer(search_word)
                val pref_id = db.getPrefecturesByNames(names).map { it.first }
                val currentLatLng = mMap.cameraPosition.target            // 地図中心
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

                // The keyword re-run uses the newest history word.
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

                    db.putShopFilterWord(search_word)

                    // UI を DefaultMode に戻す
                    modeStatus = 0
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

    /**
     * The argument means gone: true hides the button.
     */
    private fun toggleFavoriteButton(isGone: Boolean = false) {
        binding.favoriteButton.visibility =
            if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * Posted to run after the current frame: stops any fling, removes the item animator for good,
     * replaces all rows and re-applies the manual list height.
     */
    private fun submitShopListSafe(newList: List<ShopListInfo>) {
        val rv = binding.searchResultList
        rv.post {

            rv.stopScroll()
            rv.itemAnimator = null // 前回のアニメーションを潰す
            shopAdapter.replaceAll(newList.toList())
            setSearchListHeight()          // 高さ補正
        }
    }

    /* LocationListener */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
