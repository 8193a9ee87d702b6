/*
 * Shows AlertDialogs whose texts come from fragment arguments and whose button presses are posted
 * to a DialogViewModel. The nested Builder collects the texts, the cancel flag and an OK payload
 * into a Bundle and hands the view model to the new instance. onCreateDialog reads that Bundle
 * back, so callers observe dialogOk and dialogCancel to learn the choice. errorDialog and
 * errorRetryDialog wrap the Builder for connection-error dialogs.
 */
package jp.solvebex.montbellofficialapp.dialog

import android.os.Bundle
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.util.CLog

/**
 * ダイアログ共通
 */
class DialogUtil : DialogFragment() {
    /**
     * 変数宣言
     */
    private var viewModel = DialogViewModel<MainDialogResult>();

    /**
     * ダイアログ生成
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each value is null when its key was never put, as when Builder.title was not called, or
        // when the instance has no arguments at all, as with getInstance().
        val title = arguments?.getString(KEY_ARG_TITLE)
        val message = arguments?.getString(KEY_ARG_MESSAGE)
        val sendMsg = arguments?.getString(KEY_ARG_SEND_MSG)
        // OK posts sendMsg, which is null unless sendmsg was called; cancel always posts an empty
        // string.
        var builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(arguments?.getString(KEY_ARG_OK_BUTTON)) { dialog, which ->
                viewModel.dialogOk.value = sendMsg
                // Logs result, not the value just posted to dialogOk.
                CLog.d("OKボタン2:${viewModel.result}")
                dismiss()
            }
            .setNegativeButton(arguments?.getString(KEY_ARG_CANCEL_BUTTON)) { dialog, which ->
                viewModel.dialogCancel.value = ""
                CLog.d("Cancelボタン2:${viewModel.result}")
                dismiss()
            }
        val dialog = builder.create()
        val currentActivity = activity
        if (currentActivity != null) {
            AlertDialog.Builder(currentActivity)
            // Argumentsでキャンセルフラグ"KEY_ARG_CANCELABLE"の設定があれば"setCancelable"にそれを設定
            arguments?.getBoolean(KEY_ARG_CANCELABLE)?.let {
                // Builder.create always stores this flag, false by default, so its dialogs ignore
                // back presses and outside taps unless cancelable(true) was called.
                setCancelable(it)
            }
        }
        return dialog
    }

    /**
     * ビルダー
     */
    class Builder(private val dialogName: String = "DialogUtil") {

        /**
         * Title and message go into the arguments only when set; the button labels and payload are
         * put even when null and read back as null.
         */
        private var _title: String? = null
        private var _message: String? = null
        private var _cancelable: Boolean = false
        private var _okButton: String? = null
        private var _cancelButton: String? = null
        private var _sendMsg: String? = null


        fun title(title: String): Builder {
            _title = title
            return this
        }

        fun message(message: String): Builder {
            _message = message
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            _cancelable = cancelable
            return this
        }

        fun okButton(tag: String): Builder {
            _okButton = tag
            return this
        }

        fun cancelButton(tag: String): Builder {
            _cancelButton = tag
            return this
        }

        fun sendmsg(tag: String): Builder {
            this._sendMsg = tag
            return this
        }

        /**
         * Each call makes a fresh, unshown DialogUtil with its own Bundle, so one Builder can
         * create several dialogs; the caller shows the result through a FragmentManager.
         */
        fun create(viewmodel: DialogViewModel<MainDialogResult>): DialogUtil {
            val dialog = DialogUtil()

            val arguments = Bundle()
            arguments.putString(KEY_ARG_NAME, dialogName)
            _title?.let { arguments.putString(KEY_ARG_TITLE, it) }
            _message?.let { arguments.putString(KEY_ARG_MESSAGE, it) }
            arguments.putBoolean(KEY_ARG_CANCELABLE, _cancelable)
            arguments.putString(KEY_ARG_OK_BUTTON, _okButton)
            arguments.putString(KEY_ARG_CANCEL_BUTTON, _cancelButton)
            arguments.putString(KEY_ARG_SEND_MSG, _sendMsg)
            // The view model is handed to the instance, not put in the arguments: its live data
            // can't be written when the state is saved. A copy the system restores keeps the texts
            // and buttons, but its answers reach no observer.
            dialog.viewModel = viewmodel

            // This must happen before show, because onCreateDialog reads these values when the
            // dialog is built.
            dialog.arguments = arguments

            return dialog
        }
    }

    /**
     * オブジェクト
     */
    companion object {
        /**
         * ダイアログ識別名キー
         */
        private const val KEY_ARG_NAME = "ArgumentsKeyName"

        /**
         * タイトルキー
         */
        private const val KEY_ARG_TITLE = "ArgumentsKeyTitle"

        /**
         * メッセージキー
         */
        private const val KEY_ARG_MESSAGE = "ArgumentKeyMessage"

        /**
         * キャンセルフラグキー
         */
        private const val KEY_ARG_CANCELABLE = "ArgumentKeyCancelable"

        /**
         * OKボタン名キー
         */
        private const val KEY_ARG_OK_BUTTON = "ArgumentKeyOK"

        /**
         * キャンセルボタン名キー
         */
        private const val KEY_ARG_CANCEL_BUTTON = "ArgumentCancel"
        private const val KEY_ARG_SEND_MSG = "ArgumentSendMsg"

        /**
         * ダイアログユーティリティのインスタンス取得
         * @return ダイアログユーティリティ
         */
        fun getInstance() = DialogUtil()
    }

    /**
     * Shows a non-cancelable dialog with only an OK button under the tag "error". It uses the
     * given view model, or this instance's current one when none is given. Any exception from
     * building or showing is caught and dropped, so the caller gets no sign that nothing appeared.
     */
    fun errorDialog(
        activity: AppCompatActivity,
        api: Int,
        status: Int,
        result: Int,
        message: String = "",
        viewmodel: DialogViewModel<MainDialogResult>? = null
    ) {

        if (viewmodel != null) {
            this.viewModel = viewmodel
        }
        var str = activity.getString(R.string.dialog_connect_error_message)
        // An empty message falls back to the default text; for example, message = "" shows
        // dialog_connect_error_message.
        if (message.length > 0) {
            str = message
        }

        try {
            Builder().message(str)
                .okButton(activity.getString(R.string.dialog_ok))
                .cancelable(false)
                .create(viewModel)
                .show(activity.supportFragmentManager, "error")
        } catch (e: Exception) {

        }
    }

    /**
     * Works like errorDialog, but the OK slot is labelled retry and a cancel button is added, so
     * dialogOk means retry. The dialog uses the tag "versionError", and exceptions from show reach
     * the caller.
     */
    fun errorRetryDialog(
        activity: AppCompatActivity,
        api: Int,
        status: Int,
        result: Int,
        message: String = "",
        viewmodel: DialogViewModel<MainDialogResult>? = null
    ) {

        if (viewmodel != null) {
            this.viewModel = viewmodel
        }
        var str = activity.getString(R.string.dialog_connect_error_message)
        if (message.length > 0) {
            str = message
        }
        Builder().message(str)
            .okButton(activity.getString(R.string.dialog_retry))
            .cancelButton(activity.getString(R.string.cancel))
            .cancelable(false)
            .create(viewModel)
            .show(activity.supportFragmentManager, "versionError")
    }

}
