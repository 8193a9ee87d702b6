/*
 * Shows activity menu entries as RecyclerView rows, one ListActivityBinding per row, and loads
 * each icon with Glide. The viewmodels binding adapter fills recordModels from outside and then
 * calls notifyDataSetChanged. A tap on a row passes the tapped item to the fragment's OnListener.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import jp.solvebex.montbellofficialapp.databinding.ListActivityBinding
import jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class ActivityRecordAdapter(private var listener: ActivityFragment.OnListener?) : RecyclerView.Adapter<ActivityRecordAdapter.RecyclerViewHolder>() {

    class RecyclerViewHolder(var binding: ListActivityBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Public and mutable so that setViewModels can replace its contents in place.
     */
    val recordModels : MutableList<ActivityDataResultInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val cardBinding : ListActivityBinding = ListActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerViewHolder(cardBinding)
    }

    override fun getItemCount(): Int = recordModels.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val info = recordModels[position]
        holder.binding.viewModel = info
        // Wrapping the URL in a GlideUrl lets Glide send request headers with the icon download.
        val url = GlideUrl(info.icon_img, LazyHeaders.Builder().addHeader("", "").build())
        Glide.with(holder.itemView.context).load(url).into(holder.binding.image)
        holder.binding.selectLayout.apply {
            // The item is stored in the view's tag and read back on click, so a recycled row
            // reports the item it was bound to last.
            tag = info
            setSafeClickListener {
                val info = it.tag as ActivityDataResultInfo
                listener?.onClick(it, info)
            }
        }

        // Reset to VISIBLE first because a recycled holder may still be GONE from an earlier item
        // that had no explanation.
        holder.binding.textMini.visibility = View.VISIBLE
        if(info.explanation.isEmpty())  holder.binding.textMini.visibility = View.GONE

    }

}
