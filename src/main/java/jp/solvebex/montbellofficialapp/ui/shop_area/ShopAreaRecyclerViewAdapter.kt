/*
 * Binds ShopArea rows to a RecyclerView and forwards taps to a
 * ShopAreaFragment.OnItemSelectListener. The rows come from recordModels, which the viewmodels
 * binding adapter refills from outside. getItemViewType chooses MENU or NONE and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only MENU rows and
 * stores each ShopArea in the row view's tag, so the shared click listener can read it back.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.databinding.ListShopAreaBinding
import jp.solvebex.montbellofficialapp.databinding.ListShopSpaceBinding
import jp.solvebex.montbellofficialapp.model.ShopArea
import jp.solvebex.montbellofficialapp.util.notPressTwice

class ShopAreaRecyclerViewAdapter(private val mListener: ShopAreaFragment.OnItemSelectListener) :
    RecyclerView.Adapter<ShopAreaRecyclerViewAdapter.ViewHolder>() {

    /**
     * Public and mutable so setViewModels can clear and refill it in place.
     */
    val recordModels: MutableList<ShopArea> = ArrayList()
    /**
     * A single listener shared by all rows; the tapped row's data comes from view.tag, which
     * onBindViewHolder sets, and the cast throws if the tag is not a ShopArea.
     */
    private val mOnClickListener = View.OnClickListener { view: View ->
        view.notPressTwice()
        mListener.onClick(view, view.tag as ShopArea)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == MENU) {
            ViewHolder(
                ListShopAreaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                ListShopSpaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A no of 0 or more, for example SOLVEBEX_HOTEL = 1, gives MENU; a negative no gives the
        // spacer type NONE.
        return if (recordModels[position].no >= 0) MENU else NONE
    }

    override fun getItemCount(): Int {
        return recordModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recordModel = recordModels[position]

        // NONE rows hold only a ListShopSpaceBinding and get no data and no click handler.
        if (holder.itemViewType == MENU) {
            val listShopAreaBinding = holder.listShopAreaBinding
            if (listShopAreaBinding != null) {
                // ViewModelと紐付け
                listShopAreaBinding.viewModel = recordModel

                listShopAreaBinding.image.setImageResource(recordModel.image)

                // onClickを反応させる部分にデータを設定
                val v = listShopAreaBinding.root
                v.tag = recordModel
                v.setOnClickListener(mOnClickListener)
            }
        }
    }

    /**
     * Only one of the two bindings is set, depending on which constructor ran.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var listShopAreaBinding: ListShopAreaBinding? = null
        private var listShopSpaceBinding: ListShopSpaceBinding? = null

        constructor(binding: ListShopAreaBinding) : super(binding.root) {
            listShopAreaBinding = binding
        }

        constructor(binding: ListShopSpaceBinding) : super(binding.root) {
            listShopSpaceBinding = binding
        }
    }

    companion object {
        const val MENU = 1
        const val NONE = 0
    }
}
