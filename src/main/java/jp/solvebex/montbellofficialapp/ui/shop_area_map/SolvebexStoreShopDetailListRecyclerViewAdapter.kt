/*
 * Binds search results to rows of the map screen's result list. Each bind opens a LocalDB to build
 * tags when the row has none and to read its favorite state, then fills the row binding. Row taps
 * report a selection, and detail-button taps report a selection and then a detail request, both to
 * the fragment's OnShopSelectListener. replaceAll swaps the whole list, and setFocusedItem rebinds
 * the old and new focused rows.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.databinding.ListSolvebexStoreVerticalListBinding
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

/**
 * エリア内の店舗詳細一覧用Adapter。
 * @param mListenerAreaShop エリア店舗項目を選択したときのリスナー。
 */
class SolvebexStoreShopDetailListRecyclerViewAdapter(
    private val mListenerAreaShop: SolvebexStoreFragment.OnShopSelectListener,
) : RecyclerView.Adapter<SolvebexStoreShopDetailListRecyclerViewAdapter.ViewHolder>() {
    /**
     * Filled by replaceAll, and also directly by the viewmodelShopList binding adapter, which does
     * not notify.
     */
    val recordModels = mutableListOf<ShopListInfo>()
    lateinit var listener: OnItemClickListener

    /**
     * Row last passed to setFocusedItem; null until the first call.
     */
    private var focusedIndex: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListSolvebexStoreVerticalListBinding =
            ListSolvebexStoreVerticalListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: ShopListInfo = recordModels[position]
        // A LocalDB opened per bind, used for tags when the row has none and for the favorite
        // lookup.
        val localDB = LocalDB(holder.itemView.context, 2)
        // スポット属性がなければタグ一覧を組み立てる
        val tagList = if (data.spotAttributes.isNotEmpty()) data.spotAttributes else data.buildTagList(localDB)
        val shopTypeId = data.shop_type_id.toInt()
        // お気に入りの種別: 店舗種別10は2、9999は3、それ以外は1
        val viewShopType = when (shopTypeId) {
            10 -> 2
            9999 -> 3
            else -> 1
        }
        // Favorite state comes from the database on every bind, so rebinding a row shows a changed
        // favorite.
        val favoriteData = localDB.getFavoriteRecord(viewShopType, data.shop_no.toInt())
        val uiModel: ShopListItemViewModel =
            ShopListItemViewModel(data, favoriteData.isNotEmpty(), tagList)

        holder.binding.viewModel = data
        holder.binding.layoutViewModel = uiModel
        holder.binding.tagList = tagList
        holder.binding.shopTypeId = shopTypeId
        // The row data rides on the root's tag, and the click handler reads the item from there.
        holder.binding.root.tag = data

        // 連打防止済み
        holder.binding.root.setSafeClickListener {
            val selectedData = it.tag as ShopListInfo
            mListenerAreaShop.onClick(it, selectedData)
        }

        // 連打防止済み
        holder.binding.detailBtn.setSafeClickListener {
            // Detail taps first select the shop on the map, then open its detail.
            mListenerAreaShop.onClick(it, data)
            mListenerAreaShop.onDetail(it, data)
        }

        // 連打防止済み
        holder.binding.detailBtnLayout.setSafeClickListener {
            mListenerAreaShop.onClick(it, data)
            mListenerAreaShop.onDetail(it, data)
        }
    }

    override fun getItemCount(): Int {
        return recordModels.size
    }

    /**
     * Swaps the whole list and redraws every row.
     */
    fun replaceAll(newList: List<ShopListInfo>) {
        recordModels.clear()
        recordModels.addAll(newList)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: ListSolvebexStoreVerticalListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** 項目選択時のリスナー  */
    interface OnItemClickListener {
        fun onClick(view: View, data: ShopListInfo)
    }

    /**
     * フォーカスのセット
     */
    fun setFocusedItem(index: Int) {
        // Rebinds the previously focused row and the new one; the first call rebinds only the new
        // one.
        val previousIndex = focusedIndex
        focusedIndex = index

        previousIndex?.let {
            notifyItemChanged(it)
        }
        notifyItemChanged(index)
    }
}
