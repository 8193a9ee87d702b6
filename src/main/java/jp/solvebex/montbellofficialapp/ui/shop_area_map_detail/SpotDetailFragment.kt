/*
 * Shows one friend-area field spot. onCreateView reads the serialized spot from the arguments,
 * fills SpotDetailViewModel and builds every section of the page in one pass, using LocalDB for
 * nearby shops, the area card, attribute and activity names and the favorite state. Activity and
 * event rows are inflated by hand into container layouts, and each row gets its own three-column
 * image gallery that opens ImagePreviewDialogFragment at the tapped index. User actions reach the
 * fragment in two ways: LiveData click events observed here for phone, website and shop link, and
 * an OnClickListener object handed to the ViewModel for navigation, address copy, favorites, the
 * login dialog, the help link and close. Both onClose and onDestroyView publish a
 * "favorite_updated" fragment result to the parent manager with the field id and the current
 * favorite flag.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.net.URLEncoder

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentSpotDetailBinding
import jp.solvebex.montbellofficialapp.databinding.ItemEventListBinding
import jp.solvebex.montbellofficialapp.databinding.ItemFriendAreaCardBinding
import jp.solvebex.montbellofficialapp.databinding.ItemFriendareaActivityBinding
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.FriendAreaList
import jp.solvebex.montbellofficialapp.model.response.FriendareaEventList
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lateinit fields below are set inside onCreateView and then read by the observers, click
 * handlers and listener created there, so none of them may be read before the view has been
 * created.
 */
class SpotDetailFragment : CoroutineScopedFragment(), Serializable {

    /**
     * Scoped to this fragment through viewModels(), so the page state lives as long as the
     * fragment and is not shared with the activity.
     */
    private val viewModel: SpotDetailViewModel by viewModels()
    val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()

    /**
     * Set from the "SPOT_DATA" argument; every section, handler and onDestroyView reads it, and
     * onDestroyView checks isInitialized before using it.
     */
    lateinit var shopDetail: GetFriendareaFieldDetail
    /**
     * Built at the end of onCreateView and handed to viewModel.listener, so the ViewModel side can
     * reach the actions this fragment implements.
     */
    private lateinit var listener: OnClickListener

    lateinit var mainActivity: MainActivity
    /**
     * Holds the running shop-detail request from fetchShopDetailFromNearFriendShop; while it is
     * active, a second request is refused.
     */
    var jobShopList: Job? = null
    /**
     * At most ten shops, in random order, chosen once per onCreateView.
     */
    private var nearFriendShopList: ArrayList<ShopListInfo> = arrayListOf()
    lateinit var db: LocalDB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast has no check, so this fragment expects MainActivity as its host; its
        // supportFragmentManager and binding.coordinatorLayout are used by the handlers below.
        mainActivity = activity as MainActivity
        val binding = FragmentSpotDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Using the view's lifecycle owner means the LiveData bindings stop when the view is
        // destroyed, not only when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        // A "SPOT_DATA" argument is required: without it shopDetail stays uninitialized, and the
        // first read of it below throws UninitializedPropertyAccessException.
        arguments?.let { bundle ->
            shopDetail = bundle.getSerializable("SPOT_DATA") as GetFriendareaFieldDetail

            // ViewModelにセット
            viewModel.shopDetail.value = shopDetail
            Log.d("spotDetail", shopDetail.toString())
        }

        // お気に入り
        db = LocalDB(requireContext(), 2)

        // 近くのフレが立ち寄ったお店
        val allNearFriendShop = db.queryByFriendareaId(shopDetail.friendarea_id.toString()) as ArrayList<ShopListInfo>
        // The list is shuffled and then capped at ten. For example, 14 stored shops give 10 random
        // ones and 4 give all 4 in random order, so the order changes each time the view is built.
        nearFriendShopList = if (allNearFriendShop.size > 10) {
            allNearFriendShop.shuffled().take(10) as ArrayList
        } else {
            allNearFriendShop.shuffled() as ArrayList
        }
        val nearFriendShopRecyclerView = binding.root.findViewById<RecyclerView>(R.id.near_friend_shop_recycler)
        val friendShopTitleLayout = binding.root.findViewById<View>(R.id.friend_shop_title_layout)
        if (nearFriendShopList.isNotEmpty()) {
            friendShopTitleLayout.visibility = View.VISIBLE
            // Tapping a shop card requests the full shop detail by shop_no instead of opening the
            // stored ShopListInfo.
            nearFriendShopRecyclerView.adapter = NearFriendShopAdapter(nearFriendShopList) { shop ->
                fetchShopDetailFromNearFriendShop(shop.shop_no)
            }
            // Horizontal, non-reversed layout, so the nearby shop cards scroll sideways.
            nearFriendShopRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            // With no shops only the title layout is hidden; the RecyclerView gets no adapter and
            // shows nothing.
            friendShopTitleLayout.visibility = View.GONE
        }

