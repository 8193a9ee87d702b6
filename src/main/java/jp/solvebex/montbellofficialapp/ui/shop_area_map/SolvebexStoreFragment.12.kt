package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.location.LocationListener
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import jp.solvebex.montbellofficialapp.api.getMasterArea
import jp.solvebex.montbellofficialapp.api.getMasterAttribute
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.api.getMasterFriendAreaList
import jp.solvebex.montbellofficialapp.api.getMasterPrefecture
import jp.solvebex.montbellofficialapp.api.getMasterSpotAttribute
import jp.solvebex.montbellofficialapp.api.getMasterSpotList
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.notPressTwice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback, LocationListener, IOnFocusListenable {

    var mSearchMode = 0
    private var jobShopList: Job? = null
    var markers = ArrayList<Marker>()
    private var areaShopListInfo = ArrayList<ShopListInfo>()
    private var genreIds: ArrayList<AttributeInfo>? = null
    private lateinit var nowCenterLatLng: LatLng
    lateinit var db: LocalDB
    private lateinit var mMap: GoogleMap

    interface OnAreaItemSelectListener {
        fun onClick(view: View, data: AreaInfo)
    }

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

    private fun setOnConnectListner(): OnConnectListener {
        return object : OnConnectListener {
            override fun onConnectEnd() {
                genreIds = db.attributes

                val areaListener: OnAreaItemSelectListener = setAreaSelectListener()
                val adapter =
                    SolvebexStoreAreaRecyclerViewAdapter(
                        areaListener
                    )
                // Throws if areaList is still null, so the master area load must have filled it
                // first.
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
                    binding.areaList.adapter = adapter

                    // The area label starts out showing the all-prefectures caption.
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
        launch {
            // Spot attributes are cleared before getMasterSpotAttribute refills them.
            db.deleteSpotAttribute()

            getMasterSpotAttribute(db)
            getMasterSpotList(db)
            getMasterPrefecture(db)
            getMasterArea(db)
            getMasterAttribute(db)
            getMasterFriendAreaList(db)
            getMasterFavorite(db)
            // showMasterData finishes on the main thread before onConnectEnd runs, and
            // onConnectEnd reads db.attributes and db.areaList.
            withContext(Dispatchers.Main) { showMasterData() }
            listner.onConnectEnd()
        }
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

    private fun setShopSelectListener(): OnShopSelectListener {
        return object : OnShopSelectListener {

            override fun onClick(view: View, data: ShopListInfo) {

                // While a shop list job is held, taps are ignored, so the carousel and camera are
                // not moved mid-load.
                if (jobShopList != null) {
                    return
                }

                // Search mode 3 logs under the friendshop prefix, every other mode under
                // montbellshop. The shop number is both in the event name and in the parameter.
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
                        // Marker and shop coordinates are compared with exact Double equality. If
                        // several entries match, the last index wins. If none match, the carousel
                        // page stays where it is.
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
                // Stored so later code can tell which point the map was last centred on.
                nowCenterLatLng = LatLng(
                    data.point_latitude,
                    data.point_longitude
                )
                val position = mMap.cameraPosition
                // The builder starts from the current camera, so zoom and tilt are kept. Only the
                // target moves and the bearing resets to 0 (north up), animated over 500 ms.
                val newPosition = CameraPosition.Builder(position)
                newPosition.target(nowCenterLatLng)
                newPosition.bearing(0.0f)
                mMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        newPosition.build()
                    ), 500, null
                )
            }

            /**
             * Unlike onClick, this is not blocked while jobShopList is set.
             */
            override fun onDetail(view: View, data: ShopListInfo) {
                shopDetailConnect(data.shop_no, data.shop_type_id)
            }
        }
    }
}
