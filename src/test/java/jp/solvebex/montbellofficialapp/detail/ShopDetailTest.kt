/*
 * Opens the store detail from the map search's card after a keyword search, then checks what the
 * detail shows and how its favourite star behaves. The logged-in test puts a login token in Pref
 * before startApp and taps the star. It waits for the LocalDB favourites table to gain or lose the
 * record, then backs out to the map and reads the favourites the map lists. The logged-out test
 * expects a login dialog and an unchanged label. tapStar and favourites wrap the clicks and the
 * waiting that each of these steps needs.
 */
package jp.solvebex.montbellofficialapp.detail

import android.view.View
import androidx.fragment.app.Fragment
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The store detail, opened from the map search. */
class ShopDetailTest : AppTest() {

    @Test
    fun aStoreFoundByKeywordShowsTheServersNameAddressHoursAndAttributes() {
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "ショップを探す")
        searchKeyword(store, "札幌")
        val shown = texts(openFromCard<ShopDetailFragment>(main, store, "札幌北口店").requireView())

        assertEquals("札幌北口店", shown.first())
        assertTrue(shown.contains("〒060-0807 北海道札幌市北区北7条西4丁目北口ビル1F・2F"))
        // Each value is read by position, as the text right after its label in texts() order, so
        // the labels and values must stay adjacent in the layout.
        assertEquals("011-700-1010", shown[shown.indexOf("電話番号") + 1])
        assertEquals("10:00〜20:00", shown[shown.indexOf("営業時間") + 1])
        assertEquals("1月1日のみ", shown[shown.indexOf("定休日") + 1])
        assertTrue(shown.containsAll(listOf("大型店", "直営店", "修理受付")))
    }

    @Test
    fun theStarLoggedInRegistersTheFavouriteOnTheServerThenTheMapListsItAndASecondTapRemovesIt() {
        // The token must be stored before startApp, so the app starts with this member logged in.
        Pref.put(app, Pref.LOGIN_TOKEN, server.issueLoginToken("yamada"))
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "ショップを探す")
        searchKeyword(store, "御茶ノ水")
        var detail = openFromCard<ShopDetailFragment>(main, store, "御茶ノ水店")
        // The register label before the first tap shows that this store is not yet one of the
        // member's favourites; 札幌北口店 is already one, as both later lists show.
        assertEquals(app.getString(R.string.shop_detail_favorite_regist), favoriteText(detail))

        tapStar(detail)
        assertEquals(app.getString(R.string.shop_detail_favorite_delete), favoriteText(detail))
        // the app's favourites table is refilled from the server's list once the server took the favourite
        waitUntil { LocalDB(app, 2).getFavoriteRecord(1, 102).isNotEmpty() }
        close(detail)
        assertEquals(listOf("札幌北口店", "御茶ノ水店"), favourites(main, store))

        // The detail is opened afresh rather than reused, so the delete label here comes from a
        // new load and not from the earlier tap.
        detail = openFromCard(main, store, "御茶ノ水店")
        assertEquals(app.getString(R.string.shop_detail_favorite_delete), favoriteText(detail))
        tapStar(detail)
        assertEquals(app.getString(R.string.shop_detail_favorite_regist), favoriteText(detail))
        waitUntil { LocalDB(app, 2).getFavoriteRecord(1, 102).isEmpty() }
        close(detail)
        assertEquals(listOf("札幌北口店"), favourites(main, store))
    }

    @Test
    fun theStarLoggedOutAsksForALoginAndRegistersNothing() {
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "ショップを探す")
        searchKeyword(store, "札幌")
        val detail = openFromCard<ShopDetailFragment>(main, store, "札幌北口店")

        tapStar(detail)
        // getLatestDialog returns the most recently created dialog; asserting isShowing rules out
        // a dialog that had already been dismissed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("お気に入りを登録するには\nログインが必要です"))
        // The label is still the register string, so the tap changed nothing on the screen while
        // logged out.
        assertEquals(app.getString(R.string.shop_detail_favorite_regist), favoriteText(detail))
    }

    private fun favoriteText(detail: Fragment) = detail.requireView().findViewById<android.widget.TextView>(R.id.favoriteText).text.toString()

    private fun tapStar(detail: Fragment) {
        // settle() follows the click so that callers can check the label right away.
        detail.requireView().findViewById<View>(R.id.favoriteArea).performClick()
        settle()
    }

    /** Leaves the search results with the back arrow and taps the map's favourites button; the names its cards show. */
    private fun favourites(main: MainActivity, store: SolvebexStoreFragment): List<String> {
        // The back arrow first leaves the search results, so the favourites button is pressed from
        // the map's top rather than over a result list.
        store.binding.backIcon.performClick()
        settle()
        store.binding.favoriteButton.performClick()
        passTime()
        // Each card's name is its first text, so the returned list follows the cards' order.
        return cards(main).map { texts(it.requireView()).first() }
    }
}
