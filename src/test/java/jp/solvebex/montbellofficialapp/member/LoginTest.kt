/*
 * Drives the member tab end to end against the stub server. Each test starts the app with startApp
 * and then either logs in through logIn or puts a LOGIN_TOKEN from server.issueLoginToken into
 * Pref first. It then waits with waitForMemberTop for the fragment the app routes to. Results are
 * judged on three things: what the screen shows, what Pref holds afterwards, and how often calls()
 * finds an endpoint in the server log. Tests that must catch a request midway route
 * Schedulers.io() to a TestScheduler, release it by hand, and always reset RxJavaPlugins in
 * finally.
 */
package jp.solvebex.montbellofficialapp.member

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.member.After1YearFragment
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.ui.member.ResendTwoFactorAuthFragment
import jp.solvebex.montbellofficialapp.ui.member.TwoFactorAuthFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The member tab's routing, the log in, the two-factor code, its resend to a chosen destination, and the popups. */
class LoginTest : MemberAppTest() {

    @Test
    fun memberLogsInWithIdAndPasswordAndReachesTheMemberCard() {
        val main = startApp() as MainActivity
        // logIn waits for NotLoginFragment, fills both fields and taps btnLogin after an 800 ms
        // settle, so the app does not drop the tap as too soon.
        logIn(main, "yamada", "Yamada#2026")

        val card = waitForMemberTop<MemberFragment>(main).requireView()
        // The name fills in after the fragment is already shown, so this polls instead of
        // asserting once.
        waitUntil { card.findViewById<TextView>(R.id.text_member_name).text.toString() == "山田 太郎" }
        assertEquals("1012345", card.findViewById<TextView>(R.id.text_member_id).text.toString())
        // A non-empty saved token is what the saved-token tests below start from.
        assertTrue(Pref.getString(app, "LOGIN_TOKEN", "")!!.isNotEmpty())
        // Exactly one login request, so a good password needs no retry.
        assertEquals(1, calls("login"))
    }

    @Test
    fun theAppTermsDateAgreedBeforeAPlainLogInIsSentOnceAndForgotten() {
        // Put into Pref before startApp, so the stored date is already there when the plain login
        // runs.
        Pref.putString(app, Pref.TUTORIAL_TERMS_AGREED_DATE, "1765000000").commit()
        val main = startApp() as MainActivity
        logIn(main, "yamada", "Yamada#2026")
        waitForMemberTop<MemberFragment>(main)
        // The app blanks the stored date itself once it has been sent; this waits, because that
        // happens after the member top is already showing.
        waitUntil { Pref.getString(app, Pref.TUTORIAL_TERMS_AGREED_DATE, "") == "" }
        // The log line shows the call reached the server with its reply, and the count shows it
        // was sent only once.
        assertTrue(serverLog().contains("set_terms_agreed -> 1"))
        assertEquals(1, calls("set_terms_agreed"))
    }

    @Test
    fun aWebMemberLoggingInSeesTheLapsedPageAloneAsWithASavedToken() {
        val main = startApp() as MainActivity
        logIn(main, "kobayashi", "Kobayashi#2026")
        val card = waitForMemberTop<MemberFragment>(main)
        // The lapsed page sits in MemberFragment's own child fragment manager under member_top,
        // not in the activity's manager.
        waitUntil { card.childFragmentManager.findFragmentById(R.id.member_top) is After1YearFragment }
        // settle lets the child view finish laying out before its texts are compared.
        settle()
        val lapsed = card.childFragmentManager.findFragmentById(R.id.member_top)!!.requireView()
        // The texts of everything under the member_top container equal the lapsed page's own
        // texts, so nothing else shows there.
        assertEquals(texts(lapsed), texts(card.requireView().findViewById(R.id.member_top)))
        assertFalse(card.requireView().findViewById<View>(R.id.view_pager).isShown)
    }

