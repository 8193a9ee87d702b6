/*
 * Drives the Other tab under Robolectric against the test server kept by the member test base.
 * Each test starts the app through openOther with a login token stored in Pref, or an empty one
 * for logged out, and taps rows through tapRow. It then checks the fragments on the activity's
 * manager, the WebView's last loaded URL, shown dialogs and what the server holds. The helpers
 * find list rows and dialog messages by walking the view tree, so assertions read what is on
 * screen. Server replies arrive later, so changes are awaited with waitUntil rather than checked
 * at once.
 */
package jp.solvebex.montbellofficialapp.other

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.member.MemberAppTest
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.activity.BarcodeScanFragment
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.ui.news.NewsFragment
import jp.solvebex.montbellofficialapp.ui.notice.NoticeFragment
import jp.solvebex.montbellofficialapp.ui.notice.push_history.PushHistoryFragment
import jp.solvebex.montbellofficialapp.ui.other.OtherFragment
import jp.solvebex.montbellofficialapp.ui.other.VersionInfoFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Other tab's menu, log out, news, notices and their detail, and the version and licences. */
class OtherTabTest : MemberAppTest() {

    @Test
    fun theMenuRowsOpenWhatTheyName() {
        // Logs in first, because the member rows (my page, withdrawal and so on) are shown only
        // while logged in; see the memberRows checks below.
        val (main, other) = openOther(login("yamada"))
        // Pairs each menu row id with the URL its WebView page must load.
        val web = listOf(
            R.id.other_my_page to "https://www.outdoor-shop.example/mypage/",
            R.id.other_outward to "https://club.outdoor-shop.example/sp/privilege/outward/",
            R.id.other_faq to "https://www.outdoor-shop.example/contact/",
            R.id.other_terms to "https://www.outdoor-shop.example/app_terms/",
            R.id.privacy_policy to "https://www.outdoor-shop.example/app_privacy/",
            R.id.other_solvebex_club_terms to "https://www.outdoor-shop.example/app_mbc_terms/",
            R.id.other_withdrawal to "https://www.outdoor-shop.example/mypage/withdrawal/"
        )
        for ((row, url) in web) {
            tapRow(other, row)
            // single() needs exactly one ActivityWebViewFragment, which holds only because each
            // pass pops its page before the next row is tapped.
            val page = main.supportFragmentManager.fragments.filterIsInstance<ActivityWebViewFragment>().single()
            assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // Returns to the Other tab; without this the next pass would find two pages and
            // single() would throw.
            main.supportFragmentManager.popBackStackImmediate()
        }

        tapRow(other, R.id.other_setting)
        // The settings row leaves the app: Robolectric records the started intent instead of
        // launching it, and nextStartedActivity reads it back.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is a package URI, "package:" followed by the application id, which points the
        // system settings at this app's details page.
        assertEquals("package:" + app.packageName, settings.dataString)

        tapRow(other, R.id.other_barcode)
        // The scanner is added to the Other fragment's child manager, not the activity's, so it is
        // looked up there.
        assertTrue(other.childFragmentManager.fragments.any { it is BarcodeScanFragment && it.isResumed })
    }

