/*
 * Shows a tutorial dialog with a close button and a select button. Both buttons dismiss the dialog
 * and store true under the TUTORIAL_JANCODE key through Pref. The select button also asks for the
 * camera permission if it is not yet granted. onCreateView stores the host as MainActivity, and it
 * must run before onActivityCreated, which reads that field to get the display metrics. The window
 * width is then set by calculateDialogWidthPx.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogJancodeTutorialBinding
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

import kotlin.math.max
import kotlin.math.min

/**
 * JANコードスキャンチュートリアルダイアログ
 */
class DialogJanCodeTutorial : DialogFragment() {

    interface OnItemSelectListener {
        fun onClick(view: View, data: AttributeInfo)
    }

    /**
     * Set in onCreateView by casting the host. The cast throws if the host is any other activity
     * type, and reading the field before onCreateView throws an uninitialized-property error.
     */
    private lateinit var activity: MainActivity
    private lateinit var binding: DialogJancodeTutorialBinding
    var check: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext())
        dialog.setTitle("My Custom Dialog")
        // requestFeature must be called before setContentView, because Android rejects a feature
        // request once content has been added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.setContentView(R.layout.dialog_genre_select)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog!!.window!!.let { window ->
            val params = window.attributes
            val displayMetrics = DisplayMetrics()
            // The screen width in pixels is passed in, so the dialog's size follows the current
            // display.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            params.width = calculateDialogWidthPx(displayMetrics, displayMetrics.widthPixels)
            window.attributes = params
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity = getActivity() as MainActivity
        binding = DialogJancodeTutorialBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.closeBtn.setSafeClickListener {
            dismiss()
            Pref.putBoolean(requireContext(), "TUTORIAL_JANCODE", true).commit()
        }

        // The permission request is made through this fragment, so the result goes to the
        // fragment's onRequestPermissionsResult. If the permission is already granted, nothing
        // more happens.
        binding.select.setSafeClickListener {
            dismiss()
            Pref.putBoolean(requireContext(), "TUTORIAL_JANCODE", true).commit()
            // パーミッション
            if (!hasEnoughPermission) {
                // 権限許可が必要
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    10001
                )
            }
        }

        return binding.root
    }

    /**
     * True only if CAMERA is granted at the moment of the call. The check uses requireContext, so
     * it only works while the fragment is attached.
     */
    internal val hasEnoughPermission: Boolean
        get() = (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)

    /**
     * Subtracts 16dp per side from the screen width, raises the result to at least 240dp, then
     * caps it at 360dp. At density 3.0 that means a 1080px maximum, a 720px minimum and a 96px
     * margin. A 1080px screen gives 984px, which stays as it is. A 720px screen gives 624px, which
     * is raised to 720px, the full screen width.
     */
    private fun calculateDialogWidthPx(displayMetrics: DisplayMetrics, screenWidthPx: Int): Int {
        val dialogMinWidthDp = 240   // ダイアログ幅の最低値(サンプル)
        val dialogMaxWidthDp = 360   // ダイアログ幅の最高値(サンプル)
        val dialogMarginDp   = 16    // ダイアログの周囲のマージン(サンプル)

        val maxWidthPx = (dialogMaxWidthDp * displayMetrics.density).toInt()
        val minWidthPx = (dialogMinWidthDp * displayMetrics.density).toInt()

        // 画面幅 - マージン(2つ）
        val screenWidthSidePadding = screenWidthPx - (dialogMarginDp * 2 * displayMetrics.density).toInt()

       // 最小値の制約をかけて、最大値で更に制約をかけてdialogの幅を返す。
        return max(minWidthPx, screenWidthSidePadding).run{
            min(maxWidthPx, this)
        }
    }
}
