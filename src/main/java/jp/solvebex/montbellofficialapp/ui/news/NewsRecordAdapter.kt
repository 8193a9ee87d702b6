/*
 * Shows news records in a RecyclerView. The bind:viewmodels binding adapter refills recordModels
 * and notifies the adapter. Each bound row then gets its record through data binding, its image
 * through Glide, and an unread badge. Taps on a row's select layout read the record back from the
 * view's tag and hand it to the listener given at construction.
 */
package jp.solvebex.montbellofficialapp.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import jp.solvebex.montbellofficialapp.databinding.ListNewsBinding
import jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo
import jp.solvebex.montbellofficialapp.util.setOnSingleClickListener

/**
 * 一覧リスト用の RecyclerView Adapter
 */
class NewsRecordAdapter(
    private var listener: NewsFragment.OnItemSelectListener?
) : RecyclerView.Adapter<NewsRecordAdapter.RecyclerViewHolder>() {

    /**
     * Public and mutable so the binding adapter can clear and refill it in place. Changes show on
     * screen only after a notify call on this adapter.
     */
    val recordModels: MutableList<InfomationResultInfo> = ArrayList()

    /**
     * 一覧をクリックした場合
     */
    private val mOnClickListener = View.OnClickListener { view ->
        val tag = view.tag as InfomationResultInfo
        listener?.onClick(view, tag)
    }

    /**
     * ViewHolder作成時
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ListNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerViewHolder(binding)
    }

    /**
     * データ総数
     */
    override fun getItemCount(): Int {
        return recordModels.size
    }

    /**
     * ViewHolderBind
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        try {
            val model = recordModels[position]
            holder.binding.viewModel = model
            // A record without an image loads nothing, which also clears a recycled row's image.
            val url = model.list_img_file.takeIf { it.isNotEmpty() }?.let { GlideUrl(it, LazyHeaders.Builder().addHeader("", "").build()) }
            Glide.with(holder.itemView.context)
                .load(url)
                .into(holder.binding.image)
            val selectLayout = holder.binding.selectLayout
            // The tag carries the record to mOnClickListener, so one shared listener serves every
            // row.
            selectLayout.tag = model
            selectLayout.setOnSingleClickListener(mOnClickListener)
            // Reset on every bind because rows are recycled; without it an unread badge would stay
            // on a later read record.
            holder.binding.badge.visibility = View.INVISIBLE
            if (model.unread_flg == 1) {
                holder.binding.badge.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ViewHolder
     */
    class RecyclerViewHolder(var binding: ListNewsBinding) : RecyclerView.ViewHolder(binding.root)
}
