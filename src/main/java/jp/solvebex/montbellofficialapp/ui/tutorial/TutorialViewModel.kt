/*
 * Forwards skip and next clicks from the tutorial layout to a listener, which must be assigned
 * before any click or the lateinit access throws.
 */
package jp.solvebex.montbellofficialapp.ui.tutorial

import androidx.lifecycle.ViewModel

/**
 * チュートリアルのViewModelクラス.
 */
class TutorialViewModel : ViewModel() {
    // リスナー
    lateinit var listener: TutorialFragment.OnSelectListener

    /**
     * スキップ操作時の処理
     */
    fun onClickSkip() {
        listener.onClickSkip()
    }

    /**
     * 次へ操作時の処理
     */
    fun onClickNext() {
        listener.onClickNext()
    }
}
