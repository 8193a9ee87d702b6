/*
 * Shows a list of AreaInfo rows and, on a tap, marks only the tapped row as selected. The
 * viewmodels binding adapter replaces recordModels wholesale and refreshes every row.
 * onBindViewHolder colours each row's area text by its select flag. The shared click listener
 * clears all flags, sets the tapped one, redraws every row, then reports the record to
 * mListenerArea.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreAreaBinding
import jp.solvebex.montbellofficialapp.model.response.AreaInfo

class SolvebexStoreAreaRecyclerViewAdapter(
    //エリア選択時にリスナーに通知
    private val mListenerArea: SolvebexStoreFragment.OnAreaItemSelectListener
) : RecyclerView.Adapter<SolvebexStoreAreaRecyclerViewAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onClick(view: View, data: AreaInfo)
    }

    lateinit var listener: OnItemClickListener

    /**
     * Read by both the click listener and binding, so replace it through bindAreaList to keep
     * notifications in step with its contents.
     */
    val recordModels = mutableListOf<AreaInfo>()

    private val mOnClickListener: View.OnClickListener

    init {
        mOnClickListener = View.OnClickListener { v ->
            val record = v.tag as AreaInfo
            // indexOf matches by equals; if the record is no longer in the list, index is -1 and
            // the following indexing throws.
            val index = recordModels.indexOf(record)
            recordModels.forEach {
                it.select = false
            }
            recordModels[index].select = true
            // Every position is refreshed, not only the old and new selection, so each row
            // re-reads its colour.
            recordModels.forEachIndexed { index, _ ->
                notifyItemChanged(index)
            }
            mListenerArea.onClick(v, record)
        }
    }

    companion object {
        @BindingAdapter(value = ["viewmodels"])
        @JvmStatic
        fun bindAreaList(
            recyclerView: RecyclerView,
            items: List<AreaInfo>?
        ) {
            // Does nothing if no adapter of this type is attached yet; a null list leaves the
            // adapter empty.
            val adapter = recyclerView.adapter as? SolvebexStoreAreaRecyclerViewAdapter ?: return
            adapter.recordModels.clear()
            if (items != null) {
                adapter.recordModels.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
    }

    //レイアウトをセット
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListSolvebexStoreAreaBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    //アイテム数を取得
    override fun getItemCount(): Int = recordModels.size

    //セルにデータと、リスナを設定する
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = recordModels[position]
        holder.apply {
            binding.viewModel = record
            binding.root.tag = record
            binding.root.setOnClickListener(mOnClickListener)
            // Both branches set a colour because a recycled holder would otherwise keep the
            // previous row's highlight.
            if(record.select){
                binding.area.setTextColor(Color.rgb(9, 117, 252))
            }else{
                binding.area.setTextColor(Color.rgb(0, 76, 111))
            }
        }
    }

    //セルのViewHolderを作成
    class ViewHolder(var binding: ListSolvebexStoreAreaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
