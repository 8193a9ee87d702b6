/*
 * Shows a web page from the "url" argument in a WebView and decides, link by link, whether to load
 * it in place or hand it to another app. Links on the allow-listed domains stay in the WebView.
 * PDFs on those domains open in the bundled pdf.js viewer, which fetches the file through a /proxy
 * path on the asset host. shouldInterceptRequest answers that path by downloading the file with
 * OkHttp. A file chooser opened for page uploads returns its picks through onActivityResult to the
 * stored WebView callback. Toolbar buttons share the page or open it in a browser, recovering the
 * real PDF address from a viewer URL.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import java.io.Serializable
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentActivityWebviewBinding
import jp.solvebex.montbellofficialapp.ui.member.After1YearFragment
import jp.solvebex.montbellofficialapp.ui.member.MemberFragment
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.setOnSingleClickListener
import jp.solvebex.montbellofficialapp.util.Utility
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Fragment that hosts the WebView; the optional webview_type argument selects whether closing it
 * notifies the member fragments registered through the setters.
 */
class ActivityWebViewFragment : Fragment(), Serializable {
    companion object {
        const val ARG_WEBVIEW_TYPE = "webview_type"
        /**
         * Links the startActivityForResult call in onShowFileChooser to the matching branch in
         * onActivityResult.
         */
        private const val REQUEST_CODE_FILE_CHOOSER = 1000
        /**
         * When webViewType equals this value, onDestroyView calls onWithdrawalWebViewClosed on
         * whichever member fragments were registered.
         */
        const val TYPE_SHOW_NEXT_DIALOG = "ShowNextDialog"
    }

