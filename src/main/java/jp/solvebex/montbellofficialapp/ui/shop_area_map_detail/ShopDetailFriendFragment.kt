/*
 * Builds a shop detail screen from a GetShopDetail passed in the arguments and hands click
 * handling to the view model through an OnClickListener. onCreateView does all the work. It reads
 * the shop, looks up friend areas, attributes, activities and favorite state in LocalDB, inflates
 * one card per friend area, and registers LiveData observers for the phone, website and shop-link
 * taps. URLs open in one of two ways. Hosts that pass isSolvebexDomainUrl open in
 * ActivityWebViewFragment on MainActivity's container. Other URLs go to an external app. When the
 * view is closed or destroyed, the favorite state goes back to the parent through the
 * "favorite_updated" fragment result.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.net.URLEncoder

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.databinding.FragmentShopDetailFriendBinding
import jp.solvebex.montbellofficialapp.databinding.ItemFriendAreaCardBinding
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent

import kotlinx.coroutines.launch

/**
 * Needs a "SHOP_DATA" argument and a MainActivity host. Without the argument, shopDetail stays
 * unset and its first read in onCreateView throws.
 */
class ShopDetailFriendFragment : CoroutineScopedFragment(), Serializable {
    private val viewModel: ShopDetailFriendViewModel by viewModels()
    /**
     * Set from the arguments in onCreateView. The same object is also given to the view model, so
     * both refer to one instance.
     */
    lateinit var shopDetail: GetShopDetail
    /**
     * Cast from getActivity() in onCreateView. The cast throws ClassCastException under any other
     * host activity. It is used for fragment transactions, the package manager and the snackbar's
     * coordinator layout.
     */
    private lateinit var activity: MainActivity
    /**
     * Built in onCreateView and handed to viewModel.listener, so the view model's click bindings
     * call into this fragment.
     */
    private lateinit var listener: OnClickListener


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before anything else, because the card clicks and the listener both reach
        // supportFragmentManager through this field.
        activity = getActivity() as MainActivity

        // View Binding
        val binding: FragmentShopDetailFriendBinding =
            FragmentShopDetailFriendBinding.inflate(inflater, container, false).apply {
                viewModel = this@ShopDetailFriendFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }

        arguments?.let {
            // If "SHOP_DATA" is missing, getSerializable returns null and the cast throws. The
            // later shop_no!! calls also need shop_no to be non-null.
            shopDetail = it.getSerializable("SHOP_DATA") as GetShopDetail
            viewModel.shopDetail = shopDetail
        }

        val localContext = requireContext()
        // This one LocalDB instance serves every lookup below. onFavorite also captures it to
        // refresh favorites after its API call.
        val localDb = LocalDB(localContext, 2)

        // friendAreaIdの重複を防ぐためにdistinct
        val friendAreaIds = listOf(
            shopDetail.friendarea_id1?.toIntOrNull(),
            shopDetail.friendarea_id2?.toIntOrNull(),
            shopDetail.friendarea_id3?.toIntOrNull()
        ).filterNotNull().distinct()
        Log.d("friendAreaIds", shopDetail.toString())
        Log.d("friendAreaIds", friendAreaIds.toString())
        // 各IDに対応するFriendAreaListを取得
        val friendAreaList = friendAreaIds.mapNotNull { friendarea_id ->
            localDb.getFriendAreaById(friendarea_id)
        }
        // This local container shadows the onCreateView parameter, so cards go into the layout's
        // own LinearLayout. For example, ids "3", "x", "3" give [3]: the non-numeric id is dropped
        // by toIntOrNull and the duplicate by distinct, so only one card appears. Ids with no row
        // in LocalDB are dropped by mapNotNull.
        val container = binding.root.findViewById<LinearLayout>(R.id.friend_area_card_container)
        val inflater = layoutInflater
        // Cards are inflated with attachToRoot false and then added explicitly, in the order of
        // the remaining ids.
        friendAreaList.forEach { area ->
            val cardBinding = ItemFriendAreaCardBinding.inflate(inflater, container, false)
            cardBinding.area = area
            cardBinding.lifecycleOwner = viewLifecycleOwner // LiveDataのライフサイクル
            container.addView(cardBinding.root)

            // カードクリックイベント
            cardBinding.root.setOnClickListener {
                val url = area.friendarea_url
                // A null or empty friendarea_url leaves the card clickable but doing nothing.
                if (!url.isNullOrEmpty()) {
                    // 自社ドメインかどうかを判定
                    val isSolvebexDomain = isSolvebexDomainUrl(url)

                    if (isSolvebexDomain) {
                        // WebViewで表示
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        val webViewFragment = ActivityWebViewFragment().apply {
                            arguments = bundle
                        }
                        // replace takes this fragment's view out of the container. Pressing back
                        // pops the transaction and restores it.
                        activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            )
                            .replace(R.id.container, webViewFragment)
                            .addToBackStack("ActivityWebViewFragment")
                            .commit()
                    } else {
                        // 外部ブラウザで開く
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }
            }
        }

