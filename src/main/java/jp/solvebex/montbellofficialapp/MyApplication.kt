/*
 * Application subclass that fixes font scale at 1 and screen density at a stored bucket for all
 * resource lookups, then opens the local database and starts Firebase. attachBaseContext and
 * getResources each build a Configuration with fontScale 1 and, when getDefaultDensityDpi returns
 * a positive value, that density. getDefaultDensityDpi reads a cached value from Pref; when none
 * is cached it computes one via resolvePhysicalDensityDpi and normalizeDensityBucket and stores
 * it, so later launches reuse it. The companion object holds process-wide values that other
 * classes write and read, such as the device token and unread counts.
 */
package jp.solvebex.montbellofficialapp

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.google.firebase.FirebaseApp
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import java.io.Serializable

@Suppress("DEPRECATION")
class MyApplication : Application(), Serializable {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var db: LocalDB
    /**
     * Cached result of getResources, built on the first call and returned on every later one.
     */
    private var fixedResources: Resources? = null

    companion object {
        lateinit var accessToken: String
        lateinit var appContext: Context
        var unreadNoticeCount: Int = 0
        var push_unreadNoticeCount: Int = 0
        var deviceToken: String = ""
        /**
         * Pref key under which the resolved density is kept across launches.
         */
        const val PREF_DEFAULT_DENSITY_DPI = "DEFAULT_DENSITY_DPI"
    }

    /**
     * Runs before onCreate, so the density lookup here reads Pref through the raw base context
     * passed in.
     */
    override fun attachBaseContext(base: Context) {
        val config = Configuration(base.resources.configuration)
        config.fontScale = 1f
        val defaultDensityDpi = getDefaultDensityDpi(base)
        if (defaultDensityDpi > 0) {
            config.densityDpi = defaultDensityDpi
        }
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun getResources(): Resources {
        if (fixedResources == null) {
            val baseResources = super.getResources()
            val config = Configuration(baseResources.configuration)
            config.fontScale = 1f
            val defaultDensityDpi = getDefaultDensityDpi(this)
            if (defaultDensityDpi > 0) {
                config.densityDpi = defaultDensityDpi
            }
            fixedResources = createConfigurationContext(config).resources
            fixedResources?.displayMetrics?.scaledDensity = baseResources.displayMetrics.scaledDensity
        }
        return fixedResources ?: super.getResources()
    }

    private fun getDefaultDensityDpi(context: Context): Int {
        // A stored 0 means nothing has been resolved yet.
        val saved = Pref.getInt(context, PREF_DEFAULT_DENSITY_DPI, 0)
        if (saved != 0) return saved

        val resolved = resolvePhysicalDensityDpi(context)
        // Only a positive result is cached; a non-positive one is recomputed on the next call.
        if (resolved > 0) {
            Pref.putInt(context, PREF_DEFAULT_DENSITY_DPI, resolved).commit()
        }
        return resolved
    }

    private fun resolvePhysicalDensityDpi(context: Context): Int {
        // DENSITY_DEVICE_STABLE is the device density independent of the user's display-size
        // setting; when it is defined it wins and no estimate is made.
        val stable = DisplayMetrics.DENSITY_DEVICE_STABLE
        if (stable > 0 && stable != Configuration.DENSITY_DPI_UNDEFINED) {
            return normalizeDensityBucket(stable)
        }

        // Otherwise up to two estimates are averaged: one from physical pixels over the smallest
        // width in dp, and the system density.
        val candidates = mutableListOf<Int>()
        val displayManager = context.getSystemService(DisplayManager::class.java)
        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            ?: run {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                windowManager?.defaultDisplay
            }

        if (display != null) {
            // runCatching drops the physical estimate if any display call throws, leaving only the
            // system density.
            runCatching {
                val widthPx = DisplayMetrics()
                display.getRealMetrics(widthPx)
                val systemConfig = Resources.getSystem().configuration
                val smallestWidthDp =
                    systemConfig.smallestScreenWidthDp.takeIf { it > 0 }
                        ?: (minOf(widthPx.widthPixels, widthPx.heightPixels) / widthPx.density).toInt()
                if (smallestWidthDp > 0) {
                    val mode = display.mode
                    // Example: a short side of 1080 physical pixels with a smallest width of 360
                    // dp gives 1080 / 360 * 160 = 480 dpi.
                    val physicalDensity = (minOf(mode.physicalWidth, mode.physicalHeight).toFloat() / smallestWidthDp) * 160f
                    candidates += physicalDensity.toInt()
                }
            }
        }

        val systemDensityDpi = Resources.getSystem().displayMetrics.densityDpi
        if (systemDensityDpi > 0 && systemDensityDpi != Configuration.DENSITY_DPI_UNDEFINED) {
            candidates += systemDensityDpi
        }

        // With no estimate at all, DENSITY_DEFAULT (160) is returned without normalizing.
        if (candidates.isEmpty()) return DisplayMetrics.DENSITY_DEFAULT

        // Example: estimates 480 and 440 average to 460; normalizing gives 437, nearest bucket
        // 420.
        return normalizeDensityBucket(candidates.average().toInt())
    }

    private fun normalizeDensityBucket(densityDpi: Int): Int {
        // Scaling by 0.95 first, floored at DENSITY_LOW (120), pulls values toward the lower
        // neighbour; e.g. 480 becomes 456, which is 24 from 480 and 36 from 420, so 480 is kept.
        // On a tie minBy keeps the earlier, lower bucket.
        val safeDensityDpi = (densityDpi * 0.95f).toInt().coerceAtLeast(DisplayMetrics.DENSITY_LOW)
        return listOf(
            DisplayMetrics.DENSITY_LOW,
            DisplayMetrics.DENSITY_MEDIUM,
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH,
            DisplayMetrics.DENSITY_280,
            DisplayMetrics.DENSITY_XHIGH,
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_560,
            DisplayMetrics.DENSITY_XXXHIGH
        ).minBy { kotlin.math.abs(it - safeDensityDpi) }
    }

    override fun onCreate() {
        super.onCreate()
        // Opens the local database with version 2, the same value SplashActivity passes.
        db = LocalDB(this,2)
        // appContext is only set here, so code that reads MyApplication.appContext must run after
        // this onCreate.
        appContext = this
        CLog()
        // Firebase(アナリティクス)の初期化。既に初期化済みならそのまま
        FirebaseApp.initializeApp(this)
    }
}
