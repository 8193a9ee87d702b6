/*
 * Shows a modal help dialog that walks through a fixed list of help pages. A horizontal pager
 * shows only each page's image. The title, description, dot indicator and previous/next arrows sit
 * outside the pager and are refreshed from the `pages` list whenever the selected position
 * changes. The arrow buttons step the pager one page at a time, clamped to the list bounds, and
 * either close control dismisses the dialog.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.solvebex.montbellofficialapp.R

class HelpDialogFragment : DialogFragment() {

    /**
     * The image is drawn inside the pager item; the title and description are copied into the
     * shared header and description views by position.
     */
    data class HelpPage(val imageRes: Int, val title: String, val desc: String)

    /**
     * Assigned in onCreateDialog before the adapter, page callback or posted runnable read it; any
     * earlier read would throw because it is lateinit.
     */
    private lateinit var pages: List<HelpPage>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        /**
         * Inflated without a parent because the builder's setView attaches it to the dialog.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_help, null, false)

        val titleTop = view.findViewById<TextView>(R.id.title_top)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        val dots = view.findViewById<LinearLayout>(R.id.dots)
        val descView = view.findViewById<TextView>(R.id.description_dialog)
        val closeView = view.findViewById<View>(R.id.close)
        val btnCloseX = view.findViewById<ImageButton>(R.id.btn_close_x)
        val btnPrev = view.findViewById<ImageButton>(R.id.btn_prev)
        val btnNext = view.findViewById<ImageButton>(R.id.btn_next)

        // データを生成
        pages = listOf(
            HelpPage(
                R.drawable.help_1,
                "探したいお店や場所の種類を選択",
                "モンベルストアやフレンドショップ、さらにはフレンドエリアのフィールド情報を地図から検索できます。画面上部のボタンを複数選択すると、行きたいお店や場所が一挙に見つかります。"
            ),
            HelpPage(
                R.drawable.help_2,
                "フレンドショップをお得に活用！",
                "フレンドショップは、会員さまが多様な優待を受けられる提携施設です。山小屋やキャンプ場、レンタカー、ガイドツアーなど、幅広い施設やサービスをご利用いただけます。「特典」マークが目印。"
            ),
            HelpPage(
                R.drawable.help_3,
                "充実したエリア情報",
                "全国のフレンドエリアおすすめのフィールド情報に、アクティビティやイベント情報も満載。お出かけがもっと楽しくなります。"
            ),
            HelpPage(
                R.drawable.help_4,
                "便利な絞り込み検索",
                "画面右下の「絞り込み」ボタンを使えば、さまざまなジャンルを指定して探せます。その他にもキーワードや地域で絞った検索もできます。"
            ),
            HelpPage(
                R.drawable.help_5,
                "お気に入り登録できる",
                "お店やフィールド詳細画面から、気になる場所をお気に入り登録できます。登録したお店やフィールドは、地図検索トップの「★」マークから、簡単アクセス！"
            )
        )

        // Adapter
        val adapter = object : RecyclerView.Adapter<HelpVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpVH {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_help_page, parent, false)
                return HelpVH(v)
            }

            override fun getItemCount(): Int = pages.size
            override fun onBindViewHolder(holder: HelpVH, position: Int) {
                holder.bind(pages[position])
            }
        }

        pager.adapter = adapter

        // タイトル & ドット更新
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps every piece of per-page UI outside the pager in step with the newly selected
            // position.
            override fun onPageSelected(position: Int) {
                titleTop.text = pages[position].title
                descView.text = pages[position].desc
                buildDots(context, dots, pages.size, position)
                // ← / → ボタン表示切替
                updateNavButtonsVisibility(btnPrev, btnNext, position, pages.lastIndex)
            }
        })

        /**
         * Runs after the view is posted and applies the same refresh for the pager's current item,
         * so the header, dots and arrows are filled without waiting for a page change.
         */
        view.post {
            val pos = pager.currentItem
            titleTop.text = pages[pos].title
            descView.text = pages[pos].desc
            buildDots(context, dots, pages.size, pos)
            // ← / → ボタン表示切替
            updateNavButtonsVisibility(btnPrev, btnNext, pos, pages.lastIndex)
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                buildDots(context, dots, adapter.itemCount, pager.currentItem)
            }
        })

        // 前へ / 次へ ボタン
        btnPrev.setOnClickListener {
            // From page 0 this computes -1, which is clamped back to 0, so the pager stays put.
            pager.currentItem = (pager.currentItem - 1).coerceAtLeast(0)
        }
        btnNext.setOnClickListener {
            // With five pages, from index 4 this computes 5, which is clamped to lastIndex 4.
            pager.currentItem = (pager.currentItem + 1).coerceAtMost(pages.lastIndex)
        }

        // Closeボタンとクロスボタンでダイアログを閉じる
        closeView.setOnClickListener {
            dismiss()
        }
        btnCloseX.setOnClickListener {
            dismiss()
        }

        // 外側タップ無効
        val alert = MaterialAlertDialogBuilder(context)
            .setView(view)
            .create()

        /**
         * Taps outside the dialog no longer dismiss it, so only the two close controls set below
         * close it by touch.
         */
        alert.setCanceledOnTouchOutside(false)
        /**
         * A color value of 0 is fully transparent, so the window's default background does not
         * show behind the inflated layout.
         */
        alert.window?.setBackgroundDrawable(ColorDrawable(0))
        return alert
    }

    /**
     * Clears the container and adds one dot per page. The selected dot is 10dp and filled; the
     * others are 8dp and hollow, each with 6dp margins on both sides. At density 2.0 that gives a
     * 20px selected dot, 16px others and 12px margins.
     */
    private fun buildDots(
        ctx: Context,
        container: LinearLayout,
        count: Int,
        selected: Int
    ) {
        container.visibility = View.VISIBLE
        container.removeAllViews()
        for (i in 0 until count) {
            val size = if (i == selected) 10 else 8
            val lp = LinearLayout.LayoutParams(dp(size, ctx), dp(size, ctx)).apply {
                marginStart = dp(6, ctx); marginEnd = dp(6, ctx)
            }
            val dot = View(ctx).apply {
                layoutParams = lp
                setBackgroundResource(if (i == selected) R.drawable.dot_filled else R.drawable.dot_hollow)
            }
            container.addView(dot)
        }
    }

    /**
     * ← / → ボタンの表示を切り替える。
     * 最初のページでは ← を非表示、
     * 最後のページでは → を非表示、
     * それ以外では両方表示。
     */
    private fun updateNavButtonsVisibility(
        prev: View,
        next: View,
        pos: Int,
        last: Int
    ) {
        // With five pages (last = 4), position 0 hides only the back arrow, 4 hides only the
        // forward arrow, and 1 to 3 show both. INVISIBLE keeps each button's space, so the layout
        // does not shift.
        when (pos) {
            0      -> { prev.visibility = View.INVISIBLE; next.visibility = View.VISIBLE }
            last   -> { prev.visibility = View.VISIBLE; next.visibility = View.INVISIBLE }
            else   -> { prev.visibility = View.VISIBLE; next.visibility = View.VISIBLE }
        }
    }

    /**
     * Truncates toward zero: 6dp at density 2.625 gives 15.75, which becomes 15px.
     */
    private fun dp(value: Int, ctx: Context): Int =
        (value * ctx.resources.displayMetrics.density).toInt()

    // RecyclerViewでページ表示用
    class HelpVH(view: View) : RecyclerView.ViewHolder(view) {
        // The holder binds only the image; the text for a page lives outside the pager.
        private val image: ImageView = view.findViewById(R.id.image)
        fun bind(p: HelpPage) {
            image.setImageResource(p.imageRes)
        }
    }

    /**
     * Once the dialog is started, its window is resized to 96% of the screen width, so 1080px
     * becomes 1036px after truncating 1036.8. The height stays wrap-content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.96f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
