package jp.solvebex.montbellofficialapp.map

import org.junit.Assert.assertEquals
import org.junit.Test

/** The favourites button lists the member's favourites (the server's list, loaded into LocalDB). */
class MapFavoriteTest : MapAppTest() {

    @Test
    fun favouritesListTheMembersFavouritesOfTheSelectedCategories() {
        openMap("フレンドショップを探す", member = "suzuki")
        tap(store.binding.favoriteButton)
        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("ペンション しろうま山荘"), carouselNames())
        assertEquals("お気に入り", store.binding.editSearch.hint.toString())

        // With the stores alone selected, the member has no favourite to show.
        tap(store.binding.solvebexStoreButton)
        tap(store.binding.friendShopButton)
        await { dialogTexts().isNotEmpty() }
        assertEquals(listOf("お気に入りが登録されていません", "OK"), dialogTexts())
    }

    @Test
    fun favouritesAskForALoginWhenLoggedOut() {
        openMap("ショップを探す")
        tap(store.binding.favoriteButton)
        await { dialogTexts().isNotEmpty() }
        assertEquals(listOf("お気に入りを確認するには\nログインが必要です", "OK"), dialogTexts())
        assertEquals(emptyList<String>(), carouselNames())
    }
}
