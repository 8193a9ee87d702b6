/*
 * Adds one shop marker to the fragment's map, tags it with the shop number and stores it in the
 * fragment's marker list; for the first marker it also opens its info window and animates the
 * camera there.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

internal fun SolvebexStoreFragment.addShopMarker(
    markerOptions: MarkerOptions,
    elem: ShopListInfo,
    index: Int,
    point: LatLng,
) {
    val shopMarker = this.mMap.addMarker(markerOptions)
    // addMarker can return null; in that case nothing is tagged, stored or animated.
    shopMarker ?: return
    shopMarker.tag = elem.shop_no
    markers.add(shopMarker)
    // 最初のマーカーのみinfoWindowを表示してカメラを移動する
    if (index == 0) {
        infoWindowNo = 0
        shopMarker.showInfoWindow()
        val cameraPosition = mMap.cameraPosition
        val builder = CameraPosition.Builder(cameraPosition).target(point)
        builder.bearing(0f)
        val position = builder.build()
        // アニメーションで指定の場所へ移動（500ミリ秒で移動）
        cameramovingFlag = true
        mMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(position),
            500,
            CameraMoveCallback(this),
        )
    }
}
