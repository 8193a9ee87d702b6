/*
 * Shows a modal yes/no dialog whose title, body, link, button labels and footer come from
 * constructor arguments; any that is null keeps the layout's own text. onCreateDialog builds a
 * window with a transparent background, onActivityCreated then sets its width from the display
 * density, and onCreateView fills the inflated binding and wires the buttons. Yes and no call the
 * matching listener method before dismissing, while the close button only dismisses.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogLoginTutorialBinding
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class DialogYesNo(
    val listener: OnItemSelectListener? = null,
    private val titleMsg: String? = null,
    val message: String? = null,
    private val linkMsg: String? = null,
    private val yesStr: String? = null,
    private val noStr: String? = null,
    private val footerStr: String? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_genre_select)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A copy the system restores has lost its listener and texts, so it closes at once.
        if (savedInstanceState != null) dismiss()
        return dialog
    }

    /**
     * This runs after onCreateDialog, so the dialog and its window exist. The width is assigned
     * back through attributes so that the window applies it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val params = dialog!!.window!!.attributes
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        params.width = calculateDialogWidthPx(displayMetrics, displayMetrics.widthPixels)
        dialog!!.window!!.attributes = params
    }
    
    /**
     * The width is 360dp, capped by the screen width minus a 32dp margin, and that capped value
     * never drops below 240dp. Example at density 2.0 on a 720px screen: 720 - 64 = 656, which is
     * above the 480 floor, so the result is min(720, 656) = 656px.
     */
    private fun calculateDialogWidthPx(
        displayMetrics: DisplayMetrics,
        displayWidthPx: Int,
    ) = (360 * displayMetrics.density).toInt().coerceAtMost(
        (displayWidthPx - (32 * displayMetrics.density).toInt()).coerceAtLeast((240 * displayMetrics.density).toInt())
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogLoginTutorialBinding.inflate(inflater, container, false)
        // Back presses and outside touches cannot close the dialog; only its three buttons can.
        isCancelable = false

        // Title and body are parsed as HTML, and LinkMovementMethod makes any anchors in them
        // clickable.
        titleMsg?.let {
            binding.title.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.title.movementMethod = LinkMovementMethod.getInstance()
        }

        message?.let {
            binding.body.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.body.movementMethod = LinkMovementMethod.getInstance()
        }

        // The link text is underlined; a click logs an analytics event and then opens an external
        // page through ACTION_VIEW.
        linkMsg?.also {
            binding.link.text = it
            binding.link.paintFlags = binding.link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.link.movementMethod = LinkMovementMethod.getInstance()
            binding.link.setSafeClickListener {
                analyticsEvent("popup_login_privilege")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://club.brand.example/privilege/")))
            }
        }

        yesStr?.let {
            binding.yes.text = yesStr
        }

        noStr?.let {
            binding.noText.text = noStr
        }

        footerStr?.let {
            binding.footer.text = it
        }

        binding.lifecycleOwner = this

        // はいのリスナー
        binding.yes.setSafeClickListener {
            // The listener is notified before dismiss is called.
            listener?.onYes()
            dismiss()
        }

        // いいえのリスナー
        binding.no.setSafeClickListener {
            listener?.onNo()
            dismiss()
        }

        // ×ボタンのリスナー
        binding.closeBtn.setSafeClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Callback for the two answers; the close button reports neither.
     */
    interface OnItemSelectListener {
        fun onYes()
        fun onNo()
    }
}