    @Test
    fun logOutEndsTheSessionOnTheServerAndTheRowTurnsToLogIn() {
        // Kept so the server can be asked afterwards whether this session still stands.
        val token = login("yamada")
        val (main, other) = openOther(token)
        assertEquals(app.getString(R.string.other_logout), loginRowText(other))
        tapRow(other, R.id.other_login)
        // Logging out waits on a server call, so the test waits for the row label to turn back
        // instead of reading it at once.
        waitUntil { loginRowText(other) == app.getString(R.string.other_login) }
        // An empty stored token is the logged-out state, the same value openOther stores for null.
        assertEquals("", Pref.getString(app, Pref.LOGIN_TOKEN, ""))
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)
        // The old token now gets result code 300 from the server, the code the notices test
        // expects for a token that is not accepted, so the session ended there as well.
        assertEquals(300, pushHistory(token).get("result_code").asInt)
    }

    @Test
    fun theTabShowsALogInOnTheMemberTabAndItsOwnLogOutWhenShownAgain() {
        // Starts logged out and logs in on the member tab, so the same Other fragment has to pick
        // up the new state when it is shown again.
        val (main, other) = openOther(null)
        // These rows appear only while logged in; all and none below cover both states.
        val memberRows = listOf(R.id.other_my_page, R.id.other_notification, R.id.other_withdrawal,
            R.id.other_solvebex_club_terms, R.id.other_outward)
        main.findViewById<View>(R.id.navigation_member).performClick()
        logIn(main, "yamada", "Yamada#2026")
        val card = waitForMemberTop<MemberFragment>(main).requireView()
        // Waiting for the member's name confirms that the login reply has been applied before the
        // tab is switched.
        waitUntil { card.findViewById<TextView>(R.id.text_member_name).text.toString() == "山田 太郎" }

        main.findViewById<View>(R.id.navigation_other).performClick()
        settle()
        assertEquals(app.getString(R.string.other_logout), loginRowText(other))
        assertTrue(memberRows.all { other.requireView().findViewById<View>(it).isShown })

        // The row reads log out here, so this tap logs out; the app then selects the member tab,
        // which is awaited before going back.
        tapRow(other, R.id.other_login)
        waitUntil { main.binding.bottomNavigation.selectedItemId == R.id.navigation_member }
        main.findViewById<View>(R.id.navigation_other).performClick()
        settle()
        assertEquals(app.getString(R.string.other_login), loginRowText(other))
        assertTrue(memberRows.none { other.requireView().findViewById<View>(it).isShown })
    }

    @Test
    fun aRefusedLogOutShowsTheRetryDialogAndKeepsTheToken() {
        val token = login("sato")
        val (_, other) = openOther(token)
        server.issueLoginToken("sato") // a later login elsewhere: the server refuses this token from now on
        tapRow(other, R.id.other_login)
        // The server refuses the log out, so the app shows an AlertDialog; settle gives any second
        // dialog a chance to appear before counting.
        val dialog = waitForDialog()
        settle()
        // Exactly one showing dialog, so a failure must not stack dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // The message ends with the server's result code in brackets, here 302.
        assertTrue(message(dialog).endsWith("[302]"))
        assertEquals(app.getString(R.string.dialog_retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The logout did not go through, so the stored token is unchanged.
        assertEquals(token, Pref.getString(app, Pref.LOGIN_TOKEN, ""))
    }

    @Test
    fun newsListsTheServersNewsNewestFirstAndClearsTheUnreadCount() {
        val (main, other) = openOther(null)
        // Four news are published and none read yet: the row and the tab show NEW.
        assertEquals(4, MyApplication.unreadNoticeCount)
        assertTrue(other.requireView().findViewById<View>(R.id.badge).isShown)
        tapRow(other, R.id.other_new_arrival)
        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        // The list fills only after the server replies; four rows means all four published items
        // are shown.
        waitUntil { rows(news).size == 4 }
        // Each row is identified by its first text; the expected order is newest first.
        assertEquals(
            listOf("冬季限定 ポイント2倍キャンペーン開催中", "冬山登山の装備チェックリストを公開しました", "年末年始の営業時間のお知らせ", "仙台一番町店 閉店のお知らせ"),
            rows(news).map { texts(it).first() })
        // Opening the list resets the unread count to 0, and the badge on the Other tab hides with
        // it.
        assertEquals(0, MyApplication.unreadNoticeCount)
        assertFalse(main.binding.bottomNavigation.getBadge(R.id.navigation_other)!!.isVisible)

        // Same wait as tapRow uses, here before tapping a list row.
        settle(800)
        rows(news)[1].performClick()
        settle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<ActivityWebViewFragment>().single()
        // The second row opens the test server's page with id 2; the URL is built from
        // server.baseUrl().
        assertEquals(server.baseUrl() + "page/news/2", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // The closing notice has no image; its row still opens it.
        main.supportFragmentManager.popBackStackImmediate()
        settle(800)
        // The fourth row, which has no image, opens id 0.
        rows(news)[3].performClick()
        settle()
        val closing = main.supportFragmentManager.fragments.filterIsInstance<ActivityWebViewFragment>().single()
        assertEquals(server.baseUrl() + "page/news/0", shadowOf(closing.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aNewsListRefusedByTheServerShowsItsMessageInOneDialog() {
        val (main, other) = openOther(null)
        // With an empty access token the news request is refused, and the app shows the message
        // that comes back.
        Pref.put(app, "ACCESS_TOKEN", "") // as when the token could not be had at the start
        tapRow(other, R.id.other_new_arrival)
        val dialog = waitForDialog()
        settle()
        // One showing dialog only, so a refusal must not open two.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        assertTrue(message(dialog).startsWith("アクセストークンがありません。"))

        // Leaving the app with the dialog open: the system writes the saved state out.
        val state = Bundle()
        // Saves the activity's state with the dialog up and writes it into a Parcel; the test
        // fails if anything in the saved Bundle cannot be parcelled.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        Parcel.obtain().writeBundle(state)
    }

    @Test
    fun noticesListThePushHistoryAndOpeningOneMarksItReadAndShowsIt() {
        val token = login("sato")
        val (main, other) = openOther(token)
        tapRow(other, R.id.other_notification)
        val notices = main.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
        // The notices list fills after the push history reply; this member has one entry.
        waitUntil { rows(notices).isNotEmpty() }
        assertEquals(listOf("会員資格の更新時期が近づいています"), rows(notices).map { texts(it).first() })

        settle(800)
        // Tapping the entry opens its detail as a PushHistoryFragment on the activity's manager.
        rows(notices).single().performClick()
        settle()
        val detail = main.supportFragmentManager.fragments.filterIsInstance<PushHistoryFragment>().single()
        // The detail shows its title, date and body, then the labels of its three links, in that
        // order.
        assertEquals(
            listOf("会員資格の更新時期が近づいています", "2026/12/01 10:00", "有効期限は2027年1月31日です。お早めに更新手続きをお願いします。",
                "更新手続きへ", "会員特典について", "よくあるご質問"),
            texts(detail.requireView().findViewById(R.id.not_login_top)))
        // Opening the entry marks it read on the server, and read_flg turns to 1 asynchronously,
        // hence the wait.
        waitUntil { pushHistory(token).getAsJsonArray("history_list")[0].asJsonObject.get("read_flg").asInt == 1 }

        // The second link opens its page in a WebView, here the test server's faq path.
        detail.requireView().findViewById<View>(R.id.link_button2layout).performClick()
        settle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<ActivityWebViewFragment>().single()
        assertEquals(server.baseUrl() + "page/faq", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun noticesLoggedOutOrWithABadTokenAnswerWithTheErrorAndTheLogout() {
        // A missing token and one the server does not know both get result 300; each pass starts a
        // fresh app with its own stored token.
        for (token in listOf(null, "lt_unknown")) {
            val (main, other) = openOther(token)
            tapRow(other, R.id.other_notification)
            val dialog = waitForDialog()
            assertEquals("ログイン情報が確認できませんでした。再度ログインしてください。[300]", message(dialog))
            // The negative button takes the logout offered with the error: the notices screen
            // closes and the stored token is cleared.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            settle()
            assertTrue(main.supportFragmentManager.fragments.none { it is NoticeFragment })
            assertEquals("", Pref.getString(app, Pref.LOGIN_TOKEN, ""))
            assertEquals(app.getString(R.string.other_login), loginRowText(other))
        }
    }

    @Test
    fun versionInfoShowsTheAppsVersionAndTheLicences() {
        val (main, other) = openOther(null)
        tapRow(other, R.id.other_version)
        val info = main.supportFragmentManager.fragments.filterIsInstance<VersionInfoFragment>().single()
        // The version label is matched as a whole text among the page's views.
        assertTrue(texts(info.requireView()).contains("バージョン 2.0.3"))
        // The licences are a page in the APK's assets, loaded with the android_asset file URL.
        assertEquals("file:///android_asset/licenses.html",
            shadowOf(info.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Reads that asset directly, which shows it is packaged and holds licence text.
        val licences = app.assets.open("licenses.html").bufferedReader().readText()
        assertTrue(licences.contains("Apache License"))

        settle(800)
        // The tappable back control is the parent of the left arrow image; tapping it pops the
        // version page.
        info.requireView().findViewById<View>(R.id.arrow_left).let { (it.parent as View).performClick() }
        settle()
        assertTrue(main.supportFragmentManager.fragments.none { it is VersionInfoFragment })
    }

    /** A login token of [member] issued by the server (as a login does), or null. */
    private fun login(member: String): String = server.issueLoginToken(member)

    /** Starts the app with [token] stored (or logged out) and taps the Other tab. */
    private fun openOther(token: String?): Pair<MainActivity, OtherFragment> {
        // Null becomes an empty string, the value that means logged out.
        Pref.put(app, Pref.LOGIN_TOKEN, token ?: "")
        // The cast holds because the tabs live in MainActivity.
        val main = startApp() as MainActivity
        main.findViewById<View>(R.id.navigation_other).performClick()
        settle()
        // Exactly one OtherFragment must be attached after the tab tap, or single() throws.
        return main to main.supportFragmentManager.fragments.filterIsInstance<OtherFragment>().single()
    }

    /** Taps a menu row (waiting out the app's 700 ms double-tap guard first). */
    private fun tapRow(other: OtherFragment, row: Int) {
        settle(800)
        other.requireView().findViewById<View>(row).performClick()
        // Gives the tap's effects time to run before the caller looks at the views.
        settle()
    }

    /**
     * The login row's label reads log in or log out, depending on the stored token.
     */
    private fun loginRowText(other: OtherFragment) =
        other.requireView().findViewById<TextView>(R.id.other_login_text).text.toString()

    /**
     * Returns only the RecyclerView's attached children, that is the rows laid out on screen, not
     * every adapter item.
     */
    private fun rows(fragment: androidx.fragment.app.Fragment): List<View> {
        // Fails the test through !! when the fragment's views hold no RecyclerView.
        val recycler = recycler(fragment.requireView())!!
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Depth-first: the view itself if it is a RecyclerView, otherwise the first one found among
     * its children in order, or null.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun waitForDialog(): AlertDialog {
        // Only an AlertDialog that is showing ends the wait; a dismissed earlier dialog or a plain
        // Dialog keeps it going.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * android.R.id.message is the TextView that AlertDialog shows its message in.
     */
    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** The member's push history as the server holds it. */
    private fun pushHistory(token: String): JsonObject = serverHolds("get_push_history", token)
}
