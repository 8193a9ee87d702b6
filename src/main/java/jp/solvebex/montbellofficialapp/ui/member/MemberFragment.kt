/*
 * Shows the member card screen. It fetches user info over an Rx call, fills the card pager, points
 * area and insurance list, and then steps through a queue of update-terms dialogs followed by a
 * contact-confirmation dialog. startConnect is the central entry point. connectingFlag keeps one
 * request in flight, resumeConnectFlag turns failures during a resume into a silent restore from
 * the JSON cached in Pref, and re-login result codes go through getAccessToken, which stores a new
 * token and calls startConnect again. UI events arrive through an OnReactiveListener placed on the
 * ViewModel, and top-level suspend helpers undo the point-toggle lock and the screen brightness
 * after a delay.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AndroidRuntimeException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentMemberBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.AccessToken
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation
import jp.solvebex.montbellofficialapp.model.response.Login
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.CountDownView
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.clearWebViewCache
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

/**
 * Because launch is called unqualified inside this class, the fragment itself is the
 * CoroutineScope that runs pointViewChangeJob, logoutJob and displayBlightJob.
 */
class MemberFragment : CoroutineScopedFragment() {
    private lateinit var binding: FragmentMemberBinding
    /**
     * Supplies the login token sent with every userInfo request in startConnect.
     */
    private val pRepository: ProjectRepository = ProjectRepository.getInstance()
    /**
     * Within this class it is only read for the debug log in onCreateView; it is public and can be
     * set from outside.
     */
    var loginData: Login? = null
    private var resumeConnectFlag = false // アプリ起動時、APIアクセス中にアプリが復帰した事によりAPIアクセスをキャンセルした場合、または通信エラーの場合にユーザー情報の再取得を行うためのフラグ
    /**
     * Set at the start of startConnect and cleared in its callbacks; while it is true, further
     * startConnect calls return at once.
     */
    private var connectingFlag = false // コネクト中フラグ
    /**
     * Alias of childFragmentManager, assigned in onCreateView before init; used for the card pager
     * adapter and the After1YearFragment transaction.
     */
    lateinit var childFragMang: FragmentManager
    /**
     * Index of the card page last reported by the pager listener; passed to changeCardView and
     * restored to viewPager.currentItem after each successful fetch.
     */
    private var changePage: Int = 0 // カード情報を切り替えるときに使用する変数
    /**
     * Set by cardChange: 0 clears it, 1 sets it, and any other value leaves it unchanged.
     */
    private  var youthViewFlg = false // ユース会員が表示されているかどうかを表す変数
    private lateinit var listenerCard: OnCardListener
    private lateinit var listenerInsurance: OnInsuranceListener
    private lateinit var cardUserTimelistener: CountDownView.OnCountListener
    private lateinit var listener: OnReactiveListener
    internal lateinit var activity: MainActivity
    /**
     * Lets only one maximum-brightness period run at a time; displayBlightJob clears it after the
     * delay.
     */
    internal var blightFlag = false // バーコード表示している時にバーコードのフラグ
    /**
     * Set by pointViewChange and cleared by pointViewChangeJob; while it is true, further toggles
     * return without doing anything.
     */
    internal var pointAnimWait = false // ポイントアニメーションの多重を防ぐためのフラグ
    private val viewModel: MemberViewModel by viewModels()
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    /**
     * The last update-terms dialog created; its isVisible is checked so a second dialog is not
     * stacked on top.
     */
    private var dialogUpdateTerms: DialogUpdateTerms? = null
    private var dialogConfirmMailTelChange: DialogConfirmMailTelChange? = null
    /**
     * Latest mbc_update_flg from a successful fetch; the terms dialog methods read it to skip type
     * 2 entries when it is 2, 3 or 9.
     */
    private val mbcUpdateFlg = MutableLiveData<Int>()
    /**
     * FIFO queue of (type, revision date) pairs: 1 comes from the privacy fields, 2 from the
     * mbc_terms fields and 3 from the appli_terms fields. Entries are consumed with removeAt(0),
     * so they are shown in insertion order.
     */
    private val updatedTermsList: MutableList<Pair<Int, String>> = ArrayList()
    /**
     * Set during a fetch when the container already shows ModifiedTermsFragment or
     * ActivityWebViewFragment on page 0. It blocks the direct contact dialog, and the next
     * showTermsDialog(false) clears it and returns without showing anything.
     */
    var multipleDialogsControlFlag = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The update-terms dialog returns its result under the key "terms"; only closed == true
        // advances the queue, through onTermsDialogResult.
        setFragmentResultListener("terms") { _, bundle ->
            val closed = bundle.getBoolean("closed")
            onTermsDialogResult(closed)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loginData?.let {
            CLog.d("会員証画面 onCreateView:$loginData")
        }
        // activity and binding must both be set before init reads them; the cast assumes the host
        // is MainActivity and throws ClassCastException otherwise.
        activity = getActivity() as MainActivity
        binding = FragmentMemberBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        childFragMang = childFragmentManager
        // init wires all listeners and observers, so it runs once for each view creation.
        init()
        return binding.root
    }

