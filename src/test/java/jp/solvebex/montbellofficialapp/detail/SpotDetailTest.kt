/*
 * Reaches the field 八方尾根 through the activity tab's map search and checks its detail screen: the
 * activity and event lists, the gallery preview, the nearby friend-shop list and the favourite
 * star. Each test starts from openHappoOne, which starts the app, searches the keyword and opens
 * the field's card. The star test first puts a login token in Pref, and the field then starts as a
 * favourite. Favourite changes are checked against the server's own list through serverFavourites,
 * not against the app's local storage.
 */
package jp.solvebex.montbellofficialapp.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ImagePreviewDialogFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.SpotDetailFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The field detail, opened from the map search, with its activities, events, galleries and nearby friend shops. */
class SpotDetailTest : AppTest() {

    @Test
    fun aFieldShowsItsActivitiesAndEventsAndAGalleryImageOpensThePreview() {
        val detail = openHappoOne()
        val view = detail.requireView()

        // Only the first three texts of the first activity row are compared, so any texts after
        // them do not affect the test.
        val activity = view.findViewById<ViewGroup>(R.id.friendarea_activity_list_container).getChildAt(0)
        assertEquals(listOf("八方池ハイキング", "おすすめの時期", "7月〜10月"), texts(activity).take(3))

        // an event names its activities from the master and folds its details away behind 続きを見る
        val event = view.findViewById<ViewGroup>(R.id.event_list_container).getChildAt(0)
        assertEquals(listOf("白馬スノーシューツアー", "スキー・スノーボード"), texts(event).take(2))
        // The price is absent before the read-more click and present after it, which shows that
        // the click expands the event.
        assertFalse(texts(event).contains("会員 4,500円／一般 5,000円"))
        event.findViewById<View>(R.id.text_read_more).performClick()
        settle()
        assertTrue(texts(event).contains("会員 4,500円／一般 5,000円"))

        view.findViewById<RecyclerView>(R.id.recycler_view_gallery).getChildAt(0).performClick()
        // The preview is found by its tag in the detail's parent fragment manager; the wait ends
        // only once that fragment has a view that is shown.
        waitUntil { detail.parentFragmentManager.findFragmentByTag("image_preview_pager")?.view?.isShown == true }
        val preview = (detail.parentFragmentManager.findFragmentByTag("image_preview_pager") as ImagePreviewDialogFragment).requireView()
        assertEquals("八方池に映る白馬三山", preview.findViewById<TextView>(R.id.image_title).text.toString())
        assertEquals(2, preview.findViewById<ViewPager2>(R.id.preview_image).adapter!!.itemCount)
    }

    @Test
    fun eachNearbyFriendShopOpensItsDetail() {
        val detail = openHappoOne()
        val shops = detail.requireView().findViewById<RecyclerView>(R.id.near_friend_shop_recycler)
        // the friend shops of the field's friend area (1), in random order
        assertEquals(setOf("ペンション しろうま山荘", "ニセコ温泉 湯の宿"), rows(shops).map { texts(it).single() }.toSet())

        // Each name is paired with the shop_no its friend detail must load. Each pass opens one
        // shop, checks it and closes it, then waits for the field detail to be on top before
        // clicking the next row.
        for ((name, shopNo) in listOf("ペンション しろうま山荘" to 501, "ニセコ温泉 湯の宿" to 503)) {
            rows(shops).single { texts(it).single() == name }.performClick()
            // The friend detail is expected as the last fragment of the same parent manager that
            // holds the field detail.
            waitUntil { detail.parentFragmentManager.fragments.last() is ShopDetailFriendFragment }
            settle()
            val friend = detail.parentFragmentManager.fragments.last() as ShopDetailFriendFragment
            assertEquals(name, texts(friend.requireView()).first())
            assertEquals(shopNo, friend.shopDetail.shop_no)
            close(friend)
            // The identity check (===) requires the original field fragment, not a new instance,
            // to be back on top.
            waitUntil { detail.parentFragmentManager.fragments.last() === detail }
        }
    }

    @Test
    fun theStarLoggedInRemovesTheFieldFromTheServersFavouritesAndASecondTapRegistersItAgain() {
        // The token is kept so that serverFavourites can fetch this member's list from the server.
        val login = server.issueLoginToken("yamada")
        Pref.put(app, Pref.LOGIN_TOKEN, login)
        val detail = openHappoOne()
        val text = detail.requireView().findViewById<TextView>(R.id.favoriteText)
        // For yamada the field starts as a favourite, so the first tap removes it and the second
        // adds it back.
        assertEquals(app.getString(R.string.shop_detail_favorite_delete), text.text.toString())

        detail.requireView().findViewById<View>(R.id.favoriteArea).performClick()
        // The key uses serverFavourites' spot_type:spot_id form with the field's id 1; the wait
        // keeps asking the server until the entry is gone.
        waitUntil { "3:1" !in serverFavourites(login) }
        // The label is checked only after the server has dropped the entry.
        assertEquals(app.getString(R.string.shop_detail_favorite_regist), text.text.toString())

        detail.requireView().findViewById<View>(R.id.favoriteArea).performClick()
        waitUntil { "3:1" in serverFavourites(login) }
        assertEquals(app.getString(R.string.shop_detail_favorite_delete), text.text.toString())
    }

    /** Finds the field 八方尾根 (id 1) with the map search of the activity tab and opens it from its card. */
    private fun openHappoOne(): SpotDetailFragment {
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_activity, "フィールドを探す")
        searchKeyword(store, "八方")
        return openFromCard(main, store, "八方尾根")
    }

    /** The favourites the server holds for [login], as "spot_type:spot_id". */
    private fun serverFavourites(login: String): Set<String> {
        // Reads favorite_spot_list from the server's get_favorite_list answer and joins each
        // entry's two JSON fields with a colon. The fields are JsonElement.toString results, so
        // numbers 3 and 1 give "3:1", while string values would keep their quotes.
        return serverHolds("get_favorite_list", login)["favorite_spot_list"].asJsonArray.map { it.asJsonObject.let { f -> "${f["spot_type"]}:${f["spot_id"]}" } }.toSet()
    }
}
