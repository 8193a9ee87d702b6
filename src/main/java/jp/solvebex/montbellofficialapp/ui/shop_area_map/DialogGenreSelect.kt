/*
 * Shows a full-screen genre picker for the shop search. The caller passes a genre list and a
 * LocalDB through getInstance's arguments, and onCreateView reads them back and binds them to a
 * RecyclerView adapter. Tapping a row flips that record's check flag and redraws the row. The view
 * model's close, clear and search events dismiss the dialog, uncheck every row, or hand the
 * records to the parent SolvebexStoreFragment and refresh its views. onCreateView must run before
 * onActivityCreated, because the latter reads mainActivity to size the window.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.DialogGenreSelectBinding
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.analyticsEvent

/**
 * モンベル店舗検索で表示するジャンル選択ダイアログ
 */
class DialogGenreSelect : DialogFragment() {

    private val viewModel: DialogGenreSelectViewModel by viewModels()
    private lateinit var genres: ArrayList<AttributeInfo>
    private lateinit var listener: OnItemSelectListener
    private lateinit var mainActivity: MainActivity
    private lateinit var binding: DialogGenreSelectBinding
    private lateinit var db: LocalDB

    companion object {
        /**
         * Both values travel as Serializable arguments under the keys "genre" and "db", which
         * onCreateView reads back; a null list is stored as null.
         */
        fun getInstance(
            db: LocalDB,
            genreList: ArrayList<AttributeInfo>?
        ): DialogGenreSelect {

            val frag = DialogGenreSelect()
            val args = Bundle()
            args.putSerializable("genre", genreList)
            args.putSerializable("db", db)
            frag.arguments = args

            return frag
        }
    }

    /**
     * The dialog has no title bar, is flagged full-screen and gets a transparent window
     * background, so what shows is whatever the inflated layout draws itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireContext())
        dialog.setTitle("My Custom Dialog")

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.setContentView(R.layout.dialog_genre_select)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window: Window = dialog.window!!
        val params = window.attributes
        val displayMetrics = DisplayMetrics()
        mainActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Fixes the width at 360 scaled pixels; with a scaledDensity of 3.0 that is 1080 pixels.
        params.width = (360 * displayMetrics.scaledDensity).toInt()
        dialog.window!!.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DataBinding
        mainActivity = activity as MainActivity
        binding = DialogGenreSelectBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // 設定
        val bundle = arguments
        if (bundle != null) {
            genres = bundle.getSerializable("genre") as ArrayList<AttributeInfo>
            db = bundle.getSerializable("db") as LocalDB
        }

        // Each tap toggles the record in place and redraws just its row, found by its index in the
        // adapter's list; an analytics event is sent only when the genre becomes checked, not when
        // it is unchecked.
        listener = object : OnItemSelectListener {
            override fun onClick(view: View, data: AttributeInfo) {
                // チェックの切り替え
                data.check = !data.check
                val pos = binding.adapter?.recordModels?.indexOf(data)
                if (pos != null) binding.adapter?.notifyItemChanged(pos)

                // ログを送信
                if (data.check) {
                    analyticsEvent("search_friendshop_type", "genre", data.attribute_id.toString())
                }
            }
        }
        binding.adapter = DialogGenreSelectRecordAdapter(db, genres, listener)
        val dividerItemDecoration = DividerItemDecoration(
            binding.genreList.context,
            LinearLayoutManager(activity).orientation
        )
        binding.genreList.addItemDecoration(dividerItemDecoration)
        binding.genreList.adapter?.notifyDataSetChanged()

        // close観測
        viewModel.close.observe(this, Observer { dismiss() })

        // clear観測
        viewModel.clear.observe(this, Observer {
            // Only rows that were checked are reset and redrawn, so an all-unchecked list causes
            // no row updates.
            binding.adapter?.let { it ->
                for ((i, r) in it.recordModels.withIndex()) {
                    if (r.check) {
                        r.check = false
                        it.notifyItemChanged(i)
                    }
                }
            }
        })

        // search観測
        viewModel.search.observe(this, Observer {

            // ジャンルフィルター
            val c = binding.adapter
            // This dialog must be shown as a child of SolvebexStoreFragment, or the cast throws.
            val task = (this@DialogGenreSelect.parentFragment as SolvebexStoreFragment)
            // Passes every record, checked or not, to the parent, then has it refresh the genre
            // text, markers, list and carousel in this order before the dialog closes.
            task.genreFilter(c?.recordModels as ArrayList<AttributeInfo>)

            // ジャンルテキスト表示
            task.setGenreStatus()

            // マーカーセット
            task.setMarkers()

            // リストをセットし表示
            task.setAndShowList()

            // カルーセル表示処理(カルーセルを表示するタスク)
            task.showCarouselTask()

            // ダイアログを閉じる
            dismiss()
        })

        return binding.root
    }

    /**
     * ジャンルレコード選択インターフェース
     */
    interface OnItemSelectListener {
        /**
         * Receives the tapped row's view and the record bound to that row.
         */
        fun onClick(view: View, data: AttributeInfo)
    }
}
