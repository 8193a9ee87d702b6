/*
 * Wraps a string resource id and its format arguments so the text is resolved later, through
 * apply, once a Context is available.
 */
package jp.solvebex.montbellofficialapp

import android.content.Context
import androidx.annotation.StringRes

interface StringResource {
    fun apply(context: Context): String

    companion object {
        /**
         * Convenience function on companion object, so you can do:
         * ```
         * return StringResource.from(R.string.hello_world)
         * ```
         */
        fun from(@StringRes resId: Int, vararg formatArgs: Any): StringResource {
            return object : StringResource {
                override fun apply(context: Context): String {
                    // The spread passes each format argument into its own placeholder.
                    return context.getString(resId, *formatArgs)
                }
            } as StringResource
        }

    }
}
