package jp.solvebex.montbellofficialapp.map

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ExploreTest : AppTest() {

    @Test
    fun explore() {
        val main = startApp() as MainActivity
        main.findViewById<View>(R.id.navigation_shop_area).performClick()
        settle()
        val menu = main.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single { it.isResumed }
        waitUntil { rows(menu).isNotEmpty() }
        settle(800)
        rows(menu).single { texts(it).firstOrNull() == "ショップを探す" }.performClick()
        waitUntil { menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) is SolvebexStoreFragment }
        val store = menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) as SolvebexStoreFragment
        settle(3000)
        println("FRAGMENTS menu.child=" + menu.childFragmentManager.fragments + " main=" + main.supportFragmentManager.fragments)
        println("DIALOG " + ShadowDialog.getLatestDialog())
        println("TEXTS " + texts(store.requireView()))
        val map = (store.childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).map
        println("MAP " + map?.cameraPosition + " markers=" + map?.markers)
        println("AREALIST " + store.binding.areaList.adapter?.itemCount)
        dump(store.requireView(), "")
        val area = store.binding.areaList
        println("AREA ROWS " + (0 until area.childCount).map { texts(area.getChildAt(it)) })
        (0 until area.childCount).map { area.getChildAt(it) }.first { texts(it).contains("関東") }.performClick()
        settle(1500)
        println("AFTER AREA")
        dump(store.requireView(), "")
        val pref = store.binding.prefectureRecycler
        (0 until pref.childCount).map { pref.getChildAt(it) }.first { texts(it).any { t -> t.startsWith("東京都") } }.performClick()
        settle(800)
        println("SEARCHBTN enabled=" + store.binding.searchBtn.isEnabled)
        store.binding.searchBtn.performClick()
        settle(3000)
        println("AFTER SEARCH")
        dump(store.requireView(), "")
        println("MARKERS " + map?.markers)
    }

    private fun dump(v: View, ind: String) {
        if (!v.isShown) return
        val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        val t = (v as? android.widget.TextView)?.let { "'" + it.text + "' hint='" + it.hint + "'" } ?: ""
        println("V " + ind + v.javaClass.simpleName + " " + id + " " + t + " [" + v.width + "x" + v.height + "]")
        (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) dump(g.getChildAt(i), "$ind  ") }
    }

    private fun rows(menu: ActivityFragment): List<View> {
        val recycler = recycler(menu.requireView())!!
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
}