    /**
     * Read once in onCreate from ARG_WEBVIEW_TYPE; stays null when the argument is absent, which
     * disables the close notification.
     */
    private var webViewType: String? = null
    private var memberFragment: MemberFragment? = null
    private var after1YearFragment: After1YearFragment? = null
    private var webViewClosedListener: OnWebViewClosedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webViewType = it.getString(ARG_WEBVIEW_TYPE)
        }
    }

    /**
     * Every destruction posts restart=true under the key "result", so any listener registered for
     * that key learns this page has gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        val bundle = Bundle()
        bundle.putBoolean("restart", true)
        parentFragmentManager.setFragmentResult("result", bundle)
        setFragmentResult("result", bundle)

        // Reverts the ADJUST_RESIZE mode set in onCreateView; mainActivity is only assigned there,
        // so this expects the view to have been created.
        mainActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    lateinit var binding: FragmentActivityWebviewBinding
    lateinit var mainActivity: MainActivity

    /**
     * Pending WebView upload callback, held between onShowFileChooser and onActivityResult;
     * WebView expects it to be answered once, after which it is cleared.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // okHttp
    val http: OkHttpClient by lazy {
        // Built lazily on the first proxied request; it follows redirects, including switches
        // between http and https, so a PDF link that redirects still yields the file.
        OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mainActivity = activity as MainActivity
        binding = FragmentActivityWebviewBinding.inflate(inflater, container, false)

        // Makes the window resize for the keyboard so focused form fields in the page stay
        // visible; onDestroy switches back to ADJUST_PAN.
        mainActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val url = arguments?.getString("url")
        // A missing "url" argument throws here; setupWebView reads binding and mainActivity, so it
        // must run after both are assigned above.
        setupWebView(binding.webView, url!!)


        // ここがプロキシ。Asset + PDF proxy を同一オリジンに。
        // ここでは assets/pdfjs を使う想定。
        val loader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
            .build()

        binding.lifecycleOwner = this
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Keeps the callback for onActivityResult; a second chooser opened before the
                // first returns replaces the earlier callback.
                this@ActivityWebViewFragment.filePathCallback = filePathCallback

                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // Limits the picker to images and allows several to be picked at once.
                    type = "image/*"
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // 複数選択許可
                }
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_FILE_CHOOSER)
                // Returning true promises WebView that the callback will be answered, which
                // onActivityResult does with URIs or null.
                return true
            }
        }
        // WebViewClient
        binding.webView.webViewClient = object : WebViewClientCompat() {


            override fun shouldInterceptRequest(view: WebView, req: WebResourceRequest): WebResourceResponse? {
                val uri = req.url
                // 1) assets を最優先で処理（/assets/pdfjs/...）
                loader.shouldInterceptRequest(uri)?.let { return it }

                // 2) /proxy?u=<外部URL> のPDF取得をそこで受け、WebViewに返す
                if (uri.host == "appassets.androidplatform.net" && uri.path == "/proxy") {
                    // Returning null leaves the request to WebView's own loading; a proxy URL
                    // without u, or with a target outside the allowed domains, is not fetched.
                    val target = uri.getQueryParameter("u") ?: return null
                    if (!isProxyTarget(target)) return null
                    return try {
                        val call = http.newCall(Request.Builder().url(target).build())
                        val res: Response = call.execute()
                        val body = res.body ?: return null

                        // A response without Content-Type is labeled as PDF, since PDFs are the
                        // only files this proxy is pointed at.
                        val contentType = res.header("Content-Type")
                            ?: "application/pdf" // PDF想定の保険

                        val wr = WebResourceResponse(contentType, null, body.byteStream())
                        // CORSやキャッシュの踏み台（必要に応じて調整）
                        wr.responseHeaders = mapOf(
                            "Access-Control-Allow-Origin" to "*",
                            "Cache-Control" to "no-store"
                        )
                        // Android rejects an empty reason phrase, and some responses (for example
                        // over HTTP/2) carry none, so a 200 with an empty message is sent as "HTTP
                        // 200".
                        wr.setStatusCodeAndReasonPhrase(res.code, res.message.ifEmpty { "HTTP ${res.code}" })
                        wr
                    } catch (e: Exception) {
                        // Any network or parsing failure turns into null, and WebView then handles
                        // the request itself.
                        null
                    }
                }

                return null
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                url?.let {
                    super.onPageStarted(view, it, favicon)
                    binding.progress.visibility = View.VISIBLE
                }
            }

            // The back arrow is shown only while WebView history has an earlier page, checked
            // after each load finishes.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
                if (binding.webView.canGoBack()) {
                    binding.arrowLeft.visibility = View.VISIBLE
                } else {
                    binding.arrowLeft.visibility = View.GONE
                }
            }

            // Returns true when the URL has been handled here or passed to another app, and false
            // to let WebView load it.
            @Deprecated("legacy signature")
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // The domains are matched as substrings anywhere in the URL, so a listed name
                // appearing in a path or query also counts as allowed.
                if (url.contains("solvebex.com")
                    || url.contains("solvebex.jp")
                    || url.contains("mont-bell.info")
                    || url.contains("saisoncard.co.jp")
                    || url.contains("order.orico.co.jp")
                    || url.contains("veritrans.co.jp")
                ) {
                    // The check is case-sensitive and needs .pdf at the very end, so a PDF URL
                    // followed by a query string loads like a normal page.
                    if (url.endsWith(".pdf")) {
                        // ★ WebView内で pdf.js を使って表示（同一オリジンプロキシ経由）
                        val proxied = "https://appassets.androidplatform.net/proxy?u=" + java.net.URLEncoder.encode(url, "UTF-8")
                        val viewer = "https://appassets.androidplatform.net/assets/pdfjs/web/viewer.html?file=" +
                                java.net.URLEncoder.encode(proxied, "UTF-8")
                        webView.loadUrl(viewer)

                        return true
                    }
                } else {
                    // --- NOT solvebex.com の場合 ---
                    // 例: "intent:" scheme 対応
                    if (url.startsWith("intent:")) {
                        // A browser_fallback_url extra is opened first; otherwise the raw intent:
                        // URL is sent as ACTION_VIEW. If parsing fails, the error is logged and
                        // the URL falls through to the checks below, ending at the generic
                        // external open.
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            val fallback = intent.getStringExtra("browser_fallback_url")
                            if (fallback != null) {
                                // fallback_url があれば開く
                                val fbIntent = Intent(Intent.ACTION_VIEW, fallback.toUri())
                                startActivity(fbIntent)
                            } else {
                                val fbIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivity(fbIntent)
                            }
                            return true
                        } catch (e: Exception) {
                            Log.e("WebView", "Error parsing intent URL: ${e.message}", e)
                        }
                    }

                    if (url.endsWith(".pdf")) {
                        val i = Intent(Intent.ACTION_VIEW)
                        // PDFs outside the allowed domains go to an external app through the Drive
                        // embedded viewer rather than the local pdf.js proxy.
                        i.data = ("https://drive.google.com/viewerng/viewer?embedded=true&url=" + java.net.URLEncoder.encode(url, "UTF-8")).toUri()
                        startActivity(i)
                        return true
                    }
                    if (url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                        startActivity(intent)
                        return true
                    } else if (url.contains("play.google.com")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = url.toUri()
                        // Store links are pinned to the Play Store package so the store app opens
                        // instead of a browser.
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                        return true
                    } else if (url.startsWith("solvebex://")) {
                        // The custom scheme closes this page and the hosting activity before
                        // sending the URL to whatever app handles it.
                        parentFragmentManager.popBackStack()
                        mainActivity.finish()
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = url.toUri()
                        startActivity(i)
                        return true
                    } else {
                        val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                        try {
                            startActivity(browserIntent)
                        } catch (e: Exception) {
                            Log.e("WebView", "No activity to open URL: ${e.message}", e)
                        }
                        // Returns true even when no app could open the URL, so WebView never tries
                        // to load it.
                        return true
                    }
                }
                // Reached for allowed-domain pages that are not PDFs and for intent: URLs that
                // failed to parse, which the WebView then loads itself.
                return false
            }
        }

        binding.shareLayout.setOnClickListener { view ->
            val menu = PopupMenu(mainActivity, view)
            menu.setOnMenuItemClickListener { menuItem ->
                val id = menuItem.itemId
                when (id) {
                    R.id.opt1 -> {
                        val current = binding.webView.url ?: binding.webView.originalUrl
                        // For a pdf.js viewer page this yields the original PDF address, and for a
                        // direct .pdf URL the URL itself; for other pages it is null and
                        // originalUrl is shared.
                        val realUrl = current?.let { extractRealPdfUrl(it) } // PDFなら /proxy?u=元URL を復元
                        ShareCompat.IntentBuilder.from(mainActivity)
                            .setChooserTitle(R.string.web_store_share)
                            .setSubject(binding.webView.title)
                            .setText(realUrl ?: binding.webView.originalUrl)
                            .setType("text/plain")
                            .startChooser()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.opt2 -> {
                        val current = binding.webView.url ?: binding.webView.originalUrl // 実URLを取る
                        val realUrl = current?.let { extractRealPdfUrl(it) } // PDFなら /proxy?u=元URL を復元
                        if (realUrl != null) {
                            startActivity(Intent(Intent.ACTION_VIEW, realUrl.toUri())) // ブラウザで開く
                        } else {
                            // Throws if the WebView reports neither a current nor an original URL.
                            startActivity(Intent(Intent.ACTION_VIEW, current!!.toUri()))
                        }
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
            menu.inflate(R.menu.webviewmenu)
            try {
                // Uses reflection to force icons onto the popup entries; on any failure the error
                // is logged and the finally block still shows the menu, without icons.
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                val menuPopupHelper = field.get(menu)
                val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod(
                    "setForceShowIcon",
                    Boolean::class.javaPrimitiveType
                )
                setForceIcons.invoke(menuPopupHelper, true)
            } catch (e: Exception) {
                Log.e("Main", "Error showing menu icons.", e)
            } finally {
                menu.show()
            }
        }
        binding.reloadLayout.setOnSingleClickListener {
            binding.webView.reload()
        }
        binding.closeLayout.setOnSingleClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.arrowLayout.setOnSingleClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the ShowNextDialog type notifies; if both fragments were registered, both are
        // called.
        if (webViewType == TYPE_SHOW_NEXT_DIALOG) {
            // WebView閉じた時の処理を呼び出し
            memberFragment?.onWithdrawalWebViewClosed()
            after1YearFragment?.onWithdrawalWebViewClosed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A multi-select result arrives as clipData and a single pick as data; items without a URI
        // become Uri.EMPTY so the array length matches itemCount.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && resultCode == Activity.RESULT_OK) {
            val clip = data?.clipData
            if (clip != null) {
                // --- 複数選択された場合 ---
                val uris: Array<Uri> = Array(clip.itemCount) { i ->
                    clip.getItemAt(i)?.uri ?: Uri.EMPTY
                }
                filePathCallback?.onReceiveValue(uris)
                filePathCallback = null
            } else {
                // --- 単一選択の場合 ---
                data?.data?.let { uri ->
                    filePathCallback?.onReceiveValue(arrayOf(uri))
                    filePathCallback = null
                }
            }
        }
        // Both success branches cleared the callback, so this sends null only when nothing was
        // delivered: cancel, or RESULT_OK with neither clipData nor data.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // 未選択・キャンセル時はコールバックに null を返す
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Configures the page settings and starts the first load; reads binding and mainActivity, so
     * it is called only after onCreateView assigns them.
     */
    fun setupWebView(webView : WebView, url : String) {
        val webSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true

            // mixedContentMode の設定（API 21以降）
            @Suppress("DEPRECATION")
            // http に対応している場合は WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE も利用
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // Appends an app marker and the version name to the default user agent on every
            // request from this WebView.
            userAgentString += " SolvebexOfficialApp ${Utility.getVersionName(mainActivity)}"

            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        // binding.webView is the view passed in from onCreateView, so these lines reapply values
        // already set above.
        binding.webView.settings.apply {
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        // プロポーショナルズームオプション
        binding.webView.settings.useWideViewPort = true

        // Together with useWideViewPort, the page is laid out at its viewport width and first
        // shown zoomed out to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true

        // LOGIN_TOKEN をヘッダーに乗せる
        val header = HashMap<String, String>()
        // Defaults to an empty string, so a login_token header is still sent, empty, when no token
        // is stored.
        val loginToken = Pref.getString(mainActivity, "LOGIN_TOKEN", "")!!
        header["login_token"] = loginToken

        // トークン本体はログに出さない
        CLog.d("LOGIN_TOKEN:" + if (loginToken.isEmpty()) "(empty)" else "(set)")

        // solvebex のドメインの場合のみ header に LOGIN_TOKEN を付与して開く
        if (Regex("""\.montbell\.(jp|com|us|ch)""").containsMatchIn(url)
            || url.contains(".mont-bell.info")) {
            webView.loadUrl(url, header)
        } else {
            webView.loadUrl(url)
        }
    }


    fun setMemberFragment(fragment: MemberFragment) {
        memberFragment = fragment
    }

    fun setAfter1YearFragment(fragment: After1YearFragment) {
        after1YearFragment = fragment
    }

    fun setOnWebViewClosedListener(listener: OnWebViewClosedListener) {
        webViewClosedListener = listener
    }

    /**
     * Callback type stored by setOnWebViewClosedListener.
     */
    interface OnWebViewClosedListener {
        fun onWebViewClosed()
    }

    /**
     * Allows only http or https URLs whose host equals a listed domain or ends with "." plus it; a
     * host that merely ends with the same letters without the dot is refused.
     */
    private fun isProxyTarget(target: String): Boolean {
        val uri = target.toUri()
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host?.lowercase() ?: return false
        val domains = listOf(
            "solvebex.com",
            "solvebex.jp",
            "mont-bell.info",
            "saisoncard.co.jp",
            "order.orico.co.jp",
            "veritrans.co.jp"
        )
        // Host and scheme are lowercased first, so the comparison ignores case.
        return domains.any { host == it || host.endsWith(".$it") }
    }

    /**
     * Reverses the URL building in shouldOverrideUrlLoading: viewer URL, then its file parameter,
     * then the proxy's u parameter, which is the real PDF address.
     */
    private fun extractRealPdfUrl(current: String): String? {
        // 1) viewer.html?file=https://appassets.../proxy?u=ENCODED_REAL を想定
        val uri = current.toUri()
        if (uri.host == "appassets.androidplatform.net" && uri.path == "/assets/pdfjs/web/viewer.html") {
            val fileParam = uri.getQueryParameter("file") ?: return null
            // fileParam は https://appassets.../proxy?u=ENCODED_REAL
            val proxy = fileParam.toUri()
            // If the file parameter is not a proxy URL, the file value itself is returned as the
            // document address.
            return if (proxy.host == "appassets.androidplatform.net" && proxy.path == "/proxy") {
                proxy.getQueryParameter("u") // ← これが「実PDFのURL」
            } else fileParam
        }
        // 2) すでに直接PDF URL を表示している場合
        return if (current.endsWith(".pdf", ignoreCase = true)) current else null
    }


}
