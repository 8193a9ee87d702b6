/*
 * Lists a prefecture's shop areas with a store count on each row, and keeps a check state per row.
 * readList fills recordModels from LocalDB. On the first call it builds every row, adds an
 * all-areas row at index 0 and appends a placeholder row. Later calls only refresh the counts, so
 * the check states survive. On a tap, mOnClickListener flips the checks, keeps row 0 consistent
 * with the other rows, redraws the changed rows and then passes the tapped row to the listener
 * given to the constructor.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreCountForAreaBinding
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.LocalDB

/**
 * mListenerAreaShop is told about a tap only after all check states have been updated, so it sees
 * the new values.
 */
open class BaseListRecyclerViewAdapter(private val mListenerAreaShop: SolvebexStoreFragment.OnAreaIShopItemSelectListener) : RecyclerView.Adapter<BaseListRecyclerViewAdapter.ViewHolder>() {
    var recordModels: ArrayList<SearchShopForArea> = arrayListOf()
    private val mOnClickListener = View.OnClickListener { view ->
        run {
            val data = view.tag as SearchShopForArea
            val position = recordModels.indexOf(data)
            // A tap on an area row flips only that row. Row 0 is then checked only if every row
            // with a nonzero count is checked. For example, if A (5 stores) is checked and B (0
            // stores) is not, row 0 still becomes checked.
            if (position != 0) {
                // Rows with an empty name ignore taps and never reach the listener.
                if (data.name == "") return@OnClickListener
                data.checkFlip()
                notifyItemChanged(position)
                // 全エリアの状態によって解除する
                recordModels[0].check = true
                for (model in recordModels) {
                    if (!model.check && model.count != 0L) {
                        recordModels[0].check = false
                        break
                    }
                }
                notifyItemChanged(0)
                notifyItemChanged(position)
            } else {
                // A tap on row 0 turns its current state onto every row, including row 0 itself
                // and the trailing placeholder.
                if (data.check) {
                    for ((i, _) in recordModels.withIndex()) {
                        recordModels[i].check = false
                        notifyItemChanged(i)
                    }
                } else {
                    for (model in recordModels) {
                        model.check = true
                    }
                    for ((i, _) in recordModels.withIndex()) {
                        notifyItemChanged(i)
                    }
                }
            }
            mListenerAreaShop.onClick(view, data)
        }
    }

    /**
     * Custom listener that notifies the listener when a particular view is tapped.
     */
    lateinit var listener: OnItemClickListener

    /**
     * 店舗エリアごとの店舗数の読み込み
     */
    fun readList(db: LocalDB, activity: Activity, prefecture: String, genreIds: ArrayList<AttributeInfo>) {
        // The unfiltered query supplies every area, and the genre-filtered query supplies only the
        // counts. An area with no matching store therefore stays in the list with count 0 instead
        // of disappearing.
        if (recordModels.size == 0) {
            recordModels = db.getShopCity(prefecture, arrayListOf(), 3)
            val list = db.getShopCity(prefecture, genreIds, 3)
            var totalCount: Long = 0
            for (s in recordModels) {
                s.count = 0
                for (l in list) {
                    if (s.name == l.name) {
                        s.count = l.count
                    }
                }
                // totalCount becomes the all-areas row's count, for example 3 + 0 + 7 = 10.
                totalCount += s.count
            }

            // 店名All
            recordModels.add(
                0,
                SearchShopForArea(activity.getString(R.string.shop_area_search_all, prefecture), 0, totalCount, false, 0)
            )
            // A trailing placeholder row with an empty name.
            recordModels.add(SearchShopForArea("", 0, 0, true, -1))
        } else {
            // On a refresh the existing rows and their check flags are kept. Any area missing from
            // the filtered result falls back to count 0.
            val storeDistrictList = db.getShopCity(prefecture, genreIds, 3)
            // countを0に初期化
            for (s in recordModels) {
                s.count = 0
            }
            // 各エリアの店舗数を代入
            for (l in storeDistrictList) {
                for (s in recordModels) {
                    if (l.name == s.name) {
                        s.count = l.count
                    }
                }
            }

            // Itemの合計数を代入
            var count: Long = 0
            // Row 0 was zeroed in the reset loop above, so its old total is not added into the new
            // one.
            for (s in recordModels) {
                count += s.count
            }

            // 全エリアの各店舗の店舗数の合計を代入
            recordModels[0].count = count
        }
    }

    override fun getItemCount() = recordModels.size

    // Define the listener interface
    interface OnItemClickListener {
        fun onClick(view: View, data: SearchShopForArea)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListSolvebexStoreCountForAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The check and next views are hidden here on every bind. Rows whose mode is -1 only hide
     * their base view and get no tag or click listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = recordModels[position]
        holder.binding.viewModel = data
        holder.binding.check.visibility = View.INVISIBLE
        holder.binding.next.visibility = View.INVISIBLE

        if (data.mode != -1) {
            holder.binding.base.visibility = View.VISIBLE
            val v = holder.binding.root
            v.tag = data
            v.setOnClickListener(mOnClickListener)
            holder.binding.count.visibility = View.VISIBLE
            // A row with an empty name and zero count shows no number.
            if (data.name == "" && data.count == 0L) {
                holder.binding.count.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.base.visibility = View.INVISIBLE
        }
    }

    class ViewHolder(var binding: ListSolvebexStoreCountForAreaBinding) : RecyclerView.ViewHolder(binding.root)
}
