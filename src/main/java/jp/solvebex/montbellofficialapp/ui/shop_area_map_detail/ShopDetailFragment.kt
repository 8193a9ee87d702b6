/*
 * Shows the details of one shop passed in the fragment arguments and turns the view model's click
 * events into actions: dialing, opening the shop's web pages in an in-app WebView or an external
 * browser, starting map navigation, copying the address, registering or removing a favorite
 * through the API, and showing a login-required dialog. onCreateView must read the "SHOP_DATA"
 * argument before anything else, because the local database lookups, the observers and the
 * listener all read shopDetail. The current favorite state in viewModel.isFavorite is sent back to
 * the parent as a "favorite_updated" fragment result, both from the close button and from
 * onDestroyView.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.net.URLEncoder

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.databinding.FragmentShopDetailBinding
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent

import kotlinx.coroutines.launch

/**
 * 店舗詳細表示フラグメントクラス
 *
 */
class ShopDetailFragment: CoroutineScopedFragment(), Serializable {
    /**
     * Set at the start of onCreateView. It is used for fragment transactions, the clipboard, the
     * Snackbar anchor and navigation intents.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * The view model is scoped to this fragment. The binding, the observers and the listener all
     * share it.
     */
    private val viewModel: ShopDetailViewModel by viewModels()
    /**
     * Filled only from the "SHOP_DATA" argument. Any code that runs without that argument finds
     * this property uninitialized, which is why onDestroyView checks isInitialized.
     */
    lateinit var shopDetail: GetShopDetail
    /**
     * Built inside onCreateView and handed to the view model, which calls it for the button
     * actions that are not LiveData events.
     */
    private lateinit var listener: OnClickListener

