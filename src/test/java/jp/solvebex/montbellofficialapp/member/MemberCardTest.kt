/*
 * Checks the logged-in member page against the stub server. loggedIn logs in and waits until
 * MemberFragment shows a member ID; the tests then read views, Pref, the clipboard, server-held
 * state and calls() counts. later idles the main Looper for a duration, so timers such as the
 * barcode expiry and the screen brightness run without real waiting. Dialogs owned by
 * MemberFragment are found by tag in its child fragment manager, and turn recreates the activity
 * so tests can check what is rebuilt. The barcode is read back with ZXing from the ImageView's
 * bitmap.
 */
package jp.solvebex.montbellofficialapp.member

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.Code128Reader
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.member.After1YearFragment
import jp.solvebex.montbellofficialapp.ui.member.DialogConfirmMailTelChange
import jp.solvebex.montbellofficialapp.ui.member.DialogUpdateTerms
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.ui.member.ModifiedTermsFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.util.Pref
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The member card (barcode, points, insurance), the revised terms, the contact confirmation and the lapsed page. */
class MemberCardTest : MemberAppTest() {

    @Test
    fun theCardShowsTheMemberAndABarcodeOfTheServersValueThatExpires() {
        val main = startApp() as MainActivity
        val card = loggedIn(main, "yamada", "Yamada#2026").requireView()
        // Besides the values, the deadline shown as year and month and the points with a thousands
        // separator pin the app's formatting.
        assertEquals("山田 太郎", text(card, R.id.text_member_name))
        assertEquals("1012345", text(card, R.id.text_member_id))
        assertEquals("2028年3月", text(card, R.id.text_member_deadline))
        assertEquals("1,520", text(card, R.id.point))

        val barcode = card.findViewById<ImageView>(R.id.barcode)
        // The pattern fixes the first ten digits and allows any last four; the value is passed as
        // the assertion message, so a mismatch shows what was read.
        val value = decode(barcode)
        assertTrue(value, value.matches(Regex("2910123456\\d{4}")))

        // A tap on a valid barcode brightens the screen for a while and fetches nothing.
        val fetches = calls("get_user_information")
        // Saved so the brightness can be checked to come back afterwards.
        val brightness = main.window.attributes.screenBrightness
        tap(barcode)
        // 1f is full brightness in WindowManager.LayoutParams.
        assertEquals(1f, main.window.attributes.screenBrightness)
        assertEquals(fetches, calls("get_user_information"))
        // 30 seconds later the window's brightness is back to the saved value.
        later(Duration.ofSeconds(30))
        assertEquals(brightness, main.window.attributes.screenBrightness)

        // barcode_retention_seconds (300) later the barcode has expired; a tap then fetches a new one, renewing
        // the access token that has expired meanwhile.
        later(Duration.ofSeconds(280))
        // The two waits add up to 30 + 280 = 310 seconds, past the 300-second retention, so the
        // expired_barcode resource has replaced the bitmap.
        assertEquals(R.drawable.expired_barcode, shadowOf(barcode.drawable).createdFromResId)
        // The tap's fetch now has to renew the access token first.
        server.expireAccessTokens()
        tap(barcode)
        // decode throws until a new bitmap replaces the expired image, either on the cast to
        // BitmapDrawable or because Code128Reader finds no barcode, so failures are polled
        // through.
        waitUntil { runCatching { decode(barcode) }.isSuccess }
        assertTrue(decode(barcode).startsWith("2910123456"))
        // Two more calls: the fetch refused for its expired access token, and the retry after
        // renewal.
        assertEquals(fetches + 2, calls("get_user_information"))
    }

