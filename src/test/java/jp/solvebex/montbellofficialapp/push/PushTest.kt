/*
 * Feeds push messages to the app's messaging service and follows a notification's tap back into
 * the app. receive sets up MyMessagingService under Robolectric and delivers a RemoteMessage.
 * shownNotification expects exactly one posted notification, and the Intent saved in its content
 * PendingIntent is what a tap sends. The tests start the app with that intent and check the bottom
 * navigation and the notice detail. readFlag asks the server whether the entry was marked read,
 * and splashTo runs SplashActivity to get the intent it forwards to MainActivity.
 */
package jp.solvebex.montbellofficialapp.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyMessagingService
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.SplashActivity
import jp.solvebex.montbellofficialapp.ui.notice.NoticeFragment
import jp.solvebex.montbellofficialapp.ui.notice.push_history.PushHistoryFragment
import jp.solvebex.montbellofficialapp.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message shows a notification, and its tap opens the app on that notice. */
class PushTest : AppTest() {

    /**
     * Written as a getter, so each use fetches the manager from the app context.
     */
    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun aNotificationOrADataMessageShowsItsTitleAndTextOnTheAppsChannel() {
        // The app has to be started first, which creates the notification channel named by the
        // channel_id string.
        startApp()
        val channel = app.getString(R.string.channel_id)
        assertNotNull(notificationManager.getNotificationChannel(channel))

        receive(RemoteMessage.Builder().setNotification("年末年始のお知らせ", "営業時間が変わります").build())
        var shown = shownNotification()
        // A notification message supplies the title and the text directly.
        assertEquals("年末年始のお知らせ" to "営業時間が変わります", titleAndText(shown))
        assertEquals(channel, shown.channelId)
        assertTrue(shown.flags and Notification.FLAG_AUTO_CANCEL != 0) // a tap takes it away

        // a data message without a text shows its subject over an empty line
        receive(RemoteMessage.Builder().addData("subject", "新着のお知らせ").build())
        // single() passes only because this notification takes the place of the earlier one; a
        // second entry would fail the check.
        assertEquals("新着のお知らせ" to "", titleAndText(shownNotification()))

        receive(RemoteMessage.Builder().addData("subject", "新着のお知らせ").addData("text", "ご確認ください")
            .addData("history_id", "3001").build())
        shown = shownNotification()
        assertEquals("新着のお知らせ" to "ご確認ください", titleAndText(shown))
        assertEquals(channel, shown.channelId)
        // contentIntent is a PendingIntent, and its shadow gives back the Intent it wraps, as a
        // tap would send it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        // A tap starts the splash screen, and history_id travels as a string extra.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("3001", tap.getStringExtra("history_id"))
    }

    @Test
    fun theNotificationOpensItsNoticeMarkedReadAndTheSameTapOnlyOnce() {
        // Logged in, so the tapped notice can be opened and marked read on the server.
        val token = server.issueLoginToken("yamada")
        Pref.put(app, Pref.LOGIN_TOKEN, token)
        receive(RemoteMessage.Builder().setNotification("冬季限定 ポイント2倍キャンペーン", "店舗でのポイントが2倍に")
            .addData("history_id", "3003").build())
        val tap = shadowOf(shownNotification().contentIntent).savedIntent

        val main = startApp(tap) as MainActivity
        // The detail screen is awaited until it is resumed, and the Other tab is selected under
        // it.
        waitUntil { main.supportFragmentManager.fragments.any { it is PushHistoryFragment && it.isResumed } }
        assertEquals(R.id.navigation_other, main.binding.bottomNavigation.selectedItemId)
        val detail = main.supportFragmentManager.fragments.filterIsInstance<PushHistoryFragment>().single()
        assertEquals("冬季限定 ポイント2倍キャンペーン", detail.requireView().findViewById<TextView>(R.id.text_title).text.toString())
        // The server's date for entry 3003 is shown in this form.
        assertEquals("2026/12/14 09:00", detail.requireView().findViewById<TextView>(R.id.text_date).text.toString())
        // Opening the notice sets the entry's read flag on the server asynchronously.
        waitUntil { readFlag(token, 3003) == 1 }

        // The same intent again (same timestamp): the app starts on its first tab.
        val again = startApp(tap) as MainActivity
        // Waits long enough for any delayed navigation to happen before checking that none did.
        settle(1000)
        assertEquals(R.id.navigation_member, again.binding.bottomNavigation.selectedItemId)
        assertTrue(again.supportFragmentManager.fragments.none { it is NoticeFragment || it is PushHistoryFragment })
    }

