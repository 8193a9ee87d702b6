/*
 * Sets up the data-bound card page: it inflates the layout, attaches a fragment-scoped
 * CardPageViewModel and, when arguments are present, passes the serialized user record and section
 * number to the view model through setIndex. The binding and view model are wired before the
 * arguments are read.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.databinding.FragmentGakujincardBinding
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation

class PageGakujinCardFragment : Fragment() {

    lateinit var binding: FragmentGakujincardBinding
    private val viewModel: CardPageViewModel by viewModels()

    lateinit var user: GetUserInfomation

    var userData: GetUserInfomation? = null


    companion object {
        const val ARG_USER_DATA = "user_data"
        const val ARG_SECTION_NUMBER = "section_number"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGakujincardBinding.inflate(inflater,container,false)
        binding.viewModel = viewModel
        // Giving the binding a lifecycle owner lets layout expressions observe LiveData exposed by
        // the view model.
        binding.lifecycleOwner = this

        // With no arguments bundle, setIndex is never called and userData stays null.
        arguments?.apply {
            // The nullable cast turns a missing key into null; a value of another type would throw
            // ClassCastException.
            userData = getSerializable(ARG_USER_DATA) as GetUserInfomation?
            val index = getInt(ARG_SECTION_NUMBER)
            viewModel.setIndex(index, userData)
        }

        return binding.root
    }
}
