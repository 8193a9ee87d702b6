package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.DEFAULT_POSITION
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Map tab of the shop area screen: it places the camera, asks for location updates, and keeps the
 * map pins and the shop list and carousel in step.
 */
class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {

	private var mCameraMove = 0
	internal var mLocationGet = false
	internal lateinit var mMap: GoogleMap
	private lateinit var locationManager: LocationManager
	private var nowPointMoveFlg = false
    private var showNearSearchFlg = false
	private var userGestureMove = false
    internal var searchType = 0
	// ## Jobs ###########################################
	internal var fadeJobFromIdle = false
	private var fadeJob: Job? = null
	// 現在のshopタブモード(shop/retail/friends)
	internal var mSearchMode = MODE_SHOP

	internal var cameramovingFlag = false
	internal val fragmentHistory: SearchHistoryFragment = SearchHistoryFragment()
	private var areaShopListInfo = arrayListOf<ShopListInfo>()
	private var nowCenterLatLng: LatLng? = null
	private var oldCenterLatLng: LatLng? = null
	private var isMapMoving = false





	internal var infoWindowNo: Int = 0

	internal lateinit var latlngNow: LatLng

	internal lateinit var activity: MainActivity

	/**
	 * dialogHeight is in dp. When it is null, the dialog keeps its own height. An empty message
	 * adds no body view, so only the title shows.
	 */
	private fun showNoResultDialog(title: String, message: String, dialogHeight: Int? = null) {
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
			analyticsEvent("btn_here_friendshop")
		} else {
			analyticsEvent("btn_here_montbellshop")
		}

        // The network provider is preferred and GPS is used only when network is off. With both
        // off, nothing is requested.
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
                // Updates arrive no more often than every 5000 ms and only after a move of 20 m or
                // more.
                locationManager.requestLocationUpdates(provider, 5000, 20f, this)
            }
			try {
                // This throws without a granted location permission, so the failure is only
                // logged.
                mMap.isMyLocationEnabled = true
			} catch (e: Exception) {
				Log.d("debug", e.toString())
			}
			setCompassButton()
		}
	}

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
				fadeJob?.cancel()
				fadeJob = null
			}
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
			if (!fadeJobFromIdle && !showNearSearchFlg) {
				binding.shopAreaNearSearch.visibility = View.GONE
				binding.shopAreaNearSearchCarousel.visibility = View.GONE
			}

			oldCenterLatLng = map.cameraPosition.target
			isMapMoving = true
		}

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
					fadeJobFromIdle = true
					// Waits 1 s after the gesture stops, then searches near the centre only when
					// zoomed in past ZOOM_SEARCH_HERE. Otherwise it shows the no-shop message.
					fadeJob = launch {
								delay(1000)
						// 詳細画面表示中やリスト表示中は何もしない
						if (binding.shopAreaDetail.visibility == View.VISIBLE || binding.searchResultList.visibility == View.VISIBLE) {
							return@launch
						} else if (mMap.cameraPosition!!.zoom > ZOOM_SEARCH_HERE) {
							showNearSearchFromGooglePlaces(map.cameraPosition.target)
						} else {
							showNoShopMessage(true)
						}

						fadeJobFromIdle = false
						fadeJob = null

					}
				}
			}

			latlng = position.target!!
			nowCenterLatLng = latlng
			showNearSearchFlg = false
			nowPointMoveFlg = false
			isMapMoving = false
			userGestureMove = false
		}

		// The listeners above read mMap only inside later callbacks, so assigning it after them is
		// enough for those paths.
		mMap = map

		mMap.setOnMarkerClickListener { marker ->

			for (i in 0 until areaShopListInfo.size) {

				// Pins are matched to shops by name, and the first shop with that name wins.
				// Tapping the pin that is already selected hides its window.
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
					// With 12 shops this is 7, so indices 7 to 11 take the retry path. With 5 or
					// fewer shops it is 0, so every index does.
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
					// Returning false lets the map run its default marker handling as well.
					return@setOnMarkerClickListener false
				}
			}

			false
		}

		// ロケーションが取得できていない場合はここで終了
		if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER)) return

        try {
            // 詳細画面への遷移処理
            mMap.setOnInfoWindowClickListener { marker ->
                val tagId = marker.tag?.toString()?.toLongOrNull() ?: return@setOnInfoWindowClickListener
                val shopInfo = areaShopListInfo.find { it.shop_no == tagId } ?: return@setOnInfoWindowClickListener

                shopDetailConnect(shopInfo.shop_no, shopInfo.shop_type_id)
            }

            if (hasEnoughPermission) {
				mMap.isMyLocationEnabled = true
			}
		} catch (e: Exception) {
			e.printStackTrace()

		}
	}

	/**
	 * One scroll step. A visible row is only pulled flush to the top. A hidden row is reached in
	 * whole-item steps, with the anchor capped so the last page stays full.
	 */
	private fun scrollShopListOneShot(targetIndex: Int) {
		val rv = binding.searchResultList
		val lm = rv.layoutManager as? LinearLayoutManager ?: return
		val first = lm.findFirstVisibleItemPosition()
		val last = lm.findLastVisibleItemPosition()

		// There is no layout yet, so it falls back to a plain jump.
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
				// Example: a 1000 px list with 200 px rows gives 5 rows. With 12 items the anchor
				// caps at 7, so target 10 from first 2 scrolls 1000 px.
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
	 * Repeats one-shot scrolls, each after scrolling goes idle, until the target row is visible,
	 * then aligns it to the top. It stops after maxTries.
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
							// Each listener removes itself, so only one waits per attempt.
							recyclerView.removeOnScrollListener(this)
							recyclerView.post { attempt(count + 1) }
						}
					}
				})
			}
		}

		attempt(0)
	}

}
