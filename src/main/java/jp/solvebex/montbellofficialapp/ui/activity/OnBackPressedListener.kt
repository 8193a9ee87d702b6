/*
 * Declares a single callback that implementers use to handle a back press.
 */
package jp.solvebex.montbellofficialapp.ui.activity

interface OnBackPressedListener {
    fun onBackPressed()
}