    fun init() {
        // カードタイマー設定
        cardUserTimelistener = object : CountDownView.OnCountListener {
            override fun onTick(tick: Long) {}

            // When the countdown ends, the barcode is replaced by the expired drawable, so an old
            // code does not stay on screen.
            override fun onFinish() {
                binding.barcode.setImageResource(R.drawable.expired_barcode)
           }
        };

        // Starts with the expired image; a real barcode appears only after startConnect succeeds
        // and createBarCode draws it.
        binding.barcode.setImageResource(R.drawable.expired_barcode)
        binding.barcode.setSafeClickListener({
            // While the timer runs, a tap starts a new fetch only if the shown drawable measures
            // exactly 747 by 144; any other size returns early. With progress at zero, the tap
            // always calls startConnect, which itself ignores the tap while a request is in
            // flight.
            if (binding.cardUseTime.getProgress() > 0) {
                // すでに表示されているとき
                if (binding.barcode.drawable.minimumWidth != 747) {
                    return@setSafeClickListener
                }
                if (binding.barcode.drawable.minimumHeight != 144) {
                    return@setSafeClickListener
                }
            }
            startConnect()
        })


        //[0] カード利用時間をリセット
        binding.cardUseTime.setProgress(0)

        //[0] スライディングパネル設定
        binding.slideLayout.mHandle = binding.handle
        binding.slideLayout.mStatusBarHeight = 30
        binding.slideLayout.setTouchEnabled(true)
        binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        // Both callbacks are empty, so this listener has no effect in this class.
        binding.slideLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {}

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {}
        })


        binding.inquiryBtn.setSafeClickListener ({
            binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED

        })
        binding.inquiry1Image.setSafeClickListener ({
            sendWebView("https://hoken.outdoor-club.example/sp/injury/")

        })
        binding.inquiry2Image.setSafeClickListener ({
            sendWebView("https://hoken.outdoor-club.example/sp/damage/")
        })
        binding.inquiryFormBtn.setSafeClickListener ({
            sendWebView("https://www.outdoor-club.example/sp/faq/list.php?sid=4")
        })
        binding.inquiryCloseBtn.setSafeClickListener ({
            binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        })
        // ACTION_DIAL opens the dialer with the number shown in the view's text; the user still
        // has to place the call.
        binding.insuranceFreecall.setSafeClickListener({
            val uri = Uri.parse("tel:" + binding.insuranceFreecall.text)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        })


        //[0] ビューモデルリスナー設定
        listener = object : OnReactiveListener {
            override fun onClickRenewal() {
                sendWebView("https://www.outdoor-club.example/mypage/renewal/")
            }

            override fun onClickProfquery() {
                analyticsEvent("btn_card_mypage") // ＜Analytics

                sendWebView("https://www.outdoor-club.example/mypage/")
            }

            override fun onClickGakujinNenkanKoudoku() {
                analyticsEvent("btn_card_gakujin_continue") // ＜Analytics

                sendWebView("https://webshop.outdoor-club.example/magazine/list.php")
            }

            override fun onClickNewGakujin() {
                sendWebView("https://webshop.outdoor-club.example/magazine/subscription.php")
            }

            override fun onClickSearch() {
                analyticsEvent("btn_gakujinYu") // ＜Analytics

                sendWebView("https://www.mountain-magazine.example/menu154/")
            }

            // While the timer runs, a tap only raises the screen brightness; after it expires, a
            // tap fetches a fresh barcode.
            override fun onClickBarcode() {
                if (binding.cardUseTime.getProgress() > 0) {
                    displayBlight()
                } else {
                    startConnect()
                }
            }

            override fun onClickReSignUp() {
                sendWebView("https://www.outdoor-club.example/mypage/reenroll/")
            }

            override fun onClickMyPage() {
                sendWebView("https://www.outdoor-club.example/mypage/")
            }

            // Caches the user as JSON under LAST_USER_JSON, which restoreUserData reads back after
            // a failed fetch during resume. commit writes synchronously. The method then fills the
            // card texts, visibilities, pager and insurance list.
            override fun onReadUserData(user: GetUserInfomation) {
                //[1] ユーザー情報保存
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(GetUserInfomation::class.java)
                val json = jsonAdapter.toJson(user)
                Pref.putString(activity, "LAST_USER_JSON", json).commit()
                //[1] card_name
                var cardName = user.card_name
                // The category is put on its own line: card "A" with category "B" gives "A\nB",
                // and an empty category leaves just "A".
                if (user.card_category_name!!.isNotEmpty()) {
                    cardName += "\n"
                }
                cardName += user.card_category_name
                binding.memberTextView.text = cardName

                //[0] 初期設定
                binding.textMemberStatus.text = user.premium_card_name
                binding.textMemberId.text = user.member_mbc_no
                binding.textMemberName.text = user.member_name
                binding.textMemberDeadline.text = user.mbc_yukokigen_year_month

                // A null retention value leaves the countdown as it was.
                user.barcode_retention_seconds?.let {
                    binding.cardUseTime.init(it, cardUserTimelistener) // タイマーのスタート
                }

                var supportCardImg = user.support_card_img

                val button = binding.changeButton
                // The card switch button is visible only when support_card_img is non-empty.
                if (supportCardImg?.length!! > 0) {
                    // カードを2枚持っている
                    button.visibility = View.VISIBLE
                } else {
                    // カードを一枚しか持っていない
                    button.visibility = View.INVISIBLE
                }

                //[0] ユース会員かどうか判定
                val youthMemberName: String? = user.youth_member_name
                // A non-empty youth_member_name shows the youth text; otherwise the error text and
                // the caution with its tappable link are shown.
                if (youthMemberName?.isNotEmpty() == true){
                    //[1] ユース会員
                    binding.youthText.visibility = View.VISIBLE
                    binding.youthTextError.visibility = View.GONE
                    binding.youthCardCaution.visibility = View.GONE
                } else {
                    //[1] 会員
                    binding.youthText.visibility = View.GONE
                    binding.youthTextError.visibility = View.VISIBLE
                    binding.youthCardCaution.visibility = View.VISIBLE
                    //ここで注意文を設定
                    setLink()
                }

                setViewPager(user)

                // Values 0 and 1 make a hidden points area visible, 2 hides it, and any other
                // value leaves its visibility unchanged.
                when (user.mbc_update_flg) {
                    0 -> { if (binding.pointLayout.visibility == View.GONE) binding.pointLayout.visibility = View.VISIBLE }
                    1 -> { if (binding.pointLayout.visibility == View.GONE) binding.pointLayout.visibility = View.VISIBLE }
                    2 -> { binding.pointLayout.visibility = View.GONE }
                }

                // Restores the "show" hint and down arrow if the user last hid the points.
                pointShowHideChange()

                //[0] 保険情報設定
                listenerInsurance = object : OnInsuranceListener {
                    override fun onPolicyNumber(copyText: String, snackBarText: String) {
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip is stored with an empty label, and the snackbar text confirms
                        // the copy to the user.
                        clipboard.setPrimaryClip(ClipData.newPlainText("", copyText))
                        Snackbar.make(binding.root, snackBarText, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onSendWebView(detailUrl: String) {
                        sendWebView(detailUrl)
                    }
                }

                // 保険リストデータが無い場合は空リストを設定
                val insuranceList = user.insurance_list ?: emptyList()
            
                val insuranceAdapter = InsuranceRecordAdapter(insuranceList, listenerInsurance)
                binding.setInsuranceAdapter(insuranceAdapter)
                binding.insuranceRecycler.isFocusable = false
            }

            override fun barcodeBan() {
                binding.barcode.setImageResource(R.drawable.expired_barcode) //画像削除
                binding.cardUseTime.setProgress(0)         //タイマーリセット
            }

            // ポイント表示・非表示
            override fun pointViewChange() {
                if(pointAnimWait)
                    return

                pointAnimWait = true

                // POINT_SHOW defaults to true, so without a saved value the points count as shown.
                val pointFlag = Pref.getBoolean(requireContext(),"POINT_SHOW", true) // true:表示 false:非表示
                CLog.d("会員証画面 pointViewChange")
                // The toggle runs first, and the branch then records the new state. A stored false
                // means the area was hidden and is now shown: the hint switches to the hide text,
                // the arrow points up and true is stored. Otherwise the reverse happens.
                binding.expandableLayout.toggle()  // 表示非表示のトグル

                // 非表示から表示への動作設定
                if (!pointFlag) {//表示

                    binding.pointHintText.text = activity.getString(R.string.member_login_card_point_hint_hide)
                    binding.imgPointLayoutUp.setImageResource(R.drawable.arrow_up)
                    Pref.putBoolean(requireContext(),"POINT_SHOW", true).commit()
                    // 表示から非表示への動作設定
                } else {
                    binding.pointHintText.text = activity.getString(R.string.member_login_card_point_hint_show)
                    binding.imgPointLayoutUp.setImageResource(R.drawable.arrow_down)
                    Pref.putBoolean(requireContext(),"POINT_SHOW", false).commit()
                }

                // アニメーションが終わった後の動作（アニメーション中の連続ボタンを無効化するためのウェイト）
                launch { pointViewChangeJob(this@MemberFragment) }
            }


            // Switches to the web-user layout: it hides the member-only sections, clears
            // isMemberView and replaces member_top in the child manager with After1YearFragment,
            // with animation.
            override fun loginWebUser() {
                binding.bottomMemberLayout.visibility = View.GONE
                binding.statusLayout.visibility = View.GONE

                binding.statusLayout2.visibility = View.GONE
                binding.userStatusLayout.visibility = View.GONE
                binding.textMemberStatus.visibility = View.GONE
                binding.userStatusLayout.visibility = View.GONE

                viewModel.isMemberView.set(false)

                var transaction = childFragMang.beginTransaction()
                transaction.setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
                transaction.replace(R.id.member_top, After1YearFragment()).commit()

            }



            // Shows the API error dialog with the response's code and message; that dialog's OK
            // and Cancel buttons feed the viewModelDialog observers set up below.
            override fun onErrorGetUserInfo(response : GetUserInfomation)  {
                val dialog = DialogUtil()
                dialog.errorDialog(activity as AppCompatActivity, API.UserInfo.ordinal, 0, response.result_code, response.result_message, viewModelDialog)
            }

            override fun onCardChange(no: Int) {
                cardChange(no)
            }
        }
        // The ViewModel decides when these callbacks run. The listener is rebuilt in every init,
        // so it always refers to the current binding.
        viewModel.mListener = listener

        // Dialogのボタンが押されたときの処理
        viewModelDialog.run {
            // These observers are tied to this fragment's view lifecycle.
            dialogOk.observe(viewLifecycleOwner, Observer {
                // OK on the error dialog logs the user out: it empties LOGIN_TOKEN, removes and
                // flushes all WebView cookies, and puts NotLoginFragment in member_top through the
                // activity's manager. logoutJob then selects the member tab.
                val pref = Pref
                pref.putString(activity, "LOGIN_TOKEN", "").commit()

                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();

                var noFragment = NotLoginFragment()
                var transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.member_top, noFragment).commit()
                launch {
                    logoutJob(this@MemberFragment)
                }
            })

            // Cancel on the error dialog finishes the whole activity.
            dialogCancel.observe(viewLifecycleOwner, Observer {
                activity.finish()
            })
        }

    }

    /**
     * Maps the chosen card to youthViewFlg, then redraws the card on the current page with that
     * flag.
     */
    fun cardChange(no: Int){
        when (no) {
            0 -> { // 一般カード選択
                youthViewFlg = false
            }
            1 -> { // ユースカード選択
                youthViewFlg = true
            }
        }
        viewModel.changeCardView(changePage, youthViewFlg)
    }
    /**
     * Every resume fetches the user again; resumeConnectFlag makes a failure of that fetch fall
     * back to the cached user without an error dialog.
     */
    override fun onResume() {
        super.onResume()

        // This only expands the points area; a stored false leaves the layout as it is.
        if (Pref.getBoolean(requireContext(), "POINT_SHOW", true)) binding.expandableLayout.expand()
        resumeConnectFlag = true
        startConnect()
    }


    /**
     * Builds the caution text with its one linked phrase; LinkMovementMethod is needed for taps to
     * reach ClickableSpan.onClick.
     */
    fun setLink(){
        val caution = getString(R.string.member_login_youth_caution)
        val linkList = HashMap<String, String>().apply {
            put("登録情報の照会・変更", "https://www.outdoor-club.example/mypage/profquery/")
        }
        val spannableString = createSpannableString(caution, linkList)

        binding.youthCardCaution.text = spannableString
        binding.youthCardCaution.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each map key is compiled as a regex, and only its first match in message gets a span that
     * opens the mapped URL in the web view.
     */
    private fun createSpannableString(message: String, linkList: Map<String, String>): SpannableString {
        val spannableString = SpannableString(message)

        linkList.forEach { (key, value) ->
            val pattern = Pattern.compile(key)
            val matcher = pattern.matcher(message)

            // If the key is not found, both indices stay 0 and the span covers no characters.
            var startIndex = 0;
            var endIndex = 0;
            if(matcher.find()) {
                startIndex = matcher.start()
                endIndex = matcher.end()
            }
            // リンク部分をタップしたらWebViewで開く
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    sendWebView(value)
                }
            }
            spannableString.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return spannableString
    }

    /**
     * Handles only the hidden state; in the shown state the text and arrow keep their layout
     * defaults.
     */
    fun pointShowHideChange(){
        if(!Pref.getBoolean(requireContext(), "POINT_SHOW", true)){
            binding.pointHintText.text = activity.getString(R.string.member_login_card_point_hint_show)
            binding.imgPointLayoutUp.setImageResource(R.drawable.arrow_down)
        }
    }
    // 遷移用関数
    fun sendWebView(url: String) {
        // Adds ActivityWebViewFragment over R.id.container with the URL under "url" and pushes it
        // on the back stack, so Back returns here. Because it uses add, the current fragment stays
        // underneath. The dialog methods check R.id.container for this fragment and hold back
        // their dialogs while it is shown.
        var transaction = activity.supportFragmentManager.beginTransaction()
        var frag = ActivityWebViewFragment()
        var bundle = Bundle()
        bundle.putString("url", url)
        frag.arguments = bundle
        transaction.setCustomAnimations(R.anim.push_in_ud, R.anim.push_out_ud, R.anim.pop_in_ud, R.anim.pop_out_ud)
        transaction.add(R.id.container, frag).addToBackStack(null).commit()
    }

    // バーコードの明るさを変える
    fun displayBlight() {
        if (blightFlag == true) {
            // すでに表示されている
            return
        }

        blightFlag = true
        // The same LayoutParams object goes to displayBlightJob, which writes the saved brightness
        // back into it after the delay.
        var lp = activity.window.attributes
        var oldbright = lp.screenBrightness
        //[0] バーコード画面最大輝度にする
        lp.screenBrightness = 1.0f
        activity.window.attributes = lp
        //[0] 元に戻す
        launch { displayBlightJob(lp, oldbright, this@MemberFragment) }
    }

    /**
     * The adapter is kept in the ViewModel so it survives view recreation. The page listener is
     * attached once to each pager view, and a reused adapter also gets the new user.
     */
    fun setViewPager(user : GetUserInfomation){
        var adapter = viewModel.cardPageAdapter
        if (adapter == null) {

            // A tap on a card raises the screen brightness through displayBlight.
            listenerCard = object : OnCardListener {
                override fun onClickCard() {
                    displayBlight()
                }
            }
            adapter = CardPagerAdapter(
                childFragMang, user,
                listenerCard
            )
            viewModel.cardPageAdapter = adapter

            binding.viewPager.adapter = adapter

            //[0] カルーセル表示リスナー生成
            binding.viewPager.addOnPageChangeListener(cardPageChangeListener)
        } else {
            // Removing the listener before adding it again means repeated fetches on the same view
            // never register it twice.
            viewModel.cardPageAdapter!!.updateUser(user)
            binding.viewPager.adapter = viewModel.cardPageAdapter
            binding.viewPager.removeOnPageChangeListener(cardPageChangeListener)
            binding.viewPager.addOnPageChangeListener(cardPageChangeListener)
        }
    }

    /**
     * changePage follows the pager, and the card view is redrawn only when scrolling settles.
     * Example: swiping from card 0 to card 1 ends with onPageSelected(1), and at SCROLL_STATE_IDLE
     * changeCardView(1, youthViewFlg) runs.
     */
    private val cardPageChangeListener = object : ViewPager.OnPageChangeListener {
        // During a drag, i is the index of the leftmost visible page, so changePage can briefly
        // hold the page being left.
        override fun onPageScrolled(i: Int, v: Float, i2: Int) {
            changePage = i
        }

        override fun onPageSelected(position: Int) {
            changePage = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                //[4] 処理待機状態
                ViewPager.SCROLL_STATE_IDLE-> {
                    viewModel.changeCardView(changePage, youthViewFlg)
                }
            }
        }

    }

    //[0] アクセストークン取得
    fun getAccessToken() {
        // Returns while the fragment is detached, because the callbacks use requireContext and the
        // activity.
        if (!isAdded) {
            return
        }

        // Requests a new access token on an io thread and delivers the result on the main thread.
        ApiClientManager.getApiClient()
            .getAccessToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<AccessToken> {

                override fun onSubscribe(d: Disposable) {}

                // During a resume fetch, a token failure restores the cached user silently.
                // Otherwise an error dialog is shown and the request lock is released.
                override fun onError(e: Throwable) {
                    if (resumeConnectFlag) {
                        resumeConnectFlag = false
                        restoreUserData()
                        return
                    }
                    val dialog = DialogUtil()
                    dialog.errorDialog(activity as AppCompatActivity, API.Login.ordinal, 0, 0, "")
                    binding.progress.visibility = View.GONE
                    connectingFlag = false
                }

                // Stores the new token, releases the lock and calls startConnect again, which now
                // sends the new ACCESS_TOKEN.
                override fun onNext(response: AccessToken) {
                    if (isAdded == true) {
                        Pref.putString(requireContext(), "ACCESS_TOKEN", response.access_token).commit()
                        connectingFlag = false
                        startConnect()
                    }
                }

                override fun onComplete() {}
            })
    }

    // APIアクセス開始
    fun startConnect() {
        // Entry point for every user-info fetch: it is called from onResume, barcode taps and
        // after a token refresh. A call made while another request is running is dropped rather
        // than queued.
        if(connectingFlag == true) {
            // コネクト中のための対応
            return
        }
        connectingFlag = true

        // The request sends the stored ACCESS_TOKEN and the repository's login token. Exceptions
        // thrown while building or subscribing end up in the catch below, which shows a generic
        // error dialog.
        try {
            ApiClientManager.getApiClient().userInfo(
                access_token = Pref.getString(requireContext(),"ACCESS_TOKEN", "")!!,
                login_token = pRepository.getLoginToken()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<GetUserInfomation> {

                    override fun onSubscribe(d: Disposable) {}

                    // Any transport error first blanks the barcode and timer. During a resume it
                    // then restores the cached data and redraws the selected card; otherwise it
                    // shows an error dialog.
                    override fun onError(e: Throwable) {
                        barcodeBan()
                        e.printStackTrace()
                        binding.progress.visibility = View.GONE
                        connectingFlag = false
                        viewModel.loadingState = LoadingState.LOADED
                        if (resumeConnectFlag) {
                            restoreUserData()
                            viewModel.changeCardView(changePage, youthViewFlg)
                            resumeConnectFlag = false
                            return
                        } else {
                            val dialog = DialogUtil()
                            dialog.errorDialog(activity as AppCompatActivity, API.Login.ordinal, 0, 0, "")
                        }
                    }

                    override fun onNext(response: GetUserInfomation) {
                        //[1] ユーザー情報使うよ
                        CLog.d("ユーザー情報取得:${response}")
                        // A response that arrives after the fragment is detached is dropped before
                        // any view is touched.
                        if (!isAdded) {
                            return
                        }

                        // result_code routing: 1 is success, 109, 200 and 201 refresh the token
                        // and retry, 300 to 302 log the user out, and any other code shows an
                        // error, or nothing during a resume.
                        when (response.result_code) {
                            1 -> { // OK

                                // The flag goes to the LiveData read by the terms dialogs and to
                                // Pref; a null expiry date leaves the stored MBC_EXPIRE_DATE
                                // unchanged.
                                mbcUpdateFlg.value =  response.mbc_update_flg
                                val mbcUpdateFlg1: Int? = response.mbc_update_flg
                                mbcUpdateFlg1?.let {
                                    Pref.putInt(requireContext(), "MBC_UPDATE_FLG", it).commit()
                                }
                                response.mbc_expire_date?.let {
                                    Pref.putString(requireContext(), "MBC_EXPIRE_DATE", it).commit()
                                }

                                // Parent listeners receive the flag under mbcUpdateFlg_value; a
                                // null flag sends an empty bundle.
                                parentFragmentManager.setFragmentResult("mbcUpdateFlg_key", Bundle().apply {
                                    response.mbc_update_flg?.let { putInt("mbcUpdateFlg_value", it) }
                                })

                               //[0] バーコード関連設定
                                binding.cardUseTime.init(response.barcode_retention_seconds!!, cardUserTimelistener)

                                viewModel.setUserData(activity as Activity, response)
                                // Returns to the previously selected card after the data reload.
                                binding.viewPager.currentItem = changePage
                                viewModel.changeCardView(changePage, youthViewFlg)
                                // バーコード作成
                                createBarCode(binding.barcode, response.barcode_string)

                                if (response.mbc_update_flg != null) {
                                    // Flags 0 and 1 pass true to the activity, 2, 3 and 9 pass
                                    // false, and any other value makes no call.
                                    when (response.mbc_update_flg) {
                                        0, 1 -> { activity.hundleSolvebexClubTermsOtherFragment(true) }
                                        2 -> { activity.hundleSolvebexClubTermsOtherFragment(false) }
                                        3 -> { activity.hundleSolvebexClubTermsOtherFragment(false) }
                                        9 -> { activity.hundleSolvebexClubTermsOtherFragment(false) }
                                    }
                                    mbcUpdateFlg.value = response.mbc_update_flg!!
                                }

                                // The queue is rebuilt only when no update-terms dialog exists, so
                                // the remaining entries of an open sequence are not reset.
                                val existingDialog = childFragmentManager.findFragmentByTag("update_terms")
                                if (existingDialog !is DialogFragment) {
                                    // 規約ダイアログが表示されていないときだけ規約リストを作り直す
                                    val confirmMailTelChange = activity.supportFragmentManager.findFragmentById(R.id.container)
                                    if (activity.binding.viewPager.currentItem == 0) {
                                        if (confirmMailTelChange != null && (confirmMailTelChange is ModifiedTermsFragment || confirmMailTelChange is ActivityWebViewFragment)) {
                                            multipleDialogsControlFlag = true
                                        }
                                    }

                                    //毎回Listは空にしておく
                                    if (confirmMailTelChange == null || (confirmMailTelChange !is ModifiedTermsFragment && confirmMailTelChange !is ActivityWebViewFragment)) {
                                        updatedTermsList.clear()
                                        if(response.privacy_agree_display_flg == 1) {
                                            updatedTermsList.add(Pair(1, response.privacy_revision_date ?: ""))
                                        }
                                        if(response.mbc_terms_agree_display_flg == 1){
                                            updatedTermsList.add(Pair(2, response.mbc_terms_revision_date ?: ""))
                                        }
                                        if(response.appli_terms_agree_display_flg == 1){
                                            updatedTermsList.add(Pair(3, response.appli_terms_revision_date ?: ""))
                                        }
                                    }
                                }
                                // With no terms pending, the contact dialog is shown directly.
                                if (updatedTermsList.isEmpty() && !multipleDialogsControlFlag) {
                                    showConfirmMailTelChangeDialog()
                                }
                                // Shows the first queued terms dialog, if there is one; when
                                // multipleDialogsControlFlag is set, this call only clears it.
                                showTermsDialog(false)
                            }
                            109, 200, 201 -> { // 再ログイン
                                // After this returns, the shared tail below still hides the
                                // progress bar and releases connectingFlag, so the later
                                // startConnect from getAccessToken can run.
                                getAccessToken()
                            }
                            300, 301, 302 -> { // 退会済
                                let {
                                    val dialog = DialogUtil()
                                    dialog.errorDialog(activity as AppCompatActivity, API.Login.ordinal, 0, response.result_code, response.result_message)
                                    // After the error dialog, web data is cleared, member_top in
                                    // the parent manager switches to NotLoginFragment and the
                                    // member tab is selected.
                                    clearWebViewCache()
                                    (parentFragmentManager.beginTransaction().replace(R.id.member_top, NotLoginFragment())).commit()

                                    activity.binding.bottomNavigation.selectedItemId = R.id.navigation_member
                                }
                            }
                            else -> { // エラーその他
                                // The resume path returns early, so it has to release the lock and
                                // hide the progress bar itself.
                                if (resumeConnectFlag) {
                                    // ダイアログ無しでフラグを落とす。
                                    resumeConnectFlag = false
                                    binding.progress.visibility = View.GONE
                                    connectingFlag = false
                                    return
                                }

                                val dialog = DialogUtil()
                                dialog.errorDialog(activity as AppCompatActivity, API.Login.ordinal, 0, response.result_code, response.result_message)
                            }
                        }

                        // Shared tail for the success, token-refresh and logout branches.
                        binding.progress.visibility = View.GONE
                        connectingFlag = false
                    }

                    override fun onComplete() {}
                })
        } catch (e : Exception) {
            e.printStackTrace()
            val dialog = DialogUtil()
            dialog.errorDialog(activity as AppCompatActivity, API.Login.ordinal, 0, 0, "")
        }
    }

    //[0] bitmap作成
    fun createBarCode(
        imageview: ImageView,
        data: String?
    ) {

        //[0] 条件チェックNGならば期限切れ表示
        if (data.isNullOrEmpty() || !isConnect) {
            // Null or empty data, or isConnect being false, shows the expired image instead of a
            // barcode.
            imageview.setImageResource(R.drawable.expired_barcode)
            return
        }

        //[0] bitmap作成
        try {
            val barcodeEncoder = BarcodeEncoder()
            val hintMap = mapOf(EncodeHintType.MARGIN to 0) // 余白を0にする
            // Encodes the data as CODE_128 into a 512 by 30 bitmap with no quiet-zone margin.
            val bitmap = barcodeEncoder.encodeBitmap(
                data,
                BarcodeFormat.CODE_128,
                512,
                30,
                hintMap // 余白を0にする
            )
            imageview.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // Encoding failures are rethrown unchecked and propagate out of createBarCode to its
            // caller, here the main-thread onNext.
            throw AndroidRuntimeException("Barcode Error.", e)
        }
    }

    //[0] バーコード削除
    fun barcodeBan() {
        binding.barcode.setImageResource(R.drawable.expired_barcode)
        binding.cardUseTime.setProgress(0)
    }

    //[0] ユーザー情報復元
    fun restoreUserData() {
        // Reverses the caching in onReadUserData. It reads LAST_USER_JSON, sets barcode_string to
        // "" and barcode_retention_seconds to 0 so the cached copy carries no usable barcode, and
        // passes the result to setUserData. If nothing is cached or parsing gives null, only
        // loadingState changes.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(GetUserInfomation::class.java)
        var json = Pref.getString(activity, "LAST_USER_JSON", "")
        //[1] 復元対象あるかしらー
        if (json!!.length > 0) {

            // JSON文字列からユーザー情報へ
            val user = jsonAdapter.fromJson(json)
            user?.let {
                //[1] バーコードの時間切れ状態にする
                it.barcode_string = ""
                it.barcode_retention_seconds = 0
                //[0] ユーザー情報更新
                viewModel.setUserData(activity as Activity, it)
            }
        }
        // Always marks loading as finished, even when nothing was restored.
        viewModel.loadingState = LoadingState.LOADED
    }

    /**
     * Shows the contact-information dialog only on page 0 of the activity pager, with no web view
     * in the container, no visible terms dialog and no dialog already tagged "confirm_mail_tel".
     */
    private fun showConfirmMailTelChangeDialog() {
        // This activity-wide flag is shared with showTermsDialog and is set only after the
        // remaining checks pass.
        if (activity.isDialogDisplayed) return

        val dialog = dialogUpdateTerms
        if (dialog != null && dialog.isVisible) return // 既にダイアログが表示されている場合は何もしない

        if (activity.binding.viewPager.currentItem == 0) {
            val confirmMailTelChange = activity.supportFragmentManager.findFragmentById(R.id.container)
            if (confirmMailTelChange != null && confirmMailTelChange is ActivityWebViewFragment ) {
                return
            } else {
                //先に表示されているかどうか確認してみる
                val existingDialog = childFragmentManager.findFragmentByTag("confirm_mail_tel")
                if (existingDialog is DialogConfirmMailTelChange) {
                    return //既にダイアログが表示されていれば何もしない
                }

                activity.isDialogDisplayed = true
                // The show is deferred to a later pass of the main loop. isAdded and isStateSaved
                // are checked again at that point, because showing a DialogFragment after the
                // state is saved throws. A null contact_information shows nothing, and a null
                // two-factor flag is passed as 0.
                Handler(Looper.getMainLooper()).post {
                    if (isAdded && !isStateSaved) {
                        val contactInfo = viewModel.user.value?.contact_information
                        contactInfo?.let {
                            val two_factor_authentication_flg = viewModel.user.value?.two_factor_authentication_flg
                            dialogConfirmMailTelChange = DialogConfirmMailTelChange.newInstance(contactInfo, two_factor_authentication_flg ?: 0)
                            dialogConfirmMailTelChange?.show(childFragmentManager, "confirm_mail_tel")
                        }
                    }
                }
            }
        }
    }

    /**
     * isNext true advances after an agreement: it pops the next entry, or moves on to the contact
     * dialog when the queue is empty. isNext false is the first call after a fetch and pops only
     * if an entry is waiting.
     */
    fun showTermsDialog(isNext: Boolean) {
        if (activity.isDialogDisplayed) return
        if (isNext) {
            if (updatedTermsList.isNotEmpty()) {
                val (termsType, date) = updatedTermsList.removeAt(0)
                showNextUpdateTermsDialog(termsType, date)
            } else {
                showConfirmMailTelChangeDialog()
            }
        } else {
            val dialog = dialogUpdateTerms
            if (dialog != null && dialog.isVisible) return // 既にダイアログが表示されている場合は何もしない
            // multipleDialogsControlFlag suppresses exactly one first-call pass and is cleared by
            // it.
            if (multipleDialogsControlFlag) {
                multipleDialogsControlFlag = false
                return
            }
            if (updatedTermsList.isNotEmpty()) {
                val (termsType, date) = updatedTermsList.removeAt(0)
                showUpdateTermsDialog(termsType, date)
            }
        }
    }

    /**
     * A type 2 entry is skipped when mbcUpdateFlg is 2, 3 or 9, and the next entry is shown
     * instead, or the contact dialog if none is left. Other entries are shown only on page 0 with
     * no web view, contact dialog, ModifiedTermsFragment or existing "update_terms" dialog.
     */
    private fun showUpdateTermsDialog(termsType: Int, date: String) {
        if(termsType ==2) {
            val mbcUpdateFlgValue = mbcUpdateFlg.value
            if (mbcUpdateFlgValue == 2 || mbcUpdateFlgValue == 3 || mbcUpdateFlgValue == 9) {
                if (updatedTermsList.size == 0) {
                    showConfirmMailTelChangeDialog()
                } else {
                    //次のダイアログを表示
                    val (termsType, date) = updatedTermsList.removeAt(0)
                    showNextUpdateTermsDialog(termsType, date)
                }
                return
            }
        }

        if (activity.binding.viewPager.currentItem == 0) {
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            Log.d("CurrentFragment", currentFragment?.javaClass?.simpleName ?: "null")
            if (currentFragment != null && currentFragment is ActivityWebViewFragment ) {
                return
            }
            val existingDialog1 = childFragmentManager.findFragmentByTag("confirm_mail_tel")
            if (existingDialog1 is DialogConfirmMailTelChange) {
                return
            }
            if (currentFragment != null && currentFragment is ModifiedTermsFragment) {
                return
            }
            val existingDialog = childFragmentManager.findFragmentByTag("update_terms")
            if (existingDialog is DialogFragment) {
                return
            }

            // Deferred like the contact dialog, and skipped if the fragment has been detached or
            // its state saved by then.
            Handler(Looper.getMainLooper()).post {
                if (isAdded && !isStateSaved) {
                    dialogUpdateTerms = DialogUpdateTerms(termsType, date)
                    dialogUpdateTerms?.show(childFragmentManager, "update_terms")
                }
            }
        }
    }

    /**
     * A false result leaves the queue untouched, so no further terms dialog appears until the next
     * fetch.
     */
    fun onTermsDialogResult(agreed: Boolean) {
        if (agreed) {
            showTermsDialog(true)
        }
    }

    /**
     * Sets the activity-wide flag, so while it stays true, showTermsDialog and
     * showConfirmMailTelChangeDialog return at their first check.
     */
    fun onOutsideTapResult() {
        activity.isDialogDisplayed = true
    }

    /**
     * Follow-up used after an agreement. It applies the same type 2 skip and recurses through the
     * queue: for example, [(2, d), (3, e)] with the flag at 3 drops (2, d) and shows type 3 with
     * date e. It checks only for a web view in the container, not for other open dialogs.
     */
    private fun showNextUpdateTermsDialog(termsType: Int, date: String) {
        if(termsType ==2){
            val mbcUpdateFlgValue = mbcUpdateFlg.value
            if(mbcUpdateFlgValue == 2 || mbcUpdateFlgValue == 3 || mbcUpdateFlgValue == 9) {
                if(updatedTermsList.size !=0) {
                    val (termsType, date) = updatedTermsList.removeAt(0)
                    showNextUpdateTermsDialog(termsType, date)
                } else {
                    showConfirmMailTelChangeDialog()
                }
                return
            }
        }

        if (activity.binding.viewPager.currentItem == 0) {
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            Log.d("CurrentFragment", currentFragment?.javaClass?.simpleName ?: "null")
            if (currentFragment != null && currentFragment is ActivityWebViewFragment ) {
                return
            }
            Handler(Looper.getMainLooper()).post {
                if (isAdded && !isStateSaved) {
                    dialogUpdateTerms = DialogUpdateTerms(termsType, date)
                    dialogUpdateTerms?.show(childFragmentManager, "update_terms")
                }
            }
        }
    }
    /**
     * Closing the withdrawal web view counts as an agreement and advances the terms queue.
     */
    fun onWithdrawalWebViewClosed() {
        onTermsDialogResult(true);
    }

    /**
     * Passed to CardPagerAdapter; a card tap calls displayBlight.
     */
    interface OnCardListener {
        fun onClickCard()
    }

    /**
     * Passed to InsuranceRecordAdapter: one callback copies a policy number and shows a snackbar,
     * the other opens a detail URL in the web view.
     */
    interface OnInsuranceListener {
        fun onPolicyNumber(copyText: String, snackBarText: String)
        fun onSendWebView(detailUrl: String)
    }

    //リアクティブ処理
    interface OnReactiveListener {
        /**
         * Implemented in init and assigned to viewModel.mListener; the ViewModel calls these
         * methods for button taps, loaded user data, errors and card switches.
         */
        fun onClickRenewal()
        fun onClickProfquery()
        fun onClickGakujinNenkanKoudoku()
        fun onClickNewGakujin()
        fun onClickSearch()
        fun onClickBarcode()
        fun onClickReSignUp()
        fun onClickMyPage()
        fun onReadUserData(user: GetUserInfomation)
        fun barcodeBan()
        fun pointViewChange()
        fun loginWebUser()
        fun onErrorGetUserInfo(response : GetUserInfomation)
        fun onCardChange(no: Int)
    }



}

/**
 * ポイント表示の開閉アニメーション（ExpandableLayoutの既定300ms）が終わるまで次の切替を受け付けない
 */
suspend fun pointViewChangeJob(fragment: MemberFragment) {
    delay(300L)
    fragment.pointAnimWait = false
}

/**
 * ログアウト後、会員タブを選択する
 */
suspend fun logoutJob(fragment: MemberFragment) {
    // Selects the member tab through the activity's bottom navigation; it never suspends.
    fragment.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_member
}

/**
 * バーコード表示中の最大輝度を一定時間後に元の明るさへ戻す
 */
suspend fun displayBlightJob(lp: WindowManager.LayoutParams, oldBright: Float, fragment: MemberFragment) {
    // The finally block restores the brightness after 10 seconds even if the coroutine is
    // cancelled first, because delay then throws CancellationException. It also clears blightFlag
    // so displayBlight can run again.
    try {
        delay(10_000L)
    } finally {
        lp.screenBrightness = oldBright
        fragment.activity.window.attributes = lp
        fragment.blightFlag = false
    }
}
