/*
 * Shows a dialog that cannot be cancelled, with two buttons, and reports which button was pressed
 * to an optional listener. The body text, both button labels and the footer come from optional
 * constructor strings. onCreateDialog builds a plain Dialog with a transparent window background.
 * onActivityCreated then sets the window width to 360dp. onCreateView inflates the binding, fills
 * in the strings that are non-null and wires up the buttons. Each button calls the matching
 * listener method first and then dismisses the dialog.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogCameraPermissionBinding
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

/**
 * カメラパーミッション設定ダイアログ
 */
class DialogCameraPermission(
    val listener: OnItemSelectListener? = null,
    val message: String? = null,
    private val yesStr: String? = null,
    private val noStr: String? = null,
    private val footerStr: String? = null
) : DialogFragment() {

    /**
     * The yes and no buttons call back into this interface, one method each. With a null listener,
     * the buttons only dismiss the dialog.
     */
    interface OnItemSelectListener {
        fun onYes()
        fun onNo()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_genre_select)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both values are force-unwrapped, so this step needs the dialog from onCreateDialog to
        // exist. The width change only takes effect once the attributes are assigned back to the
        // window.
        dialog!!.window!!.let { window ->
            val params =
                window.attributes
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // density ignores the user's font scale, so the width stays at 360dp;
            // at 3.0 it gives 1080px.
            params.width = (360 * displayMetrics.density).toInt()
            window.attributes = params
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCameraPermissionBinding.inflate(inflater, container, false)

        // Back presses and taps outside the dialog are ignored, so one of the two buttons is the
        // only way to close it.
        isCancelable = false

        message?.let {
            // The message is parsed as legacy HTML, and the link movement method makes any anchors
            // in it tappable. A null message, like any other null string here, leaves the layout's
            // own text in place.
            binding.body.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.body.movementMethod = LinkMovementMethod.getInstance()
        }

        yesStr?.let{
            binding.yesText.text = it
        }
        noStr?.let{
            binding.noText.text = it
        }
        footerStr?.let{
            binding.footer.text = it
        }

        binding.lifecycleOwner = this

        binding.yes.setSafeClickListener {
            listener?.onYes()
            dismiss()
        }

        binding.no.setSafeClickListener {
            listener?.onNo()
            dismiss()
        }

        return binding.root
    }


}
