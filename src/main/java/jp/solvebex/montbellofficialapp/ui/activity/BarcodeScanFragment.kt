/*
 * Runs a camera barcode scanner and turns each decoded code into a move to another screen.
 * onCreateView wires the buttons and result callbacks and asks for the camera permission. The
 * answer to that request shows the tutorial, opens the manual input screen or offers the app
 * settings, and onResume then starts a single decode. A decoded http or https link opens in an
 * in-app web view for listed hosts or in an external app. Any other code goes to the JAN lookup
 * API, whose reply opens a product page, restarts scanning or shows an error dialog. The isMoving
 * flag is set when a code is decoded and cleared whenever scanning restarts, and it blocks the
 * manual search button while set.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import java.lang.reflect.Field
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.ActivityBarcodeReadViewBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//バーコード読み込み画面
class BarcodeScanFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is created.
     */
    lateinit var binding: ActivityBarcodeReadViewBinding
    /**
     * Scoped to this fragment and passed to the error dialog in getJanCodeUrlConnect; that
     * dialog's OK comes back through dialogOk.
     */
    internal val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    /**
     * Created only when the camera permission is denied and the system prompt will no longer
     * appear.
     */
    private var dialogCameraPermission: DialogCameraPermission? = null

    /**
     * Holds the lookup coroutine started by getJanCodeUrlConnect; it is set back to null only when
     * that coroutine reaches its last line.
     */
    internal var jobJancode: Job? = null
    /**
     * True from the moment a code is decoded until scanning restarts.
     */
    internal var isMoving = false

    /**
     * Checked again on each read, so a grant made later in the system settings is seen.
     */
    private val hasEnoughPermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) ==
                PackageManager.PERMISSION_GRANTED


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityBarcodeReadViewBinding.inflate(inflater, container, false)

        binding.arrowLayout.setSafeClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.helpLayout.setSafeClickListener {
            analyticsEvent("popup_about_JAN")
            DialogJanCodeTutorial().show(childFragmentManager, "tutorial")
        }
        // Does nothing while isMoving is set, that is between a decode and the next restart of
        // scanning.
        binding.btnJanSearch.setSafeClickListener {
            if (!isMoving) {
                jumpBarcodeInput()
            }
        }
        // Takes results sent under the key "result" by fragments opened from here; "restart"
        // resumes scanning and "return" leaves this screen, and a bundle carrying both does both
        // in that order.
        setFragmentResultListener("result") { _, bundle ->
            if (bundle.getBoolean("restart", false)) {
                barCodeRead()
                isMoving = false
            }
            if (bundle.getBoolean("return", false)) {
                parentFragmentManager.popBackStack()
            }
        }

        // The observer is tied to this fragment's view lifecycle.
        viewModelDialog.dialogOk.observe(viewLifecycleOwner) {
            // decodeSingle stops after one result, so scanning has to be started again when the
            // error dialog's OK arrives here.
            barCodeRead()
            isMoving = false
        }

        // The request is skipped only when the camera is already granted and TUTORIAL_JANCODE is
        // true.
        if (!Pref.getBoolean(requireContext(), "TUTORIAL_JANCODE", false) || !hasEnoughPermission) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 10001)
        }
        return binding.root
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code 10001 sent from onCreateView is handled; any other code does nothing.
        when (requestCode) {
            10001 -> {

                // 許可 / 不許可のチェック
                for (grant in grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        // 許可されなかった場合
                        //もう質問しない　をクリック判定
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.CAMERA
                            )
                        ) {// ユーザーが「今後このダイアログを表示しない」をタップしたときの処理
                            dialogCameraPermission = DialogCameraPermission(object :
                                DialogCameraPermission.OnItemSelectListener {
                                // Opens this app's own details page in the system settings, built
                                // from its package name.
                                override fun onYes() {
                                    //アプリの設定画面を開く
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", requireActivity().packageName, null)
                                        )
                                    )
                                }

                                // Declining leads to the manual JAN input screen instead of the
                                // scanner.
                                override fun onNo() {
                                    jumpBarcodeInput()
                                }
                            }, getString(R.string.web_store_jan_code_permission_message),getString(R.string.web_store_jan_code_permission_dialog_yes),getString(R.string.web_store_jan_code_permission_dialog_no))
                            dialogCameraPermission!!.show(
                                childFragmentManager,
                                "camerapermission"
                            )

                        } else {// ユーザーが「今後このダイアログを表示しない」をタップしていない時の処理
                            jumpBarcodeInput()
                        }
                        return
                    }
                }
                // Reached only when no entry was denied; the tutorial keeps showing until
                // TUTORIAL_JANCODE is true in Pref.
                if (!Pref.getBoolean(requireContext(), "TUTORIAL_JANCODE", false)) {
                    DialogJanCodeTutorial().show(childFragmentManager, "tutorial")
                }
            }
        }
    }

    private fun disableLaser(view: DecoratedBarcodeView) {
        try {
            val viewfinderViewClass: Class<*> = ViewfinderView::class.java
            // The field is looked up by name with reflection and made accessible because it is not
            // public.
            val laserAlphaField: Field = viewfinderViewClass
                .getDeclaredField("SCANNER_ALPHA")
            laserAlphaField.isAccessible = true
            // Writes a one-element array holding 0 into SCANNER_ALPHA for the view finder of the
            // given view.
            laserAlphaField[view.viewFinder] = intArrayOf(0)
        } catch (tr: Throwable) {
            // Any reflection failure is passed on to the caller, onResume.
            throw tr
        }
    }

    /**
     * Only the exact host or a subdomain matches. "shop.solvebex.jp" passes but "notmontbell.jp"
     * does not, because the suffix must start with a dot. A URL with no host returns false and
     * goes to the external browser.
     */
    private fun isInAppWebViewHost(url: String): Boolean {
        // Lowercasing lets a host such as "Shop.Solvebex.JP" match the lower-case list.
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return listOf(
            "solvebex.com",
            "solvebex.jp",
            "mont-bell.info",
            "saisoncard.co.jp",
            "order.orico.co.jp",
            "veritrans.co.jp"
        ).any { host == it || host.endsWith(".$it") }
    }

    private fun barCodeRead() {
        val integrator = IntentIntegrator(activity)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        // The camera preview is resumed on every call, since onPause and jumpBarcodeInput pause
        // it.
        binding.barcodeView.resume()
        binding.barcodeView.barcodeView.cameraSettings.isAutoFocusEnabled = true
        // decodeSingle reports one result and then stops decoding, so every further scan needs
        // another call to barCodeRead.
        binding.barcodeView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Set first, so the manual search button stays inactive while this result is
                // handled.
                isMoving = true

                //コードがURLの場合、JANコードとしては処理せずwebviewやブラウザで表示させる
                val r = Regex("^https?:")
                if (r.containsMatchIn(result.text.toString().trim())) {
                    // Links to allow-listed hosts open in a web view added over R.id.upperView,
                    // under the back stack name "BarcodeScanFragment", so back returns here.
                    if (isInAppWebViewHost(result.text.toString().trim())) {
                        val fragment = ActivityWebViewFragment()
                        val bundle = Bundle()
                        bundle.putString("url", result.text.toString().trim())
                        fragment.arguments = bundle
                        parentFragmentManager.beginTransaction().let {
                            it.setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            )
                            it.add(R.id.upperView, fragment).addToBackStack("BarcodeScanFragment")
                                .commit()
                        }
                    } else {
                        // Any other link goes to whatever app handles ACTION_VIEW for that URI.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.text.toString().trim()))
                        startActivity(intent)
                    }
                } else {
                    // A 12-digit UPC-A value such as 123456789012 is sent as 0123456789012, which
                    // has 13 digits like a JAN code.
                    if (result.barcodeFormat == BarcodeFormat.UPC_A) {
                        //UPC-Aは先頭に0をつけてJANコードとして検索
                        getJanCodeUrlConnect("0" + result.text)
                    } else {
                        getJanCodeUrlConnect(result.text.toString())
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        }
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new single decode and clears isMoving, so a code decoded before the
        // pause no longer blocks the search button.
        barCodeRead()
        disableLaser(binding.barcodeView)
        isMoving = false

    }

    override fun onPause() {
        super.onPause()
        // Stops the camera preview while the fragment is paused.
        binding.barcodeView.pause()
    }

    fun jumpBarcodeInput() {
        // Does nothing when the fragment has no arguments; the target container comes from
        // "fromContainerId", which reads as 0 if absent.
        arguments?.let { bundle ->
            val containerId = bundle.getInt("fromContainerId")
            // The camera is paused before the input fragment is added, and this fragment stays in
            // place beneath it.
            binding.barcodeView.pause()
            parentFragmentManager.beginTransaction().let {
                it.setCustomAnimations(
                    R.anim.push_in_fade,
                    R.anim.push_out_fade,
                    R.anim.pop_in_fade,
                    R.anim.pop_out_fade
                )
                it.add(containerId, BarcodeInputFragment()).addToBackStack("BarcodeInputFragment")
                    .commit()
            }
        }
    }


    private fun restartScan() {
        // The lookup coroutine can end after the view is gone, and barCodeRead uses binding, so
        // scanning restarts only while a view exists; isMoving is cleared either way.
        if (view != null) {
            barCodeRead()
        }
        isMoving = false
    }

    fun getJanCodeUrlConnect(jancode: String) {
        // The request runs on the main thread, which the fragment transaction and the dialog need.
        // jobJancode holds it until the response has been handled.
        jobJancode = CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            //httpアクセス
            val apiClientManager = ApiClientManager.getInstance()
            // The access token is fetched before the lookup, and any exception from either call,
            // including a missing token, leaves response null.
            val response =
                try {
                    apiClientManager.getJanCodeUrlASync(
                        apiClientManager.getAccessToken().access_token!!,
                        jancode
                    )
                } catch (e: Exception) {
                    null
                }
            // With no response, only isMoving is cleared before the coroutine ends.
            if (response == null) {
                isMoving = false
                return@launch
            }
            try {
                // The reply is used only while the main pager shows page 1 or 4 and is dropped on
                // any other page. A failed cast of activity lands in the catch below.
                if ((activity as MainActivity).binding.viewPager.currentItem != 1 &&
                    (activity as MainActivity).binding.viewPager.currentItem != 4
                ) {
                    return@launch
                }
                val rawResponse = response.raw()
                // 通信が成功していた場合
                if (rawResponse.isSuccessful && rawResponse.code < 400) {
                    // result_code 1 is a found product: its id and name go to analytics, and its
                    // url opens in a web view stacked the same way as allow-listed links.
                    when (response.body()?.result_code) {
                        1 -> {
                            val responseResult = response.body()!!
                            CLog.d("通信結果:" + response.body())
                            analyticsEvent("search_history_JAN","product_id",responseResult.product_id.toString())
                            analyticsEvent("search_history_JAN","product_name",responseResult.product_name!!)
                            val fragment = ActivityWebViewFragment()
                            val bundle = Bundle()
                            bundle.putString("url", responseResult.url)
                            fragment.arguments = bundle
                            parentFragmentManager.beginTransaction().let {
                                it.setCustomAnimations(
                                    R.anim.push_in_ud,
                                    R.anim.push_out_ud,
                                    R.anim.pop_in_ud,
                                    R.anim.pop_out_ud
                                )
                                it.add(R.id.upperView, fragment)
                                    .addToBackStack("BarcodeScanFragment").commit()
                            }
                        }
                        //アクセストークン期限切れ
                        200, 201, 109 ->{
                            // These codes restart scanning without showing any dialog.
                            CLog.d("アクセストークン再取得end")
                            restartScan()
                        }
                        else -> {
                            // Any other result code is logged as not found and shown in an error
                            // dialog whose OK restarts scanning through viewModelDialog. A null
                            // body also reaches this branch, and the !! on result_code then sends
                            // it to the catch below.
                            analyticsEvent("JAN_notFound_product")
                            analyticsEvent("JAN_notFound_JAN","jan", jancode)
                            DialogUtil().errorDialog(
                                activity as AppCompatActivity,
                                API.ShopDetail.ordinal,
                                0,
                                result = response.body()?.result_code!!,
                                message = response.body()?.result_message!!,
                                viewmodel = viewModelDialog
                            )
                        }
                    }
                } else {
                    // An HTTP failure restarts scanning without a dialog.
                    restartScan()
                }
            } catch (e: Exception) {
                Log.d(this.javaClass.toString(), "Exception")
                e.printStackTrace()
                // Any exception while handling the reply restarts scanning.
                restartScan()
            }
            // The early returns above skip this line and leave jobJancode set.
            jobJancode = null
        }
    }
}
