/*
 * Lets the user pick where a two-factor authentication code is sent, and then asks the server to
 * send it again. onCreateView builds one radio button per entry in the activity-scoped view
 * model's destination list and checks any earlier selection. The submit button writes the checked
 * id back to the view model, calls resendAuthCode and pops the fragment. resendAuthCode runs the
 * request on the IO scheduler and handles its result on the main thread, with connectingFlag
 * blocking overlapping requests.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentTwoFactorAuthCodeResendBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.Login
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class ResendTwoFactorAuthFragment : CoroutineScopedFragment(), Serializable {

    /**
     * Set to true just before the request and cleared in every onNext branch and in onError; while
     * it is true, resendAuthCode returns without doing anything.
     */
    private var connectingFlag = false
    private lateinit var activity: MainActivity
    private val pRepository = ProjectRepository.getInstance()
    private lateinit var binding: FragmentTwoFactorAuthCodeResendBinding
    /**
     * Scoped to the activity, so the destination list and the selected id are shared with other
     * fragments in the same activity and outlive this fragment.
     */
    private val notLoginViewModel : NotLoginViewModel by viewModels({requireActivity()})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        activity = getActivity() as MainActivity
        // The cloned inflater applies R.style.AppThemeNonFont to this layout instead of the
        // activity theme.
        val inflaterWithTheme = inflater.cloneInContext(
            ContextThemeWrapper(getActivity(), R.style.AppThemeNonFont)
        )
        val binding = FragmentTwoFactorAuthCodeResendBinding.inflate(inflaterWithTheme, container, false)

        binding!!.submit.setSafeClickListener {
            // Radio button ids equal destination_id values, so the checked id is the chosen
            // destination; for example, choosing destination 2 stores 2, which is later sent as
            // sending_method. RadioGroup reports -1 when nothing is checked.
            notLoginViewModel.selectedDestinationId.value = binding.methodRadio.checkedRadioButtonId
            resendAuthCode()
            // The fragment is popped while the request is still running, so the callbacks show
            // their messages through the activity's views, not this fragment's.
            parentFragmentManager.popBackStack()
        }

        binding!!.cancel.setSafeClickListener {
            parentFragmentManager.popBackStack()
        }

        // If the list is null or empty, no buttons are added and the radio group stays empty.
        notLoginViewModel.authCodeDestinationList.value?.let {
            if (it.isNotEmpty()) {
                it.forEach { destination ->
                    val checked = if(notLoginViewModel.selectedDestinationId.value != null){
                         destination.destination_id == notLoginViewModel.selectedDestinationId.value
                    } else {
                        false
                    }
                    val radioButton = RadioButton(requireContext())
                    radioButton.layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    radioButton.text = destination.destination_disp
                    // This mapping assumes that destination_id values are distinct within the
                    // list.
                    radioButton.id = destination.destination_id
                    radioButton.isChecked = checked
                    binding.methodRadio.addView(radioButton)
                }
            }
        }


        // The local binding shadows the field, so the field is set only after all views are built.
        this.binding = binding
        return binding.root
    }


    private fun resendAuthCode() {
        if (connectingFlag)
            return

        // Throws if deviceToken is null; an empty token is reloaded from preferences, with "" as
        // the fallback.
        if (MyApplication.deviceToken!!.isEmpty())
            MyApplication.deviceToken =
                Pref.getString(activity, "DEVICE_TOKEN", "").toString()

        connectingFlag = true


        ApiClientManager.getApiClient()!!.resendTwoFactorAuth(
            access_token = pRepository.getAccessToken(),
            device_token = MyApplication.deviceToken,
            temp_login_token = pRepository.getTempLoginToken(),
            sending_method = notLoginViewModel.selectedDestinationId.value?:0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Login> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: Login) {
                    // Code 1 means success; 200 and 201 clear the flag without showing a message;
                    // any other code shows an error dialog.
                    when (result.result_code) {
                        1 -> {
                            // The stored temporary token is replaced only when the response
                            // includes one, so later verification uses the newest token.
                            if (result.temp_login_token != null) {
                                pRepository.putTempLoginToken(result.temp_login_token)
                            }
                            Snackbar.make(activity.binding.coordinatorLayout, "認証コードを再送信しました。", Snackbar.LENGTH_SHORT).show()
                            connectingFlag = false
                            return
                        }

                        200,
                        201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            pRepository.getAccessToken()
                            connectingFlag = false
                         }

                        else -> {
                            val mDialogUtil = DialogUtil()
                            // The dialog receives the Login API ordinal together with the server's
                            // result code and message.
                            mDialogUtil.errorDialog(
                                activity as AppCompatActivity,
                                API.Login.ordinal,
                                0,
                                result.result_code,
                                result.result_message
                            )
                            connectingFlag = false
                            return
                        }
                    }
                }

                // Any error from the stream shows the same dialog with code 0 and an empty
                // message, and resets the flag so the user can retry.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    val mDialogUtil = DialogUtil()
                    mDialogUtil.errorDialog(
                        activity as AppCompatActivity,
                        API.Login.ordinal,
                        0, 0, ""
                    )
                    connectingFlag = false

                }
            })
    }
}