        // 登録カードが1件もなければフレームとタイトルを非表示
        if (friendAreaList.isEmpty()) {
            binding.friendShopTitleLayout.visibility = View.GONE
            binding.informationFrame.visibility = View.GONE
        }

        // Falls back to an empty string when no token is stored. onResume reads it again.
        viewModel.loginToken = Pref.getString(localContext, "LOGIN_TOKEN", "")

        // Attribute ids found for this shop_no are turned into names.
        val attrs = localDb.getAttributeNamesByIdsAndShopType(
            localDb.getAttributeIdsFromMasterSpot(
                2,
                shopDetail.shop_no!!
            ), 2
        )
        // Tags are set only when shop_type_id is present. Otherwise the view model keeps whatever
        // tags it already had.
        shopDetail.shop_type_id?.let { viewModel.setTags(attrs, it) }

        val actNames = localDb.getAttributeNamesByIdsAndShopType(
            localDb.getActivityIdsFromMasterSpot(2, shopDetail.shop_no!!),
            4
        )
        viewModel.setActStr(actNames.joinToString("　"))
        val isFavorite =
            localDb.getFavoriteRecord(2, shopDetail.shop_no!!)
                .isNotEmpty()
        // The shop counts as a favorite when LocalDB returns at least one favorite record for it.
        // This seeds the value that onClose and onDestroyView report.
        viewModel.isFavorite.value = isFavorite

