package jp.solvebex.montbellofficialapp.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** "Search near here" finds the places within 100 km of the map's centre. */
class MapNearSearchTest : MapAppTest() {

    @Test
    fun nearHereFindsThoseWithinRangeOfTheMapCentre() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openMap("ショップを探す")

        // The first location fix brings the map to the user, 5 km north of the Umeda store.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.75; longitude = 135.495; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        await { map.cameraPosition.target == LatLng(34.75, 135.495) }
        tap(store.binding.shopAreaNearSearch)
        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("梅田アウトレット"), carouselNames())
        assertEquals("現在地から5.0km", store.binding.carouselViewPager.findViewById<TextView>(R.id.distanceText).text.toString())

        // Panned to Nagoya, about 135 km from it: the button comes back, and no store is in range.
        map.performGestureMove(CameraUpdateFactory.newLatLng(LatLng(35.1709, 136.8815)))
        await { store.binding.shopAreaNearSearchCarousel.isShown }
        tap(store.binding.shopAreaNearSearchCarousel)
        await { dialogTexts().isNotEmpty() }
        assertEquals(listOf("検索結果：0件", "見つかりませんでした", "OK"), dialogTexts())
    }
}
