/*
 * Click listener that captures the fragment, a FilterKey, a TextView, a Context, three maps and an
 * index when it is built. On each click it forwards all of them, plus the clicked view, to a
 * static handler on SolvebexStoreFragment.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.Context
import android.view.View
import android.widget.TextView

import jp.solvebex.montbellofficialapp.model.response.FilterKey

class SolvebexStoreFragmentExternalSyntheticLambda34(
    @JvmField val fragment: SolvebexStoreFragment,
    @JvmField val filterKey: FilterKey,
    @JvmField val textView: TextView,
    @JvmField val context: Context,
    @JvmField val map: Map<*, *>,
    @JvmField val index: Int,
    @JvmField val map2: Map<*, *>,
    @JvmField val map3: Map<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The argument order must match the handler's parameter list; the captured values are
        // fixed at construction and are not reread on click.
        SolvebexStoreFragment.`handleFilterClick$lambda$71$lambda$70$lambda$68`(fragment, filterKey, textView, context, map, index, map2, map3, view)
    }
}
