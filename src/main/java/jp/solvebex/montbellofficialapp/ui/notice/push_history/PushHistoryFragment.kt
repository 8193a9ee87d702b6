package jp.solvebex.montbellofficialapp.ui.notice.push_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentPushDetailBinding
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

// お知らせ(プッシュ履歴)詳細
class PushHistoryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPushDetailBinding.inflate(inflater, container, false)
        // NoticeFragmentから渡されたお知らせ
        val data = requireArguments().getSerializable("data") as PushHistoryInfo

        binding.textTitle.text = data.title
        binding.textDate.text = data.date
        binding.textText.text = data.body

        //　画像がない場合は非表示
        if (data.main_img_url.isNullOrEmpty()) {
            binding.image.visibility = View.GONE
        } else {
            Glide.with(this).load(data.main_img_url).into(binding.image)
        }

        // メインのリンク
        if (data.main_link_url.isNullOrEmpty()) {
            binding.mainLink.visibility = View.GONE
        } else {
            binding.mainLink.text = data.main_link_title
            binding.mainLink.setSafeClickListener { openUrl(data.main_link_url) }
        }

        // リンク(最大3件)
        val links = data.link_list ?: listOf()
        val linkLayouts: List<Pair<ConstraintLayout, TextView>> = listOf(
            binding.linkButton1layout to binding.linkButton1,
            binding.linkButton2layout to binding.linkButton2,
            binding.linkButton3layout to binding.linkButton3
        )
        for ((index, link) in linkLayouts.withIndex()) {
            if (index < links.size) {
                link.second.text = links[index].link_title
                link.first.setSafeClickListener { openUrl(links[index].link_url) }
            } else {
                link.first.visibility = View.GONE
            }
        }

        // 閉じる
        binding.close.setSafeClickListener { parentFragmentManager.popBackStack() }

        return binding.root
    }

    // WebViewで開く
    private fun openUrl(url: String) {
        val fragment = ActivityWebViewFragment()
        fragment.arguments = Bundle().apply { putString("url", url) }
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.push_in_ud,
                R.anim.push_out_ud,
                R.anim.pop_in_ud,
                R.anim.pop_out_ud
            )
            .add(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
