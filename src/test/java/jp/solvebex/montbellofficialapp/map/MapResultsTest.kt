/*
 * Checks one keyword search's results across the store map's carousel, pins, result list and
 * filter sheet. Every test starts from searchStores, which waits until both the carousel and the
 * map hold three entries. Names are compared with stores, whose order each view must show. The
 * filter test expects one attribute choice to cut the apply button's count from 3 to 2 before the
 * results change.
 */
package jp.solvebex.montbellofficialapp.map

import android.view.inputmethod.EditorInfo
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The results as list, carousel and pins, and the filter sheet that narrows them. */
class MapResultsTest : MapAppTest() {

    /**
     * The expected order for the carousel, the pins and the list alike.
     */
    private val stores = listOf("札幌北口店", "御茶ノ水店", "天神クライミングベース")

    /** A keyword that finds three stores: two by name, one by its attribute "直営店". */
    private fun searchStores() {
        openMap("ショップを探す")
        touch(store.binding.editSearch)
        store.binding.editSearch.setText("店")
        store.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Both counts are awaited, since the carousel and the pins can fill at different times.
        await { carouselNames().size == 3 && map.markers.size == 3 }
    }

    @Test
    fun listAndCarouselShowTheSamePlaces() {
        searchStores()
        assertEquals(stores, carouselNames())
        assertEquals(stores, markerTitles())

        tap(store.binding.carouselButton)
        await { store.binding.searchResultList.isShown && listNames().isNotEmpty() }
        assertEquals(stores, listNames())

        tap(store.binding.listToCarouselButton)
        await { store.binding.carouselLayout.isShown }
        assertEquals(stores, carouselNames())
    }

    @Test
    fun aMarkerTapSelectsItsPlace() {
        searchStores()
        val tenjin = map.markers.single { it.title == "天神クライミングベース" }
        map.performMarkerClick(tenjin)
        // The carousel's current page and the camera target must both follow the tapped pin.
        await { shownCarouselName() == "天神クライミングベース" && map.cameraPosition.target == tenjin.position }
        assertTrue(tenjin.isInfoWindowShown)
        // The selected pin is the large one.
        assertEquals(listOf(60, 60, 84), map.markers.sortedBy { it.title == tenjin.title }.map { it.icon.bitmap.width })
        assertEquals(LatLng(33.5904, 130.3989), tenjin.position)
    }

    @Test
    fun aFilterNarrowsTheList() {
        searchStores()
        tap(store.binding.filterButtonCarousel)
        await { store.binding.filterSlider.isShown }
        assertEquals("決定する（3件）", store.binding.applyButton.text.toString())
        // The choice カフェ併設 is made in the store-attribute flexbox; the apply button's count
        // updates before anything is applied.
        tap(children(store.binding.flexboxSolvebexStore).single { texts(it) == listOf("カフェ併設") })
        await { store.binding.applyButton.text.toString() == "決定する（2件）" }
        tap(store.binding.applyButton)
        await { !store.binding.filterSlider.isShown && carouselNames().size == 2 }
        // The two remaining stores keep their relative order from the unfiltered results.
        assertEquals(listOf("御茶ノ水店", "天神クライミングベース"), carouselNames())
        assertEquals(listOf("御茶ノ水店", "天神クライミングベース"), markerTitles())
    }
}
