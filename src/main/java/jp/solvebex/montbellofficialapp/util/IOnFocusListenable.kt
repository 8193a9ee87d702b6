/*
 * Declares one callback that receives whether the window gained focus.
 */
package jp.solvebex.montbellofficialapp.util

/**
 * ウインドウのフォーカス変化 (onWindowFocusChanged) を受け取るためのインターフェイスです。
 */
interface IOnFocusListenable {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
