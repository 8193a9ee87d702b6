/*
 * Stateless helpers for app version info, GPS status, yyyy-MM-dd date strings, keyboard hiding and
 * a Hubeny-formula distance on the WGS84 ellipsoid. Date strings are formatted and parsed with
 * SimpleDateFormat in the default time zone. Both date comparisons return false when either string
 * fails to parse.
 */
package jp.solvebex.montbellofficialapp.util

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object Utility : Serializable {
    private const val WGS84_A = 6378137.0 // 長半径
    private const val WGS84_B = 6356752.314245 // 短半径
    private const val WGS84_E2 = 0.006694379990197585 // 第一遠心率^2
    /**
     * Equals WGS84_A times (1 - WGS84_E2), the numerator of the meridian radius used in
     * calcHubeny.
     */
    private const val WGS84_A1E2 = 6335439.327292461 // 赤道上の子午線曲率半径

    fun getVersionCode(context: Context): Long {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // SDK 28以上はlongVersionCodeを使用
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    //バージョン番号を取得
    fun getVersionName(context: Context): String {
        // The !! makes this throw when the package has no versionName.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
    }

    //gpsセッティングのチェック
    fun getGPSSetting(activity: Activity): Boolean {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            return true
        }
        return false
    }

    fun getNowDate(): String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val displayDate = simpleDateFormat.format(Date(System.currentTimeMillis()))
        return displayDate
    }

    fun getNowUnixTime(): Long{
        return System.currentTimeMillis()/1000
    }

    /**
     * True when dateTo falls on or after dateFrom moved forward one calendar year through
     * Calendar.add; a later dateTo therefore passes, and an earlier one or a parse failure gives
     * false.
     */
    fun dateDiff(dateFromString: String, dateToString: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        var dateFrom: Date? = null
        var dateTo: Date? = null

        try {
            dateFrom = sdf.parse(dateFromString)
        }catch (e:ParseException){
            e.printStackTrace()
            return false
        }
        try {
            dateTo = sdf.parse(dateToString)
        }catch (e:ParseException){
            e.printStackTrace()
            return false
        }
        if (dateTo!=null && dateFrom!=null){
            val calendar1: Calendar = Calendar.getInstance().apply { this.time = dateFrom }
            val calendar2: Calendar = Calendar.getInstance().apply { this.time = dateTo }
            calendar1.add(Calendar.YEAR,1)
            return calendar2.after(calendar1) || calendar2.timeInMillis == calendar1.timeInMillis
        }
        return false
    }

    //expireDateStringが過ぎていたらtrueを返す
    fun isDateExpired(expireDateString:String ,nowDateString:String):Boolean{
        var expireDate : Date? = null
        var nowDate : Date? = null
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            expireDate = sdf.parse(expireDateString)
        }catch (e:ParseException){
            e.printStackTrace()
            return false
        }
        try {
            nowDate = sdf.parse(nowDateString)
        }catch (e: ParseException){
            e.printStackTrace()
            return false
        }
        if (expireDate!=null && nowDate!=null){
            return nowDate.after(expireDate)
        }
        return false
    }


    /**
     * Returns the distance in kilometres, since the radii are in metres; for example, a latitude
     * difference of 1 to 0 with equal longitudes gives dy of about 110 600 m, or about 110.6 km.
     */
    fun calcHubeny(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // An exactly zero first latitude returns 0 without computing any distance.
        if (lat1 == 0.0) return 0.0
        val a = WGS84_A1E2 // 赤道上の子午線曲率半径

        val latDiff = deg2rad((lat1 - lat2)) // 緯度差

        val lngDiff = deg2rad((lng1 - lng2)) // 経度差

        val latAve = deg2rad(((lat1 + lat2) / 2.0f)) // 平均緯度

        val sinLat = sin(latAve) // を10進法で表した数字の単位をラジアンに変換
        // W = sqrt(1 - e² sin²φ), which both curvature radii below divide by.
        val w = sqrt(1.0f - WGS84_E2 * sinLat * sinLat)

        val m = a / (w * w * w) // 子午線曲率半径

        val n = WGS84_A / w // 卯酉線曲率半径

        val dy = m * latDiff //緯度1秒（約31m）を基準とする緯度方向の距離
        val dx = n * cos(latAve) * lngDiff //緯度1秒（約31m）を基準とする経度方向の距離

        val ans: Double = sqrt(dy * dy + dx * dx) / 1000

        return ans
    }

    //ラジアンに変換
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0f
    }

    fun hideKeyboard(activity: Activity){
        // view that currently has focus
        val view = activity.currentFocus
        // Nothing happens when no view in the activity has focus.
        view?.let{it ->
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun errorPut(api:Int, status:Int, result: Int): String{
        // Only the result code appears in the output; for example, 500 gives "[500]".
        return "["+result +"]"
    }
}