    @Test
    fun anEmptyIdOrAPasswordOver64ShowsItsMessageAndSendsNothingWhileAWrongOneGetsTheServersMessage() {
        val main = startApp() as MainActivity
        // An empty ID is refused on the device, before any request.
        logIn(main, "", "Yamada#2026")
        val view = memberTop(main)!!.requireView()
        assertEquals("ユーザーIDを入力してください", view.findViewById<TextInputLayout>(R.id.edit_id_layout).error)
        // Only the ID field carries an error; the password error stays null.
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.edit_pass_layout).error)

        // 65 characters is one over the limit; resubmitting also clears the earlier ID error.
        logIn(main, "yamada", "x".repeat(65))
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.edit_id_layout).error)
        assertEquals("パスワードは64文字以下で入力してください。", view.findViewById<TextInputLayout>(R.id.edit_pass_layout).error)

        // Neither refused attempt reached the server, and the login screen stays.
        assertEquals(0, calls("login"))
        assertTrue(memberTop(main) is NotLoginFragment)

        // 64 characters pass the check and go to the server, which refuses the password.
        logIn(main, "yamada", "x".repeat(64))
        // 64 characters gives no field error, so the limit is inclusive.
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.edit_pass_layout).error)
        // dialogTexts waits for the newest dialog to show before reading it.
        assertTrue(dialogTexts().contains("ログインIDまたはパスワードが正しくありません。"))
        assertEquals(1, calls("login"))
        assertTrue(memberTop(main) is NotLoginFragment)
        // A refused login leaves no token behind.
        assertEquals("", Pref.getString(app, "LOGIN_TOKEN", ""))
    }

    @Test
    fun anExpiredAccessTokenIsRenewedAndTheLoginGoesThrough() {
        val main = startApp() as MainActivity
        // The server now rejects the app's access token, so the first login request is refused;
        // the app renews the token and sends login again, which makes 2 calls.
        server.expireAccessTokens()
        logIn(main, "yamada", "Yamada#2026")
        waitForMemberTop<MemberFragment>(main)
        assertEquals(2, calls("login"))
    }

    @Test
    fun aSavedLoginTokenOpensThePageItsMemberNeeds() {
        // The token is committed before startApp, so the app starts already holding it.
        Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken("yamada")).commit()
        val card = waitForMemberTop<MemberFragment>(startApp() as MainActivity).requireView()
        waitUntil { card.findViewById<TextView>(R.id.text_member_name).text.toString() == "山田 太郎" }

        // A member whose card lapsed over a year ago gets the lapsed page instead.
        Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken("tanaka")).commit()
        // A second startApp reads the new token, and its member is routed to the lapsed page.
        waitForMemberTop<After1YearFragment>(startApp() as MainActivity)
        // Neither start sent login: the saved token alone decides the route.
        assertEquals(0, calls("login"))
    }

    @Test
    fun aSavedLoginTokenStillOpensTheMemberPageWhenItsMemberInfoCannotBeHad() {
        // From an earlier session: the token and the card's state.
        Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken("yamada")).commit()
        // Card state as an earlier session would have left it in Pref, so the page has something
        // to show without fresh member information.
        Pref.putInt(app, "MBC_UPDATE_FLG", 0).commit()
        Pref.putString(app, "MBC_EXPIRE_DATE", "2028-03-31").commit()
        // From here on, work the app schedules on Schedulers.io() queues on held and runs only at
        // triggerActions.
        val held = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { held }
        try {
            val main = startApp() as MainActivity
            // The auth check still reaches the server while held, so the request still queued runs
            // only inside whileServerStopped.
            waitUntil { calls("login_auth_check") == 1 }
            settle()
            // The token passed its check; the member information request then finds no server.
            whileServerStopped {
                // triggerActions runs the queued work on this thread while the server is down, so
                // the member information request fails there.
                held.triggerActions()
                waitForMemberTop<MemberFragment>(main)
            }
        } finally {
            // Without reset, later tests would keep the held scheduler.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun twoFactorMemberEntersTheCodeTheServerSent() {
        val main = startApp() as MainActivity
        logIn(main, "suzuki", "Suzuki#2026")
        // The code screen shows the masked destination the server sent the code to.
        val screen = waitForMemberTop<TwoFactorAuthFragment>(main).requireView()
        assertEquals("メール（h***@example.jp）", screen.findViewById<TextView>(R.id.destination).text.toString())
        // Reads the code the stub server generated for this member; the wrong code below is chosen
        // from it, so it never matches by chance.
        val code = StubServer.lastTwoFactorCode("suzuki")!!

        // A wrong code: the server's message in a dialog, still on the code screen.
        screen.findViewById<EditText>(R.id.code).setText(if (code == "000000") "111111" else "000000")
        tap(screen.findViewById(R.id.submit))
        // The dialog is dismissed so later latestDialog calls do not find it still showing.
        val dialog = latestDialog()
        assertTrue(dialogTexts(dialog).contains("認証コードが正しくありません。"))
        dialog.dismiss()
        assertTrue(memberTop(main) is TwoFactorAuthFragment)

        screen.findViewById<EditText>(R.id.code).setText(code)
        tap(screen.findViewById(R.id.submit))
        val card = waitForMemberTop<MemberFragment>(main).requireView()
        waitUntil { card.findViewById<TextView>(R.id.text_member_name).text.toString() == "鈴木 花子" }
        assertTrue(Pref.getString(app, "LOGIN_TOKEN", "")!!.isNotEmpty())
    }

    @Test
    fun resendToAChosenDestinationSendsANewCodeThere() {
        val main = startApp() as MainActivity
        logIn(main, "suzuki", "Suzuki#2026")
        // Kept so the resend can be shown to produce a different code.
        val first = StubServer.lastTwoFactorCode("suzuki")
        tap(waitForMemberTop<TwoFactorAuthFragment>(main).requireView().findViewById(R.id.other_code_resend))

        val resend = waitForMemberTop<ResendTwoFactorAuthFragment>(main).requireView()
        val radio = resend.findViewById<RadioGroup>(R.id.method_radio)
        assertEquals(listOf("メール（h***@example.jp）", "SMS（080-****-5678）"), texts(radio))
        // The radio button whose view id is 1 starts checked.
        assertTrue(radio.findViewById<RadioButton>(1).isChecked)
        // A RadioButton is a TextView, so tap(root, text) finds it by its shown label.
        tap(radio, "SMS（080-****-5678）")
        tap(resend.findViewById(R.id.submit))

        // The server logs which channel carried the code; waiting on that line makes sure the SMS
        // choice was sent.
        waitUntil { serverLog().contains("2FA code for suzuki via sms") }
        val code = StubServer.lastTwoFactorCode("suzuki")!!
        assertNotEquals(first, code)
        val screen = waitForMemberTop<TwoFactorAuthFragment>(main).requireView()
        // The resend notice shows inside the activity's coordinatorLayout, not as a dialog.
        assertTrue(texts(main.binding.coordinatorLayout).contains("認証コードを再送信しました。"))

        screen.findViewById<EditText>(R.id.code).setText(code)
        tap(screen.findViewById(R.id.submit))
        waitForMemberTop<MemberFragment>(main)
    }

    @Test
    fun aLoginTokenTheServerNoLongerAcceptsBringsBackTheLoginScreen() {
        // Logged in here, then logged in again elsewhere: the first token is replaced (302).
        Pref.putString(app, "LOGIN_TOKEN", server.issueLoginToken("yamada")).commit()
        // Issuing another token for the same member replaces the one saved above on the server.
        server.issueLoginToken("yamada")
        val main = startApp() as MainActivity

        // The app drops the refused token, shows the notice, returns to the login screen and
        // selects the member tab.
        waitForMemberTop<NotLoginFragment>(main)
        assertTrue(dialogTexts().contains("他の端末でログインされたため、ログアウトしました。"))
        assertEquals("", Pref.getString(app, "LOGIN_TOKEN", ""))
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun notAMemberPopupsLeadToTheSignUpPage() {
        val main = startApp() as MainActivity
        // textNonMember opens the first popup of the chain.
        tap(waitForMemberTop<NotLoginFragment>(main).requireView().findViewById(R.id.textNonMember))
        // "Are you a club member?" → no → "registration is needed" → yes opens the sign-up page.
        tap(latestDialog().window!!.decorView.findViewById<View>(R.id.no))
        // The newest dialog after answering no is the registration one.
        val register = latestDialog()
        assertTrue(dialogTexts(register).contains(app.getString(R.string.dialog_login_tutorial3_title)))
        tap(register.window!!.decorView.findViewById<View>(R.id.yes))

        // The sign-up page opens in the activity's main container, not in member_top.
        val page = main.supportFragmentManager.findFragmentById(R.id.container) as ActivityWebViewFragment
        assertEquals("https://members.example/sp/reg/", page.requireArguments().getString("url"))
        assertFalse(register.isShowing)
    }

    @Test
    fun aPopupOpenWhenTheScreenTurnsClosesAndTheLoginScreenStays() {
        val main = startApp() as MainActivity
        tap(waitForMemberTop<NotLoginFragment>(main).requireView().findViewById(R.id.textNonMember))
        // Only waits until the popup shows before the turn.
        latestDialog()
        // turn recreates the activity and returns the new instance, which must be used from here
        // on.
        val turned = turn(main) as MainActivity
        waitForMemberTop<NotLoginFragment>(turned)
        // No dialog recorded by Robolectric is still showing after the recreation.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
