/*
 * Shows a dialog that tells the member a terms document was revised, and routes the member's
 * choice back to the fragment that opened it. The terms type number and a date string travel in
 * the fragment arguments. onCreateView uses them to build the title, the body with a tappable
 * detail keyword and, for types 1 and 2, a tappable withdrawal line. The confirm button opens
 * ModifiedTermsFragment, each tappable span opens an ActivityWebViewFragment, and the later and
 * close buttons only dismiss. Every path ends in dismiss. onDismiss then calls either
 * onTermsDialogResult or onOutsideTapResult on a MemberFragment or After1YearFragment parent,
 * depending on dismissReason, which onCancel sets before onDismiss runs.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogUpdateTermsBinding
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import java.util.Calendar
import java.util.Locale

class DialogUpdateTerms() : DialogFragment() {

    // The two values travel in the arguments, so a copy the system restores reads them back.
    constructor(termsType: Int, date: String) : this() {
        arguments = bundleOf("termsType" to termsType, "date" to date)
    }

    /**
     * Read from the arguments on every access; requireArguments throws if neither the two-value
     * constructor nor code elsewhere set them, and a missing key makes getInt return 0.
     */
    private val termsType get() = requireArguments().getInt("termsType")
    /**
     * The !! throws if "date" is absent; an empty string is allowed and selects the body text
     * without a date.
     */
    private val date get() = requireArguments().getString("date")!!

    /**
     * Assigned in onCreateView, and the click handlers and onConfirmTerms read it, so none of them
     * may run before the view is created.
     */
    private lateinit var activity: MainActivity
    // dismissの理由を保持
    private var dismissReason: Int = DISMISS_REASON_NORMAL
    /**
     * Only the close and later buttons set this to true and the confirm button sets it false; the
     * two link taps leave it unchanged, so a normal dismiss reports whichever value was last
     * stored.
     */
    private var isEnableNextDialog: Boolean = false

    // dismissの理由を定数で定義
    companion object {
        const val DISMISS_REASON_NORMAL = 0 // 通常のdismiss
        const val DISMISS_REASON_OUTSIDE_TOUCH = 1 // 外側タッチによるdismiss
    }

    lateinit var binding: DialogUpdateTermsBinding // ViewBindingのインスタンス

    /**
     * The framework calls onCancel ahead of onDismiss when the dialog is cancelled, for example by
     * the back key or an outside tap, so the reason stored here is the one the when below sees.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // 外側タッチなどによるキャンセル
        dismissReason = DISMISS_REASON_OUTSIDE_TOUCH
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 理由別処理を実行
        when (dismissReason) {
            // Each safe cast matches at most one parent type, so only that parent is called; a
            // parent of any other type receives no callback.
            DISMISS_REASON_NORMAL -> {
                // 通常のdismiss時の処理
                (parentFragment as? MemberFragment)?.onTermsDialogResult(isEnableNextDialog)
                (parentFragment as? After1YearFragment)?.onTermsDialogResult(isEnableNextDialog)
            }
            // Reached only through onCancel; the explicit dismiss paths all store the normal
            // reason first.
            DISMISS_REASON_OUTSIDE_TOUCH -> {
                // 外側タッチによるdismiss時の処理
                (parentFragment as? MemberFragment)?.onOutsideTapResult()
                (parentFragment as? After1YearFragment)?.onOutsideTapResult()
            }
        }

        // 理由をリセット（次回のdismissに備えて）
        dismissReason = DISMISS_REASON_NORMAL
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_genre_select) // レイアウトを指定
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 背景を透明に
        }
    }

    /**
     * The window exists only after onCreateDialog, so the width is applied here; only the width is
     * changed and the height stays as the window had it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ダイアログ幅を画面幅に合わせて設定
        dialog!!.window!!.apply {
            val layoutParams = attributes

            // 画面サイズ取得
            DisplayMetrics().let { displayMetrics ->
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                val screenWidthPx = displayMetrics.widthPixels
                // The width is computed from the current display metrics each time the activity is
                // created, so it is recalculated after a rotation.
                layoutParams.width = calculateDialogWidthPx(displayMetrics, screenWidthPx)
                // レイアウト反映
                attributes = layoutParams
            }
        }
    }

    // ダイアログ幅計算（単位: px）
    private fun calculateDialogWidthPx(
        displayMetrics: DisplayMetrics,
        screenWidthPx: Int,
        // 画面に対する推奨幅 (dp)
        maxWidthDp: Int = 360,
        // 両端マージン (dp)
        horizontalMarginDp: Int = 32,
        // 最小幅 (dp)
        minWidthDp: Int = 240
    ): Int {
        // DP → px 変換
        val maxWidthPx = (maxWidthDp * displayMetrics.density).toInt()
        // The margin is subtracted from the screen width once, as a single total for both sides.
        val margin = (horizontalMarginDp * displayMetrics.density).toInt()
        val minWidth = (minWidthDp * displayMetrics.density).toInt()

        // 許容幅 = 画面幅 - マージン
        val maxAllowedWidth = screenWidthPx - margin

        // The result is min(maxWidthPx, max(screen minus margin, minWidth)); at density 2 on a
        // 1080px screen that is min(720, max(1016, 480)) = 720, and at density 3 on a 720px screen
        // it is min(1080, max(624, 720)) = 720, so on narrow screens the minimum width wins over
        // the margin.
        return (maxWidthPx.coerceAtMost(maxAllowedWidth.coerceAtLeast(minWidth)))
    }

    // ビュー生成
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the dialog is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity
        binding = DialogUpdateTermsBinding.inflate(inflater, container, false)
        val formattedDate = formatDateString(this.date) // yyyy/MM/dd形式で受け取った日付を、表示用の形式に変換

        // Types 1 to 3 get fixed names, and any other value, including the 0 from a missing
        // argument, gets the generic word.
        val title: String = when (termsType) {
            1 -> "個人情報保護方針"
            2 -> "モンベルクラブ会員規約"
            3 -> "モンベルアプリ利用規約"
            else -> "規約"
        }

        // タイトル設定
        binding.title.text = getString(R.string.dialog_update_terms_title, title)

        // 本文設定
        val bodyText =
            if (this.date.isNotEmpty()) {
                // The formatted date is passed as the first format argument, so the dated resource
                // string must expect the date before the title.
                getString(R.string.dialog_update_terms_body, formattedDate, title)
            } else {
                getString(R.string.dialog_update_terms_body_not_date, title)
            }

        // SpannableStringを作成
        val spannableBodyText = SpannableString(bodyText)

        // キーワード部分に下線と画面遷移を追加
        val keyword = "改定内容の詳細はこちら"
        // The keyword must occur in the chosen body resource text; if it does not, start is -1 and
        // the setSpan calls on this range throw.
        val start = bodyText.indexOf(keyword)
        val end = start + keyword.length

        // 末尾の文字を透明にする
        spannableBodyText.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            bodyText.length - 1,
            bodyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ClickableSpanを作成
        val clickableSpan = object : ClickableSpan() {
            // The tap opens the web view fragment on top of R.id.container with a back stack
            // entry, then dismisses with the normal reason, so the parent receives
            // onTermsDialogResult with the current isEnableNextDialog.
            override fun onClick(widget: View) {
                // クリック時の処理: 新しいフラグメントに遷移
                val supportFragmentManager = activity.supportFragmentManager
                supportFragmentManager.beginTransaction()

                val fragment = (ActivityWebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", "https://www.shop.example/agreement_history/")
                        putString("webview_type", "ShowNextDialog")
                    }
                })
                (parentFragment as? MemberFragment)?.let {
                    // The matching parent is handed to the new fragment so it holds a reference to
                    // the parent type that opened the dialog; for other parents nothing is set.
                    fragment.setMemberFragment(it)
                }
                (parentFragment as? After1YearFragment)?.let {
                    fragment.setAfter1YearFragment(it)
                }
                // 画面遷移
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud
                    )
                    .add(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit()
                dismissReason = DISMISS_REASON_NORMAL
                dismiss()
            }

            // The call to super applies the platform's link styling first, and the color is then
            // overridden with black while the underline is kept.
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true // 下線を引く
                ds.color = Color.BLACK // テキスト色を変更
            }
        }

        // 色を黒に変更
        spannableBodyText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A second black color span over the same range keeps the keyword black alongside the
        // ClickableSpan's own drawing.
        spannableBodyText.setSpan(
            ForegroundColorSpan(Color.BLACK),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.body.text = spannableBodyText
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.body.movementMethod = LinkMovementMethod.getInstance() // リンクをクリック可能に

        // 確認して規約に進むボタン
        binding.confirmBtn.text = getString(R.string.dialog_update_terms_confirm_btn, title)

        // 脱退リンクテキスト
        if (this.termsType != 1 && this.termsType != 2) {
            // Only types 1 and 2 have a withdrawal action, so every other type hides the line
            // entirely.
            binding.withdrawalLink.visibility = View.GONE
        } else {
            binding.withdrawalLink.visibility = View.VISIBLE
            // Type 1 pairs the privacy policy with deleting the account, and type 2 pairs the
            // member terms with leaving the club.
            val (type, action) = if (this.termsType == 1) {
                Pair("個人情報保護方針", "アカウントの削除")
            } else {
                Pair("会員規約", "退会")
            }
            binding.withdrawalLink.text = getString(R.string.dialog_update_terms_withdrawal_link, type, action)

            val subtext = if (this.termsType == 1) {
                "個人情報保護方針に同意せずにアカウントの削除をご希望の場合は、こちらからお手続きできます。"
            } else {
                "会員規約に同意せずに退会をご希望の場合は、こちらからお手続きできます。"
            }

            // リンクテキストの設定
            val spannableString = SpannableString(subtext)
            val clickKeyword = "こちら"
            // Both subtext literals contain the keyword, so clickStart is never -1 here; the span
            // covers the first occurrence only.
            val clickStart = subtext.indexOf(clickKeyword)
            val clickEnd = clickStart + clickKeyword.length

            // ClickableSpanの追加
            spannableString.setSpan(object : ClickableSpan() {
                // This follows the same steps as the body link, but it opens the withdrawal page,
                // and it also ends with a normal dismiss.
                override fun onClick(widget: View) {
                    // 遷移先：退会手続きページ
                    val supportFragmentManager = activity.supportFragmentManager
                    supportFragmentManager.beginTransaction()

                    val withdrawalFragment = ActivityWebViewFragment().apply {
                        arguments = Bundle().apply {
                            putString("url", "https://www.shop.example/mypage/withdrawal/")
                            putString("webview_type", "ShowNextDialog")
                        }
                    }
                    (parentFragment as? MemberFragment)?.let {
                        withdrawalFragment.setMemberFragment(it)
                    }
                    (parentFragment as? After1YearFragment)?.let {
                        withdrawalFragment.setAfter1YearFragment(it)
                    }
                    activity.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.push_in_ud,
                            R.anim.push_out_ud,
                            R.anim.pop_in_ud,
                            R.anim.pop_out_ud
                        )
                        .add(R.id.container, withdrawalFragment)
                        .addToBackStack(null)
                        .commit()
                    dismissReason = DISMISS_REASON_NORMAL
                    dismiss()

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true // 下線を引く
                    ds.color = Color.BLACK // 色を変更
                }
            }, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                clickStart,
                clickEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The spannable version replaces the resource-based text set above, so the withdrawal
            // line finally shows the subtext with its tappable keyword.
            binding.withdrawalLink.text = spannableString
            binding.withdrawalLink.movementMethod = LinkMovementMethod.getInstance() // リンクをクリック可能に
        }

        // 規約書面を確認（次の処理へ進む）
        binding.confirmBtn.setSafeClickListener {
            onConfirmTerms()
        }
        // 後で確認（画面に戻る）
        binding.confirmLaterBtn.setSafeClickListener {
            onCloseDialog()
        }
        // ダイアログを閉じる
        binding.closeBtn.setSafeClickListener {
            onCloseDialog()
        }

        return binding.root
    }

    /**
     * Storing true means the parent's onTermsDialogResult receives true after this dismiss.
     */
    private fun onCloseDialog() {
        isEnableNextDialog = true
        dismissReason = DISMISS_REASON_NORMAL
        dismiss()
    }

    /**
     * The revised terms fragment is added for the same termsType before the dialog closes, and the
     * parent then receives onTermsDialogResult(false).
     */
    private fun onConfirmTerms() {
        isEnableNextDialog = false
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.beginTransaction()

        val modifiedTermsFrag = ModifiedTermsFragment(
            termsType = termsType
        )

        val termsDialog = activity.supportFragmentManager
        termsDialog.beginTransaction()
            .add(R.id.container, modifiedTermsFrag)
            .addToBackStack(null)
            .commit()
        dismissReason = DISMISS_REASON_NORMAL
        dismiss()
    }

    // "yyyy/MM/dd" などの形式から "yyyy年M月d日" 形式に変換する
    fun formatDateString(date: String): String {
        val possibleFormats = listOf(
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()),
            SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()),
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        )
        // mapNotNull tries every pattern, and firstOrNull keeps the earliest in list order that
        // parsed, so slash, then kanji, then hyphen form take priority.
        val parsedDate = possibleFormats.mapNotNull { format ->
            try {
                // parse throws ParseException when the text does not match, and the catch turns
                // that into null for this pattern.
                format.parse(date)
            } catch (e: Exception) {
                null
            }
        }.firstOrNull()

        return if (parsedDate != null) {
            // Calendar.MONTH counts from zero, which is why one is added to the month before it is
            // printed.
            val cal = Calendar.getInstance().apply { time = parsedDate }
            "${cal.get(Calendar.YEAR)}年${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日"
        } else {
            // An empty date string matches no pattern and so comes back empty, but the caller uses
            // the no-date body text in that case anyway.
            date // パースに失敗した場合は元の文字列を返す
        }
    }

}
