/*
 * Drives the app under Robolectric through the friend-shop map search to the detail of one shop
 * found by keyword, then checks the shop's name, its benefit text and its single friend-area card.
 * The first test also clicks the card and reads the next activity the shadow application recorded.
 * It expects a VIEW intent whose URL is built from the test server's base URL. The second test
 * turns off both the GPS and network location providers before the app starts, so it checks the
 * path from pin to detail without a location source.
 */
package jp.solvebex.montbellofficialapp.detail

import android.content.Intent
import android.location.LocationManager
import android.view.ViewGroup
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The friend-shop detail, opened from the map search. */
class ShopDetailFriendTest : AppTest() {

    @Test
    fun aFriendShopShowsItsBenefitAndItsFriendAreaCardWhichOpensTheAreasPage() {
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "フレンドショップを探す")
        searchKeyword(store, "しろうま")
        val detail = openFromPin<ShopDetailFriendFragment>(store, "ペンション しろうま山荘")

        val shown = texts(detail.requireView())
        assertEquals("ペンション しろうま山荘", shown.first())
        assertTrue(shown.contains("特典"))
        // The benefit is read as the text right after the shop_detail_venefit label, so this
        // relies on the order texts() gives; if the label were absent, indexOf gives -1 and the
        // lookup reads element 0, the shop name.
        assertEquals("会員証のご提示で宿泊料金5%割引", shown[shown.indexOf(app.getString(R.string.shop_detail_venefit)) + 1])

        val cards = detail.requireView().findViewById<ViewGroup>(R.id.friend_area_card_container)
        assertEquals(1, cards.childCount)
        assertEquals(listOf("長野県白馬村", "北アルプスの麓、四季を通じて山遊びができる村です。"), texts(cards.getChildAt(0)))

        // a page off the app's own domains opens in the browser
        cards.getChildAt(0).performClick()
        // nextStartedActivity hands back the oldest intent recorded and not yet read; it is null
        // if the click started nothing, and the next line would then throw.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(server.baseUrl() + "page/friendarea/1", started.dataString)
    }

    @Test
    fun withTheLocationOffAPinsInfoWindowStillOpensItsDetail() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Both providers are switched off on the shadow LocationManager before startApp, so the
        // app never has a location source during this test.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "フレンドショップを探す")
        searchKeyword(store, "しろうま")
        val detail = openFromPin<ShopDetailFriendFragment>(store, "ペンション しろうま山荘")
        assertEquals("ペンション しろうま山荘", texts(detail.requireView()).first())
    }
}