        // This observer, the shop-link observer and the website observer are tied to the view's
        // lifecycle.
        viewModel.onClickTelLiveData.observe(viewLifecycleOwner) {
            analyticsEvent(
                "friendshop_tell",
                "shop_no",
                shopDetail.shop_no.toString()
            )
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
            // number comes straight from shop_tel.
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopDetail.shop_tel))
            startActivity(intent)
        }
        // Webサイトのクリックイベントを定義
        viewModel.onClickWebSiteLiveData.observe(viewLifecycleOwner) {

            // A null or whitespace-only shop_url ends the handler here. Nothing opens and no
            // analytics event is sent.
            val url = (shopDetail.shop_url ?: "").trim()
            if (url.isEmpty()) {
                return@observe
            }

            // http/https が無い場合は補完
            val guessed = URLUtil.guessUrl(url)

            // ホストを取得し、www付きなら無しも候補にする
            val parsed = Uri.parse(guessed)
            val baseHost = parsed.host ?: ""
            // Candidate URLs are tried in the order they are added.
            val urlsToTry = mutableListOf<String>()

            // まずは入力（補完済み）URLを最優先
            urlsToTry.add(guessed)

            // www付きの場合はwww無しも候補に
            if (baseHost.startsWith("www.")) {
                urlsToTry.add(guessed.replaceFirst("://www.", "://"))
            }

            // 自社ドメインならアプリ内で開く
            val isSolvebexDomain2 = isSolvebexDomainUrl(guessed)

            // The domain check runs on the guessed URL, so an input with no scheme is judged by
            // the host that guessUrl produced.
            if (isSolvebexDomain2) {
                // WebViewで表示
                val bundle = Bundle().apply {
                    putString("url", guessed)
                }
                val webViewFragment = ActivityWebViewFragment().apply {
                    arguments = bundle
                }
                // Here add is used rather than replace, so this fragment's view stays in the
                // container under the WebView.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud
                    )
                    .add(R.id.container, webViewFragment)
                    .addToBackStack("ActivityWebViewFragment")
                    .commit()
            } else {
                // まず外部ブラウザで試す（候補を順に）
                var openedExternally = false
                // distinct drops a repeated candidate. The loop stops at the first startActivity
                // that does not throw, for example when no app handles the intent.
                for (targetUrl in urlsToTry.distinct()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    try {
                        startActivity(intent)
                        openedExternally = true
                        break
                    } catch (_: Exception) {
                        // 次の候補を試す
                    }
                }

                // Reached only when every candidate failed. The search query is the trimmed input,
                // not the guessed URL. For example, "a b" is encoded as "a+b".
                if (!openedExternally) {
                    // 失敗したらGoogle検索で開く
                    val q = try {
                        URLEncoder.encode(url, "UTF-8")
                    } catch (_: Exception) {
                        url
                    }
                    val searchUri = Uri.parse("https://www.google.com/search?q=$q")
                    val intent =
                        Intent(Intent.ACTION_VIEW, searchUri).apply { addCategory(Intent.CATEGORY_BROWSABLE) }
                    try {
                        startActivity(intent)
                        openedExternally = true
                    } catch (_: Exception) {
                        // 外部で開けなければ内部WebViewにフォールバック
                    }
                }

                // Last resort: the first candidate, which is the guessed URL, opens in the in-app
                // WebView. This transaction has no custom animations.
                if (!openedExternally) {
                    // WebViewで表示（フォールバック）
                    val bundle = Bundle().apply { putString("url", urlsToTry.first()) }
                    val webViewFragment = ActivityWebViewFragment().apply { arguments = bundle }
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, webViewFragment)
                        .addToBackStack("ActivityWebViewFragment")
                        .commit()
                }
            }
            // Runs after every branch above. It is skipped only for an empty shop_url, which
            // returned earlier. It records the shop number under the "shop_no" key.
            analyticsEvent(
                "btn_montbellshop_toweb",
                "shop_no",
                shopDetail.shop_no.toString()
            )
        }

        // Opens shop_detail_url from the view model's shopDetail, which is the same object
        // assigned from the arguments.
        viewModel.onClickShopLinkLiveData.observe(viewLifecycleOwner) {
            analyticsEvent(
                "btn_friendshop_toweb",
                "shop_no",
                shopDetail.shop_no.toString()
            )
            // WebViewで表示
            val bundle = Bundle().apply {
                putString("url", viewModel.shopDetail.shop_detail_url)
            }
            val webViewFragment = ActivityWebViewFragment().apply {
                arguments = bundle
            }
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.push_in_ud,
                    R.anim.push_out_ud,
                    R.anim.pop_in_ud,
                    R.anim.pop_out_ud
                )
                .add(R.id.container, webViewFragment)
                .addToBackStack("ActivityWebViewFragment")
                .commit()
        }
        listener = object : OnClickListener {
            // Sends the favorite result and then pops this fragment. onDestroyView sends the same
            // key again when the view is torn down.
            override fun onClose() {
                // 親画面にお気に入り状態を結果として通知
                val bundle = Bundle().apply {
                    // shop_no must be non-null here, or !! throws before any result is sent.
                    putInt("shop_no", shopDetail.shop_no!!)
                    putBoolean("isFavorited", viewModel.isFavorite.value == true)
                }
                parentFragmentManager.setFragmentResult("favorite_updated", bundle)
                // このフラグメントを閉じる
                parentFragmentManager.popBackStack()
            }

            override fun onFriendTown1() {
            }

            override fun onFriendTown2() {
            }

            override fun onFriendTown3() {
            }

            // Uses place_url when it is non-empty. Otherwise it builds a Google Maps search from
            // the coordinates; for example, 35.0 and 135.0 give query=35.0,135.0.
            override fun onClickNavi() {
                analyticsEvent(
                    "friendshop_navi",
                    "shop_no",
                    shopDetail.shop_no.toString()
                )
                val uri = if (!shopDetail.place_url.isNullOrEmpty()) {
                    Uri.parse(shopDetail.place_url)
                } else {
                    Uri.parse(
                        "https://www.google.com/maps/search/?api=1&query=" +
                                "${shopDetail.point_latitude},${shopDetail.point_longitude}"
                    )
                }
                val naviIntent = Intent(Intent.ACTION_VIEW, uri)
                // When no installed app resolves the intent, nothing happens and no message is
                // shown.
                if (naviIntent.resolveActivity(activity.packageManager) != null) {
                    ContextCompat.startActivity(activity, naviIntent, null)
                }
            }

            override fun onClickAddress() {
                // Inside with(activity), this.binding is MainActivity's binding. The snackbar is
                // therefore anchored to the activity's coordinatorLayout.
                with(activity) {
                    // クリップボードにコピー
                    val clipboardManager =
                        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // The label is empty. The copied text is whatever setAddress returns, and the
                    // fragment qualifier makes it use the fragment's view model.
                    val clip = ClipData.newPlainText(
                        "",
                        this@ShopDetailFriendFragment.viewModel.setAddress()
                    )
                    clipboardManager.setPrimaryClip(clip)
                    // スナックバー表示

                    val sbar = Snackbar.make(
                        this.binding.coordinatorLayout,
                        "住所をコピーしました。",
                        Snackbar.LENGTH_SHORT
                    )
                    sbar.show()
                }
            }

            // This is the interface entry point. It shows the dialog at its default height.
            override fun showRequireLoginDialog(
                title: String,
                message: String,
            ) {
                this.showRequireLoginDialogInternal(title, message, null)
            }

            // This overload is not part of OnClickListener. It adds an optional height in dp.
            fun showRequireLoginDialog(
                title: String,
                message: String,
                height: Int?
            ) {
                this.showRequireLoginDialogInternal(title, message, height)
            }

            private fun showRequireLoginDialogInternal(
                title: String,
                message: String,
                height: Int?
            ) {
                // The dialog uses a custom centred title view in place of the standard title.
                val builder = AlertDialog.Builder(this@ShopDetailFriendFragment.requireContext())

                val titleView = TextView(this@ShopDetailFriendFragment.requireContext()).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setTextAppearance(android.R.style.TextAppearance_Material_Title)
                    setPadding(0, 100, 0, 0)
                }
                builder.setCustomTitle(titleView)
                // An empty message skips setView, so the dialog shows only the title and the OK
                // button.
                if (message.length > 0) {

                    val messageView = TextView(this@ShopDetailFriendFragment.requireContext()).apply {
                        text = message
                        gravity = Gravity.CENTER
                        setPadding(50, 0, 50, 50)
                        isSingleLine = false
                        setHorizontallyScrolling(false)
                    }
                    builder.setView(messageView)
                }


                builder.setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }

                val dialog = builder.create()

                // Button layout and window size are changed in the show listener, because
                // getButton returns the button only after the dialog is built and shown.
                dialog.setOnShowListener {
                    val okButton =
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)

                    val layoutParams =
                        okButton.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams.gravity = Gravity.CENTER
                    okButton.layoutParams = layoutParams
                    okButton.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    // 任意の高さを設定（dp → px 変換）
                    height?.let {
                        val dpHeight =
                            (it * resources.displayMetrics.density).toInt()
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpHeight
                        )
                    }

                }

                dialog.show()
            }

            override fun onJet() {
                // A null jet_url makes this a no-op. An empty string is still passed on to an
                // intent.
                shopDetail.jet_url?.let { url ->
                    // 自社ドメインの場合はMainActivityに組み込まれたブラウザを使用
                    val isSolvebexDomain3 = isSolvebexDomainUrl(url)

                    if (isSolvebexDomain3) {
                        // WebViewで表示
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        val webViewFragment = ActivityWebViewFragment().apply {
                            arguments = bundle
                        }
                        activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            )
                            .replace(R.id.container, webViewFragment)
                            .addToBackStack("ActivityWebViewFragment")
                            .commit()
                    } else {
                        // 外部ブラウザで開く
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        startActivity(intent)
                    }
                }
            }

            // Runs in the fragment's coroutine scope. It sends registerFlag for this shop_no and
            // then calls getMasterFavorite with the shared localDb. Any exception is only logged,
            // and isFavorite is not changed here.
            override fun onFavorite(registerFlag: Int) {
                val dataRepo = ProjectRepository.Factory.getInstance()
                launch {
                    try {
                        ApiClientManager.getInstance().registerFaveriteAsync(
                            dataRepo.getAccessToken(),
                            dataRepo.getLoginToken(),
                            shopDetail.shop_no!!,
                            registerFlag,
                            2,
                        )
                        getMasterFavorite(localDb)
                    } catch (e: Exception) {
                        Log.e("onFavorite2", "エラー: ${e.message}", e);
                    }
                }
            }

            // Uses replace and addToBackStack(null). Back returns to this fragment, and the entry
            // has no name to pop by.
            override fun onClockClubHelpLink() {
                // ヘルプページをWebViewで表示
                val url = "https://club.outfitter.example/sp/privilege/fshop/fshop_note.html"
                val bundle = Bundle().apply { putString("url", url) }
                val webViewFragment = ActivityWebViewFragment().apply { arguments = bundle }
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud
                    )
                    .replace(R.id.container, webViewFragment)
                    .addToBackStack(null)
                    .commit()
            }

        }
        viewModel.listener = listener
        return binding.root
    }

    /**
     * Input containing a backslash is rejected before parsing. Input without a scheme parses to no
     * host and also returns false. The host is lowercased, and it must end with one of the dotted
     * suffixes, so a host equal to a suffix without its leading dot does not match.
     */
    private fun isSolvebexDomainUrl(url: String): Boolean {
        if (url.contains('\\')) return false
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        return host.endsWith(".outfitter.example") || host.endsWith(".outfitter-info.example")
    }

    private fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .into(imageView)
    }

    /**
     * Reads the token again, so a token stored while this fragment was paused is seen when it
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        viewModel.loginToken = Pref.getString(context, "LOGIN_TOKEN", "")
    }

    override fun onDestroyView() {
        // Guarded because the lateinit may never have been set. It still needs shop_no to be
        // non-null.
        if (::shopDetail.isInitialized) {
            val bundle = Bundle().apply {
                putInt("shop_no", shopDetail.shop_no!!)
                putBoolean("isFavorited", viewModel.isFavorite.value == true)
            }
            parentFragmentManager.setFragmentResult("favorite_updated", bundle)
        }
        super.onDestroyView()
    }

    /**
     * タップイベントのリスナー
     */
    interface OnClickListener {
        fun onClose()
        fun onFriendTown1()
        fun onFriendTown2()
        fun onFriendTown3()
        fun onClickNavi()
        fun onClickAddress()
        fun onJet()
        fun onFavorite(registerFlag: Int)
        fun showRequireLoginDialog(title: String, message: String)
        fun onClockClubHelpLink()
    }

}
