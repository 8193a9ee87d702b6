/*
 * Callback through which a screen asks to move on to its next activity, optionally passing data.
 */
package jp.solvebex.montbellofficialapp

interface Navigator {
    fun onStartNewActivity(data: Any? = null)
}
