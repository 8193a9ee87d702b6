package jp.solvebex.montbellofficialapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import java.io.File
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    /** The dialog fragment with [tag] that [activity] shows, once it is there. */
    private fun dialogOf(activity: Activity?, tag: String): AlertDialog? =
        ((activity as? AppCompatActivity)?.supportFragmentManager?.findFragmentByTag(tag) as? DialogFragment)?.dialog as? AlertDialog

    /**
     * The fragment in the member_top container; its type tells logged out (NotLoginFragment) from
     * logged in (MemberFragment).
     */
    private fun memberTop(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.member_top)

    @Test
    fun launcherLoadsMasterDataAndEndsOnTheMemberTab() {
        val main = startApp() as MainActivity
        assertEquals(R.id.navigation_member, main.binding.bottomNavigation.selectedItemId)
        assertEquals(0, main.binding.viewPager.currentItem)
        // Opened with the same arguments the other tests use, so it reads the tables the start
        // sequence filled.
        val db = LocalDB(app, 2)
        assertTrue(db.spotCount > 0 && db.prefectureCount > 0 && db.areaCount > 0 && db.attributeCount > 0)
    }

    @Test
    fun aVersionTheServerNoLongerAcceptsShowsTheForcedUpdateDialogWhoseCancelClosesTheApp() {
        // Raising the minimum and latest versions to 9.0.0 makes the stub server refuse the
        // installed version.
        server.setAppVersion("9.0.0", "9.0.0", "{base}page/app_update")
        try {
            // The predicate stops startApp on the splash screen once the forced-error dialog
            // fragment is attached, instead of waiting for MainActivity.
            val splash = startApp(until = { dialogOf(it, "versionForcedError") != null })
            val dialog = dialogOf(splash, "versionForcedError")!!
            assertEquals(app.getString(R.string.dialog_version_error_message),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

            // The positive button carries the "no" label here, so clicking it is the cancel path
            // that finishes the splash without starting anything.
            val cancel = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            assertEquals(app.getString(R.string.dialog_no), cancel.text.toString())
            cancel.performClick()
            settle()
            assertTrue(splash.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // The version is restored from the data file in finally because the server is shared
            // by every test in the JVM, and later starts would otherwise meet the forced dialog.
            val version = JsonParser.parseString(File("stubs/server/data/app.json").readText()).asJsonObject["app_version"].asJsonObject
            server.setAppVersion(version["minimum_version"].asString, version["latest_version"].asString, version["update_url"].asString)
        }
    }

    @Test
    fun withTheServerUnreachableAndEmptyTablesTheConnectErrorDialogShows() {
        // With the port closed the version request fails; startApp only polls for the dialog, so
        // no exception escapes.
        whileServerStopped {
            val splash = startApp(until = { dialogOf(it, "versionError") != null })
            val dialog = dialogOf(splash, "versionError")!!
            assertEquals(app.getString(R.string.dialog_connect_error_message),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Robolectric gives each test a fresh app, so the tables start empty, and with no
            // server they stay so.
            assertEquals(0L, LocalDB(app, 2).prefectureCount)

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun aWebLoginLinkStoresTheLoginTokenAndRestartsTheMainScreen() {
        val main = startApp() as MainActivity
        // Waiting for the logged-out page first proves that the MemberFragment awaited later can
        // only come from the link's token.
        waitUntil { memberTop(main) is NotLoginFragment }

        // the member logs in on the web, which returns to the app through the solvebex: link
        val token = server.issueLoginToken("yamada")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("solvebex://login?logintoken=$token"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)
        // The explicit class lets startApp build the activity, and the predicate stops at the
        // splash itself.
        val splash = startApp(link.setClassName(app, target), until = { it is SplashActivity })
        waitUntil { splash.isFinishing }
        assertEquals(token, Pref.getString(app, "LOGIN_TOKEN", ""))

        // MainActivity is singleTask: the running one gets the intent and is made again
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("reboot", false))
        // The started intent is handed to the running MainActivity, as the system does for a
        // singleTask activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next)
        // The new MainActivity is looked up among resumed activities, because startApp's
        // controllers never built it.
        waitUntil {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .filterIsInstance<MainActivity>().any { it !== main && memberTop(it) is MemberFragment }
        }
        // The old instance being destroyed shows it was replaced rather than updated in place.
        assertTrue(main.isDestroyed)
    }
}
