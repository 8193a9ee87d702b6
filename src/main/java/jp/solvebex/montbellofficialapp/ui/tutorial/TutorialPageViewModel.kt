package jp.solvebex.montbellofficialapp.ui.tutorial

import androidx.lifecycle.ViewModel

/**
 * チュートリアルの各ページのViewModelクラス.
 */
class TutorialPageViewModel : ViewModel() { }
