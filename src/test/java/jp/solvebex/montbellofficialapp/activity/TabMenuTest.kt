/*
 * Robolectric tests of the server-built menus on the web-store, shop and activity tabs. They cover
 * the rows each tab lists, the cached list used while the server is down and replaced once it
 * answers, and where a row leads: the in-app browser, the external browser, or the map search in a
 * given mode. The file-level helpers are shared with other test files. They open a tab through its
 * navigation item, read each row's title as the first shown text of a RecyclerView child, and
 * click with a wait around the app's 700 ms tap guard.
 */
package jp.solvebex.montbellofficialapp.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The server-driven menu of the web-store, shop and activity tabs, and the rows that open the in-app browser or the map search. */
class TabMenuTest : AppTest() {

    @Test
    fun eachTabListsTheMenuTheServerHoldsForItsMode() {
        val main = startApp() as MainActivity
        val tabs = listOf(
            Triple(R.id.navigation_web_store, R.string.title_web_store, listOf("オンラインショップ", "商品バーコード検索", "会員限定セール")),
            Triple(R.id.navigation_shop_area, R.string.title_shop_area, listOf("ショップを探す", "フレンドショップを探す", "フィールドマップ", "宿泊・レストラン施設")),
            Triple(R.id.navigation_activity, R.string.title_activity, listOf("山行計画を立てる", "フィールドを探す", "ツアー・イベント"))
        )
        for ((tab, title, rows) in tabs) {
            val menu = openTab(main, tab)
            // The page's first shown text is its title, which checks that the resumed page belongs
            // to the tab just tapped.
            assertEquals(app.getString(title), texts(menu.requireView()).first())
            assertEquals(rows, rowTitles(menu))
        }
    }

    @Test
    fun theCachedListShowsWhenTheServerIsUnreachable() {
        // Opening the activity tab once with the server up stores its list under
        // LAST_ACTIVITY_MENU_LIST, the cache read later.
        openTab(startApp() as MainActivity, R.id.navigation_activity)
        whileServerStopped {
            // A second startApp builds a new MainActivity; with no server, its menu can only come
            // from the cache.
            val main = startApp() as MainActivity
            val menu = openTab(main, R.id.navigation_activity)
            assertEquals(listOf("山行計画を立てる", "フィールドを探す", "ツアー・イベント"), rowTitles(menu))
            // A tab never loaded has no cache: the caution text shows instead of the list.
            val store = openTab(main, R.id.navigation_web_store, loaded = false)
            // loaded = false keeps openTab from waiting for rows that never come, and the caution
            // text is awaited instead.
            waitUntil { store.requireView().findViewById<View>(R.id.caution_text).isShown }
            assertTrue(rowTitles(store).isEmpty())
        }
    }

    @Test
    fun theServersShorterListReplacesTheCachedOneWhenItAnswersAgain() {
        openTab(startApp() as MainActivity, R.id.navigation_activity)
        // Cached in an earlier session, when the menu had a fourth row.
        val cached = JsonParser.parseString(Pref.getString(app, "LAST_ACTIVITY_MENU_LIST", "")).asJsonArray
        cached.add(cached[0].deepCopy().asJsonObject.apply { addProperty("title", "秋の山歩きキャンペーン") })
        Pref.putString(app, "LAST_ACTIVITY_MENU_LIST", cached.toString()).commit()
        lateinit var main: MainActivity
        whileServerStopped {
            main = startApp() as MainActivity
            // Four rows prove that the list came from the edited cache.
            assertEquals(4, rowTitles(openTab(main, R.id.navigation_activity)).size)
        }
        // The detour through the web-store tab comes before the activity tab is opened again with
        // the server back.
        openTab(main, R.id.navigation_web_store, loaded = false)
        val menu = openTab(main, R.id.navigation_activity)
        // The wait ends when the server's three rows replace the cached four.
        waitUntil { rowTitles(menu).size == 3 }
        assertEquals(listOf("山行計画を立てる", "フィールドを探す", "ツアー・イベント"), rowTitles(menu))
    }

