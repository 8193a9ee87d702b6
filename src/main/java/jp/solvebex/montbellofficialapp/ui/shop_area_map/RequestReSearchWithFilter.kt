/*
 * Runs reSearchWithFilterInternal after debounceMs in lifecycleScope; each call waits on its own,
 * and the work is cancelled if the lifecycle ends first.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [debounceMs] 待ってからフィルタを適用して再検索する。
 */
fun SolvebexStoreFragment.requestReSearchWithFilter(debounceMs: Long) {
    lifecycleScope.launch {
        delay(debounceMs)
        reSearchWithFilterInternal()
    }
}
