/*
 * Lists saved search history records in a RecyclerView, one row per record. The records are read
 * from LocalDB for the given type when the adapter is built. The setViewModels binding adapter
 * later refills that same list. Row taps and delete-area taps go to the listener together with the
 * row's record.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.databinding.ListSearchHistoryBinding
import jp.solvebex.montbellofficialapp.model.SearchHistory
import jp.solvebex.montbellofficialapp.util.LocalDB

class SearchHistoryRecordAdapter(
    db: LocalDB,
    private val mListener: SearchHistoryFragment.OnItemSelectListener,
    type: Int
) : RecyclerView.Adapter<SearchHistoryRecordAdapter.RecyclerViewHolder>() {

    /**
     * Kept mutable because setViewModels clears and refills this list object in place before
     * notifying the adapter.
     */
    var recordModels: MutableList<SearchHistory> = db.getSearchHistorys(type)
    class RecyclerViewHolder(var binding: ListSearchHistoryBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ListSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecyclerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return recordModels.size;
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = recordModels[position]
        holder.binding.viewModel = item
        // The record is stored on the row so the one shared click listener can read it back from
        // the tapped view.
        holder.binding.cell.tag = item
        holder.binding.cell.setOnClickListener(mOnClickListener)
        holder.binding.deleteLayout.setOnClickListener { view ->
            mListener.onDeleteClick(view, item)
        }
    }

    private var mOnClickListener = View.OnClickListener { v ->
        val item = v.tag as SearchHistory
        mListener.onClick(v, item)
    }
}
