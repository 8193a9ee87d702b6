package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.OnMapReadyCallback
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import slidinguppanel.SlidingUpPanelLayout

// This file shows part of the SolvebexStoreFragment class. This part deals with
// resetting the area selection, reacting to window focus, toggling filter buttons,
// loading the attribute list and building the attribute filter chips.
// Members used here that are declared in other parts of the class:
//   fun getDb(): LocalDB
//   val binding: FragmentMontbellstoreBinding
//   fun requestChangeFilterApplyText(l: Long) (with a default value)
//   private fun areaListSelectClear()
//   private fun funcRequestLocation()
//   fun setCompassButton()
//   fun calculatePanelFirstAnchorPoint(): Float
//   private fun createSelectedBackground(colorHex: String): GradientDrawable
//   private fun createSelectedFilterBackground(colorHex: String): GradientDrawable
class SolvebexStoreFragment : CoroutineScopedFragment(),
    IOnFocusListenable, OnMapReadyCallback,
    LocationListener {

    private lateinit var groupedAttributes: Map<Int, List<AttributeList>>
    private var areaInfo: AreaInfo? = null

    private val selectedIds = mutableSetOf<FilterKey>()

    private val citySelectFragment = CitySelectFragment()

    //地域カード選択ステータス
    private var searchType: Int = 0 //0:地域選択なし

    fun onClickAreaSelectSliderClose() {
        areaListSelectClear()
        val fragments = parentFragmentManager.fragments
        // indexOf gives -1 when CitySelectFragment is not in the list. The back stack is popped
        // only when it is, so another entry is never popped by mistake.
        val index = fragments.indexOf(citySelectFragment) // 表示状態を確認

        if (index >= 0) {
            parentFragmentManager.popBackStack()
        }
        binding.searchAreaPrefecture.setPadding(
            binding.searchAreaPrefecture.paddingLeft,
            0,
            binding.searchAreaPrefecture.paddingRight,
            binding.searchAreaPrefecture.paddingBottom
        )
        // Replaces the selection with an empty area (id 0, blank name).
        areaInfo = AreaInfo(0, "", 0, 0, false)
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        binding.areaClose.visibility = View.GONE

        // 全てのセルを非選択状態にする
        binding.adapterArea?.let { adapter ->
            adapter.recordModels.forEach { it.select = false }
            adapter.notifyDataSetChanged()
        }

        binding.slideLayout.anchorPoint = calculatePanelFirstAnchorPoint()
        binding.operationPanel.visibility = View.VISIBLE
        binding.areaSeparator.visibility = View.GONE
        launch {
            // The nearby-search view appears 100 ms after the panel changes above, not in the same
            // pass.
            delay(100)
            binding.shopAreaNearSearch.visibility = View.VISIBLE
        }
        // 0 means no area is selected.
        searchType = SEARCH_TYPE_NULL
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.d("debug", "onWindowFocusChanged:$hasFocus")
        if (!hasFocus) {
            // locationManager must be initialised before the window first loses focus, otherwise
            // this access throws.
            locationManager.removeUpdates(this)
        } else {
            // Location updates run only while the window has focus and restart on every regain.
            funcRequestLocation()
            setCompassButton()
        }
    }

    private lateinit var locationManager: LocationManager
    /**
     * isSelected is the current state and onToggle receives the new one. Deselecting restores
     * defaultBackground with the colour as text; selecting fills with the colour and uses white
     * text.
     */
    private fun toggleButton(
        button: TextView,
        selectedColor: String,
        defaultBackground: Int,
        isSelected: Boolean,
        onToggle: (Boolean) -> Unit
    ) {
        if (isSelected) {
            button.setBackgroundResource(defaultBackground)
            // Color.parseColor throws IllegalArgumentException on a malformed hex string.
            button.setTextColor(Color.parseColor(selectedColor))
            onToggle(false)
        } else {
            button.background = createSelectedBackground(selectedColor)
            button.setTextColor(Color.WHITE)
            onToggle(true)
        }
    }

    private fun getAttributeList() {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            // DBの処理をDefault Dispatcherで実行
            val mstSpotAttributeList = getDb().getAllMasterSpotAttribute()
            // Keys are attribute_type_id. Only ids 1 to 4 get chips in displayAttributes; other
            // groups are ignored.
            val groupedAttributes = mstSpotAttributeList.groupBy { it.attribute_type_id } // typeごとにグループ化

            // UIを更新する処理をMainに切り替え
            withContext(Dispatchers.Main) {
                // Views are touched only on Main, after the database read has finished on Default.
                displayAttributes(groupedAttributes)
            }
        }
    }
    private fun displayAttributes(attributes: Map<Int, List<AttributeList>>) {
        val context = requireContext()
        groupedAttributes = attributes

        val flexboxIds = mapOf(
            1 to R.id.flexbox_solvebex_store,
            2 to R.id.flexbox_friend_shop,
            3 to R.id.flexbox_hi_light,
            4 to R.id.flexbox_activity
        )

        val selectedDrawables = mapOf(
            1 to R.drawable.button_border_navy_filter,
            2 to R.drawable.button_border_orange_filter,
            3 to R.drawable.button_border_green_filter,
            4 to R.drawable.button_border_goldenrod
        )
        val selectedColors = mapOf(
            1 to "#004C6F",
            2 to "#BF561D",
            3 to "#427C25",
            4 to "#8A7228"
        )
        val defaultColors = mapOf(
            1 to Color.parseColor("#004C6F"),
            2 to Color.parseColor("#BF561D"),
            3 to Color.parseColor("#427C25"),
            4 to Color.parseColor("#8A7228")
        )
        // A 6 dp margin truncated to px; at density 2.625 this gives 15.75, which becomes 15.
        val margin = (6 * resources.displayMetrics.density).toInt()
        for ((typeId, flexboxId) in flexboxIds) {
            // The old chips are cleared before the attribute lookup, so a type with no attributes
            // ends up with an empty flexbox. If the view is gone, that type is skipped.
            val flexbox = view?.findViewById<FlexboxLayout>(flexboxId) ?: continue
            flexbox.removeAllViews() // 既存のビューをクリア

            val attributesForType = groupedAttributes[typeId] ?: continue
            // attribute_id breaks ties in sort_order, so chips with equal sort_order keep a fixed
            // order.
            val sortedAttributes = attributesForType.sortedWith(
                compareBy<AttributeList> { it.sort_order }
                    .thenBy { it.attribute_id }
            )

            for (attribute in sortedAttributes) {
                val attributeFilter = FilterKey(
                    typeId,
                    attribute.attribute_id,
                    attribute.attribute_type_group_id
                )

                val textView = TextView(context).apply {
                    text = attribute.attribute_name
                    textSize = 12f
                    gravity = Gravity.CENTER
                    includeFontPadding = false

                    //文字の真ん中を調整
                    setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER)

                    setPadding(8.dpToPx(context), 0, 8.dpToPx(context), 0)

                    // Chip height is a fixed 28 dp; at density 3.0 that is 84 px.
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        (28 * resources.displayMetrics.density).toInt()
                    ).apply {
                        setMargins(margin, margin, margin, margin)
                    }

                    setTypeface(typeface, Typeface.BOLD)

                    // selectedIds outlives this rebuild, so rebuilt chips come back showing their
                    // earlier selection.
                    if (selectedIds.contains(attributeFilter)) {
                        background =
                            createSelectedFilterBackground(selectedColors[typeId]!!)
                        setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    } else {
                        // 未選択状態のスタイルを適用
                        background = ContextCompat.getDrawable(context, selectedDrawables[typeId]!!)
                        setTextColor(defaultColors[typeId]!!)
                    }

                    // Each tap flips membership in selectedIds, swaps between the filled and
                    // bordered styles, and refreshes the apply text.
                    setOnClickListener {
                        if (selectedIds.contains(attributeFilter)) {
                            selectedIds.remove(attributeFilter)
                            background = ContextCompat.getDrawable(context, selectedDrawables[typeId]!!)
                            setTextColor(defaultColors[typeId]!!)
                            requestChangeFilterApplyText()
                        }
                        else {
                            selectedIds.add(attributeFilter)
                            background =
                                createSelectedFilterBackground(selectedColors[typeId]!!)
                            setTextColor(ContextCompat.getColor(context, android.R.color.white))
                            requestChangeFilterApplyText()
                        }
                    }
                }
                flexbox.addView(textView)
            }
        }
    }
    /**
     * Truncates toward zero; at density 1.5, 8 dp gives 12 px.
     */
    fun Int.dpToPx(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

    companion object {
        private const val SEARCH_TYPE_NULL = 0
    }
}
