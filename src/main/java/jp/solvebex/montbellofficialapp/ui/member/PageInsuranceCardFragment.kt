/*
 * Inflates the insurance card layout and copies the serialized user record from the arguments into
 * the view model's userData before handing the view model to the binding.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.databinding.FragmentInsuranceCardBinding
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation

class PageInsuranceCardFragment : Fragment() {

    lateinit var binding: FragmentInsuranceCardBinding
    private val viewModel: CardPageViewModel by viewModels()

    lateinit var user: GetUserInfomation

    companion object {
        const val ARG_USER_DATA = "user_data"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInsuranceCardBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = this

        arguments?.apply {
            // A missing key leaves userData null; no arguments bundle skips this assignment
            // entirely.
            viewModel.userData = getSerializable(ARG_USER_DATA) as GetUserInfomation?
        }
        // userData is filled in before this assignment, so the view model already holds the user
        // record when the binding receives it.
        binding.viewModel = viewModel

        return binding.root
    }

}
