package jp.solvebex.montbellofficialapp.detail

import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ShopDetailFriendFragment
import org.junit.Test

/** J20: the friend-shop detail, opened from the map search (J18). */
class ShopDetailFriendTest : AppTest() {

    @Test
    fun explore() {
        val main = startApp() as MainActivity
        val store = openMapSearch(main, R.id.navigation_shop_area, "フレンドショップを探す")
        searchKeyword(store, "しろうま")
        val detail = openFromCard<ShopDetailFriendFragment>(main, store, "ペンション しろうま山荘")
        println("DETAIL: " + texts(detail.requireView()))
        val cards = detail.requireView().findViewById<android.view.ViewGroup>(R.id.friend_area_card_container)
        println("CARDS: " + (0 until cards.childCount).map { texts(cards.getChildAt(it)) })
    }
}
