package jp.solvebex.montbellofficialapp.member

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/**
 * What the member-tab tests share: logging in through the login screen, tapping as a user taps (the app ignores
 * taps less than 0.7 s apart), reading dialogs, and what the server logged or holds.
 */
abstract class MemberAppTest : AppTest() {

    private val realOut = System.out
    private val serverOut = ByteArrayOutputStream()

    /** Copies the server's log lines (it writes them to stdout) so a test can read what was called. */
    @Before
    fun teeServerLog() {
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                realOut.write(b)
                synchronized(serverOut) { serverOut.write(b) }
            }
        }, true))
    }

    @After
    fun restoreOut() = System.setOut(realOut)

    /** The server log written since the test began. */
    fun serverLog(): String = synchronized(serverOut) { serverOut.toString(Charsets.UTF_8) }

    /** How many times the app called [path] so far in this test. */
    fun calls(path: String): Int = serverLog().lines().count { it.matches(Regex("\\[stubserver] \\w+ $path -> .*")) }

    /** The fragment shown in the member tab. */
    fun memberTop(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.member_top)

    inline fun <reified T : Fragment> waitForMemberTop(main: MainActivity): T {
        waitUntil { memberTop(main).let { it is T && it.view != null } }
        settle()
        return memberTop(main) as T
    }

    /** Types ID and password into the login screen and taps the login button. */
    fun logIn(main: MainActivity, id: String, password: String) {
        val view = waitForMemberTop<NotLoginFragment>(main).requireView()
        view.findViewById<EditText>(R.id.edit_id).setText(id)
        view.findViewById<EditText>(R.id.edit_pass).setText(password)
        tap(view.findViewById(R.id.btnLogin))
    }

    fun tap(view: View) {
        settle(800)
        view.performClick()
        settle()
    }

    /** Taps the view under [root] that shows [text]. */
    fun tap(root: View, text: String) = tap(find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}"))

    fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** The dialog on top, once one shows. */
    fun latestDialog(): Dialog {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    fun dialogTexts(dialog: Dialog = latestDialog()): List<String> = texts(dialog.window!!.decorView)


    /** The member information the server holds for a login token. */
    fun userInfo(loginToken: String): JsonObject = serverHolds("get_user_information", loginToken)
}