    /**
     * 画面表示ステップに呼び出されるメソッド
     *
     * @param inflater フラグメントのビューをインフレートするLayoutInflater
     * @param container 親ビュー（null の可能性あり）
     * @param savedInstanceState 前回の状態を持つBundle（null の可能性あり）
     * @return フラグメントに表示させるビューのインスタンス
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity must be MainActivity; any other host causes a ClassCastException here.
        mainActivity = activity as MainActivity

        // XMLレイアウトからバインディングを生成する
        val viewDataBinding = FragmentShopDetailBinding.inflate(inflater,container,false)
        // The view model is bound before lifecycleOwner is set. Only once the owner is set does
        // the layout follow LiveData changes such as isFavorite.
        viewDataBinding.viewModel = viewModel

        //  LiveDataオブジェクトを自動更新のためにViewDataBindingのライフサイクルを設定
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner

        // 店舗詳細をViewModelにセット
        arguments?.let {
            shopDetail = it.getSerializable("SHOP_DATA") as GetShopDetail
            // The view model keeps the same object, and the shop link handler later reads the URL
            // from the view model's copy.
            viewModel.shopDetail = shopDetail
        }

        // ログイン情報取得
        viewModel.loginToken = Pref.getString(requireContext(),"LOGIN_TOKEN","")

        // 設備・サービス表示設定
        val db = LocalDB(requireContext(), 2)
        // shop_no must be non-null, since `!!` throws otherwise. The attribute IDs found for the
        // shop are then turned into names for the tag display.
        val attributeIds = db.getAttributeIdsFromMasterSpot(1, shopDetail.shop_no!!)
        val attributeNames = db.getAttributeNamesByIdsAndShopType(attributeIds, 1)
        // Tags are set only when shop_type_id is present; otherwise the view model is never given
        // the attribute names.
        shopDetail.shop_type_id?.let { shopTypeId ->
            viewModel.setTags(attributeNames, shopTypeId)
        }


        // お気に入り情報をViewModelにセット
        val favoriteFlag = db.getFavoriteRecord(1, shopDetail.shop_no!!).size > 0
        // onCreateView runs on the main thread, so the value is assigned directly rather than
        // posted.
        viewModel.isFavorite.value = favoriteFlag

        // 電話ボタン押下
        viewModel.onClickTelLiveData.observe(viewLifecycleOwner) {
            try {
                analyticsEvent("montbellshop_tell", "shop_no", shopDetail.shop_no.toString())
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself. A null shop_tel becomes the text "null" in the URI.
                val intent = Intent(Intent.ACTION_DIAL,Uri.parse("tel:${shopDetail.shop_tel}"))
                startActivity(intent)
            } catch (e: Exception) {
                // Any failure, for example no dialer app installed, is swallowed and the tap does
                // nothing.
                return@observe
            }
        }

        // ウェブサイトボタン押下
        viewModel.onClickWebSiteLiveData.observe(viewLifecycleOwner) {
            // The URL is trimmed and a null becomes empty. An empty URL ends the handler with no
            // navigation and no analytics event.
            val rawUrl = shopDetail.shop_url?.trim().orEmpty()
            if (rawUrl.isEmpty()) return@observe

            // 自社ドメインの場合はアプリ内WebViewで表示
            val guessed = URLUtil.guessUrl(rawUrl)
            // With no parseable host, host becomes "" and no www-less candidate is added.
            val host = Uri.parse(guessed).host ?: ""
            val candidates = buildList {
                add(guessed)
                if (host.startsWith("www.")) {
                    add(guessed.replaceFirst("://www.", "://"))
                }
            }.distinct()
            // The match is tested on the guessed URL. It succeeds when a ".outfitter." subdomain
            // ends in one of the four listed codes plus ".example", or when the URL contains the
            // fixed ".outfitter-info.example" text.
            val isSolvebexDomain = Regex("\\.outfitter\\.(jp|com|us|ch)\\.example").containsMatchIn(guessed) || guessed.contains(".outfitter-info.example")
            if (isSolvebexDomain) {
                val webFragment = ActivityWebViewFragment()
                val bundle = Bundle()
                bundle.putString("url", guessed)
                webFragment.arguments = bundle
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud,
                    )
                    .add(R.id.container, webFragment)
                    .addToBackStack("ActivityWebViewFragment")
                    .commit()
                // In this event the "shop_no" parameter carries the guessed URL, not the shop
                // number.
                analyticsEvent(
                    "btn_montbellshop_toweb",
                    "shop_no",
                    guessed
                )
                return@observe
            }

            // それ以外は外部ブラウザ候補を順に試す
            val intents = candidates.map { u ->
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(u),
                ).apply {
                    // CATEGORY_BROWSABLE limits the match to activities that accept links opened
                    // from a browser.
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            }
            // Each intent is started in turn. A start that throws moves on to the next candidate,
            // so viewIntent is the first one that launched, or null if none did.
            val viewIntent = intents.firstOrNull { try { startActivity(it); true } catch (_: Exception) { false } }

            // 外部ブラウザが無ければ、元のURLでWeb検索にフォールバック
            val launched = viewIntent != null
            var opened = launched
            if (!launched) {
                // The raw, untrimmed-of-scheme input is encoded as the search query. If encoding
                // fails, the raw text is used instead.
                val enc = try { URLEncoder.encode(rawUrl, "UTF-8") } catch (_: Exception) { rawUrl }
                val fallback = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=$enc"))
                    .apply { addCategory(Intent.CATEGORY_BROWSABLE) }
                // opened becomes true only if the web search intent starts without throwing.
                opened = try { startActivity(fallback); true } catch (_: Exception) { false }
            }

            // Web検索も開けなければアプリ内WebViewで表示
            if (!opened) {
                val webFragment = ActivityWebViewFragment()
                val bundle = Bundle()
                // candidates.first() always exists, because the guessed URL is added first. This
                // fallback fragment is added without the custom animations.
                bundle.putString("url", candidates.first())
                webFragment.arguments = bundle
                mainActivity.supportFragmentManager.beginTransaction()
                    .add(R.id.container, webFragment)
                    .addToBackStack("ActivityWebViewFragment")
                    .commit()
            }

            // Logged after whichever path ran, including the in-app fallback. Again, the "shop_no"
            // parameter holds the guessed URL.
            analyticsEvent(
                "btn_montbellshop_toweb",
                "shop_no",
                guessed
            )
        }

        // 店舗公式ページボタン押下
        viewModel.onClickShopLinkLiveData.observe(viewLifecycleOwner) {
            // Unlike the website button, this event logs the shop number, and the page always
            // opens in the in-app WebView.
            analyticsEvent("btn_montbellshop_toweb", "shop_no", shopDetail.shop_no.toString())
            val webFragment = ActivityWebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", viewModel.shopDetail.shop_detail_url)
            webFragment.arguments = bundle
            mainActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.push_in_ud,
                    R.anim.push_out_ud,
                    R.anim.pop_in_ud,
                    R.anim.pop_out_ud,
                )
                .add(R.id.container, webFragment)
                .addToBackStack("ActivityWebViewFragment")
                .commit()
        }


        // リスナーオブジェクトを生成
        listener = object : OnClickListener {
            // ［ともだちの街１］ボタン押下
            override fun onFriendTown1() {
                // When friendtown_url1 is null, the fragment is still shown, just with no
                // arguments. replace, unlike the add used above, removes the fragments currently
                // in R.id.container while this transaction is on the back stack.
                val webFragment = ActivityWebViewFragment()
                shopDetail.friendtown_url1?.let { url ->
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    webFragment.arguments = bundle
                }
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud,
                    )
                    .replace(R.id.container, webFragment)
                    .addToBackStack(null)
                    .commit()
            }

            // ［ともだちの街２］ボタン押下
            override fun onFriendTown2() {
                // Same flow as onFriendTown1, using friendtown_url2.
                val webFragment = ActivityWebViewFragment()
                shopDetail.friendtown_url2?.let { url ->
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    webFragment.arguments = bundle
                }
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud,
                    )
                    .replace(R.id.container, webFragment)
                    .addToBackStack(null)
                    .commit()
            }

            // ［ともだちの街３］ボタン押下
            override fun onFriendTown3() {
                // Same flow as onFriendTown1, using friendtown_url3.
                val webFragment = ActivityWebViewFragment()
                shopDetail.friendtown_url3?.let { url ->
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    webFragment.arguments = bundle
                }
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud,
                    )
                    .replace(R.id.container, webFragment)
                    .addToBackStack(null)
                    .commit()
            }

            // クラブ会員ヘルプページボタン押下
            override fun onClockClubHelpLink() {
                val webFragment = ActivityWebViewFragment()
                // The help page has a fixed address, so unlike the shop links it never depends on
                // shopDetail.
                val url = "https://club.outfitter.example/sp/privilege/fshop/fshop_note.html"
                val bundle = Bundle()
                bundle.putString("url", url)
                webFragment.arguments = bundle
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud,
                    )
                    .replace(R.id.container, webFragment)
                    .addToBackStack(null)
                    .commit()
            }

            // 閉じるボタン押下
            override fun onClose() {
                // 親Fragmentへ最新お気に入り状態を返す
                val result = Bundle().apply {
                    // shop_no must be non-null here too. The result carries the latest favorite
                    // state for the parent to update its list.
                    putInt("shop_no", shopDetail.shop_no!!)
                    // A null LiveData value is reported as not favorited.
                    putBoolean("isFavorited", viewModel.isFavorite.value == true)
                }
                // The result is set before popping. onDestroyView sets the same key again, and
                // that later call replaces this pending result with the same values.
                parentFragmentManager.setFragmentResult("favorite_updated", result)
                parentFragmentManager.popBackStack()
            }

            // 住所押下
            override fun onClickAddress() {
                // The text comes from viewModel.setAddress() and is copied with an empty label.
                val clipboard = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("", viewModel.setAddress())
                clipboard.setPrimaryClip(clipData)
                // The Snackbar is attached to the activity's coordinator layout, not to this
                // fragment's view.
                val snackbar = Snackbar.make(mainActivity.binding.coordinatorLayout, "住所をコピーしました。", Snackbar.LENGTH_SHORT);
                snackbar.show()
            }

            // 地図（ナビ）ボタン押下
            override fun onClickNavi() {
                analyticsEvent("montbellshop_navi", "shop_no", shopDetail.shop_no.toString())
                // place_url is preferred. Without it, a map search on the coordinates is used, for
                // example query=35.0,135.0. Null coordinates become the text "null".
                val uri: Uri = if (!shopDetail.place_url.isNullOrEmpty()) {
                    Uri.parse(shopDetail.place_url)
                } else {
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=${shopDetail.point_latitude},${shopDetail.point_longitude}")
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // If no installed app can handle the URI, the tap does nothing.
                if (intent.resolveActivity(mainActivity.packageManager) != null) {
                    ContextCompat.startActivity(mainActivity, intent, null)
                }
            }

            // お気に入りボタン押下（登録/解除の振り分け）
            override fun onFavorite(registerFlag: Int) {
                // Both tokens come from the repository, not from viewModel.loginToken.
                val repository = ProjectRepository.Factory.getInstance()

                // APIを呼び出し登録・解除リクエストを実行する
                launch {
                    try {
                        // お気に入り登録・解除API呼び出し
                        ApiClientManager.getInstance().registerFaveriteAsync(
                            repository.getAccessToken(),
                            repository.getLoginToken(),
                            shopDetail.shop_no!!,
                            registerFlag,
                            1,
                        )

                        // お気に入り店舗マスタ取得・更新
                        getMasterFavorite(db)
                    } catch (e: Exception) {
                            // Both API and refresh failures are only logged; the user sees
                            // nothing.
                            Log.e("onFavorite1", "エラー: ${e.message}", e)
                    }
                }
            }

            // ログイン必要ダイアログ表示
            override fun showRequireLoginDialog(title: String, message: String) {
                // A null height leaves the dialog at its default size.
                showRequireLoginDialogInternal(title, message, null)
            }

            // ログイン必要ダイアログ表示（高さ指定つき）
            fun showRequireLoginDialog(title: String, message: String, dialogHeightDp: Int?) {
                // This overload is not part of OnClickListener, so calls made through the
                // interface type use the version without a height.
                showRequireLoginDialogInternal(title, message, dialogHeightDp)
            }

            // Builds the dialog step by step: a centered title, an optional wrapped message, and a
            // single OK button that only dismisses.
            private fun showRequireLoginDialogInternal(title: String, message: String, dialogHeightDp: Int?) {
                val builder = AlertDialog.Builder(requireContext())

                // タイトル
                builder.setCustomTitle(TextView(requireContext()).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setTextAppearance(android.R.style.TextAppearance_Material_Title)
                    // Padding values are raw pixels, not dp.
                    setPadding(0, 100, 0, 0)
                })

                // 本文
                if (message.isNotEmpty()) {
                    // When the message is empty, no body view is added and only the title and
                    // button appear.
                    builder.setView(TextView(requireContext()).apply {
                        text = message
                        gravity = Gravity.CENTER
                        setPadding(50, 0, 50, 50)
                        // メッセージは折り返し可能にする
                        setSingleLine(false)
                        setHorizontallyScrolling(false)
                    })
                }

                // OK just closes the dialog; no login screen is opened from here.
                builder.setPositiveButton("OK") { i: DialogInterface, _ -> i.dismiss() }

                // ダイアログ表示後にOKボタンを中央寄せにする
                val dialog = builder.create()
                // The positive button exists only once the dialog is shown, so its layout is
                // changed in the show listener.
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        // The cast assumes the platform dialog's button bar uses LinearLayout
                        // parameters. The button then stretches to full width and centers its
                        // text.
                        layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                            gravity = Gravity.CENTER
                        }
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }

                    // 指定があればダイアログの高さを設定
                    dialogHeightDp?.let { heightDp ->
                        val px = (heightDp * resources.displayMetrics.density).toInt()
                        // Converts dp to pixels with the screen density. For example, 300 dp at
                        // density 2.0 gives a height of 600 px, with the width matching the
                        // parent.
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            px
                        )
                    }
                }
                dialog.show()
            }
        }

        // リスナーオブジェクトをViewModelにセット
        viewModel.listener = listener


        // The listener is attached before the root is returned, so bound clicks can reach it as
        // soon as the view is shown.
        return viewDataBinding.root
    }

    /**
     * Re-reads the token on every resume, so a login done on another screen is seen here. An
     * absent token defaults to "".
     */
    override fun onResume() {
        super.onResume()
        // 戻ってきたときに最新のログイントークンを反映
        viewModel.loginToken =
            Pref.getString(requireContext(), "LOGIN_TOKEN", "")
    }