    @Test
    fun theCardReturnsToTheLoginScreenWhenTheServerEndedTheLogin() {
        val main = startApp() as MainActivity
        val barcode = loggedIn(main, "yamada", "Yamada#2026").requireView().findViewById<View>(R.id.barcode)
        // The app's token is now replaced on the server, so its next fetch is refused.
        server.issueLoginToken("yamada") // logged in on another device

        // Later the barcode has expired, and a tap fetches the card again.
        later(Duration.ofSeconds(300))
        tap(barcode)
        // The refused fetch sends the app back to the login screen with the notice, on the member
        // tab.
        waitForMemberTop<NotLoginFragment>(main)
        assertTrue(dialogTexts().contains("他の端末でログインされたため、ログアウトしました。"))
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun thePointsPanelToggles() {
        val main = startApp() as MainActivity
        val card = loggedIn(main, "yamada", "Yamada#2026").requireView()
        val panel = card.findViewById<View>(R.id.expandableLayout)
        val hint = card.findViewById<TextView>(R.id.point_hint_text)
        // While the panel is open, the hint offers to hide it.
        assertEquals(app.getString(R.string.member_login_card_point_hint_hide), hint.text.toString())
        assertTrue(panel.height > 0)

        tap(hint)
        // 400 ms lets the collapse animation finish before the height is read.
        later(Duration.ofMillis(400))
        assertEquals(app.getString(R.string.member_login_card_point_hint_show), hint.text.toString())
        assertEquals(0, panel.height)
        // The default passed is true, so only a stored false passes.
        assertFalse(Pref.getBoolean(app, "POINT_SHOW", true))

        tap(hint)
        later(Duration.ofMillis(400))
        assertEquals(app.getString(R.string.member_login_card_point_hint_hide), hint.text.toString())
        assertTrue(panel.height > 0)
        // Here the default is false, so only a stored true passes.
        assertTrue(Pref.getBoolean(app, "POINT_SHOW", false))
    }

    @Test
    fun theInsuranceCardListsEachPolicy() {
        val main = startApp() as MainActivity
        val card = loggedIn(main, "yamada", "Yamada#2026").requireView()
        swipeToNextCard(card.findViewById(R.id.view_pager))

        val list = card.findViewById<RecyclerView>(R.id.insurance_recycler)
        // Waits for the second page to show and for both policy rows the server holds for this
        // member.
        waitUntil { list.isShown && list.childCount == 2 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("山岳保険", "山田 太郎", "2026-04-01")))
        // The row opens to show the policy number; tapping it copies the number.
        tap(row.findViewById(R.id.img_point_layout_up_layout))
        // Lets the row's open animation finish before the policy number is read.
        later(Duration.ofMillis(400))
        val policy = row.findViewById<TextView>(R.id.policy_number)
        assertEquals("A1234567-001", policy.text.toString())
        tap(policy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("A1234567-001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun revisedTermsAreAgreedOneByOneThenTheContactIsConfirmed() {
        val main = startApp() as MainActivity
        // This member has revised terms pending, so dialogs follow the login.
        val member = loggedIn(main, "sato", "Sato#2026")
        // Read now so userInfo can ask the server what it holds for this login afterwards.
        val token = Pref.getString(app, "LOGIN_TOKEN", "")!!

        // the privacy policy first, then the app terms (display flags 1 and 3)
        for (name in listOf("個人情報保護方針", "アプリ利用規約")) {
            // Each round waits for a DialogUpdateTerms tagged update_terms; its title names which
            // terms come now.
            val dialog = waitForDialog<DialogUpdateTerms>(member, "update_terms")
            assertTrue(text(dialog.requireView(), R.id.title).contains(name))
            tap(dialog.requireView().findViewById(R.id.confirm_btn))
            // Confirming opens ModifiedTermsFragment in the activity's main container.
            val terms = main.supportFragmentManager.findFragmentById(R.id.container) as ModifiedTermsFragment
            val agree = terms.requireView().findViewById<View>(R.id.button)
            // Agree stays off until the terms page has finished loading.
            assertFalse(agree.isEnabled)
            val webView = terms.requireView().findViewById<WebView>(R.id.webView)
            // Robolectric loads no page, so the test calls the WebViewClient's onPageFinished
            // itself with the last URL, which turns agree on.
            shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
            val before = calls("set_terms_agreed")
            tap(agree)
            // Counted from before, since each round adds one call.
            waitUntil { calls("set_terms_agreed") == before + 1 }
        }

        waitForDialog<DialogConfirmMailTelChange>(member, "confirm_mail_tel")
        // The screen turns: the dialog is rebuilt from its saved state.
        val turned = turn(main) as MainActivity
        // The turn created a new MemberFragment, so the dialog is looked up again under it.
        val contact = waitForDialog<DialogConfirmMailTelChange>(waitForMemberTop<MemberFragment>(turned), "confirm_mail_tel")
        assertTrue(texts(contact.requireView()).containsAll(listOf("ken.sato@example.jp", "070-4444-9012", "03-5555-0123")))
        tap(contact.requireView().findViewById(R.id.without_change_btn))
        // Keeping the contact details unchanged still sends the confirmation once.
        waitUntil { calls("set_contact_information_confirmed") == 1 }
        val held = userInfo(token)
        assertEquals(0, held["privacy_agree_display_flg"].asInt)
        assertEquals(0, held["appli_terms_agree_display_flg"].asInt)
        // After both agreements and the confirmation, the server shows both display flags cleared
        // and no contact information left to confirm.
        assertTrue(held["contact_information"].isJsonNull)
        assertFalse(contact.isAdded)
    }

    @Test
    fun theTermsScreensAreRebuiltWhenTheScreenTurns() {
        // The earlier test clears this member's flags on the server; the reset brings the pending
        // terms back.
        resetServer()
        var main = startApp() as MainActivity
        loggedIn(main, "sato", "Sato#2026")
        waitForDialog<DialogUpdateTerms>(memberTop(main) as MemberFragment, "update_terms")
        main = turn(main) as MainActivity
        val dialog = waitForDialog<DialogUpdateTerms>(waitForMemberTop<MemberFragment>(main), "update_terms")
        // After the turn, the rebuilt dialog still shows the first terms.
        assertTrue(text(dialog.requireView(), R.id.title).contains("個人情報保護方針"))

        tap(dialog.requireView().findViewById(R.id.confirm_btn))
        // The turn comes while ModifiedTermsFragment is open; it is rebuilt with the same terms in
        // its header.
        main = turn(main) as MainActivity
        val terms = main.supportFragmentManager.findFragmentById(R.id.container) as ModifiedTermsFragment
        assertEquals(app.getString(R.string.terms_title_privacy_policy), text(terms.requireView(), R.id.headerTitle))
    }

    @Test
    fun aSecondTapOnAgreeWhileTheFirstIsSentClosesTheTermsOnce() {
        resetServer()
        val main = startApp() as MainActivity
        val member = loggedIn(main, "sato", "Sato#2026")
        tap(waitForDialog<DialogUpdateTerms>(member, "update_terms").requireView().findViewById(R.id.confirm_btn))
        val terms = main.supportFragmentManager.findFragmentById(R.id.container) as ModifiedTermsFragment
        val webView = terms.requireView().findViewById<WebView>(R.id.webView)
        // Enables agree, as in the one-by-one test.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        val held = TestScheduler()
        // The agreement request now waits in held, so the second tap comes while the first is
        // still unsent.
        RxJavaPlugins.setIoSchedulerHandler { held }
        // What no one handles here would end the app on a device.
        val unhandled = mutableListOf<Throwable>()
        // Collects errors no subscriber handled; RxJava otherwise passes them to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            val agree = terms.requireView().findViewById<View>(R.id.button)
            tap(agree)
            // tap settles 800 ms first, so the app's 0.7 s tap guard does not drop this second
            // tap.
            tap(agree)
            // The first tap already closed the terms, before its request ran.
            assertFalse(terms.isAdded)
            // Releases the queued request; only one reaches the server, and nothing goes
            // unhandled.
            held.triggerActions()
            settle()
            assertEquals(1, calls("set_terms_agreed"))
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.reset()
            // The agreement changed the server's state, so it is restored even if an assertion
            // failed.
            resetServer()
        }
    }

    @Test
    fun aMemberLapsedOverAYearGetsTheLapsedPageWhoseLoginButtonLogsOut() {
        val main = startApp() as MainActivity
        logIn(main, "tanaka", "Tanaka#2026")
        val page = waitForMemberTop<After1YearFragment>(main).requireView()
        val token = Pref.getString(app, "LOGIN_TOKEN", "")!!
        // The lapsed page is shown for this login instead of the card.
        assertTrue(texts(page).contains(app.getString(R.string.member_after1year_text1)))

        // Its sign-up button opens the sign-up page over it; back returns to it.
        tap(page.findViewById(R.id.btnLogin))
        // The sign-up page opens over the lapsed page in the main container.
        val signUp = main.supportFragmentManager.findFragmentById(R.id.container) as ActivityWebViewFragment
        assertEquals("https://members.example/sp/reg/", signUp.requireArguments().getString("url"))
        main.onBackPressed()
        settle()
        assertFalse(signUp.isAdded)
        assertTrue(memberTop(main) is After1YearFragment)

        // Its login link logs out, once confirmed.
        tap(page, app.getString(R.string.member_after1year_text3))
        val confirm = latestDialog()
        assertTrue(dialogTexts(confirm).contains(app.getString(R.string.member_after1year_text4)))
        // android.R.id.button1 is the AlertDialog's positive button.
        tap(confirm.window!!.decorView.findViewById(android.R.id.button1))

        waitForMemberTop<NotLoginFragment>(main)
        assertEquals(1, calls("logout"))
        assertEquals("", Pref.getString(app, "LOGIN_TOKEN", ""))
        // The logged-out token now gets result_code 300 from the server.
        assertEquals(300, userInfo(token)["result_code"].asInt)
    }

    /**
     * Waits for the member ID too, since the member information fills in after the fragment
     * appears.
     */
    private fun loggedIn(main: MainActivity, id: String, password: String): MemberFragment {
        logIn(main, id, password)
        val member = waitForMemberTop<MemberFragment>(main)
        waitUntil { text(member.requireView(), R.id.text_member_id).isNotEmpty() }
        settle()
        return member
    }

    /**
     * Polls until the fragment with tag is a T and its dialog is showing, then returns it.
     */
    private inline fun <reified T : DialogFragment> waitForDialog(parent: MemberFragment, tag: String): T {
        waitUntil { (parent.childFragmentManager.findFragmentByTag(tag) as? T)?.dialog?.isShowing == true }
        return parent.childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Lets [time] pass on the app's clock (timers, animations, delayed jobs). */
    private fun later(time: Duration) {
        // Advances the paused main Looper's clock by time, running posted tasks and animations
        // that fall due; settle then drains what they post.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        settle()
    }

    /** Swipes the card pager one page on, as a finger does, and lets the screen draw while the page settles. */
    private fun swipeToNextCard(pager: ViewPager) {
        pager.beginFakeDrag()
        // Ten steps of a tenth of the width each drag one full page to the left.
        repeat(10) { pager.fakeDragBy(-pager.width / 10f) }
        pager.endFakeDrag()
        val root = pager.rootView
        // An off-screen bitmap the size of the window; drawing into it runs the draw pass three
        // times, 500 ms apart, while the pager settles.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(3) {
            later(Duration.ofMillis(500))
            root.draw(frame)
        }
        settle()
    }

    /** Reads the CODE_128 barcode shown in [view]. */
    private fun decode(view: ImageView): String {
        // Throws ClassCastException while the drawable is not a bitmap, such as the expired image.
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Reads every ARGB pixel row by row, with the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // HybridBinarizer turns the luminance into black and white for the reader.
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // Code128Reader.decode throws NotFoundException when no barcode can be read.
        return Code128Reader().decode(image).text
    }
}
