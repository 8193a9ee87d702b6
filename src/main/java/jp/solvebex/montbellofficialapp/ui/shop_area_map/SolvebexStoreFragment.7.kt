package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.OrientationLiveData
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SolvebexStoreFragment : CoroutineScopedFragment(),
    OnMapReadyCallback, LocationListener, IOnFocusListenable {
    private lateinit var locationManager: LocationManager

    private var isAddHistoryBackStack = false

    private var loginToken = ""
    lateinit var db: LocalDB
    lateinit var activity: MainActivity
    lateinit var mMap: GoogleMap

    private var degree = 0.0f
    private var mCameraMove = 0
    // 初期検索モード
    var mSearchMode: Int = 0
    var modeStatus: Int = 0

    // 都道府県検索時のfragment
    private val citySelectFragment = CitySelectFragment(fun() {

    })

    private var area = 0L
    var genreIds = ArrayList<AttributeInfo>()
    val fragmentHistory = SearchHistoryFragment()
    // 半径検索時の緯度経度を保持
    private var nowCenterLatLng = LatLng(0.0, 0.0)
    var searchShopForArea = ArrayList<SearchShopForArea>()
    private var areaShopListInfo = ArrayList<ShopListInfo>()
    var searchShopList = ArrayList<ShopListInfo>()

    companion object

    interface OnHideCarouselListener {
        fun onHide ()
    }

    private fun hideCarousel(modeChange: Boolean, listener: OnHideCarouselListener) {
        binding.slideLayout.setTouchEnabled(false)
        //  map検索画面へ戻る
        if (binding.carouselLayout.visibility == View.VISIBLE) {
            // The carousel slides down by its own height over 500 ms. fillAfter keeps it at the
            // lowered position until onAnimationEnd sets it to GONE, so it does not flash back
            // into place first.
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
            // Touch on the slide layout is turned back on only in this branch, right after the
            // carousel animation starts.
            binding.slideLayout.setTouchEnabled(true)
        }

        // Slides the guide slider up from one slider height below its place back to its resting
        // position. This runs whether or not the carousel was visible.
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
        // After a 70 ms delay, the history fragment is added only when the free-word cancel button
        // is showing. Three checks keep it from being added twice: its presence in the parent
        // manager, the back-stack flag, and isAdded.
        launch {
            delay(70)
            if (binding.freeWordCancel.visibility != View.VISIBLE) {
                return@launch
            }

            val transaction = parentFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.push_in_ud, R.anim.push_out_ud,
                R.anim.pop_in_ud, R.anim.pop_out_ud)

            if (parentFragmentManager.fragments.contains(fragmentHistory)) {
                return@launch
            }

            if (isAddHistoryBackStack) {
                return@launch
            }

            fragmentHistory.arguments = requireArguments()
            if (fragmentHistory.isAdded) {
                return@launch
            }

            CLog.d("検索履歴fragment載せる")
            binding.historySearchBack.visibility = View.VISIBLE
            binding.compassButton.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
            binding.mapOverlay.visibility = View.VISIBLE
            transaction.add(R.id.contents_history, fragmentHistory)
            .addToBackStack("history_fragment")
            .commit()
        }

        // This runs after the onHide check above, so that check still sees modeStatus 2 when
        // deciding whether to call onHide.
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
        funcRequestLocation()
        // funcRequestLocation runs before the map is ready. Its calls to mMap rely on the try
        // blocks until onMapReady has run.
        val fragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    // 現在位置のリクエスト
    private fun funcRequestLocation() {
        if (!Utility.getGPSSetting(activity)) {
            // GPSがOFFなら未取得状態
            binding.shopAreaNearSearch.visibility = View.INVISIBLE
            degree = 0.0f
            // mMap is lateinit, so reading it before the map is ready throws. The catch keeps the
            // GPS-off state applied anyway.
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
                        moveLatLngDegree(mMap.cameraPosition.target, 0.0f)
                    } catch (e: Exception) {
                    }
                    binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_not_fixed_24)
                    mCameraMove = 0
                    setCompassButton()
                    return
                }
                // Asks for updates every 5000 ms or every 20 m of movement. NETWORK_PROVIDER is
                // preferred, and GPS is used only when the network provider is off. onPause
                // removes these updates.
                locationManager.requestLocationUpdates(useProvider, 5000, 20.0f, this)

                // The heading is always stored in degree. The camera rotates around
                // nowCenterLatLng only while mCameraMove is 2.
                OrientationLiveData(activity).observe(viewLifecycleOwner) { orientation ->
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
        if (!Utility.getGPSSetting(activity) || !hasEnoughPermission) {
            binding.compassButton.setImageResource(R.drawable.ic_baseline_gps_off_24)
            return
        }
        // Camera modes are 0 = not following, 1 = following position, 2 = following position and
        // heading. Any other value leaves the current image unchanged.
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
        super.onResume()
        // パーミッション周り
        setCompassButton()
        funcRequestLocation()

        loginToken = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        launch {
            db.getMasterFavorite()
        }
    }

    override fun onPause() {
        super.onPause()

        Utility.hideKeyboard(activity)
        locationManager.removeUpdates(this)
    }
    // endregion

    // region ======== callback ========
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 100) {
            return
        }

        // Result code 100 means a city selection. The search button is enabled only when the
        // checked cities' counts add up to more than 0. For example, checked counts 3 and 0 give
        // 3, so the button is enabled. An empty city list leaves the button unchanged.
        if (resultCode == 100) {

            var cityCount : Long = 0
            if (citySelectFragment.getCityList().size > 0) {

                for (city in citySelectFragment.getCityList()) {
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

        if (resultCode == Activity.RESULT_OK) {
            setSearchBtnMode(false)
        }
    }
    // endregion

    // region ======== public  ========
    // 検索ボタンの有効/無効を切り替える
    fun setSearchBtnMode(mode: Boolean) {
        // The tint is switched together with isEnabled so the button's look matches whether it can
        // be pressed.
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
        var genres: List<AttributeInfo> = array
        // Filtering applies only in search mode 3. In other modes genreIds and the filtered list
        // are left untouched.
        if (mSearchMode != 3) {
            return
        }
        genreIds = array
        val checkedGenres = array.filter { it.check }
        // When no genre is checked, every genre in the array counts as a match. An empty array
        // therefore matches no shop.
        if (checkedGenres.isNotEmpty()) {
            genres = checkedGenres
        }
        areaShopListInfo.clear()
        for (info in searchShopList) {
            val attributeIds = info.attribute_id.split(",")
            var isMatch = false
            // A shop with an empty attribute_id is never added. Each comma-separated token must
            // parse as an Int. For example, "2,5" matches a genre with attribute_id 5.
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
        // Counts are rebuilt from zero out of the filtered list, matching on prefecture name. A
        // shop whose prefecture_name is not in searchShopForArea is not counted anywhere.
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
        // The genre indicator is shown only when at least one genre is checked.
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

}