    /**
     * ライフサイクルメソッド
     *
     */
    override fun onDestroyView() {
        // ここで戻る時点の最新状態をセットしてから親へ通知
        if (this::shopDetail.isInitialized) {
            // Runs before super.onDestroyView. The parent gets the final favorite state however
            // the view is torn down, not only through the close button.
            val result = Bundle().apply {
                // Because of the isInitialized check, only the null shop_no case can throw here.
                putInt("shop_no", shopDetail.shop_no!!)
                putBoolean("isFavorited", viewModel.isFavorite.value == true)
            }
            parentFragmentManager.setFragmentResult("favorite_updated", result)
        }
        // Called last, so viewModel and parentFragmentManager are still reachable while the result
        // is built.
        super.onDestroyView()
    }

    /**
     * リスナーインターフェースクラス
     *
     */
    interface OnClickListener: Serializable {
        // ［ともだちの街１］ボタン押下
        fun onFriendTown1()
        // ［ともだちの街２］ボタン押下
        fun onFriendTown2()
        // ［ともだちの街３］ボタン押下
        fun onFriendTown3()
        // クラブ会員ヘルプページボタン押下
        fun onClockClubHelpLink()
        // 閉じるボタン押下
        fun onClose()
        // 住所押下
        fun onClickAddress()
        // 地図（ナビ）ボタン押下
        fun onClickNavi()
        // お気に入りボタン押下
        fun onFavorite(registerFlag: Int)
        // ログイン必要ダイアログ表示
        fun showRequireLoginDialog(title: String, message: String)
    }
}