    @Test
    fun aTapWhileLoggedOutOpensTheMemberTabAndSoDoLaterLauncherStarts() {
        // No token is stored, so the tap comes while logged out.
        receive(RemoteMessage.Builder().setNotification("年末年始のお知らせ", "営業時間が変わります")
            .addData("history_id", "3003").build())
        val tapped = startApp(shadowOf(shownNotification().contentIntent).savedIntent) as MainActivity
        assertEquals(R.id.navigation_member, tapped.binding.bottomNavigation.selectedItemId)
        // A plain start afterwards also lands on the member tab, so the earlier tap leaves nothing
        // behind to open later.
        val again = startApp() as MainActivity
        assertEquals(R.id.navigation_member, again.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aTapWhileTheAppRunsOpensItsNoticeToo() {
        val token = server.issueLoginToken("sato")
        Pref.put(app, Pref.LOGIN_TOKEN, token)
        // The tutorial is marked done, so the launch goes straight to the tabs.
        Pref.put(app, Pref.TUTORIAL, true)
        // MainActivity is built from the intent the splash forwards for a normal launcher start.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            splashTo(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)).setup()
        settle()
        receive(RemoteMessage.Builder().setNotification("会員資格の更新時期が近づいています", "お早めに")
            .addData("history_id", "3002").build())
        val tap = shadowOf(shownNotification().contentIntent).savedIntent

        // MainActivity is singleTask: the running one gets the intent that the splash passes on.
        main.pause().stop()
        // The tap, passed through the splash, reaches the running activity as a new intent, and
        // the activity is then brought back to the front.
        main.newIntent(splashTo(tap)).restart().resume()
        val fragments = main.get().supportFragmentManager
        waitUntil { fragments.fragments.any { it is PushHistoryFragment && it.isResumed } }
        val detail = fragments.fragments.filterIsInstance<PushHistoryFragment>().single()
        assertEquals("会員資格の更新時期が近づいています", detail.requireView().findViewById<TextView>(R.id.text_title).text.toString())
        waitUntil { readFlag(token, 3002) == 1 }
        // 0 is also the default, so after the detail opens the key is either cleared or was never
        // set.
        assertEquals(0, Pref.getInt(app, "PUSH_HISTORY_OPEN", 0))
    }

    /** Runs SplashActivity with [intent] until it starts MainActivity; returns the intent it starts it with. */
    private fun splashTo(intent: Intent): Intent {
        // setup runs the splash through create, start and resume.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        var next: Intent? = null
        // Each poll takes the next recorded activity start; starts for other activities are passed
        // over until MainActivity's turns up.
        waitUntil {
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        return next!!
    }

    private fun receive(message: RemoteMessage) =
        Robolectric.setupService(MyMessagingService::class.java).deliver(message)

    /**
     * Fails unless exactly one notification is posted.
     */
    private fun shownNotification(): Notification = shadowOf(notificationManager).allNotifications.single()

    /**
     * Turns both extras into strings, so a pair compares with assertEquals; an empty text compares
     * as "".
     */
    private fun titleAndText(n: Notification) =
        n.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** The read flag the server holds for the member's push history entry [id]. */
    private fun readFlag(token: String, id: Int): Int {
        // Picks the one entry with the given id; single() throws if the server holds none or
        // several.
        return serverHolds("get_push_history", token).getAsJsonArray("history_list")
            .map { it.asJsonObject }.single { it.get("id").asInt == id }.get("read_flg").asInt
    }
}
