/*
 * Runs a five-page swipeable tutorial inside MainActivity. onCreateView inflates the data-bound
 * layout, builds the pager through setTutorial and gives the view model a listener, so skip and
 * next clicks come back to this fragment. Each page change repaints four indicator images in
 * setIndicator. Skip, the last next click and selecting page index 4 all close the tutorial
 * through chkTutorialEnd, whose exit path depends on the stored "TUTORIAL" flag.
 */
package jp.solvebex.montbellofficialapp.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentTutorialBinding
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref

class TutorialFragment : CoroutineScopedFragment() {

    private val viewModel: TutorialViewModel by viewModels()
    private lateinit var activity: MainActivity

    interface OnSelectListener {
        fun onClickSkip()
        fun onClickNext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host is not MainActivity; it must run before any click, since
        // chkTutorialEnd reads this field.
        activity = getActivity() as MainActivity
        val binding = FragmentTutorialBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@TutorialFragment.viewModel
            this.lifecycleOwner = this@TutorialFragment
        }

        setTutorial(binding)

        // The view model only holds this callback, so skip and next decisions are made here, where
        // the pager is reachable.
        viewModel.listener = object: OnSelectListener{
            override fun onClickSkip() {
                chkTutorialEnd()
            }
            override fun onClickNext() {
                val currentItemNo = binding.tutorialViewPager.currentItem
                // With 5 pages, a next click on index 4 gives 4 + 1 >= 5 and ends the tutorial,
                // while on index 2 it moves to index 3.
                val lastNo = binding.tutorialViewPager.adapter!!.itemCount
                if (currentItemNo + 1 >= lastNo){
                    chkTutorialEnd()
                } else {
                    binding.tutorialViewPager.currentItem += 1
                }
            }
        }

        return binding.root
    }

    private fun setTutorial(binding: FragmentTutorialBinding) {
        // Five pages give indexes 0 to 4, but only 0 to 3 have indicator images.
        val pageCount = 5

        val tutorialPagerAdapter = object : FragmentStateAdapter(this) {

            // ページ数
            override fun getItemCount() = pageCount

            // 生成するフラグメント
            override fun createFragment(position: Int) = TutorialPageFragment.newInstance(position)
        }

        // ViewPager2 にPagerAdapterを設定
        binding.tutorialViewPager.adapter = tutorialPagerAdapter

        // タブレイアウトをインジケーターにする
        TabLayoutMediator(binding.indicator, binding.tutorialViewPager) { tab, _ -> }.attach()

        binding.tutorialViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setIndicator(binding, position)
                tutorialPagerAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * A false or missing flag removes this fragment directly through the activity's manager.
     * Otherwise it pops the back stack and hides the activity's hideScreen view.
     */
    fun chkTutorialEnd() {
        // チュートリアルが初回時はアクティビティから除去
        if (!Pref.getBoolean(activity, "TUTORIAL", false)) {
            activity.supportFragmentManager.beginTransaction().remove(this).commit()
        } else {
            parentFragmentManager.popBackStack()
            activity.binding.hideScreen.visibility = View.GONE
        }
    }

    /**
     * Every image is reset to default first, so at most one shows as selected. Index 4 lights none
     * and instead ends the tutorial.
     */
    fun setIndicator(binding: FragmentTutorialBinding, no: Int){
        binding.indicatorNo1.setImageResource(R.drawable.tab_indicator_default)
        binding.indicatorNo2.setImageResource(R.drawable.tab_indicator_default)
        binding.indicatorNo3.setImageResource(R.drawable.tab_indicator_default)
        binding.indicatorNo4.setImageResource(R.drawable.tab_indicator_default)

        when (no){
            0 -> binding.indicatorNo1.setImageResource(R.drawable.tab_indicator_selected)
            1 -> binding.indicatorNo2.setImageResource(R.drawable.tab_indicator_selected)
            2 -> binding.indicatorNo3.setImageResource(R.drawable.tab_indicator_selected)
            3 -> binding.indicatorNo4.setImageResource(R.drawable.tab_indicator_selected)
            4 -> chkTutorialEnd()
        }
    }
}
