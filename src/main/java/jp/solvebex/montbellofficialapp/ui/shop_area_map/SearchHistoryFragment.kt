/*
 * Shows the saved search history for a shop search as a list, reading and writing it through a
 * LocalDB and a SearchHistoryRecordAdapter bound to the layout. Tapping an entry stores its word
 * as the current filter word, reloads the list for the current search mode and passes the word to
 * the owning store fragment. The delete actions remove rows from the database and from the
 * adapter's list together. A global layout listener compares the visible window height with the
 * largest height seen so far and pads the bottom of the list while the keyboard seems to be open;
 * onDestroyView detaches it.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.databinding.FragmentSearchHistoryBinding
import jp.solvebex.montbellofficialapp.model.SearchHistory
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The store fragment comes in through the constructor and receives the chosen word when an entry
 * is tapped.
 */
class SearchHistoryFragment(val monbellStoreFragment: SolvebexStoreFragment) : Fragment() {

    private val viewModel: SearchHistoryViewModel by viewModels()
    private lateinit var mainActivity: MainActivity
    lateinit var binding: FragmentSearchHistoryBinding
    private lateinit var listener: OnItemSelectListener
    /**
     * Set from the "SEARCH_MODE" argument in onCreateView; the click handler and the adapter read
     * that argument again instead of this field.
     */
    var mode = 0 // フレンドショップ=1 モンベル=0
    private lateinit var mBackButtonCallback: OnBackPressedCallback
    lateinit var db: LocalDB

    // キーボード表示判定用の基準の高さ
    private var baseVisibleHeight = 0
    /**
     * Kept so that onDestroyView can remove the same listener instance that setupKeyboardPadding
     * registered.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * One implementation, built in onCreateView, is given to both the view model and the adapter,
     * so row taps and delete buttons all end up in the same handlers.
     */
    interface OnItemSelectListener {
        fun onClick(view: View, data: SearchHistory)
        fun onDeleteClick(view: View, data: SearchHistory)
        fun onAllDeleteClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        analyticsEvent("search_history_montbellshop")
        mainActivity = activity as MainActivity
        db = LocalDB(mainActivity, 2)
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        mode = requireArguments().getInt("SEARCH_MODE") // フレンドショップ=1 モンベル=0

        listener = object : OnItemSelectListener {
            override fun onClick(view: View, data: SearchHistory) {
                CLog.d("履歴から選択")
                if (arguments!!.getInt("SEARCH_MODE") == 0) {
                    analyticsEvent("search_history_montbellshop") // 送る
                } else {
                    analyticsEvent("search_history_friendshop") // 送る
                }
                Utility.hideKeyboard(mainActivity)
                // The keyboard is hidden first and the work runs 150 ms later inside
                // lifecycleScope, so it is cancelled if the fragment's lifecycle ends before the
                // delay is over.
                lifecycleScope.launch {
                    delay(150) // 少しだけ遅延させる
                    db.putShopFilterWord(data.word) // 現在のfilterwordを更新
                    binding.adapter?.let { adapter ->
                        adapter.recordModels = db.getSearchHistorys(arguments!!.getInt("SEARCH_MODE"))
                        adapter.notifyDataSetChanged()
                    }
                    monbellStoreFragment.searchHistoryForHistoryList(data.word)
                }
            }

            override fun onDeleteClick(view: View, data: SearchHistory) {
                db.deleteHistory(data)
                // The index is read before the item is removed, because notifyItemRemoved needs
                // the position the row had.
                val position = binding.adapter?.recordModels?.indexOf(data)
                binding.adapter?.recordModels?.remove(data)
                binding.adapter?.notifyItemRemoved(position!!)
            }

            override fun onAllDeleteClick() {
                // Clears both storage and the adapter's list, so the screen matches the database
                // without a reload.
                db.deleteAllHistory()
                binding.adapter?.recordModels?.clear()
                binding.adapter?.notifyDataSetChanged()
            }

        }
        viewModel.mListener = listener

        binding.adapter = SearchHistoryRecordAdapter(db, listener, requireArguments().getInt("SEARCH_MODE"))
        binding.recyclerSearchHistory.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerSearchHistory.context,
                LinearLayoutManager(activity).orientation
            )
        )
        binding.recyclerSearchHistory.adapter?.notifyDataSetChanged()

        // 戻るキーの処理
        mBackButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mainActivity.supportFragmentManager.popBackStack()
            }
        }
        setupKeyboardPadding()
        return binding.root
    }

    override fun onDestroy() {
        mBackButtonCallback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val rootView = binding.root
        // The listener holds references to this view's recycler and root, so it is detached here.
        // Resetting baseVisibleHeight makes a recreated view measure a new base height.
        keyboardLayoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        baseVisibleHeight = 0
    }

    // キーボード分だけpadding追加、キーボード戻ったら解除
    private fun setupKeyboardPadding() {

        val recycler = binding.recyclerSearchHistory
        // Captured once so that the padding can go back to the layout's own value when the
        // keyboard closes.
        val basePaddingBottom = recycler.paddingBottom
        val rootView = binding.root

        // パディング領域にも描画させる
        recycler.setClipToPadding(false)

        keyboardLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                val currentVisibleFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(currentVisibleFrame)
                val currentHeight = currentVisibleFrame.height()
                // 初回、またはより大きい高さが取れた場合に基準の高さを更新する
                if (baseVisibleHeight == 0 || currentHeight > baseVisibleHeight) {
                    baseVisibleHeight = currentHeight // estimate base height for keyboard
                }
                // Example: the base visible height is 2000 px and an open keyboard leaves 1200, so
                // diff is 800. At density 3 the threshold is 240 px, so the bottom padding becomes
                // 800. When the height returns to 2000, diff is 0 and the original padding is
                // restored.
                val diff = baseVisibleHeight - currentHeight
                val density = rootView.resources.displayMetrics.density
                // 80 dp converted to pixels. Smaller drops in height are not treated as a
                // keyboard, so the original padding stays.
                val thresholdPx = (80 * density).toInt() // typical keyboard minimal height
                val newPaddingBottom = if (diff > thresholdPx) diff else basePaddingBottom
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.paddingTop,
                    recycler.paddingRight,
                    newPaddingBottom
                )
            }

        // The listener runs on every layout pass of the root view's tree, so it sets the padding
        // again even when the height has not changed.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }
}
