package jp.solvebex.montbellofficialapp.map

import android.view.inputmethod.EditorInfo
import jp.solvebex.montbellofficialapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The map search opened and closed from the menu tabs' rows, its area and prefecture search, and the category buttons. */
class MapSearchTest : MapAppTest() {

    @Test
    fun anAreaAndPrefectureChoiceFindsTheirStores() {
        openMap("ショップを探す")
        chooseArea("関東")
        val rows = prefectureRows()
        assertEquals(listOf("関東すべて", "1件"), rows.first())
        assertTrue(rows.contains(listOf("東京都", "1件")))
        assertTrue(rows.contains(listOf("神奈川県", "0件")))
        assertFalse(store.binding.searchBtn.isEnabled)

        // A prefecture without stores can be checked but does not enable the search.
        tapPrefecture("神奈川県")
        assertFalse(store.binding.searchBtn.isEnabled)
        tapPrefecture("東京都")
        assertTrue(store.binding.searchBtn.isEnabled)
        tap(store.binding.searchBtn)

        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("御茶ノ水店"), carouselNames())
        assertEquals(listOf("御茶ノ水店"), markerTitles())
        // Every prefecture with stores was checked, so the search field names the area.
        assertEquals("関東", store.binding.editSearch.hint.toString())
    }

    @Test
    fun theMapClosedByItsBackIconOrTheBackKeyOpensAgainFromTheMenuAndClosesTheSameWay() {
        openMap("フレンドショップを探す")
        val menu = store.requireParentFragment()
        tap(store.binding.backIcon)
        await { !store.isAdded }
        // The same row opens the same map object again: its back icon works as the first time, and so does the back key.
        for (close in listOf({ tap(store.binding.backIcon) }, { main.onBackPressed() })) {
            tap(children(recyclerIn(menu.requireView())!!).single { texts(it).firstOrNull() == "フレンドショップを探す" })
            await { store.isResumed && store.binding.areaList.isShown && store.binding.areaList.childCount == 8 }
            close()
            await { !store.isAdded }
        }
        assertFalse(main.isFinishing)
    }

    @Test
    fun eachCategoryAloneFindsItsPlaces() {
        // The field map row of the activity tab starts with fields alone.
        openMap("フィールドを探す", tab = R.id.navigation_activity)
        chooseArea("北海道")
        tapPrefecture("北海道すべて")
        tap(store.binding.searchBtn)
        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("羊蹄山"), carouselNames())

        // Adding a category searches again with both; taking one away leaves the other alone.
        tap(store.binding.solvebexStoreButton)
        await { carouselNames().size == 2 }
        assertEquals(listOf("羊蹄山", "札幌北口店"), carouselNames())
        tap(store.binding.hiLightButton)
        await { carouselNames() == listOf("札幌北口店") }
        tap(store.binding.friendShopButton)
        tap(store.binding.solvebexStoreButton)
        await { carouselNames() == listOf("ニセコ温泉 湯の宿") }
        assertEquals(listOf("ニセコ温泉 湯の宿"), markerTitles())
    }

    @Test
    fun withNoCategorySelectedASearchShowsTheZeroResultDialog() {
        openMap("ショップを探す", member = "yamada")
        tap(store.binding.solvebexStoreButton)
        val zero = listOf("検索結果：0件", "見つかりませんでした", "OK")

        tap(store.binding.shopAreaNearSearch)
        assertEquals(zero, dialogTexts())
        dismissDialog()
        chooseArea("関東")
        assertEquals(zero, dialogTexts())
        dismissDialog()
        assertEquals(emptyList<List<String>>(), prefectureRows())
        tap(store.binding.favoriteButton)
        assertEquals(zero, dialogTexts())
        dismissDialog()
        touch(store.binding.editSearch)
        store.binding.editSearch.setText("札幌")
        store.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        pass(500)
        assertEquals(zero, dialogTexts())
        dismissDialog()
        assertEquals(emptyList<String>(), carouselNames())
        assertEquals(emptyList<String>(), markerTitles())

        // The filter sheet opens, but its apply button stays off.
        tap(store.binding.freeWordCancel)
        tap(store.binding.filterButton)
        await { store.binding.filterSlider.isShown }
        assertEquals("決定する", store.binding.applyButton.text.toString())
        assertFalse(store.binding.applyButton.isEnabled)
    }
}
