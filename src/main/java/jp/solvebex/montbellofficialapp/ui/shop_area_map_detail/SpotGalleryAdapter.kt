package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.solvebex.montbellofficialapp.R

/**
 * 画像ギャラリー（グリッド）のアダプター。タップで画像一覧とその位置を返す。
 */
class SpotGalleryAdapter(
    private val images: List<ImageData>,
    private val onClick: (images: List<ImageData>, startIndex: Int) -> Unit
) : RecyclerView.Adapter<SpotGalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image.context)
            .load(images[position].url)
            .centerCrop()
            .into(holder.image)
        holder.image.contentDescription = images[position].alt
        holder.itemView.setOnClickListener {
            onClick(images, holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_view)
    }
}
