/*
 * Shows a fixed version-error AlertDialog and reports the button pressed to an optional listener
 * set on the instance before it is shown.
 */
package jp.solvebex.montbellofficialapp.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.solvebex.montbellofficialapp.R

class DialogUpdate: DialogFragment() {
    var listener: DialogUpdate.InteractionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // The positive button, labelled dialog_no, calls cancelButton, and the negative one,
        // labelled dialog_ok, calls okButton; with no listener set, a press only closes the
        // dialog.
        builder.setMessage(R.string.dialog_version_error_message)

            .setPositiveButton(R.string.dialog_no) { dialog, which ->
                listener?.cancelButton()
            }
            .setNegativeButton(R.string.dialog_ok) { dialog, which ->
                listener?.okButton()
            }
        return builder.create()
    }

    // インターフェイス定義
    interface InteractionListener {
        fun okButton()
        fun cancelButton()
    }

}
