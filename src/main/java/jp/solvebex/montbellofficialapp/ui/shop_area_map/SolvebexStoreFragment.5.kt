package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.SplashActivity
import jp.solvebex.montbellofficialapp.databinding.FragmentMontbellstoreBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.ImageViewHighlighter
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.OrientationLiveData
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.bitmapSizeByScall
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {

    lateinit var mMap: GoogleMap
    private lateinit var loginToken: String

    private lateinit var activity: MainActivity

    // 緯度経度情報を取得する
    private lateinit var locationManager: LocationManager

    var mLocationGet = false

    private var isMapMoving: Boolean = false    // マップ移動中フラグ
    private var cameramovingFlag = false

    var latlngNow: LatLng = LatLng(0.0, 0.0)
    var autoRot : Boolean = false
    private var degree = 0.0F


    // コンパスボタンタップ時にカメラの態勢がどうなっているかを保持する変数
    private var mCameraMove: Int = 0

    private var onHideCarouselListener = object : OnHideCarouselListener {
        override fun onHide() {
        }
    }
    private var onCarouselClickListener = object : OnCarouselClickListener {
        // The tapped shop is stored so the retry button in the connection error dialog can repeat
        // the same request.
        override fun onClick(shopNo: Long, shopType: Long) {
            openShopNo = shopNo
            openShopType = shopType
            shopDetailConnect(shopNo, shopType)
        }
    }

    private lateinit var shopAdapter: SolvebexStoreShopDetailListRecyclerViewAdapter
    private var carouselAdapter: CarouselPagerAdapter? = null

    interface OnConnectListener {
        fun onConnectEnd()
        fun onconnectError()
        fun onInitMasterChk()
    }

    interface OnCarouselClickListener {
        fun onClick(shopNo: Long, shopType: Long)
    }

    interface OnShopSelectListener {
        fun onClick(view: View, data: ShopListInfo)
        fun onDetail(view: View, data: ShopListInfo)
    }

    interface OnHideCarouselListener {
        fun onHide()    // ショップカルーセルを非表示にした
    }

    companion object {
    }

    private var nowPointMoveFlg = false

    private var showNearSearchFlg = false

    var infoWindowNo: Int = 0

    private var bmpScalingPinNonSelected: BitmapDescriptor? = null
    private var bmpScalingPinSelected: BitmapDescriptor? = null
    var dialogListener: SplashActivity.OnDialogListener? = null
    private var freeWordCancelOKFlg = false
    private var gpsSettingFlg = false
    var isFieldSelected = false
    var isFriendShopSelected = false
    var isSolvebexStoreAndFacilitySelected = false
    var mSearchMode: Int = 0
    private var openShopNo: Long = 0
    private var openShopType: Long = 0
    var searchType: Int = 0
    private val citySelectFragment = CitySelectFragment()
    lateinit var areaInfo: AreaInfo
    var prefecture: String = ""
    var genreIds = ArrayList<AttributeInfo>()
    var markers = ArrayList<Marker>()
    private var nowCenterLatLng: LatLng? = null
    private val selectedIds: MutableSet<FilterKey> = mutableSetOf()
    var filterTargetIds: MutableSet<FilterKey> = mutableSetOf()
    private var allSpotAttributesMap: Map<Int, String> = emptyMap()
    private var allSpotAttributesMapByType: Map<Pair<Int, Int>, String> = emptyMap()
    private var allSpotAttributesWithSortNum: List<Triple<Int, Int, Int>> = emptyList()
    private var areaShopListInfo = ArrayList<ShopListInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {

        // Search state is reset whenever the view is created, so values left from an earlier view
        // on this same instance do not carry over.
        searchType = 0

        selectedIds.clear()
        filterTargetIds.clear()
        gpsSettingFlg = false

        val startTime = System.currentTimeMillis()

        activity = getActivity() as MainActivity

        loginToken = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        db = LocalDB(activity, 2)

        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        allSpotAttributesMap = db.allSpotAttributesMap
        allSpotAttributesMapByType = db.allSpotAttributesMapByType
        allSpotAttributesWithSortNum = db.allSpotAttributesWithSortNum

        binding = FragmentMontbellstoreBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fromMode = requireArguments().getInt("fromMode")
        binding.compassButton.setOnTouchListener(ImageViewHighlighter())
        binding.progress.visibility = View.VISIBLE
        binding.progressBack.visibility = View.VISIBLE

        // ViewPager に一時的な id を付与
        binding.carouselViewPager.id = ViewCompat.generateViewId()

        carouselAdapter  = CarouselPagerAdapter(onCarouselClickListener, childFragmentManager, arrayListOf())
        binding.carouselViewPager.adapter = carouselAdapter

        shopAdapter = SolvebexStoreShopDetailListRecyclerViewAdapter(setShopSelectListener())
        binding.searchResultList.adapter = shopAdapter
        binding.adapterShopList = shopAdapter

        closePanel()

        getAttributeList()

        mSearchMode = 0

        setModeText()

        val fragment = this

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // 位置情報がONの時は「この付近を探す」ボタンをINVISIBLEにする
        if (Utility.getGPSSetting(activity)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.shopAreaNearSearch.visibility = View.INVISIBLE
        }

        chkPermission()

        /* 検索用 START */

        prefecture = ""

        areaInfo = AreaInfo(0, "", 0, 0, false)
        genreIds.clear()

        // Dragging is disabled, so the panel only changes state when the code sets it.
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
            val rawY = event.y.toInt()
            val panelRect = Rect()
            binding.operationPanel.getHitRect(panelRect)
            // Touches inside the operation panel are not consumed here, so the sliding panel can
            // handle them itself.
            if (panelRect.contains(rawX, rawY)) {
                // ナビゲーションパネル上は、SlidingUpPanelがちゃんと処理できるのでfalseを返す
                return@setOnTouchListener false
            }

            // 2. イベントを map_fragment の座標に変換して dispatch
            val mapView = mapFragment.view ?: return@setOnTouchListener false

            // The event's coordinates are local to the guide slider, so they are shifted by the
            // gap between the slider's and the map's screen positions. For example, a slider at
            // screen y 800 and a map at screen y 200 give dy = 600, and a touch at y 50 reaches
            // the map as y 650. A copy is shifted so the original event stays untouched, and it is
            // recycled after dispatch. Any failure reports the touch as not consumed.
            return@setOnTouchListener try {
                val locGuide = IntArray(2)
                v.getLocationOnScreen(locGuide)
                val locMap = IntArray(2)
                mapView.getLocationOnScreen(locMap)

                val dx = (locGuide[0] - locMap[0]).toFloat()
                val dy = (locGuide[1] - locMap[1]).toFloat()

                val clone = MotionEvent.obtain(event)
                clone.offsetLocation(dx, dy)
                val result = mapView.dispatchTouchEvent(clone)
                clone.recycle()
                result
            } catch (e: Exception) {
                false
            }
        }


        // ナビゲーションパネルタイトルタップ時
        binding.helpTitle.setOnClickListener {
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
            maybeShowHelpOnce()
        }

        // この位置ボタンタップ時
        binding.compassButton.setSafeClickListener {
            analyticsEvent("btn_here_friendshop")

            // 現在地に移動する
            if (!hasEnoughPermission) {
                // 位置情報許可 申請
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    10001
                )
                return@setSafeClickListener
            }

            // 位置情報がOFFの場合、OSの位置情報設定画面を開く
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)
            ) {
                val intent: Intent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }

            if (!Utility.getGPSSetting(activity)) {
                return@setSafeClickListener
            }

            // Nothing happens until at least one location has been received.
            if (!mLocationGet) {
                return@setSafeClickListener
            }

            // mCameraMove cycles through three states on each tap. From 0 the camera goes to the
            // current location and the state becomes 1. From 1 it rotates to the compass bearing
            // and becomes 2, or, without a magnetic field reading, resets the bearing and goes
            // back to 0. From 2 it turns north and goes back to 1.
            when (mCameraMove) {
                // 移動していない状態  → 現在地に移動する
                0 -> {
                    // A latitude of exactly 0.0 is read as no fix yet, because latlngNow starts at
                    // LatLng(0.0, 0.0). A real position on the equator is skipped as well.
                    if (latlngNow.latitude != 0.0) {
                        fragment.cameramovingFlag = true
                        nowCenterLatLng = latlngNow

                        fragment.mMap.animateCamera(
                            CameraUpdateFactory.newLatLng(latlngNow),
                            300,
                            object : GoogleMap.CancelableCallback {
                                override fun onFinish() {  // 移動完了
                                    if (mSearchMode == 3) {
                                        nowPointMoveFlg = true
                                        showNearSearchFlg = true
                                        nearSearchListCreate(true)
                                    }
                                }

                                override fun onCancel() {  // キャンセル時
                                    // Only a cancelled move clears cameramovingFlag. A finished
                                    // move leaves it set.
                                    cameramovingFlag = false
                                }
                            }
                        )
                        // These run as soon as the animation starts, not when it ends. onFinish
                        // repeats the flags only to rerun the near search in mode 3.
                        nowPointMoveFlg = true
                        showNearSearchFlg = true
                        mCameraMove = 1
                    }
                }
                // 移動している状態  → コンパス方向に合わせる（自動回転）
                1 -> {
                    val orientationData00 = OrientationLiveData(activity)
                    // With no magnetic field reading, auto-rotate is never entered. The map keeps
                    // its target with bearing 0, and the cycle restarts from state 0.
                    if (orientationData00.magneticField == null) {
                        val target = fragment.mMap.getCameraPosition().target
                        moveLatLngDegree(target, 0f)
                        mCameraMove = 0
                    } else {
                        mCameraMove = 2

                        autoRot = true
                        val cameraPosition = fragment.mMap.getCameraPosition()
                        val builder = CameraPosition.Builder(cameraPosition)
                        builder.target(latlngNow)
                        // degree holds the latest compass bearing, so the camera turns to face the
                        // same way as the device.
                        builder.bearing(degree)

                        fragment.mMap.animateCamera(
                            CameraUpdateFactory.newCameraPosition(builder.build()),
                            300,
                            object : GoogleMap.CancelableCallback {
                                override fun onFinish() {
                                }

                                override fun onCancel() {
                                }
                            }
                        )
                    }
                }
                // 自動回転している状態 → 北に合わせる
                2 -> {
                    // Turning north drops back to state 1, so the next tap rotates to the compass
                    // again.
                    moveNorthHead(0f)
                    mCameraMove    = 1
                }
            }
            // The button icon is refreshed after every state change.
            setCompassButton()
        }
        // Any exception while clearing the city list is ignored, so view creation continues.
        try {
            citySelectFragment.cityList.clear()
        } catch (e: java.lang.Exception) {
        }
        viewModel.onTransit.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                // getContentIfNotHandled gives each transit event to only one handler, so it is
                // not replayed when observation resumes.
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
            CLog.d("カルーセルからリストに切り替え")

            if (mSearchMode == 3){
                analyticsEvent("btn_friendshop_list")
            } else{
                analyticsEvent("btn_montbellshop_list")
            }

            hideCarousel()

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
            CLog.d("この付近から探すを押した リスト側")

            // With no category selected, a zero-result dialog is shown instead of searching.
            if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                // 店舗が選択されていない場合
                showNoResultDialog("検索結果：0件", "見つかりませんでした")
                return@setOnClickListener
            }

            analyticsEvent("btn_search_range_montbellshop")

            nearSearchListCreate()
        }

        (binding.shopAreaNearSearch.parent.parent as View).apply {
            // The container takes every touch so that none fall through to the map. The touch
            // delegate is set in post because the button's visible rectangle is only known after
            // layout.
            setOnTouchListener { _, _ -> true }
            post {
                val rect = Rect()
                binding.shopAreaNearSearch.getGlobalVisibleRect(rect)
                touchDelegate = TouchDelegate(rect, binding.shopAreaNearSearch)
            }
        }

        binding.editSearch.setOnTouchListener { v, event ->
            val carouselVisible  = binding.carouselLayout.visibility == View.VISIBLE
            val listVisible  = binding.searchResultList.visibility == View.VISIBLE
            // While results are shown in the carousel or the list, the search field swallows
            // touches, so it does not gain focus or open the keyboard.
            if (searchType != 0 && (carouselVisible || listVisible)) {
                // 検索結果が表示されている時は検索画面として扱う
                return@setOnTouchListener true
            }

            // 検索窓のtouchイベント処理を切り替え
            val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (0.0f + 1.0f), fragment.resources.displayMetrics)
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
                    // A finger lifted outside the field's bounds does not start free-word mode.
                    // Adding v.left and v.top moves the event into the parent's coordinates, the
                    // same ones as the rectangle.
                    if (!Rect(v.left, v.top, v.right, v.bottom).contains((v.left + event.x).toInt(), (v.top + event.y).toInt())) {
                        return@setOnTouchListener false
                    }

                    if (isMapMoving) {
                        CLog.d("マップ移動中はしない")
                    }

                    // フリーワード検索メインルーチン
                    freeWordCancelOKFlg = false

                    CLog.d("調査1")

                    hideCarousel(false, onHideCarouselListener)
                    binding.shopAreaNearSearch.visibility = View.GONE
                    binding.shopAreaNearSearchCarousel.visibility = View.GONE
                    binding.viewModel!!.freeWordCancelVisible.postValue(View.VISIBLE)

                    // The slider slides down by the full height of the sliding layout over 500 ms.
                    // fillAfter keeps it drawn off-screen after the animation ends, although the
                    // view's layout position is not changed.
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

            // An empty query still returns true, so the action counts as handled and nothing is
            // searched.
            if (queryword.length == 0) {
                return@setOnEditorActionListener true

            } else if (!isSolvebexStoreAndFacilitySelected && !isFriendShopSelected && !isFieldSelected) {
                // 店舗が選択されていない場合
                showNoResultDialog("検索結果：0件", "見つかりませんでした")
                searchType = 0
                return@setOnEditorActionListener true
            }
            // searchType becomes 3 for any non-empty query with a category selected, before the
            // action id is checked.
            searchType = 3

            if (actionid == EditorInfo.IME_ACTION_NEXT ||
                        actionid == EditorInfo.IME_ACTION_DONE) {
                // 検索を実行する（入力された文字をフリーワードとして
                if (mSearchMode == 3) {
                    analyticsEvent("search_text_friendshop", "keyword", queryword)
                } else {
                    analyticsEvent("search_text_montbellshop", "keyword", queryword)
                }
                Utility.hideKeyboard(activity)  // キーボードを隠す

                // Compass state and bearing are reset to north before new results move the camera.
                mCameraMove = 0
                moveNorthHead(0f)
                setCompassButton()

                // Coroutine
                launch {
                    searchCoroutine(fragment, queryword)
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

        viewModelDialog.dialogOk.observe(activity as LifecycleOwner,  Observer { it ->
            when (it) {
                "DIALOG_CONNECT_ERROR" -> {  // 通信エラー ok時
                    // Retrying repeats the detail request for the shop last tapped in the
                    // carousel.
                    shopDetailConnect(openShopNo, openShopType)
                }
            }
        })

        viewModelDialog.dialogCancel.observe(activity as LifecycleOwner) {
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

            override fun onPageSelected(position: Int) {
                showNearSearchFlg = true

                // The pager position can outrun the shop list when the list changes, so
                // out-of-range pages are ignored.
                if (areaShopListInfo.isEmpty() || position >= areaShopListInfo.size) {
                    // 不正な場合はスキップ
                    return
                }
                val lat = areaShopListInfo[position].point_latitude
                val lng = areaShopListInfo[position].point_longitude
                val latlng = LatLng(lat, lng)
                nowCenterLatLng = latlng

                // Swiping to a shop leaves auto-rotate mode.
                if (mCameraMove == 2) {
                    mCameraMove    = 1
                }

                updateMarkerIcons(areaShopListInfo.get(position).shop_no.toLong())

                // tmpIndex tracks the marker's index so infoWindowNo can record which marker's
                // window is open. Markers are matched by title against the shop name. While
                // infoWindowNo is -1, no info window is opened here, and non-matching windows are
                // still hidden.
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
                // The camera is now centered on the shop with bearing 0, so the compass cycle
                // restarts from state 0.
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

        masterCheck(setOnConnectListner() as OnConnectListener)
        // After setup the compass starts in state 1, and info windows stay suppressed while
        // infoWindowNo is -1.
        mCameraMove = 1
        infoWindowNo = -1

        return binding.root
    }

}