    @Test
    fun aRowOpensTheInAppBrowserOrTheExternalBrowserByItsWebviewFlag() {
        val main = startApp() as MainActivity
        val menu = openTab(main, R.id.navigation_activity)
        // The plan row opens inside the app, as a browser fragment in the activity's fragment
        // manager.
        tapRow(menu, "山行計画を立てる")
        waitUntil { webViews(main).isNotEmpty() }
        val webView = webViews(main).single().binding.webView
        assertEquals(server.baseUrl() + "page/activity/plan", shadowOf(webView).lastLoadedUrl)

        // Popping the browser returns to the menu so the next row can be tapped.
        main.supportFragmentManager.popBackStackImmediate()
        tapRow(menu, "ツアー・イベント")
        // The tour row starts an external ACTION_VIEW intent instead, which Robolectric records as
        // the next started activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(server.baseUrl() + "page/activity/tour", started.dataString)
    }

    @Test
    fun linkKinds11to14OpenTheMapSearchInTheMatchingMode() {
        val main = startApp() as MainActivity
        // (tab, row, SEARCH_MODE, the map's mode button that shows as chosen)
        val cases = listOf(
            Triple(R.id.navigation_shop_area, "ショップを探す", 0 to R.id.solvebex_store_button),
            Triple(R.id.navigation_shop_area, "フレンドショップを探す", 3 to R.id.friend_shop_button),
            Triple(R.id.navigation_activity, "フィールドを探す", 4 to R.id.hi_light_button)
        )
        // Each case opens the map search from its row, checks the SEARCH_MODE argument
        // (mode.first) and the white text of the mode button (mode.second), then pops back so the
        // next case starts from the menu.
        for ((tab, title, mode) in cases) {
            val menu = openTab(main, tab)
            tapRow(menu, title)
            waitUntil { menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) is SolvebexStoreFragment }
            val store = menu.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            assertEquals(mode.first, store.requireArguments().getInt("SEARCH_MODE"))
            assertEquals(Color.WHITE, store.requireView().findViewById<TextView>(mode.second).currentTextColor)
            menu.childFragmentManager.popBackStackImmediate()
            settle()
        }
    }
}

/** Taps the bottom-navigation item [tab] and returns its menu page once its rows (or [loaded] = false: anything) show. */
internal fun AppTest.openTab(main: MainActivity, tab: Int, loaded: Boolean = true): ActivityFragment {
    // The navigation item's view is clicked directly, as a user's tap would be.
    main.findViewById<View>(tab).performClick()
    settle()
    // Each tab has its own ActivityFragment; only the resumed one is the visible tab, and single
    // fails unless exactly one is resumed.
    val menu = main.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single { it.isResumed }
    if (loaded) waitUntil { rowTitles(menu).isNotEmpty() }
    return menu
}

/**
 * The rows are the children the RecyclerView has laid out, so rows off screen are not included.
 */
private fun AppTest.rows(menu: ActivityFragment): List<View> {
    // The !! fails the test when the page holds no RecyclerView.
    val recycler = recycler(menu.requireView())!!
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

/**
 * Depth-first, returning the first RecyclerView in child order; a RecyclerView nested inside
 * another is never reached, because the outer one is returned.
 */
private fun recycler(view: View): RecyclerView? = view as? RecyclerView
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

/**
 * A row's title is its first shown text; rows with no shown text are dropped.
 */
internal fun AppTest.rowTitles(menu: ActivityFragment) =
    rows(menu).mapNotNull { texts(it).firstOrNull() }

/**
 * single fails if no row, or more than one row, bears the title.
 */
internal fun AppTest.tapRow(menu: ActivityFragment, title: String) = tap(rows(menu).single { texts(it).firstOrNull() == title })

/** Taps [view], waiting out first the app's guard that drops a tap within 700 ms of the last. */
internal fun AppTest.tap(view: View) {
    // 800 ms is 100 ms past the 700 ms window, so a tap right after an earlier one is not dropped.
    settle(800)
    view.performClick()
    settle()
}

private fun webViews(main: MainActivity) =
    main.supportFragmentManager.fragments.filterIsInstance<ActivityWebViewFragment>()
