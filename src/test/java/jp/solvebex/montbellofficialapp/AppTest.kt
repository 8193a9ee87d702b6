package jp.solvebex.montbellofficialapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jp.solvebex.montbellofficialapp.util.API_BASE_URL
import jp.solvebex.montbellofficialapp.util.Pref
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * What the tests share: the server replacement from stubs/ running on this machine (one per test JVM, where the
 * app's API_BASE_URL points), the app started from its launcher as a user starts it, and waiting for the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTest {

    companion object {
        private var running: StubServer? = null
        val server: StubServer
            get() = running ?: StubServer.start(0).also { running = it; API_BASE_URL = it.baseUrl() }

        /** Runs [block] with the server unreachable, then serves its port again with the data files' state. */
        fun whileServerStopped(block: () -> Unit) {
            val port = server.port()
            server.stop()
            try {
                block()
            } finally {
                running = StubServer.start(port)
            }
        }

        /** Serves the data files' state afresh, for a test that changes, or needs, a member as they give it. */
        fun resetServer() = whileServerStopped {}
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity (or [intent]) and follows the activities it starts; returns the last. */
    fun startApp(intent: Intent? = null, tutorialDone: Boolean = true, until: (Activity) -> Boolean = { it is MainActivity }): Activity {
        server
        if (tutorialDone) Pref.put(app, Pref.TUTORIAL, true)
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current: Activity = launch(launch)
        waitUntil {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) current = launch(next)
            until(current)
        }
        settle()
        return current
    }

    private val controllers = mutableListOf<ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { controllers += it }.get()

    /** Turns the screen: the system saves [activity]'s state and builds it anew from that; returns the new one. */
    fun turn(activity: Activity): Activity {
        val next = controllers.single { it.get() === activity }.recreate().get()
        settle()
        return next
    }

    /** Runs the main looper (and lets the app's network threads answer) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met in $timeoutMs ms")
    }

    /** Lets pending work and short network calls finish. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the server holds at [path] for [loginToken], asked directly as another client would ask. */
    fun serverHolds(path: String, loginToken: String): JsonObject {
        fun get(query: String) = JsonParser.parseString(URL(server.baseUrl() + query).readText()).asJsonObject
        val access = get("get_access_token")["access_token"].asString
        return get(path + "?access_token=$access&login_token=" + URLEncoder.encode(loginToken, "UTF-8"))
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + (children ?: emptyList())
    }
}
