/*
 * Shows a full-screen tutorial dialog with a transparent background, close and select buttons, and
 * a checkbox row. Creation runs in this order: onCreateDialog builds the window, onCreateView
 * inflates the binding and stores the activity, and onActivityCreated sizes the window using that
 * activity. Either button dismisses the dialog. If the shared check flag is on, the button also
 * saves "TUTORIAL_FRIEND" as true through Pref.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogTutorialBinding
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class DialogTutorial : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onActivityCreated, which the fragment lifecycle calls
     * later, so it is set before it is used.
     */
    private lateinit var mainActivity: MainActivity
    lateinit var binding: DialogTutorialBinding

    companion object {
        /**
         * This lives on the companion object, so its value carries over to later showings of the
         * dialog.
         */
        var check = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setTitle("My Custom Dialog")

        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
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
        dialog!!.apply {
            // The width is given in scaled units and converted to pixels below. For example, 360 ×
            // scaledDensity 2.0 gives 720 px.
            val dialogWidth: Int = 360
            // Only the width is replaced; the height and the other existing window attributes are
            // kept.
            val params: WindowManager.LayoutParams = window!!.attributes
            val display = DisplayMetrics()
            mainActivity.windowManager.defaultDisplay.getMetrics(display)
            params.width = (dialogWidth * display.scaledDensity).toInt()
            dialog!!.window!!.attributes = params as WindowManager.LayoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainActivity = activity as MainActivity
        binding = DialogTutorialBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DialogTutorial
            closeBtn.setSafeClickListener {
                dismiss()
                // The close and select buttons behave the same way. The preference is written only
                // while the checkbox flag is on.
                if(DialogTutorial.check) Pref.putBoolean(requireContext() ,"TUTORIAL_FRIEND" , true).commit()
            }
            select.setSafeClickListener {
                dismiss()
                if(DialogTutorial.check) Pref.putBoolean(requireContext() ,"TUTORIAL_FRIEND" , true).commit()
            }

            checkLayout.setSafeClickListener {
                // Flips the shared flag and then swaps the icon so it matches the new value.
                DialogTutorial.check = !DialogTutorial.check
                if(DialogTutorial.check){
                    check.setImageResource(R.drawable.checkbox_on)
                }else{
                    check.setImageResource(R.drawable.checkbox_off)
                }
            }
        }
        return binding.root
    }

    interface OnItemSelectListener {
        fun onClick(view: View, data: AttributeInfo)
    }
}