        // Looks up a single area by the spot's friendarea_id and returns null when the DB has no
        // matching row.
        val friendAreaList = db.getFriendAreaById(shopDetail.friendarea_id.toInt())

        // フレンドエリア名
        val friendAreaName = listOfNotNull(
            friendAreaList?.friendarea_name?.takeIf { it.isNotBlank() }
        ).joinToString(" ")

        var friendareaTitleView = binding.root.findViewById<View>(R.id.text_friend_area_name)
        // friendAreaName is the area name, or "" when the area is missing or its name is blank:
        // listOfNotNull drops the null, and joinToString of an empty list gives an empty string.
        if (friendAreaName.length > 0) {
            // Set only when the name is non-empty; otherwise the ViewModel keeps whatever value it
            // already held.
            viewModel.friendAreaName.value = friendAreaName
            friendareaTitleView.visibility = View.VISIBLE
        } else {
            friendareaTitleView.visibility = View.GONE
        }

        // フレンドエリアリンク
        // ✅ 単一エリアもリスト化して代入
        val areas = mutableListOf<FriendAreaList>()
        // areas holds zero or one entry, and the list form feeds both the card loop and the title
        // visibility below.
        friendAreaList?.let { areas.add(it) }

        // ✅ ViewModel に反映
        viewModel.friendAreaList.value = areas

        // タイトル制御
        binding.root.findViewById<View>(R.id.friend_area_title_layout)
            .visibility = if (areas.isEmpty()) View.GONE else View.VISIBLE

        // The whole information frame is hidden only when both the nearby shop list and the area
        // list are empty.
        binding.root.findViewById<View>(R.id.information_frame).visibility = if (nearFriendShopList.isEmpty() && areas.isEmpty()) View.GONE else View.VISIBLE

        // ✅ カードコンテナを取得
        val container = binding.root.findViewById<LinearLayout>(R.id.friend_area_card_container)

