/*
 * Robolectric tests of the JAN barcode search. The scanner screen is reached from the web-store
 * tab's menu, and a code is then either fed straight into the scanner's decode callback or typed
 * on the entry screen. Each path is judged by the URL loaded in the in-app WebView or by the
 * message of the alert dialog. openInput builds on openScanner, and the taps go through the shared
 * tap helper, which waits out the app's tap guard.
 */
package jp.solvebex.montbellofficialapp.activity

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import jp.solvebex.montbellofficialapp.AppTest
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.activity.BarcodeInputFragment
import jp.solvebex.montbellofficialapp.ui.activity.BarcodeScanFragment
import jp.solvebex.montbellofficialapp.ui.activity.DialogJanCodeTutorial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The barcode scan and the typed JAN, reached from the web-store tab's "商品バーコード検索" row.
 * The scanner's package is instrumented so that its static final fields lose `final`, as on Android: on the JVM,
 * BarcodeScanFragment.disableLaser's reflective write to ViewfinderView.SCANNER_ALPHA is refused otherwise.
 */
@Config(instrumentedPackages = ["com.journeyapps.barcodescanner"])
class JanCodeTest : AppTest() {

    @Test
    fun aScannedJanOpensItsProductPage() {
        val (_, scanner) = openScanner()
        // Reads BarcodeView's private callback field by reflection, so a result can be delivered
        // as if the camera had decoded it, with no camera feed.
        val callback = BarcodeView::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }[scanner.binding.barcodeView.barcodeView] as BarcodeCallback

        // decode yields a real zxing Result for the EAN-13 code; the BarcodeResult wraps it with a
        // null source image.
        callback.barcodeResult(BarcodeResult(decode("4580123450013"), null))

        // The browser fragment is looked for in the scanner's parent manager, the same one that
        // holds the scanner.
        waitUntil { webViews(scanner.parentFragmentManager).isNotEmpty() }
        val webView = webViews(scanner.parentFragmentManager).single().binding.webView
        // The expected URL is built from the running stub's base URL plus the item page the server
        // holds for this JAN.
        assertEquals(server.baseUrl() + "page/item/1128001", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theFirstOpenWithTheCameraGrantedShowsTheTutorial() {
        val (_, scanner) = openScanner()
        // The camera was granted in openScanner; the tutorial dialog is found by its tag among the
        // scanner's child fragments.
        waitUntil { scanner.childFragmentManager.findFragmentByTag("tutorial") is DialogJanCodeTutorial }
    }

    @Test
    fun aTypedJanOpensItsProductPage() {
        val (main, input) = openInput()
        search(input, "4580123450020")
        // Unlike the scan test, the web view is looked for in the activity's own fragment manager.
        waitUntil { webViews(main.supportFragmentManager).isNotEmpty() }
        val webView = webViews(main.supportFragmentManager).single().binding.webView
        assertEquals(server.baseUrl() + "page/item/1129102", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun twelveDigitsAreRefusedUnsentAndAnUnknownJanShowsTheServersMessage() {
        val (main, input) = openInput()
        // Twelve digits fail the app's 13-digit check, so the local message shows before any
        // request.
        search(input, "458012345001")
        assertEquals("数字13桁で入力してください", dialogMessage())
        // Had the code been sent, the server's "JANコードが正しくありません。" would follow.
        settle(1500)
        // The same message after 1.5 s of looper runs shows that no server answer replaced it.
        assertEquals("数字13桁で入力してください", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Thirteen digits pass the local check and are sent; the wait ends on the server's
        // not-found message.
        search(input, "4580123450099")
        waitUntil { dialogMessage() == "該当する商品が見つかりませんでした。" }
        assertTrue(webViews(main.supportFragmentManager).isEmpty())
    }

    @Test
    fun theBackKeyClosesTheScannerAndLeavesTheAppOnTheMenu() {
        val (main, scanner) = openScanner()
        // onBackPressed is called directly; the scanner must leave its container while the
        // activity stays open.
        main.onBackPressed()
        waitUntil { !scanner.isAdded }
        assertFalse(main.isFinishing)
    }

    /** Grants the camera, opens the web-store tab and taps its barcode row; returns the scan screen. */
    private fun openScanner(): Pair<MainActivity, BarcodeScanFragment> {
        // The grant is given before startApp, so the scanner already has the permission when it
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = startApp() as MainActivity
        // openTab is the helper from the tab-menu tests; it waits until the menu's rows show.
        val menu: ActivityFragment = openTab(main, R.id.navigation_web_store)
        tapRow(menu, "商品バーコード検索")
        // The scanner is hosted in the menu page's own container, not in the activity's fragment
        // manager.
        waitUntil { menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) is BarcodeScanFragment }
        return main to menu.childFragmentManager.findFragmentById(R.id.fragmentContainer) as BarcodeScanFragment
    }

    /** The scan screen's "enter the code" button: returns the JAN entry screen. */
    private fun openInput(): Pair<MainActivity, BarcodeInputFragment> {
        val (main, scanner) = openScanner()
        tap(scanner.binding.btnJanSearch)
        // The entry screen takes the scanner's place in the same container.
        waitUntil { scanner.parentFragmentManager.findFragmentById(R.id.fragmentContainer) is BarcodeInputFragment }
        return main to scanner.parentFragmentManager.findFragmentById(R.id.fragmentContainer) as BarcodeInputFragment
    }

    private fun search(input: BarcodeInputFragment, code: String) {
        // The code is set on the field found by id, then the search button is tapped with the
        // guard wait.
        input.requireView().findViewById<EditText>(R.id.edit_barcode).setText(code)
        tap(input.binding.btnJanSearch)
    }

    /** What zxing reads back from an EAN-13 barcode image of [jan]. */
    private fun decode(jan: String) = MultiFormatWriter().encode(jan, BarcodeFormat.EAN_13, 300, 100).let { m ->
        val pixels = IntArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0xFF000000.toInt() else -1 }
        // The bit matrix becomes ARGB pixels, index i giving x = i % width and y = i / width
        // (width 300, i = 301 gives x 1, y 1); set modules are black, the rest white (-1); zxing
        // then decodes them back.
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(m.width, m.height, pixels))))
    }

    /**
     * Only a dialog still showing counts, so after the OK tap the earlier dialog yields null
     * rather than its old text.
     */
    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Takes the fragment manager as an argument, because the scan and typed paths add the browser
     * to different managers.
     */
    private fun webViews(fm: androidx.fragment.app.FragmentManager) = fm.fragments.filterIsInstance<ActivityWebViewFragment>()
}
