/*
 * Builds one page of the tutorial pager. A factory stores a page index in the fragment arguments,
 * and onCreateView reads that index to pick one of five data-binding layouts. Each layout is bound
 * to a per-fragment TutorialPageViewModel, with this fragment as its lifecycle owner. The first
 * four pages also log an analytics event, and each of them registers a one-shot layout listener
 * that lowers the phone image until its bottom meets the bottom white area.
 */
package jp.solvebex.montbellofficialapp.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.databinding.Tutorial1Binding
import jp.solvebex.montbellofficialapp.databinding.Tutorial2Binding
import jp.solvebex.montbellofficialapp.databinding.Tutorial3Binding
import jp.solvebex.montbellofficialapp.databinding.Tutorial4Binding
import jp.solvebex.montbellofficialapp.databinding.Tutorial5Binding
import jp.solvebex.montbellofficialapp.util.analyticsEvent

/**
 * チュートリアルの各ページのフラグメントクラス.
 */
class TutorialPageFragment : Fragment() {
    // ViewModel
    private val viewModel by viewModels<TutorialPageViewModel>()

    // FirebaseAnalytics
    private lateinit var analytics: FirebaseAnalytics

    // アクティビティ.
    private lateinit var activity: MainActivity

    /**
     * Holds the argument key that newInstance writes the page index under and onCreateView reads
     * it back with.
     */
    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): TutorialPageFragment {
            // The index goes in the arguments Bundle because the framework re-creates fragments
            // through the no-argument constructor and restores only their arguments, so for
            // example newInstance(2) still inflates Tutorial3Binding after re-creation.
            return TutorialPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analytics = Firebase.analytics
        // The cast throws if the host is not a MainActivity, so this fragment can only be shown
        // inside one.
        activity = getActivity() as MainActivity
        // Indexes 0 to 3 map to pages 1 to 4. A Bundle without the key yields 0 and so page 1,
        // while absent arguments make the subject null and fall to the else branch.
        when (arguments?.getInt(ARG_SECTION_NUMBER)) {
            0 -> {
                // Event names are one-based, so index 0 logs "tutorial_1".
                analyticsEvent("tutorial_1")
                val binding = Tutorial1Binding.inflate(inflater, container, false).also {
                    it.viewModel = viewModel
                    // Without a lifecycle owner, LiveData used in the layout's binding expressions
                    // would not update the views.
                    it.lifecycleOwner = this
                }
                // 画像の下端が下部の白地より上にある場合、下端を白地の上端に合わせる
                val img = binding.phoneImg
                // The image's y and height are not final until layout has run, so the check waits
                // for a global layout pass.
                img.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Passes that run before the image is measured are ignored, and only
                            // the first sized pass does the adjustment.
                            if (img.measuredWidth > 0 && img.measuredHeight > 0) {
                                // Removing the listener before adjusting makes the move happen
                                // once instead of on every later layout.
                                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Example: image y 300 and height 500 give a bottom of 800; with
                                // bottomWhite.y at 900, y becomes 400 and the bottom lands on 900.
                                // An image already reaching the white area is left alone, so it is
                                // only ever moved down.
                                if (binding.phoneImg.y + binding.phoneImg.height < binding.bottomWhite.y) {
                                    binding.phoneImg.y =
                                        binding.bottomWhite.y - binding.phoneImg.height
                                }
                            }
                        }
                    }
                )
                // The listener fires after this view is attached and laid out, not before the
                // return.
                return binding.root
            }
            // Pages 2 to 4 repeat the page-1 steps with their own layout and event name, so a
            // change to the alignment has to be made in each branch.
            1 -> {
                analyticsEvent("tutorial_2")
                val binding = Tutorial2Binding.inflate(inflater, container, false).also {
                    it.viewModel = viewModel
                    it.lifecycleOwner = this
                }
                // 画像の下端が下部の白地より上にある場合、下端を白地の上端に合わせる
                val img = binding.phoneImg
                img.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (img.measuredWidth > 0 && img.measuredHeight > 0) {
                                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (binding.phoneImg.y + binding.phoneImg.height < binding.bottomWhite.y) {
                                    binding.phoneImg.y =
                                        binding.bottomWhite.y - binding.phoneImg.height
                                }
                            }
                        }
                    }
                )
                return binding.root
            }
            2 -> {
                analyticsEvent("tutorial_3")
                val binding = Tutorial3Binding.inflate(inflater, container, false).also {
                    it.viewModel = viewModel
                    it.lifecycleOwner = this
                }
                // 画像の下端が下部の白地より上にある場合、下端を白地の上端に合わせる
                val img = binding.phoneImg
                img.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (img.measuredWidth > 0 && img.measuredHeight > 0) {
                                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (binding.phoneImg.y + binding.phoneImg.height < binding.bottomWhite.y) {
                                    binding.phoneImg.y =
                                        binding.bottomWhite.y - binding.phoneImg.height
                                }
                            }
                        }
                    }
                )
                return binding.root
            }
            3 -> {
                analyticsEvent("tutorial_4")
                val binding = Tutorial4Binding.inflate(inflater, container, false).also {
                    it.viewModel = viewModel
                    it.lifecycleOwner = this
                }
                // 画像の下端が下部の白地より上にある場合、下端を白地の上端に合わせる
                val img = binding.phoneImg
                img.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (img.measuredWidth > 0 && img.measuredHeight > 0) {
                                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (binding.phoneImg.y + binding.phoneImg.height < binding.bottomWhite.y) {
                                    binding.phoneImg.y =
                                        binding.bottomWhite.y - binding.phoneImg.height
                                }
                            }
                        }
                    }
                )
                return binding.root
            }
            else -> {
                // The last page logs no event and gets no image alignment.
                val binding = Tutorial5Binding.inflate(inflater, container, false).also {
                    it.viewModel = viewModel
                    it.lifecycleOwner = this
                }
                return binding.root
            }
        }
    }
}
