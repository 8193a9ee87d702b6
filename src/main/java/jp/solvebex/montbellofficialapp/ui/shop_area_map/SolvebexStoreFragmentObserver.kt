package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] for the [SolvebexStoreFragment] that forwards values to [function].
 * Observers wrapping the same function are equal.
 */
internal class SolvebexStoreFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so removeObserver given a new wrapper of the same
     * function still finds the registered observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    /**
     * Kept in line with equals by hashing only the wrapped function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) = function(value)
}
