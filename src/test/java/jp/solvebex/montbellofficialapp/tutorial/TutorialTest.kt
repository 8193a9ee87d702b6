/*
 * Covers the first-run flow and its replay from the Other tab. With tutorialDone = false the
 * tutorial fragment is tagged "tutorial", and finishing or skipping it removes it and uncovers the
 * fragment tagged "terms". The agree button there enables only after its WebView reports a page
 * finished without an error. Robolectric's WebView shadow only records the loaded URL, so
 * pageFinished and mainFrame call the page's WebViewClient directly to act out a load or a
 * failure. Taps use find, which matches a shown TextView by its exact text.
 */
package jp.solvebex.montbellofficialapp.tutorial

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.other.OtherFragment
import jp.solvebex.montbellofficialapp.ui.tutorial.TermsFragment
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The five-page tutorial (first run and replay) and the app terms (read and agreed). */
class TutorialTest : AppTest() {

    @Test
    fun firstStartWalksThroughTutorialAndTermsToTheTabs() {
        val main = startApp(tutorialDone = false) as MainActivity
        // The tutorial is looked up by its tag; the cast fails the test if the tag holds another
        // fragment.
        val tutorial = main.supportFragmentManager.findFragmentByTag("tutorial") as TutorialFragment
        assertTrue(tutorial.requireView().isShown)
        // Next four times: the fifth page ends the tutorial and uncovers the terms.
        repeat(4) { tap(tutorial.requireView(), "次へ") }
        assertNull(main.supportFragmentManager.findFragmentByTag("tutorial"))
        val terms = main.supportFragmentManager.findFragmentByTag("terms") as TermsFragment
        val agree = terms.requireView().findViewById<View>(R.id.button)
        // Agree is disabled until the terms page has loaded.
        assertFalse(agree.isEnabled)
        pageFinished(terms)
        assertTrue(agree.isEnabled)

        // Seconds since the epoch, the unit of the stored agreement time; for example 12 345 ms
        // gives 12.
        val before = System.currentTimeMillis() / 1000
        agree.performClick()
        settle()
        assertTrue(Pref.getBoolean(app, Pref.TUTORIAL, false))
        val agreed = Pref.getString(app, Pref.TUTORIAL_TERMS_AGREED_DATE, "")!!.toLong()
        // Allows one second either side, because both values are truncated to whole seconds.
        assertTrue(agreed in before - 1..System.currentTimeMillis() / 1000 + 1)
        assertNull(main.supportFragmentManager.findFragmentByTag("terms"))
        assertTrue(main.binding.bottomNavigation.isShown)
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)

        // The second start goes straight to the tabs.
        val again = startApp(tutorialDone = false) as MainActivity
        assertNull(again.supportFragmentManager.findFragmentByTag("tutorial"))
        assertNull(again.supportFragmentManager.findFragmentByTag("terms"))
        // The second start does not rewrite the agreement time.
        assertEquals(agreed, Pref.getString(app, Pref.TUTORIAL_TERMS_AGREED_DATE, "")!!.toLong())
    }

    @Test
    fun skipReachesTheTermsWhoseAgreeWaitsForAPageThatLoaded() {
        val main = startApp(tutorialDone = false) as MainActivity
        // Skip leaves the tutorial at once and shows the terms.
        tap((main.supportFragmentManager.findFragmentByTag("tutorial") as TutorialFragment).requireView(), "スキップ")
        assertNull(main.supportFragmentManager.findFragmentByTag("tutorial"))
        val terms = main.supportFragmentManager.findFragmentByTag("terms") as TermsFragment
        val webView = terms.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://www.outdoor-shop.example/app_terms/", shadowOf(webView).lastLoadedUrl)

        // A failed load shows the retry dialog, and the page finishing after it leaves agree disabled.
        val client = shadowOf(webView).webViewClient
        // Reports a host lookup failure for the main frame, the way a failed page load arrives.
        client.onReceivedError(webView, mainFrame(webView), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A finish that follows the error does not enable agree, so the button waits for a load
        // that succeeded, not for any finish.
        pageFinished(terms)
        val agree = terms.requireView().findViewById<View>(R.id.button)
        assertFalse(agree.isEnabled)

        // Retry loads the terms again; once they finish, agree is enabled.
        tap(dialog.window!!.decorView, app.getString(R.string.dialog_retry))
        pageFinished(terms)
        assertTrue(agree.isEnabled)
        // Agree was never tapped, so the tutorial flag stays false.
        assertFalse(Pref.getBoolean(app, Pref.TUTORIAL, false))
    }

    @Test
    fun theOtherTabsManualRowReplaysTheTutorialAndReturns() {
        val main = startApp() as MainActivity
        main.findViewById<View>(R.id.navigation_other).performClick()
        settle()
        val other = main.supportFragmentManager.fragments.filterIsInstance<OtherFragment>().single()
        settle(800)
        // The manual row replays the tutorial over the Other tab.
        other.requireView().findViewById<View>(R.id.other_manual).performClick()
        settle()
        val tutorial = main.supportFragmentManager.fragments.filterIsInstance<TutorialFragment>().single()
        assertTrue(tutorial.requireView().isShown)
        // Four Next taps reach the end of the five pages, as on first start.
        repeat(4) { tap(tutorial.requireView(), "次へ") }
        assertTrue(main.supportFragmentManager.fragments.none { it is TutorialFragment })
        // The replay returns to the Other tab and does not show the terms again.
        assertTrue(other.requireView().findViewById<View>(R.id.other_manual).isShown)
        assertNull(main.supportFragmentManager.findFragmentByTag("terms"))
    }

    /** Lets the terms page 'finish' loading, as the WebView reports it. */
    private fun pageFinished(terms: TermsFragment) {
        val webView = terms.requireView().findViewById<WebView>(R.id.webView)
        // Calls onPageFinished with the last loaded URL through the page's own client, the call a
        // real load ends with.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        settle()
    }

    /**
     * A GET request for the last loaded URL, marked as the main frame, so the client treats the
     * error as a failure of the page itself.
     */
    private fun mainFrame(webView: WebView) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(shadowOf(webView).lastLoadedUrl)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Taps the view under [root] that shows [text]. */
    private fun tap(root: View, text: String) {
        // Waits out the tap guard before the tap and lets its effects run after, as tapRow does in
        // the Other tab tests.
        settle(800)
        find(root, text)!!.performClick()
        settle()
    }

    /**
     * Depth-first: a TextView matches only if its text is equal and it is shown, so hidden views
     * with the same label are passed over; returns null when nothing matches.
     */
    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
