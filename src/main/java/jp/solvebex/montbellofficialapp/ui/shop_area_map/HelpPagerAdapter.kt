/*
 * Feeds a list of HelpPage entries to a RecyclerView pager, inflating item_help_page for each
 * position and showing only each page's image; title and desc are not bound here.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.R

class HelpPagerAdapter(private val pages: List<HelpPage>) :
    RecyclerView.Adapter<HelpPagerAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_help_page, parent, false)
        )

    /**
     * Only imageRes is applied, and it is set on every bind because a reused holder still shows
     * its previous image.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val page = pages[position]
        holder.image.setImageResource(page.imageRes)
    }

    override fun getItemCount() = pages.size
}
