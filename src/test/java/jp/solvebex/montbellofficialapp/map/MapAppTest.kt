package jp.solvebex.montbellofficialapp.map

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.CarouselFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.HelpDialogFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The map search as a user reaches it: a menu tab's row of link kind 11, 12 or 14, with the master data
 * the server replacement sends loaded into LocalDB. Waiting here also lets the app's clock run, since the map
 * screen's pins, fades and double-tap guards wait on delayed jobs.
 */
abstract class MapAppTest : AppTest() {

    lateinit var main: MainActivity
    lateinit var store: SolvebexStoreFragment

    /** Starts the app ([member] logged in, or nobody), opens [row] of [tab] and closes the first-time help. */
    fun openMap(row: String, tab: Int = R.id.navigation_shop_area, member: String? = null): SolvebexStoreFragment {
        server
        if (member != null) Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken(member)).commit()
        main = startApp() as MainActivity
        main.findViewById<View>(tab).performClick()
        pass(300)
        val menu = main.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single { it.isResumed }
        val menuList = recyclerIn(menu.requireView())!!
        await { children(menuList).any { texts(it).firstOrNull() == row } }
        tap(children(menuList).single { texts(it).firstOrNull() == row })
        await { menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) is SolvebexStoreFragment }
        store = menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) as SolvebexStoreFragment
        await { menu.childFragmentManager.findFragmentByTag("help") is HelpDialogFragment }
        val help = menu.childFragmentManager.findFragmentByTag("help") as HelpDialogFragment
        tap(help.requireDialog().findViewById(R.id.btn_close_x))
        await { store.binding.areaList.isShown && store.binding.areaList.childCount == 8 }
        return store
    }

    /** Lets [ms] pass on the app's clock in small steps, giving the app's network threads real time to answer. */
    fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(50, left)))
            left -= 50
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the app (its clock included) until [condition] holds. */
    fun await(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            pass(50)
            if (condition()) return
        }
        fail("condition not met in $timeoutMs ms")
    }

    private var lastTap = 0L

    /**
     * Taps [view] as a user does: once the app's double-tap guards have passed (700 ms of real time since the last
     * tap, and the view enabled again).
     */
    fun tap(view: View) {
        pass(800)
        while (System.currentTimeMillis() - lastTap < 750) pass(50)
        await { view.isEnabled }
        view.performClick()
        lastTap = System.currentTimeMillis()
        pass(300)
    }

    /** Touches [view] (down and up in its middle). */
    fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        pass(300)
    }

    val map: GoogleMap get() = (store.childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).map!!

    fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> children(g).firstNotNullOfOrNull { recyclerIn(it) } }

    /** Taps the area row [name] ("関東", ...) of the area list. */
    fun chooseArea(name: String) = tap(children(store.binding.areaList).single { texts(it) == listOf(name) })

    /** The prefecture rows under the chosen area, as their texts (name, count). */
    fun prefectureRows(): List<List<String>> = children(store.binding.prefectureRecycler).map { texts(it) }.filter { it.isNotEmpty() }

    fun tapPrefecture(name: String) =
        tap(children(store.binding.prefectureRecycler).single { texts(it).firstOrNull() == name })

    /** The places the carousel shows, in page order: swipes through its pages and back to the first. */
    fun carouselNames(): List<String> {
        val pager = store.binding.carouselViewPager
        if (!pager.isShown) return emptyList()
        val names = (0 until pager.adapter!!.count).map { pager.setCurrentItem(it, false); pass(400); shownCarouselName() }
        pager.setCurrentItem(0, false)
        pass(400)
        return names
    }

    /** The shop name on the carousel page the user sees now (the pager's current page). */
    fun shownCarouselName(): String {
        val pager = store.binding.carouselViewPager
        val page = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as CarouselFragment
        return page.requireView().findViewById<TextView>(R.id.shopName).text.toString()
    }

    /** The names in the result list, in row order. */
    fun listNames(): List<String> = children(store.binding.searchResultList).filter { it.isShown }
        .map { it.findViewById<TextView>(R.id.shopName).text.toString() }

    fun markerTitles(): List<String> = map.markers.map { it.title }

    /** The texts of the latest dialog, which must be showing. */
    fun dialogTexts(): List<String> {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    fun dismissDialog() {
        ShadowDialog.getLatestDialog()?.dismiss()
        pass(100)
    }
}
