/*
 * Defers string lookup until a Context is available: from() captures a resource id and format
 * arguments, and apply() later resolves them through getString.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import androidx.annotation.StringRes

interface StringResource {

    fun apply(context: Context): String

    companion object {

        fun from(@StringRes resId: Int, vararg formatArgs: Any): StringResource {
            return object : StringResource {
                override fun apply(context: Context): String {
                    return context.getString(resId, *formatArgs)
                }
            }
        }
    }
}
