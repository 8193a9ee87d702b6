/*
 * Shows genre records in a list whose rows can be tapped only when the genre has results. The rows
 * come from the database's attribute list, and the constructor copies each row's check and count
 * values from the passed list by matching positions. onBindViewHolder dims rows with a count of
 * zero or less and removes their click handling. Rows with a positive count carry their record in
 * the cell tag, and a tap passes that record to the listener. setViewModels refills recordModels
 * in place and then redraws every row.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.databinding.ListGenreBinding
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.LocalDB

/**
 * ジャンルレコードのリストアダプタクラス
 */
class DialogGenreSelectRecordAdapter(
    db: LocalDB,
    param: ArrayList<AttributeInfo>?,
    private val mListener: DialogGenreSelect.OnItemSelectListener
) : RecyclerView.Adapter<DialogGenreSelectRecordAdapter.RecyclerViewHolder>() {

    /**
     * setViewModels clears and refills this list in place, so it must stay mutable.
     */
    val recordModels: MutableList<AttributeInfo> = db.attributes

    init {
        // 検索のジャンルリストをDBから取得った場合、選択状態（チェック値）、有効状態（カウント値）は未設定となってしまうので、これを追従させる
        for (i in recordModels.indices) {
            // Rows are matched by index. param must be non-null and at least as long as the
            // database list whenever that list is non-empty, otherwise this throws.
            recordModels[i].check = param!![i].check
            recordModels[i].count = param[i].count
        }
    }

    /// タッチ時のリスナー
    private var mOnClickListener = View.OnClickListener { v: View ->
        val item = v.tag as AttributeInfo
        // The tag is set only on rows with a positive count, so this cast always receives a
        // record.
        mListener.onClick(v, item)
    }

    /**
     * リストアイテムのViewHolder
     */
    class RecyclerViewHolder(var binding: ListGenreBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ViewHolder が生成された直後の時
     * @param parent Viewグループ
     * @param viewType 画面の種類
     * @return バインディングViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ListGenreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerViewHolder(binding)

    }

    /**
     * 全アイテムのサイズ設定
     * @return アイテム数
     */
    override fun getItemCount() = recordModels.size

    /**
     * ViewHolder と リストデータの紐付け
     * @param holder バインディングViewHolder
     * @param position 位置
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = recordModels[position]
        // データセット
        holder.binding.viewModel = item

        // For example, a count of 3 gives full opacity and a click handler, while a count of 0
        // gives 0.3 opacity and no handler.
        if (item.count > 0) {
            // カウント値が正の数ならば、その項目は選択できる
            holder.binding.date.apply {
                // カウント値に紐づいた検索結果があるので内容をタッチ可能にする
                alpha = 1f
                // カウントがある場合のみタグを紐付けて、タッチリスナーが反応するようにする
                holder.binding.cell.tag = item
                holder.binding.cell.setOnClickListener(mOnClickListener)
            }
        }
        else {
            // カウント値が正でなければ、その項目は選択できない
            holder.binding.date.apply {
                // カウント値に紐づいた検索結果がないので内容をタッチ不能にする
                alpha = 0.3f
            }
            // Rows are recycled, so a row that was enabled before must lose its tag and listener
            // here, or a disabled row would still respond to taps.
            holder.binding.cell.tag = null
            holder.binding.cell.setOnClickListener(null)
        }
    }

}
