/*
 * Shows the member's registered e-mail, mobile numbers and two-step authentication setting, and
 * asks the member to confirm or change them. newInstance packs the contact information and flag
 * into the fragment arguments, and onCreateView reads them back to fill three tables through
 * addMailTelTwoFactorRow. The change and no-change buttons both call readContactInfo, which sends
 * a confirmation request on an IO thread and handles the result on the main thread, guarded by
 * connectingFlag. The change button also opens a web view fragment in the activity's container
 * before dismissing. onActivityCreated then sizes the dialog window with calculateDialogWidthPx.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.DialogConfirmMailTelChangeBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.ContactInformation
import jp.solvebex.montbellofficialapp.model.response.SetContactInfoConfirmed
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.WrapTextView
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class DialogConfirmMailTelChange : DialogFragment() {

    /**
     * Set in onCreateView, so it is ready before any button is tapped; the cast throws if the host
     * is not a MainActivity. The error dialogs in readContactInfo use it after dismiss.
     */
    private lateinit var activity: MainActivity
    /**
     * Stays true while a request is in flight and is cleared only in onNext and onError, so
     * repeated taps send one request.
     */
    private var connectingFlag: Boolean = false
    private val pRepository = ProjectRepository.getInstance()
    /**
     * Each access reads the arguments again; requireArguments throws unless the fragment has
     * arguments, as newInstance sets them.
     */
    private val contactInformation get() = requireArguments().getSerializable("contactInformation") as ContactInformation
    /**
     * Only 0 (not set) and 1 (set) add a two-step row; getInt gives 0 when the key is absent.
     */
    private val twofactorFlg get() = requireArguments().getInt("twofactorFlg")

    companion object {
        fun newInstance(
            contactInformation: ContactInformation,
            flg: Int
        ): DialogConfirmMailTelChange {
            // The two values travel in the arguments, so a copy the system restores reads them back.
            return DialogConfirmMailTelChange().apply {
                val bundle = Bundle()
                bundle.putSerializable("contactInformation", contactInformation)
                bundle.putInt("twofactorFlg", flg)
                arguments = bundle
            }
        }
    }

    lateinit var binding: DialogConfirmMailTelChangeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_genre_select)
        // Dialogの背面を透明に指定
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Runs after onCreateDialog, so the dialog and its window exist for the non-null assertions
     * below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Dialogのサイズを取得
        val attributes = dialog!!.window!!.attributes

        // デバイスの画面の幅を取得
        val metrics = DisplayMetrics()
        // Gets the screen width in pixels and the density, both needed to convert the dp limits.
        requireActivity()
            .windowManager
            .also {
                it.defaultDisplay.getMetrics(metrics)
            }

        // Dialogの幅を変更
        attributes.width = calculateDialogWidthPx(metrics, metrics.widthPixels)

        // Dialogのサイズ設定
        dialog!!.window!!.attributes = attributes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity = getActivity() as MainActivity

        // Viewの初期化
        binding = DialogConfirmMailTelChangeBinding.inflate(inflater, container, false)

        // A null or empty address adds no row, because the helper returns early.
        val email = contactInformation.mail_address
        addMailTelTwoFactorRow("Eメール", email, binding.mailTable)
        // The "not registered" row and phoneMsg appear only when both numbers are null or empty.
        if (contactInformation.tel_mobile1.isNullOrEmpty() && contactInformation.tel_mobile2.isNullOrEmpty()) {
            addMailTelTwoFactorRow("携帯電話", "登録なし", binding.telTable)
            binding.phoneMsg.visibility = View.VISIBLE
            // 携帯電話なし、二段階認証なし
            if (twofactorFlg == 0) {
                Log.d("DialogConfirmMailTelChange", "携帯電話、二段階認証両方なし")
                addMailTelTwoFactorRow("2段階認証", "設定しない", binding.twoFactorTable)
                binding.twoFactorMsg.visibility = View.VISIBLE
            } else if (twofactorFlg == 1) {
                // 携帯電話なし、二段階認証あり
                Log.d("DialogConfirmMailTelChange", "携帯電話なし、二段階認証あり")
                addMailTelTwoFactorRow("2段階認証", "設定する", binding.twoFactorTable)
            }
        } else {
            // These checks test only for null, but an empty number is still skipped by the helper;
            // e.g. tel_mobile1 = "" with a set tel_mobile2 gives a single phone row.
            if (contactInformation.tel_mobile1 != null) {
                val phone1 = contactInformation.tel_mobile1
                addMailTelTwoFactorRow("携帯電話", phone1, binding.telTable)
            }
            if (contactInformation.tel_mobile2 != null) {
                val phone2 = contactInformation.tel_mobile2
                addMailTelTwoFactorRow("携帯電話", phone2, binding.telTable)
            }
            if (twofactorFlg == 0) {
                Log.d("DialogConfirmMailTelChange", "携帯電話あり、二段階認証なし")
                addMailTelTwoFactorRow("2段階認証", "設定しない", binding.twoFactorTable)
                // Only in this case is the message re-anchored below the two-step table; in the
                // no-phone case the layout's own constraints place it.
                val params = binding.twoFactorMsg.layoutParams as ConstraintLayout.LayoutParams
                //二段階認証テーブルの下に配置する
                params.topToBottom = R.id.two_factor_table
                //レイアウトを再設定
                binding.twoFactorMsg.layoutParams = params
                binding.twoFactorMsg.visibility = View.VISIBLE
            } else if (twofactorFlg == 1) {
                // 携帯電話あり、二段階認証あり
                Log.d("DialogConfirmMailTelChange", "携帯電話、二段階認証両方あり")
                addMailTelTwoFactorRow("2段階認証", "設定する", binding.twoFactorTable)
            }
        }


        // readContactInfo only starts an asynchronous request, so the fragment transaction and
        // dismiss run without waiting for its result.
        binding.changeBtn.setSafeClickListener {
            readContactInfo()
            val transaction = activity.supportFragmentManager.beginTransaction()
            val one = ActivityWebViewFragment()
            val bundle = Bundle()
            val url = "https://www.outdoor-store.example/mypage/profquery/"
            bundle.putString("url", url)
            one.arguments = bundle
            transaction.setCustomAnimations(
                R.anim.push_in_ud,
                R.anim.push_out_ud,
                R.anim.pop_in_ud,
                R.anim.pop_out_ud
            )
            // Added on top of the current screen and put on the back stack, so Back returns to the
            // previous screen.
            transaction.add(R.id.container, one).addToBackStack(null).commit()
            dismiss()
        }

        // Records the confirmation without opening the web view.
        binding.withoutChangeBtn.setSafeClickListener {
            readContactInfo()
            dismiss()
        }

        // This button and the close button dismiss without sending the request, so nothing is
        // recorded.
        binding.confirmLaterBtn.setSafeClickListener {
            dismiss()
        }

        binding.closeBtn.setSafeClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Worked example: density 2.0 and width 1080 px give margin 64, min 480 and max 720; 1016
     * stays above 480 and is capped to 720. Density 1.0 and width 250 give 218, which is raised to
     * 240.
     */
    private fun calculateDialogWidthPx(metrics: DisplayMetrics, screenWidthPx: Int) : Int {
        // dp単位でのサイズ
        val dialogSideMarginDp = 32
        val dialogMaxWidthDp = 360
        val dialogMinWidthDp = 240

        // px単位でのサイズ
        val dialogSideMarginPx: Int = (dialogSideMarginDp * metrics.density).toInt()
        val dialogMaxWidthPx: Int = (dialogMaxWidthDp * metrics.density).toInt()
        val dialogMinWidthPx: Int = (dialogMinWidthDp * metrics.density).toInt()

        // 改修前のDialogの幅
        val orgWidth = screenWidthPx - dialogSideMarginPx

        // The minimum is applied first and the maximum last, so the maximum wins if the two ever
        // conflicted.
        val resultWidth = orgWidth.coerceAtLeast(dialogMinWidthPx)
        // 最小幅を設定しても最大幅を超える場合、最大幅とする。
        return resultWidth.coerceAtMost(dialogMaxWidthPx)
    }

    /**
     * テーブルレイアウトに「項目名」と「テキスト」を書き出す
     */
    private fun addMailTelTwoFactorRow(label: String, text: String?, table: TableLayout) {
        // Skipping null or empty text means a missing value never shows as a blank row.
        if (text.isNullOrEmpty()) return

        // Inflated without a parent and attached to the table by addView below.
        val tableRow =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_confirm_mail_tel_change_row, null) as TableRow

        // 「項目」を設定
        tableRow.findViewById<TextView>(R.id.label).text = label

        // テキストを設定
        tableRow.findViewById<WrapTextView>(R.id.text).text = text

        // テーブルレイアウトにテーブル列を追加
        table.addView(tableRow)
    }

    /**
     * Sends the contact-information confirmation and reports failures through error dialogs.
     */
    private fun readContactInfo() {
        // 連打を防止する
        if (connectingFlag) {
            return
        }
        connectingFlag = true

        // APIClientManagerのインスタンス取得
        val apiClient = ApiClientManager.getApiClient()
        // Both tokens come from the same ProjectRepository singleton.
        val accessToken = pRepository.getAccessToken()
        val loginToken = ProjectRepository.getInstance().getLoginToken()

        // API通信
        val callback = apiClient.setContactInfoConfirmed(access_token = accessToken, login_token = loginToken)
        // The request runs on the IO scheduler, and the callbacks run on the main thread, where
        // they show dialogs and reset the flag.
        callback.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SetContactInfoConfirmed> {
                override fun onSubscribe(d: Disposable) {
                    // NOP
                }

                override fun onNext(response: SetContactInfoConfirmed) {
                    // API通信終了

                    when (response.result_code) {
                        // Success needs no further action.
                        1 -> {
                            // 成功
                        }
                        // Codes 200 and 201 are logged as an access token timeout and handled by
                        // calling getAccessToken; no error dialog is shown.
                        200, 201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            pRepository.getAccessToken()
                        }
                        else -> {
                            // Every other code shows an error dialog with the Login API ordinal
                            // and the server's code and message.
                            DialogUtil().errorDialog(
                                activity,
                                API.Login.ordinal, 0, response.result_code,
                                response.result_message
                            )
                        }
                    }

                    // Cleared whatever the result code, so a later tap can send again.
                    connectingFlag = false
                }

                override fun onError(e: Throwable) {
                    // API通信終了
                    // 失敗（通信エラー）
                    e.printStackTrace()

                    // A network failure shows the same dialog with result code 0 and an empty
                    // message.
                    DialogUtil().errorDialog(
                        activity,
                        API.Login.ordinal, 0, 0,
                        ""
                    )
                    connectingFlag = false
                }

                // The flag is already cleared in onNext or onError, so completion needs nothing
                // more.
                override fun onComplete() {
                    // NOP
                }
            })
    }
}
