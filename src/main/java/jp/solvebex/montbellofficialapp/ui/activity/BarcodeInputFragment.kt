/*
 * Lets the user type a 13-digit JAN barcode by hand, look it up over the API, and open the
 * returned URL in a web view fragment stacked over this screen. Both exits post a Boolean under
 * fragment result key "result" and pop this fragment: the back arrow sends "return", while the
 * back-to-camera button first asks for the camera permission and sends "restart" only once it is
 * granted. One coroutine job at a time runs the lookup, and onPause cancels it. Input and server
 * errors are shown through DialogUtil with viewModelDialog.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentBarcodeInputViewBinding
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.GetJanCode
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class BarcodeInputFragment : Fragment(), OnBackPressedListener {
    /**
     * Passed to every error dialog; its dialogOk is observed below but nothing is done on OK.
     */
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    lateinit var binding: FragmentBarcodeInputViewBinding
    /**
     * Non-null while a lookup runs, so getJanCodeUrlConnect ignores repeat taps; the coroutine
     * clears it when it ends and onPause clears it on cancel.
     */
    internal var jobJancode: Job? = null // JANコードの通信用のジョブ
    private var dialogCameraPermission: DialogCameraPermission? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBarcodeInputViewBinding.inflate(inflater, container, false)

        // Tells the parent the user simply returned, then hides the keyboard and pops this
        // fragment.
        binding.arrowLayout.setSafeClickListener {
            val bundle = Bundle()
            bundle.putBoolean("return", true)
            setFragmentResult("result", bundle)
            Utility.hideKeyboard(requireActivity())
            parentFragmentManager.popBackStack()

        }

        // Request code 10001 must match the check in onRequestPermissionsResult, where the outcome
        // decides whether this screen closes.
        binding.btnBackToCamera.setSafeClickListener {
            // カメラパーミッションを要求
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 10001)
        }

        binding.btnJanSearch.setSafeClickListener {
            // A null text ends the click with nothing shown.
            val jandCodeText = binding.editBarcode.text ?: return@setSafeClickListener
            // Only the length is checked here, e.g. "123" gets the 13-digit dialog while any 13
            // characters go to the server.
            if (jandCodeText.length != 13) {
                val dialog = DialogUtil()
                dialog.errorDialog(
                    activity as AppCompatActivity,
                    API.ShopDetail.ordinal,
                    0,
                    0,
                    "数字13桁で入力してください",
                    viewModelDialog
                )
            } else {
                Utility.hideKeyboard(requireActivity())
                getJanCodeUrlConnect(jandCodeText.toString())
            }
        }

        // The IME search key reuses the button's validation; returning true consumes every editor
        // action, search or not.
        binding.editBarcode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // 検索ボタンが押された時の処理
                    binding.btnJanSearch.performClick()
                }
            }
            true
        }

        viewModelDialog.dialogOk.observe(viewLifecycleOwner) {
        }

        binding.editBarcode.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // EditTextからフォーカスが外れた場合にキーボードを閉じる
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for other request codes are ignored and the fragment stays open.
        if (requestCode == 10001) {
            // すべてのパーミッションを確認して許可されているかを判断
            var allPermissionsGranted = true
            // An empty grantResults, as when the request is interrupted, leaves
            // allPermissionsGranted true and so takes the restart path.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false
                    break
                }
            }
            if (!allPermissionsGranted) {

                // After a denial, false here means the system will no longer show the permission
                // prompt, so the dialog offers to open this app's settings page instead; when
                // true, the denial just keeps the user on this screen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    dialogCameraPermission = DialogCameraPermission(
                        object : DialogCameraPermission.OnItemSelectListener {
                            override fun onYes() {
                                // 設定画面を開く
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }

                            override fun onNo() {
                            }
                        },
                        getString(R.string.web_store_jan_code_permission_message),
                        getString(R.string.web_store_jan_code_permission_dialog_yes),
                        getString(R.string.web_store_jan_code_permission_dialog_no)
                    )
                    dialogCameraPermission?.show(childFragmentManager, "camerapermission")
                }

                // Any denial keeps this fragment open and sends no result.
                return
            }
        } else {
            return
        }

        // With the permission granted, the parent gets "restart" and this fragment is popped so
        // the camera can start again.
        val bundle = Bundle()
        bundle.putBoolean("restart", true)
        setFragmentResult("result", bundle)
        Utility.hideKeyboard(requireActivity())
        parentFragmentManager.popBackStack()

    }

    override fun onPause() {
        super.onPause()
        // Clearing the job after cancelling lets the next search start when the user comes back.
        if (jobJancode != null) {
            jobJancode?.cancel()
            jobJancode = null
        }

    }

    /**
     * JANコードURLの取得
     * @param shop_no JANコード
     */
    private fun getJanCodeUrlConnect(shop_no: String) {

        // A lookup already in flight makes this call a no-op.
        if (jobJancode != null) {
            return
        }
        // This scope is not tied to the fragment's lifecycle, which is why onPause cancels the
        // job. It runs on the main thread, which the fragment transaction and the dialog need.
        jobJancode = CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            val apiClientManager: ApiClientManager = ApiClientManager.getInstance()

            val tockenData = apiClientManager.getAccessToken()
            // Without a token the lookup ends silently, with no dialog.
            if (tockenData.access_token == null) {
                jobJancode = null
                return@launch
            }
            val accessToken = tockenData.access_token as String // アクセストークン
            var response: Response<GetJanCode>? = null

            response = apiClientManager.getJanCodeUrlASync(accessToken, shop_no)
            if (response == null) {
                jobJancode = null
                return@launch
            }


            try {

                val res = response.raw()
                // Responses outside the 2xx range end here with no dialog.
                if (res.isSuccessful) {
                    if (res.code < 400) {
                        /*成功した場合*/
                        when (response.body()?.result_code) {
                            1 -> {
                                /*情報取得成功*/
                                val data = response.body()!!
                                CLog.d("通信結果:" + response.body().toString())

                                // A null url makes the !! throw, which the catch below only logs.
                                val fragment = ActivityWebViewFragment()

                                val bundle = Bundle()
                                bundle.putString("url", data.url!!)
                                fragment.arguments = bundle

                                // Uses the activity's manager so the web view is added above this
                                // fragment, which stays underneath.
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .apply {
                                        setCustomAnimations(
                                            R.anim.push_in_ud, R.anim.push_out_ud,
                                            R.anim.pop_in_ud, R.anim.pop_out_ud
                                        )
                                        add(R.id.input_upperView, fragment)
                                        // Putting it on the back stack lets back pop the web view
                                        // and reveal this input screen again.
                                        addToBackStack("BarcodeInputFragment")
                                    }.commit()


                            }
                            200,
                            201,
                            109 -> {
                                CLog.d("アクセストークン再取得end")
                            }
                            else -> {
                                /*上記記載以外のエラーの場合*/
                                val dialog = DialogUtil()
                                // A null result_message makes the !! throw, so no dialog appears
                                // and the catch below only logs.
                                dialog.errorDialog(
                                    this@BarcodeInputFragment.activity as AppCompatActivity,
                                    API.ShopDetail.ordinal,
                                    0,
                                    response.body()!!.result_code,
                                    response.body()?.result_message!!,
                                    viewModelDialog
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d(this.javaClass.toString(), "Exception")
                e.printStackTrace()
            }

            // Clearing the job after a normal end allows the next search.
            jobJancode = null
        }
    }

    /**
     * System back acts like the camera button, asking for the permission instead of leaving
     * directly.
     */
    override fun onBackPressed() {
        binding.btnBackToCamera.performClick()
    }

}
