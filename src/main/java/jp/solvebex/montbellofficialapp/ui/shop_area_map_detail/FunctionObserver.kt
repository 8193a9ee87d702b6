/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.Observer

//LiveDataを監視するクラス
internal class FunctionObserver(val function: (v: Any?) -> Unit) : Observer<Any?>{
    override fun onChanged(v: Any?) {
        function?.let{
            function(v)
        }
    }

    // 同じ関数を包むオブザーバー同士を等価とみなす
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Derived from the function alone, matching equals, so hash-based collections treat equal
     * wrappers as one entry.
     */
    override fun hashCode(): Int = function.hashCode()
}
