package jp.solvebex.montbellofficialapp.detail

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import org.robolectric.Shadows.shadowOf

/*
 * The way into the detail screens that the detail tests share: the map search opened from a menu row of a tab,
 * a keyword search and a tap on the result's carousel card or its pin, as a user does it.
 */

/** Lets [ms] of the main looper's clock pass (the app's coroutine delays run on it), then lets the network answer. */
internal fun AppTest.passTime(ms: Long = 500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    settle()
}

/** Taps the bottom-navigation [tab], then its menu row [title]; returns the map search once it shows, its first-visit help closed. */
internal fun AppTest.openMapSearch(main: MainActivity, tab: Int, title: String): SolvebexStoreFragment {
    main.findViewById<View>(tab).performClick()
    settle()
    val menu = main.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single { it.isResumed }
    waitUntil { rows(menu.requireView()).any { texts(it).firstOrNull() == title } }
    settle(800)
    rows(menu.requireView()).single { texts(it).firstOrNull() == title }.performClick()
    waitUntil { menu.childFragmentManager.findFragmentByTag("help") is DialogFragment }
    val store = menu.childFragmentManager.fragments.filterIsInstance<SolvebexStoreFragment>().single()
    (menu.childFragmentManager.findFragmentByTag("help") as DialogFragment).dialog!!.findViewById<View>(R.id.close).performClick()
    settle()
    return store
}

/** Taps the search field, types [word] and presses the keyboard's search key; waits for the results' carousel. */
internal fun AppTest.searchKeyword(store: SolvebexStoreFragment, word: String) {
    val field = store.binding.editSearch
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2f, 2f, 0))
    passTime()
    field.setText(word)
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    passTime()
    waitUntil { store.binding.carouselLayout.isShown }
}

/** The carousel cards the map search shows now. */
internal fun cards(main: MainActivity) =
    main.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().filter { it.isResumed }

/** Taps the pin of [name] on the map, then its info window; returns the detail screen of type [T] it opens. */
internal inline fun <reified T : Fragment> AppTest.openFromPin(store: SolvebexStoreFragment, name: String): T {
    val pin = store.mMap.markers.single { it.title == name }
    store.mMap.performMarkerClick(pin)
    store.mMap.performInfoWindowClick(pin)
    waitUntil { store.parentFragmentManager.fragments.lastOrNull() is T }
    settle()
    return store.parentFragmentManager.fragments.last() as T
}

/** Taps the close button (described 閉じる) of a detail screen. */
internal fun AppTest.close(detail: Fragment) {
    val found = ArrayList<View>()
    detail.requireView().findViewsWithText(found, "閉じる", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    found.single().performClick()
    settle()
}

/** Taps the carousel card of [name] and returns the detail screen of type [T] it opens. */
internal inline fun <reified T : Fragment> AppTest.openFromCard(main: MainActivity, store: SolvebexStoreFragment, name: String): T {
    settle(800) // the app ignores taps within 700 ms of the last one
    cards(main).single { it.shop.shop_name == name }.requireView().performClick()
    waitUntil { store.parentFragmentManager.fragments.lastOrNull() is T }
    settle()
    return store.parentFragmentManager.fragments.last() as T
}

internal fun rows(view: View): List<View> = recycler(view)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } } ?: emptyList()

internal fun recycler(view: View): RecyclerView? = view as? RecyclerView
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
