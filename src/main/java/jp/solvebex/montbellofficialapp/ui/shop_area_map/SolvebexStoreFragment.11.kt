package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentMontbellstoreBinding
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailFragment
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.notPressTwice
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SolvebexStoreFragment : CoroutineScopedFragment(), OnMapReadyCallback,
    LocationListener, IOnFocusListenable {
    private val citySelectFragment = CitySelectFragment()
    private var mLocationGet = false
    private var mCameraMove = 0
    private var showNearSearchFlg = false



    lateinit private var mMap: GoogleMap


    lateinit var binding: FragmentMontbellstoreBinding

    lateinit var db: LocalDB

    private lateinit var activity: MainActivity


    interface OnCarouselClickListener{
        fun onClick(shopNo: Long, shopType: Long)
    }

    interface OnAreaIShopItemSelectListener{
        fun onClick(view: View, data: SearchShopForArea)
    }

    interface OnAreaItemSelectListener {
        fun onClick(view: View, data: AreaInfo)
    }

    private var onCarouselClickListener = object : OnCarouselClickListener {
        override fun onClick(shopNo: Long, shopType: Long) {
        }
    }

    companion object {
        // Request code of the location permission request
        private const val REQ_CODE_PERMISSION = 10001
    }

    var areaInfo: AreaInfo = AreaInfo()
    private var area: Long = 0
    var prefecture: String = ""

    var genreIds: ArrayList<AttributeInfo> = arrayListOf()

    var filterTargetIds: MutableSet<FilterKey> = mutableSetOf()

    var isSolvebexStoreAndFacilitySelected: Boolean = false
    var isFriendShopSelected: Boolean = false
    var isFieldSelected: Boolean = false

    var searchType: Int = 2
    var autoRot: Boolean = false

    var latlngNow: LatLng? = null

    private var mSearchMode: Int = 0

    var searchShopForArea: ArrayList<SearchShopForArea> = arrayListOf()


    private val fragmentHistory : SearchHistoryFragment = SearchHistoryFragment()



    private fun moveLatLngDegree(latlng: LatLng, degree: Float) {
        // While autoRot is set the camera is left alone; otherwise zoom and tilt are kept and only
        // target and bearing change.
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
        latlngNow = LatLng(location.latitude,location.longitude)

        // Only the first fix animates the camera, over 300 ms; later fixes only update latlngNow.
        if (!mLocationGet) {
            mLocationGet = true
            mMap.animateCamera(
                CameraUpdateFactory.newLatLng(latlngNow),
                300,
                null
            )
            showNearSearchFlg = true
            mCameraMove = 1
            setCompassButton()

        }
        fragmentHistory.parentFragment
    }

    private var areaShopListInfo: ArrayList<ShopListInfo> = arrayListOf()


    private fun setCarousel(shop: ArrayList<ShopListInfo>) {
        val data = enrichSearchResultsWithAttributes(shop)
        // The caller's list is replaced in place, so it and the adapter share the enriched
        // entries.
        shop.clear()
        shop.addAll(data)

        val adapter = CarouselPagerAdapter(onCarouselClickListener,this.activity.supportFragmentManager, shop)
        binding.carouselViewPager.adapter = adapter

        binding.carouselViewPager.setCurrentItem(0)
    }

    fun openDetail(detail:GetShopDetail){
        val bundle = Bundle()

        bundle.putSerializable("SHOP_DATA", detail)

        // Shop type 10 opens the friend-shop detail; every other type, including null, opens the
        // store detail.
        if(detail.shop_type_id != null && detail.shop_type_id == 10){
            val page1: Fragment = ShopDetailFriendFragment()
            page1.arguments = bundle

            // add() rather than replace() keeps this fragment underneath, so back returns to the
            // map as it was.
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQ_CODE_PERMISSION -> {
                // All grants are required; note that all() is true for an empty array, so an empty
                // result also calls requestLocation().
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

    fun getPrefecturesString():String{
        var pref = ""
        // Returns the prefecture names joined by commas, or "" when the area has none; the !!
        // throws if the query returns null.
        for (array_area_name in db.getPrefectureForArea(area)!!) {
            if (pref.isNotEmpty()) {
                pref += ","
            }
            pref += array_area_name.prefecture_name
        }
        return pref
    }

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
                    // Type codes sent to the query: 1 for stores and facilities, 2 for friend
                    // shops, 3 for fields.
                    if (isSolvebexStoreAndFacilitySelected) add(1)
                    if (isFriendShopSelected) add(2)
                    if (isFieldSelected) add(3)
                }
            )
            // Per-prefecture rows are added only when the area spans more than one prefecture;
            // otherwise only the "all" row from setSearchAllAndDummy() appears.
            if(prefectureForArea.size > 1){
                searchShopForArea.add(SearchShopForArea(array_area_name.prefecture_name,0,_areaShopListInfo.size.toLong(), false, mSearchMode))
            }
            for (shopInfo in _areaShopListInfo) {
                areaShopListInfo.add(shopInfo)
            }
        }
    }

    fun setSearchAllAndDummy(){
        searchShopForArea.add(0,SearchShopForArea(activity.getString(R.string.shop_area_search_all,areaInfo.area_name),0,areaShopListInfo.size.toLong(), false, mSearchMode))
        // The "all" row was just inserted, so the list is never empty here; the trailing mode -1
        // row is appended only if the last row is not already one.
        if(!searchShopForArea.isEmpty() && searchShopForArea.last().mode != -1) {
            searchShopForArea.add(SearchShopForArea("", 0, 0, true, -1))
            setSearchBtnMode(false)
            getViewModel().setRecordSearchAreaList(searchShopForArea)
            binding.run {
                setAdapterShopCount(SolvebexStorePrefectureListRecyclerViewAdapter(setAreaShopSelectListener()))
            }
            binding.areaClose.visibility = View.VISIBLE
        }
    }

    // Removes itself once the view has been laid out
    internal class AfterMeasuredOnGlobalLayoutListener(val _view:View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val view = _view
            view.viewTreeObserver.run {
                // Removing from a dead observer throws, so removal happens only while it is alive;
                // the listener runs once and then detaches.
                if (isAlive) {
                    removeOnGlobalLayoutListener(this@AfterMeasuredOnGlobalLayoutListener)
                }
            }
        }
    }

    fun setAreaSelectListener(): OnAreaItemSelectListener {
        return object : OnAreaItemSelectListener{
            override fun onClick(view: View, data: AreaInfo) {
                // With no target type selected, the search would return nothing, so a zero-result
                // dialog is shown and no analytics are sent.
                if(!isSolvebexStoreAndFacilitySelected
                    && !isFriendShopSelected
                    && !isFieldSelected
                ){
                    showNoResultDialog("検索結果：0件","見つかりませんでした")

                    return
                }
                // Taken before the launch so the "click_area" event reports the time spent loading
                // the area list.
                val now = Ref.LongRef()
                now.element = System.currentTimeMillis()

                if(mSearchMode == 3)
                    analyticsEvent( "select_pref_friendshop", "area", data.area_name )
                else
                    analyticsEvent( "select_pref_montbellshop", "area", data.area_name )
                notPressTwice(view)

                area = data.area_id
                citySelectFragment.cityList.clear()
                // Pops the top back-stack entry only while the city fragment is still attached.
                if(parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0)
                    parentFragmentManager.popBackStack()

                launch{
                    areaInfo = data

                    setAreaShopList()

                    setSearchAllAndDummy()

                    var now2 = Ref.LongRef()
                    now2.element = System.currentTimeMillis()
                    analyticsEvent( "click_area", "area", data.area_name, "time", now2.element-now.element )
                }
            }
        }

    }



    private fun setAreaShopSelectListener(): OnAreaIShopItemSelectListener {
        return object : OnAreaIShopItemSelectListener{
            override fun onClick(view: View, data: SearchShopForArea) {
                if(mSearchMode == 3)
                    analyticsEvent( "select_city_friendshop", "city", data.name )

                // Any exception from clearing the city adapter is ignored so the removal below
                // still runs.
                try {
                    citySelectFragment.binding.setAdapter(null)
                }catch (e:Exception){

                }
                if(parentFragmentManager.fragments.indexOf(citySelectFragment) >= 0)
                    parentFragmentManager.beginTransaction().remove(citySelectFragment).commit()

                if(data.count <= 0)
                    return
                notPressTwice(view)
                Log.d("ShopArea","都道府県選択:${data.name}")
                // Sums the counts of checked rows; the search button stays enabled only when that
                // total is above zero.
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
        val prefectueCityWhere = citySelectFragment.cityList.let{
            when (it.size) {
                0 -> {
                    // This return leaves the whole function, not just the let block, so with no
                    // cities the result is only the prefecture clause and checked genres are never
                    // added.
                    return if (prefecture.isNotEmpty())
                        "prefecture_name == \"" + citySelectFragment.prefecture + "\""
                    else
                        ""
                }
                1 -> "prefecture_name == \"" + citySelectFragment.prefecture + "\""
                else -> {
                    // Element 0 of cityList is never used as a city; a city counts only when
                    // checked, with a positive count and a mode of 0 or more.
                    val array = it.subList(1,it.size).asIterable().filter{ item -> item.check && item.count > 0 && item.mode >= 0 }
                    var where = "("
                    for(area in array){
                        // The clause starts as "(", so the first city gets no OR; two cities give
                        // "((... AND shop_address1 = "A") OR (... AND shop_address1 = "B") )".
                        if(where.isNotEmpty() && where.length > 1)
                            where += " OR "
                        where += "(prefecture_name = \""+ citySelectFragment.prefecture + "\" AND "+
                        "shop_address1 = \"" + area.name +"\") "
                    }
                    where += ")"
                    // No city passed the filter, so the empty parentheses are replaced by an empty
                    // clause.
                    if(where == "()")
                        where = ""
                    where
                }
            }
        }
        var attributeWhere = ""
        for (index in 0 until genreIds.size) {
            if (genreIds[index].check) {
                attributeWhere += if (attributeWhere.isEmpty())
                    "("
                else
                    " OR "
                // Both the column and the id are wrapped in commas, so id 3 matches "1,3,7" but
                // not "13"; checking 3 and 7 yields "((','||attribute_id||',' LIKE '%,3,%') OR
                // (','||attribute_id||',' LIKE '%,7,%'))".
                attributeWhere += "(','||attribute_id||',' LIKE " +
                        "'%," + genreIds[index].attribute_id + ",%')"
            }
        }
        // With no genre checked this leaves just ")", whose length of 1 sends control to the
        // prefecture-only return.
        attributeWhere += ")"
        if (attributeWhere.length > 1) {
            return "$prefectueCityWhere AND $attributeWhere"
        } else {
            return prefectueCityWhere
        }
    }

    private fun setModeText(){
        // Only mode 0 sets a hint here; other modes keep whatever hint the field already has.
        if(mSearchMode == 0)
            binding.editSearch.setHint(R.string.shop_area_search_hint_solvebex)

        binding.editSearch.viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredOnGlobalLayoutListener(binding.editSearch))

    }

}
