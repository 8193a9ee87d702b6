package jp.solvebex.montbellofficialapp.ui.tutorial

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 規約ページのViewModelクラス.
 */
class TermsViewModel : ViewModel() {

    // 戻るボタンの表示
    val backButtonVisible = MutableLiveData<Boolean>()

    // 戻るボタンを押した
    val navigateBack = MutableLiveData<Boolean>()

    // 同意ボタンを押した
    val onClickLiveData = MutableLiveData<Boolean>()

    fun setBackButtonVisibility(visible: Boolean) {
        backButtonVisible.value = visible
    }

    /**
     * 戻る
     */
    fun onClickBack() {
        navigateBack.value = true
    }

    /**
     * 同意する
     */
    fun onClickAgree() {
        onClickLiveData.value = true
    }

    /**
     * 規約ページを読み込み、読み込み終了・エラーをlistenerへ通知する
     * termsType 1:プライバシーポリシー 2:会員規約 それ以外:アプリ利用規約
     */
    fun setupWebView(webView: WebView, listener: TermsFragment.OnListener, termsType: Int = 3) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener.onLoaded()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // ページ本体の読み込みエラーのみ
                if (request?.isForMainFrame == true) {
                    listener.onError()
                }
            }
        }
        when (termsType) {
            1 -> webView.loadUrl("https://www.outdoor-shop.example/app_privacy/")
            2 -> webView.loadUrl("https://www.outdoor-shop.example/app_mbc_terms/")
            else -> webView.loadUrl("https://www.outdoor-shop.example/app_terms/")
        }
    }
}
