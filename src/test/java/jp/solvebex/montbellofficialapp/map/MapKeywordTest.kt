/*
 * Drives the store map search's keyword field and the search-history panel that opens when the
 * field is touched. The first test runs one history cycle in order: an empty search that must do
 * nothing, then a search that shows results and records the word. It then picks the word from the
 * history, deletes it, and reopens the panel to see that it stays empty. The second test compares
 * the search icon's position before and after the panel opens. The three private helpers find the
 * panel as a SearchHistoryFragment in the map's parent fragment manager.
 */
package jp.solvebex.montbellofficialapp.map

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SearchHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The keyword search and its history. */
class MapKeywordTest : MapAppTest() {

    @Test
    fun aKeywordFindsByNameAndGoesIntoTheHistoryWhereItCanBePickedAndDeleted() {
        openMap("ショップを探す")
        assertEquals(emptyList<String>(), openHistory())

        // The search key with nothing typed does nothing.
        store.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        pass(500)
        assertEquals(emptyList<String>(), dialogTexts())
        assertEquals(emptyList<String>(), carouselNames())

        store.binding.editSearch.setText("御茶ノ水")
        store.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("御茶ノ水店"), carouselNames())
        // After the search, the searched word shows as the field's hint.
        assertEquals("御茶ノ水", store.binding.editSearch.hint.toString())

        // Back to the search top; the history now holds the word, and picking it searches again.
        tap(store.binding.textClearBtn)
        // Waiting for the carousel to hide confirms that the clear button has returned to the
        // search top before the history is opened.
        await { !store.binding.carouselLayout.isShown }
        assertEquals(listOf("御茶ノ水"), openHistory())
        tap(historyRows().single().findViewById(R.id.cell))
        await { carouselNames().isNotEmpty() }
        assertEquals(listOf("御茶ノ水店"), carouselNames())

        tap(store.binding.textClearBtn)
        await { !store.binding.carouselLayout.isShown }
        openHistory()
        // delete_layout is the row's delete control, separate from cell, which is tapped to pick
        // the word.
        tap(historyRows().single().findViewById(R.id.delete_layout))
        await { historyRows().isEmpty() }
        // Closed and opened again, the history stays empty.
        tap(store.binding.freeWordCancel)
        // The panel must leave the fragment manager before it is reopened, so the reopened list
        // comes from a new panel.
        await { history() == null }
        assertEquals(emptyList<String>(), openHistory())
    }

    @Test
    fun theHistoryPanelKeepsTheSearchIconBesideTheTextWhereTheBackIconWas() {
        openMap("ショップを探す")
        val icon = store.binding.searchIcon
        val left = icon.left
        openHistory()
        assertTrue(store.binding.historySearchBack.isShown)
        assertEquals(left, icon.left)
        // The back icon must end at or before the search icon's left edge, and the search icon at
        // or before the text field's left edge.
        assertTrue(store.binding.historySearchBack.right <= icon.left && icon.right <= store.binding.editSearch.left)
    }

    /** Touches the search field, which opens the history panel; returns the words it lists. */
    private fun openHistory(): List<String> {
        touch(store.binding.editSearch)
        await { history()?.view?.isShown == true }
        return historyRows().map { texts(it).first() }
    }

    /**
     * firstOrNull gives null once the panel has been removed, and the wait after freeWordCancel
     * relies on this.
     */
    private fun history() = store.parentFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().firstOrNull()

    private fun historyRows() = children(history()!!.requireView().findViewById<RecyclerView>(R.id.recycler_search_history))
}
