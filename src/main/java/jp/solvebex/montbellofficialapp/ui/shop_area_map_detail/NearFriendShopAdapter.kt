/*
 * Shows shops as cards in a RecyclerView, each with a name and a Glide-loaded image, and hands the
 * tapped shop to the onClick callback. The list is fixed when the adapter is built, so the count
 * and contents change only with a new adapter.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

class NearFriendShopAdapter(
    private val items: List<ShopListInfo>,
    private val onClick: (ShopListInfo) -> Unit
) : RecyclerView.Adapter<NearFriendShopAdapter.ViewHolder>() {

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the view itself. The
     * parent is still passed so the card's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_near_friend_shop_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Declared inner so that bind can reach the adapter's onClick callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image = view.findViewById<ImageView>(R.id.image_shop)
        private val name = view.findViewById<TextView>(R.id.text_shop_name)

        fun bind(item: ShopListInfo) {
            Log.d("ShopListInfo item.img_file",item.img_file)

            name.text = item.shop_name

            Glide.with(image.context)
                .load(item.img_file)
                .into(image)

            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now, not the one it showed earlier.
            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }
}
