package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<AreaInfo>?) {
    // A null list or unset adapter leaves current rows as they are; any other adapter type fails
    // the cast.
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStoreAreaRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

@BindingAdapter("bind:viewmodelCount")
fun RecyclerView.setViewModelCount(recordModels: List<SearchShopForArea>?) {
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStorePrefectureListRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

@BindingAdapter("bind:viewmodelShopList")
fun RecyclerView.setViewModelShopList(recordModels: List<ShopListInfo>?) {
    if (recordModels == null || adapter == null) return
    (adapter as SolvebexStoreShopDetailListRecyclerViewAdapter).recordModels.apply {
        clear()
        addAll(recordModels)
    }
}

// 有効時は ACTION_DOWN でクリックを発火し、タッチイベントはすべて消費する
@BindingAdapter("closeOnDown")
fun View.bindCloseOnDown(enabled: Boolean) {
    if (!enabled) {
        // Clearing the listener restores normal touch handling when the binding flips to false on
        // a rebound view.
        setOnTouchListener(null)
        return
    }

    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.performClick()
        }
        // Returning true consumes every event, so nothing else on this view gets the touch
        // sequence, and the click fires on down rather than on release.
        true
    }
}
