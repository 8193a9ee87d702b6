/*
 * Shows one member card page. It inflates a data-bound layout, reads the user data and section
 * number from the fragment arguments, and passes both to the view model. It then hides the second
 * card image and the change button when there is no support card image. Clicks on the card go to a
 * listener, which must be set through setListener1 before a click. The card's MotionLayout
 * position is kept in currentNo, which change() toggles and getCurrent() reports. change() needs
 * onCreateView to have run first, because binding is lateinit.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentMembercardBinding
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation

class PageMemberCardFragment(private var currentNo: Int = 0) : Fragment() {

    lateinit var binding: FragmentMembercardBinding
    private val viewModel: CardPageViewModel by viewModels()
    var userData: GetUserInfomation? = null

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        const val ARG_SECTION_NUMBER = "section_number"

        /**
         * The fragment argument representing the user data for a fragment.
         */
        const val ARG_USER_DATA = "user_data"
    }

    lateinit var listener: MemberFragment.OnCardListener

    fun setListener1(cardlistener: MemberFragment.OnCardListener) {
        listener = cardlistener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMembercardBinding.inflate(inflater, container, false).apply {
            // Giving the layout this view model and a lifecycle owner lets its binding expressions
            // read the view model and observe LiveData changes while the fragment is active.
            viewModel = this@PageMemberCardFragment.viewModel
            lifecycleOwner = this@PageMemberCardFragment
        }

        // With no arguments, userData stays null and setIndex is never called, so the else branch
        // below hides both views.
        arguments?.let {
            userData = it.getSerializable(ARG_USER_DATA) as GetUserInfomation?
            viewModel.setIndex(it.getInt(ARG_SECTION_NUMBER), userData)
        }
        try {
            if (userData != null) {
                // Throws when support_card_img is missing; handled below by logging only
                val resultAdd = userData?.support_card_img?.length!!

                // For example, an empty support_card_img has length 0, so imgCard2 and btnChange
                // become invisible. With a non-empty URL, imgCard2 is shown and btnChange keeps
                // its layout state.
                if (resultAdd > 0) {
                    binding.imgCard2.visibility = View.VISIBLE
                } else {
                    binding.imgCard2.visibility = View.INVISIBLE
                    binding.btnChange.visibility = View.INVISIBLE
                }
            } else {
                binding.imgCard2.visibility = View.INVISIBLE
                binding.btnChange.visibility = View.INVISIBLE
            }

        } catch (e: Exception) {
            // On this path neither visibility is set, so imgCard2 and btnChange keep whatever
            // state the layout defines.
            if (userData != null) {
                Log.d("error", "userData.support_card_img:" + userData?.support_card_img)
            }
            if (userData?.support_card_img != null) {
                Log.d("error", "userData.support_card_img.length:" + userData?.support_card_img?.length)
            }

        }




        binding.imgCard.setOnClickListener { listener.onClickCard() }

        // 位置設定
        if (currentNo == 1) {
            // A constructor value of 1 places the card in its end state as soon as the view is
            // created. Any other value leaves it at the layout's start.
            binding.memberCardMotionLayout.transitionToEnd()
        }

        return binding.root

    }

    fun change(){
        // Only the exact start state leads to the end. Any other state, including the middle of a
        // transition, sends the card back to start.
        if(binding.memberCardMotionLayout.currentState == R.id.start) {
            binding.memberCardMotionLayout.transitionToEnd()
            currentNo = 1
        }  else {
            binding.memberCardMotionLayout.transitionToStart()
            currentNo = 0
        }
    }

    /**
     * Returns the state last requested by change() or the constructor, not the state reached once
     * the animation finishes.
     */
    fun getCurrent(): Int{
        return currentNo
    }
}