        // ✅ カードをインフレートして追加
        val inflater = layoutInflater
        // Cards go into the container of the freshly inflated binding, so cards from an earlier
        // view are not carried over.
        viewModel.friendAreaList.value?.forEach { area ->
            val cardBinding = ItemFriendAreaCardBinding.inflate(inflater, container, false)
            cardBinding.area = area
            cardBinding.lifecycleOwner = viewLifecycleOwner
            container.addView(cardBinding.root)

            // クリックで WebView へ遷移
            cardBinding.root.setOnClickListener {
                val url = area.friendarea_url
                // A null or empty friendarea_url makes the card do nothing on tap.
                if (!url.isNullOrEmpty()) {
                    val fragment = ActivityWebViewFragment()
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    fragment.arguments = bundle
                    // add rather than replace keeps this fragment under the web view, so pressing
                    // back shows this page again without rebuilding it.
                    mainActivity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.push_in_ud, R.anim.push_out_ud, R.anim.pop_in_ud, R.anim.pop_out_ud)
                        .add(R.id.container, fragment)
                        .addToBackStack("ActivityWebViewFragment")
                        .commit()
                }
            }
        }

        // LoginTokenのセット
        val loginToken = Pref.getString(requireContext(),"LOGIN_TOKEN", "")
        // Also refreshed in onResume, so a login made on another screen reaches the ViewModel when
        // this page becomes visible again.
        viewModel.loginToken = loginToken

        // 属性のセット
        val attributeIdsFromDB =
            db.getAttributeIdsFromMasterSpot(3, shopDetail.friendarea_field_id)
        // Attribute ids are read from the master spot table for type 3 and this field id, then
        // turned into names with the same type.
        val tagNames = db.getAttributeNamesByIdsAndShopType(attributeIdsFromDB, 3)
        viewModel.setTags(tagNames)

        // activityのセット
        val activityIdsFromDBList =
            db.getActivityIdsFromMasterSpot(3, shopDetail.friendarea_field_id)
        var actStr = db
            .getAttributeNamesByIdsAndShopType(activityIdsFromDBList, 4)
            .joinToString("　")
        viewModel.setActStr(actStr)

        // お気に入り記録かどうかのセット
        var isFavorite: Boolean = !db.getFavoriteRecord(3, shopDetail.friendarea_field_id)
            .isEmpty()
        // The spot counts as a favorite when any favorite record exists for type 3 and this field
        // id.
        viewModel.isFavorite.value = isFavorite

        // 電話発信
        viewModel.onClickTelLiveData.observe(viewLifecycleOwner, Observer {
            try {
                // The analytics event is sent before the dial intent, so it is logged even when no
                // dialer app is available.
                analyticsEvent("montbellshop_tell", "friendarea_field_id", shopDetail.friendarea_field_id.toString())

                // 実行
                val uri = Uri.parse("tel:${shopDetail.tel}")
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            } catch (ex: java.lang.Exception) {
                Log.w("spotDetail", "tel launch failed", ex)
                Toast.makeText(mainActivity, "電話アプリを起動できませんでした。", Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.onClickWebSiteLiveData.observe(viewLifecycleOwner, Observer {

            // A null or blank website_url ends the handler before anything opens, and no analytics
            // event is sent.
            shopDetail.website_url?.trim()?.let {
                if ("".equals(it)) return@Observer


                // 1) 正規化（http(s)付与）＆ホスト取得
                val guessed = URLUtil.guessUrl(it)
                val host = Uri.parse(guessed).host.orEmpty()

                // 2) www付き/なし両対応
                val candidates = buildList {
                    add(guessed)
                    if (host.startsWith("www.")) add(guessed.replaceFirst("://www.", "://"))
                }.distinct()

                // 3) 自社ドメインはアプリ内WebViewで開く
                val solveBexRegex = Regex("\\.brand\\.example")
                // A URL matching either domain pattern opens in the in-app
                // ActivityWebViewFragment; the regex escapes the dots so they match literally.
                if (solveBexRegex.containsMatchIn(guessed) || guessed.contains(".brand-info.example")) {
                    val fragment = ActivityWebViewFragment()
                    val bundle = Bundle()
                    bundle.putString("url", guessed)
                    fragment.arguments = bundle
                    mainActivity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.push_in_ud,
                            R.anim.push_out_ud,
                            R.anim.pop_in_ud,
                            R.anim.pop_out_ud
                        )
                        .add(R.id.container, fragment)
                        .addToBackStack("ActivityWebViewFragment")
                        .commit()

                } else {
                    // 4) 汎用アプリを優先的に試す（VIEW + BROWSABLE）
                    var launched = false
                    // Each candidate is tried in order, and the loop stops at the first one an app
                    // accepts; an exception just moves on to the next candidate.
                    for (c in candidates) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(c)).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            // 特定のブラウザにピン留めしない（WebView等も候補に出る）
                        }
                        try {
                            startActivity(intent)
                            launched = true
                            break
                        } catch (e: Exception) {
                            // 次の候補へ
                        }
                    }

                    // 5) 全滅時はフォールバック（Google検索）
                    if (!launched) {
                        // query falls back to the raw text when encoding fails, so the search
                        // below still runs.
                        var query = it
                        try {
                            query = URLEncoder.encode(it, "UTF-8")
                        } catch (e: java.lang.Exception) {

                        }
                        // Second fallback: a web search for the original text, reached only when
                        // no candidate URL could be opened.
                        val googleIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + query)).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        }
                        try {
                            startActivity(googleIntent)
                            launched = true
                        } catch (e: Exception) {
                            launched = false
                        }
                    }

                    // 6) それでもダメなら最終手段としてアプリ内Webへ
                    if (!launched) {
                        // Last resort, with no custom animations: the in-app web view gets the
                        // first candidate, which is always the guessed URL because distinct keeps
                        // the first occurrence.
                        val fragment = ActivityWebViewFragment()
                        val bundle = Bundle()
                        bundle.putString("url", candidates.first())
                        fragment.arguments = bundle
                        mainActivity.supportFragmentManager.beginTransaction()
                            .add(R.id.container, fragment)
                            .addToBackStack("ActivityWebViewFragment")
                            .commit()
                    }
                }
                // Sent after any of the branches above, with the guessed URL logged under the
                // "shop_no" key.
                analyticsEvent("btn_montbellshop_toweb", "shop_no", guessed)
            }
        })
        // リンクへURL実行
        viewModel.onClickShopLinkLiveData.observe(viewLifecycleOwner, Observer {
            // This path logs the field id, and opens the URL read from the ViewModel's copy of
            // shopDetail, which may be null.
            analyticsEvent("btn_montbellshop_toweb", "shop_no", shopDetail.friendarea_field_id.toString())

            val fragment = ActivityWebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", viewModel.shopDetail.value?.website_url)
            fragment.arguments = bundle
            mainActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.push_in_ud, R.anim.push_out_ud, R.anim.pop_in_ud, R.anim.pop_out_ud)
                .add(R.id.container, fragment)
                .addToBackStack("ActivityWebViewFragment")
                .commit()
        })

        // フレンドエリアのエリアフィールドの画像セット
        val spotImageList = shopDetail.getSpotImageList()
        // The same image list feeds both the ViewModel and the gallery adapter below.
        viewModel.setImageList(spotImageList)

        // The callback receives the image list and the tapped index. urls and explains are built
        // side by side, so index i in both refers to the same image, and a missing explain becomes
        // "".
        val adapter = SpotGalleryAdapter(spotImageList) { images, startIndex ->
            val explains = ArrayList(images.map { it.explain ?: "" })
            val urls = ArrayList(images.map { it.url })
            ImagePreviewDialogFragment
                .newInstance(urls, startIndex, explains)
                .show(parentFragmentManager, "image_preview_pager")
        }
        binding.recyclerViewGallery.adapter = adapter
        binding.recyclerViewGallery.layoutManager = GridLayoutManager(requireContext(), 3)
        // One spacing dimension is shared by the spot gallery and every activity and event gallery
        // below.
        val spacingSpotPx = resources.getDimensionPixelSize(R.dimen.grid_spacing_gallery_images)
        binding.recyclerViewGallery.apply {
            // Existing decorations are removed first so the spacing is not added twice on this
            // RecyclerView; the per-row galleries below are newly inflated, so they have none to
            // remove.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(GridSpacingItemDecoration(3, spacingSpotPx, false))
        }

        // friendarea_activity_list
        // friendarea_activity_list を binding でバインドしてレイアウトに追加
        val inflaterActivity = layoutInflater
        val listContainer = binding.root.findViewById<ViewGroup>(R.id.friendarea_activity_list_container)

        // Each activity gets its own inflated row and gallery; a null or empty list adds nothing
        // to the container.
        shopDetail.friendarea_activity_list?.forEach { activity ->
            val activityBinding = ItemFriendareaActivityBinding.inflate(inflaterActivity, listContainer, false)
            activityBinding.activity = activity
            activityBinding.lifecycleOwner = viewLifecycleOwner

            // activityImage 用の GridRecyclerView セットアップ
            val galleryImages = activity.getActivityImageList()

            val activityGalleryAdapter = SpotGalleryAdapter(galleryImages) { images, startIndex ->
                val explains = ArrayList(images.map { it.explain ?: "" })
                val urls = ArrayList(images.map { it.url })
                ImagePreviewDialogFragment
                    .newInstance(urls, startIndex, explains)
                    .show(parentFragmentManager, "image_preview_pager")
            }

            // The gallery uses three columns with the same spacing rule as the spot gallery.
            activityBinding.recyclerViewGallery.apply {
                this.adapter = activityGalleryAdapter
                layoutManager = GridLayoutManager(requireContext(), 3)

                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        resources.getDimensionPixelSize(R.dimen.grid_spacing_gallery_images),
                        false
                    )
                )
            }

            // Rows are appended in list order, so the activity order on screen follows
            // friendarea_activity_list.
            listContainer.addView(activityBinding.root)
        }

        // イベントあるか確認用
        shopDetail.friendarea_event_list?.let {
            Log.d("friendarea_event_list!!!!!!!!!!!", it.toString())
        }
        // ✅ イベントリストが空なら binding.eventTitleFrame を非表示に
        val hasEvents = !shopDetail?.friendarea_event_list.isNullOrEmpty()
        // hasEvents is false for a null or empty list, which hides the event title frame.
        binding.eventTitleFrame.visibility = if (hasEvents) View.VISIBLE else View.GONE


        // event_list
        val inflaterEvent = layoutInflater
        val eventListContainer = binding.root.findViewById<ViewGroup>(R.id.event_list_container)

        shopDetail.friendarea_event_list?.forEach { event ->
            val eventBinding = ItemEventListBinding.inflate(inflaterEvent, eventListContainer, false)
            eventBinding.activity = event
            eventBinding.lifecycleOwner = viewLifecycleOwner

            val tvIntro   = eventBinding.root.findViewById<TextView>(R.id.text_introduction)
            val tvReadMore = eventBinding.root.findViewById<TextView>(R.id.text_read_more)
            val detailToggle = eventBinding.root.findViewById<View>(R.id.detail_toggle_layout)
            val tvCourse = eventBinding.root.findViewById<TextView>(R.id.text_course_guide2)
            val fadeView  = eventBinding.root.findViewById<View>(R.id.fade_view_schedule)

            // actStr
            val actIdList = event.activity
                ?.split(",")
                ?.filter { it.isNotBlank() }
                ?.map { it.trim().toInt() }
                ?: emptyList()

            // event.activity is a comma-separated id string: "2, 5," gives [2, 5] after blank
            // parts are dropped and the rest are trimmed, and each part must be an integer for
            // toInt.
            val actStr = db.getAttributeNamesByIdsAndShopType(actIdList, 4)
                .joinToString("　")
            // actStr is assigned on the event after the event was bound to eventBinding, and is
            // used for that row's display.
            event.actStr = actStr

            // イベント項目に gridRecyclerview を追加するセクション
            val eventImages = event.getEventImageList()
            val eventGalleryAdapter = SpotGalleryAdapter(eventImages) { images, startIndex ->
                val explains = ArrayList(images.map { it.explain ?: "" })
                val urls = ArrayList(images.map { it.url })
                ImagePreviewDialogFragment
                    .newInstance(urls, startIndex, explains)
                    .show(parentFragmentManager, "image_preview_pager")
            }
            // Each event row has its own gallery, whose item count later decides whether the
            // read-more link is shown.
            val eventGallery = eventBinding.root.findViewById<RecyclerView>(R.id.recycler_view_event_gallery)
            eventGallery.apply {
                this.adapter = eventGalleryAdapter
                layoutManager = GridLayoutManager(requireContext(), 3)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        resources.getDimensionPixelSize(R.dimen.grid_spacing_gallery_images),
                        false
                    )
                )
            }

            // post defers the read-more decision until after the current work, so the visibilities
            // and texts set by the binding are in place when they are checked.
            eventBinding.root.post {

                // 既存の要素保持
                val defaultEndPaddingPx = tvCourse.paddingEnd
                val defCoverLp = fadeView?.layoutParams as? FrameLayout.LayoutParams
                val defCoverEndMargin = defCoverLp?.marginEnd ?: 0

                // ===== ここから「続きを見るの表示判定」ロジック =====
                fun FriendareaEventList.getMainImageName(): String? = when (main_image_no) {
                    // main_image_no picks one of nine image names, and any value outside 1 to 9
                    // means there is no main image.
                    1 -> image1_name
                    2 -> image2_name
                    3 -> image3_name
                    4 -> image4_name
                    5 -> image5_name
                    6 -> image6_name
                    7 -> image7_name
                    8 -> image8_name
                    9 -> image9_name
                    else -> null
                }

                // レイアウトのどれか1つでも VISIBLE なら“詳細情報あり”と見なす
                fun hasDetailInfo(): Boolean {
                    // hasDetailInfo reads these layouts' visibility as set by the binding, so it
                    // gives the right answer only after the binding has been applied.
                    val ids = listOf(
                        R.id.participation_fee_layout,
                        R.id.reserve_inquiry_layout,
                        R.id.bikou_layout,
                        R.id.hp_layout,
                    )
                    return ids.any { id -> eventBinding.root.findViewById<View>(id)?.visibility == View.VISIBLE }
                }

                val name = event.getMainImageName()
                Log.d("!!!!!!!!", "${name}")
                // メイン画像がある/ギャラリーにも画像がある → true
                val hasMainImage = !name.isNullOrBlank()
                // The gallery counts as present when the adapter built above holds at least one
                // item.
                val adapterCount = eventGallery.adapter?.itemCount ?: 0
                val hasGallery = adapterCount > 0
                val hasMedia = hasMainImage || hasGallery

                // 詳細情報あり / メイン画像あり / ギャラリー画像あり のいずれか一つでも満たせば true
                val hasDetail = hasDetailInfo()
                val hasDetailOrMedia = hasDetail || hasMedia

                Log.d("イベント",
                    "hasDetail=$hasDetailOrMedia, hasMainImage=$hasMainImage, gallery=${eventGallery.adapter?.itemCount}, " +
                            "scheduleLen=${tvCourse.text?.length}"
                )

                // 最終判定：主要素があるときだけ true
                var toShow2 = true
                // Read-more is hidden only when there is no detail, no media and the course text
                // is null or blank; for example, a row with only a gallery image still shows it.
                if (!hasDetailOrMedia && tvCourse.text.isNullOrBlank()) {
                    toShow2 = false
                }
                tvReadMore.visibility = if (toShow2) View.VISIBLE else View.GONE

                // A second post waits for tvReadMore to be measured, because its width is zero
                // before layout.
                tvReadMore.post {
                    if (tvReadMore.visibility == View.VISIBLE) {
                        // The reserved end space is the link width plus a 12dp gap. For example,
                        // an 80px link at density 2 gives 80 + 24 = 104px, applied to both the
                        // course padding and the fade margin.
                        val guardPx = dp(12)
                        val needEndPad = tvReadMore.width + guardPx

                        // 本文の末尾を“続きを見る”ぶん確保
                        tvCourse.setPaddingRelative(
                            tvCourse.paddingStart, tvCourse.paddingTop,
                            needEndPad, tvCourse.paddingBottom
                        )
                        // グラデーションも同じ幅だけ終端マージン
                        fadeView?.let {
                            val lp = it.layoutParams as FrameLayout.LayoutParams
                            lp.marginEnd = needEndPad
                            it.layoutParams = lp
                        }
                    }
                }
                // 初期表示
                applyExpanded(tvIntro, detailToggle, tvCourse, fadeView, tvReadMore, event.isExpanded)

                // The click handles only the change from collapsed to expanded; event.isExpanded
                // keeps that state on the event object, and applyExpanded above used it for the
                // first display.
                tvReadMore.setOnClickListener {
                    if (!event.isExpanded) {
                        event.isExpanded = true // UI更新は applyExpanded 側が担当

                        // 1) 先にレイアウト状態を確定
                        applyExpanded(tvIntro, detailToggle, tvCourse, fadeView, tvReadMore, true)

                        // Hidden after applyExpanded has set the close label, so an expanded row
                        // shows no link at all.
                        tvReadMore.visibility = View.GONE

                        // 2) 次フレームで padding と cover を元に戻す
                        tvCourse.post {
                            // Restored on the next frame using the values saved before the
                            // read-more space was reserved, so the expanded text uses the full
                            // width.
                            tvCourse.setPaddingRelative(
                                tvCourse.paddingStart, tvCourse.paddingTop,
                                defaultEndPaddingPx, tvCourse.paddingBottom
                            )
                            tvCourse.requestLayout()

                            fadeView?.let {
                                val lp = it.layoutParams as FrameLayout.LayoutParams
                                lp.marginEnd = defCoverEndMargin
                                it.layoutParams = lp
                                it.requestLayout()
                            }
                        }
                    }
                }
            }
            // When the event container is not found, the row is still built but never added to the
            // page.
            eventListContainer?.addView(eventBinding.root)
        }

        // Implements the interface actions the ViewModel can trigger; it captures shopDetail,
        // viewModel and mainActivity from this view's setup.
        listener = object : OnClickListener{
            override fun onClickAddress() {
                val clipboard = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text returned by viewModel.setAddress() with an empty clip label,
                // then confirms with a snackbar on MainActivity's coordinator layout.
                val clip = ClipData.newPlainText("", viewModel.setAddress())
                clipboard.setPrimaryClip(clip)

                Snackbar.make(mainActivity.binding.coordinatorLayout, "住所をコピーしました。", Snackbar.LENGTH_SHORT).show()
            }

            override fun onClickNavi() {
                val latitude = shopDetail.point_latitude
                val longitude = shopDetail.point_longitude

                // Null or NaN coordinates stop here, before any analytics event is sent or intent
                // is built.
                if (latitude == null || longitude == null || latitude.isNaN() || longitude.isNaN()) {
                    Log.w("onClickNavi", "緯度経度が不正のためナビ起動不可")
                    return
                }

                analyticsEvent("montbellshop_navi", "shop_no", shopDetail.friendarea_field_id.toString())

                // Uri作成（固定文字列組み立て）
                val uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}")

                // Intent発行
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // The maps search URL carries "latitude,longitude" as its query, e.g. 35.0,135.0;
                // resolveActivity checks for a handler first, so a missing maps app is logged
                // instead of throwing.
                if (intent.resolveActivity(mainActivity.packageManager) != null) {
                    // 安全な遷移
                    ContextCompat.startActivity(mainActivity, intent, null)
                } else {
                    Log.w("onClickNavi", "地図アプリが見つかりません")
                }
            }

            override fun onFavorite(registerFlag: Int) {
                // お気に入り登録/削除
                ProjectRepository.getInstance().let { repository ->
                    launch {
                        // launch runs in the coroutine scope of CoroutineScopedFragment, and a
                        // separate LocalDB instance is opened for this write.
                        val db = LocalDB(requireContext(), 2)
                        try {
                            // Flag 1 registers the favorite, and any other value deletes it. The
                            // local DB is written before the ViewModel flag, so a failing DB call
                            // leaves isFavorite unchanged.
                            when(registerFlag) {
                                1 -> {
                                    db.registFavoriteFriendMont(3, shopDetail.friendarea_field_id)
                                    viewModel.isFavorite.value = true
                                    // The count request passes 4 on registration and 3 on
                                    // deletion, and it is skipped when getInstance returns null.
                                    repository?.sendFavoriteCount(requireContext(), 3, shopDetail.friendarea_field_id, 4)
                                }
                                else -> {
                                    db.deleteFavoriteFriendMont(3, shopDetail.friendarea_field_id)
                                    viewModel.isFavorite.value = false
                                    repository?.sendFavoriteCount(requireContext(), 3, shopDetail.friendarea_field_id, 3)
                                }
                            }
                        } catch (ex: java.lang.Exception) {

                        }
                    }
                }
            }

            // Two-argument form required by the interface; it passes a null height, so the dialog
            // keeps its default size.
            override fun showRequireLoginDialog(title: String, message: String) {
                // 表示高さを指定しない既定呼び出し
                showRequireLoginDialogInternal(title, message, null)
            }

            // Uses replace, unlike the other web view openings, so this fragment's view is
            // destroyed and onDestroyView publishes the favorite result.
            override fun onClockClubHelpLink() {
                val fragment = ActivityWebViewFragment()
                val bundle = Bundle()
                bundle.putString("url", "https://club.brand.example/sp/privilege/fshop/fshop_note.html")
                fragment.arguments = bundle
                mainActivity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.push_in_ud, R.anim.push_out_ud, R.anim.pop_in_ud, R.anim.pop_out_ud)
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit()
            }

            // クローズ
            override fun onClose() {
                // 閉じる時にお気に入りの変化を親fragmentに伝える
                val resultBundle = Bundle().apply {
                    // The field id is stored under the "shop_no" key, which is what the parent
                    // reads with the favorite flag.
                    putInt("shop_no", shopDetail.friendarea_field_id)
                    putBoolean("isFavorited", viewModel.isFavorite.value == true)
                }
                // The same key is set again from onDestroyView when popBackStack removes this
                // view, with the same values.
                parentFragmentManager.setFragmentResult("favorite_updated", resultBundle)
                parentFragmentManager.popBackStack()
            }

            // ログイン必須ダイアログ（表示高さを受け取る）
            fun showRequireLoginDialog(title: String, message: String, dialogHeightDp: Int?) {
                // This three-argument overload exists only on this object and is not part of
                // OnClickListener, so callers holding the interface type cannot reach it.
                showRequireLoginDialogInternal(title, message, dialogHeightDp)
            }

            private fun showRequireLoginDialogInternal(title: String, message: String, dialogHeightDp: Int?) {
                val builder = AlertDialog.Builder(requireContext())

                // タイトル
                val titleView = TextView(requireContext()).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setTextAppearance(android.R.style.TextAppearance_Material_Title)
                    // Padding values here and in the body are raw pixels, not dp, so their
                    // on-screen size changes with density.
                    setPadding(0, 100, 0, 0)
                }
                builder.setCustomTitle(titleView)

                // メッセージ
                if (message.isNotEmpty()) {
                    // An empty message leaves the dialog with only the title and the OK button.
                    val body = TextView(requireContext()).apply {
                        text = message
                        gravity = Gravity.CENTER
                        setPadding(50, 0, 50, 50)
                        isSingleLine = false
                        setHorizontallyScrolling(false)
                    }
                    builder.setView(body)
                }

                // OK ボタン
                builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }

                val dialog = builder.create()

                // 表示ごとに高さを適用（null の場合は既定サイズ）
                dialog.setOnShowListener {
                    // The button changes run in the show listener because that is when the button
                    // is available; the OK button is stretched full width with its text centered.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.gravity = Gravity.CENTER
                        layoutParams = lp
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }

                    // The height is converted from dp to px, e.g. 300dp at density 2.75 gives
                    // 825px; the width fills the window.
                    dialogHeightDp?.let { heightDp ->
                        val px = (heightDp * resources.displayMetrics.density).toInt()
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, px)
                    }
                }

                dialog.show()
            }
        }

        // Assigned last, after every section has been built.
        viewModel.listener = listener

        return binding.root
    }

    // ヘルパー：展開状態（フルテキスト/フェード/残り詳細/リンク文言）を適用
    private fun applyExpanded(
        tvIntro: TextView,
        detailToggleLayout: View,
        tvCourse: TextView,
        cover: View?,            // null 可
        tvReadMore: TextView,
        expanded: Boolean
    ) {
        // true: フル表示, false: 折りたたみ
        tvIntro.maxLines = Int.MAX_VALUE
        // Intro text is always shown in full, whatever expanded says; only the detail layout,
        // course text, cover and link label depend on the flag.
        tvIntro.ellipsize = null

        // 詳細セクションの表示/非表示
        detailToggleLayout.visibility = if (expanded) View.VISIBLE else View.GONE

        // Expanded shows the full course text with no cover; collapsed limits it to two lines
        // ending in an ellipsis under a visible fade cover.
        if (expanded) {
            // ✅ 展開時：全文表示・ぼかし隠す
            tvCourse.maxLines = Int.MAX_VALUE
            tvCourse.ellipsize = null
            cover?.visibility = View.GONE
            tvReadMore.text   = "閉じる"
        } else {
            // ✅ 折りたたみ時：2行制限＆ぼかし表示
            tvCourse.maxLines = 2
            tvCourse.ellipsize = TextUtils.TruncateAt.END
            cover?.visibility = View.VISIBLE
            tvReadMore.text   = "続きを見る"
        }
    }

    // ヘルパー：dp -> px
    private fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).toInt()

    /**
     * ShopListInfo.shop_no をもとに shopData（詳細）を取得して遷移
     */
    private fun fetchShopDetailFromNearFriendShop(shopNo: Long) {
        // While jobShopList is active, further taps are logged and ignored.
        if (jobShopList?.isActive == true) {
            // While jobShopList is still active, further taps only log a warning, so repeated taps
            // cannot stack requests.
            Log.w("NearFriendShop shopDetail", "jobShopList in progress, skipping.")
            return
        }

        // Runs on Dispatchers.Default inside lifecycleScope, so the request starts off the main
        // thread and is cancelled with the fragment's lifecycle.
        jobShopList = lifecycleScope.launch(Dispatchers.Default)
        {
            try {
                // Any exception thrown while starting the request, including one from the non-null
                // assertion, is caught below and dropped, so the tap has no visible effect.
                val repository = ProjectRepository.getInstance()!!
                repository.sendShopRequest(
                    context = requireContext(),
                    loginToken = Pref.getString(requireContext(), "LOGIN_TOKEN", ""),
                    shopNo = shopNo,
                    callback = object : ProjectRepository.ShopCallback {
                        // Both callbacks switch to Dispatchers.Main before touching fragments or
                        // showing a toast.
                        override fun onResult(shopData: GetShopDetail) {
                            launch(Dispatchers.Main) {
                                openFriendShopDetail(shopData)
                            }
                        }

                        override fun onError(message: String) {
                            // UI スレッドで showToast を呼ぶ（launch で Main スレッドに）
                            launch(Dispatchers.Main) {
                                showToast(message)
                            }
                        }
                    }
                )
            } catch (ex: java.lang.Exception) {
                //
            }
        }
    }

    /**
     * フレ経由で取得したGetShopDetailを基に新しいフラグメントへ遷移
     */
    fun openFriendShopDetail(shopData: GetShopDetail) {
        Log.d("NearFriendShop 詳細開く", "${shopData.toString()}")
        // The fetched data is passed under "SHOP_DATA" and the fragment is added over this page in
        // fragmentContainer, with its own back stack name.
        val fragment = ShopDetailFriendFragment().apply {
            arguments = Bundle().apply {
                putSerializable("SHOP_DATA", shopData as java.io.Serializable)
            }
        }
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack("shop_detail_friend")
            .commit()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the token on each resume, with an empty string when none is stored.
        val loginToken = Pref.getString(requireContext(),"LOGIN_TOKEN", "")
        viewModel.loginToken = loginToken
    }

    // リスナー
    interface OnClickListener : Serializable
    {
        // マップ開く
        fun onClickNavi()
        // 住所をコピー
        fun onClickAddress()
        // お気に入り登録/削除
        fun onFavorite(registerFlag: Int)
        // フレンドエリアのヘルプ
        fun onClockClubHelpLink()
        // ログイン必要ダイアログを表示するためのコールバック
        fun showRequireLoginDialog(title: String, message: String)
        // クローズ
        fun onClose()
    }

    override fun onDestroyView() {
        // Publishes the favorite state each time the view is torn down, whether through replace,
        // back navigation or onClose; the check avoids reading shopDetail when it was never set.
        if (::shopDetail.isInitialized) {
            val resultBundle = Bundle().apply {
                putInt("shop_no", shopDetail.friendarea_field_id)
                putBoolean("isFavorited", viewModel.isFavorite.value == true)
            }
            parentFragmentManager.setFragmentResult("favorite_updated", resultBundle)
        }
        // Called after the result is set, so the parent manager receives the result before this
        // view's teardown finishes.
        super.onDestroyView()
    }
}
