/*
 * Shows one or more images full screen in a ViewPager2, with one zoomable ZoomImageView per page
 * loaded by Glide. A newInstance overload writes the URLs, start index and titles into the
 * arguments. onViewCreated reads them back, turns the single-image key into a one-item list,
 * clamps the start page and keeps the title text in step with the selected page. While an image is
 * zoomed, page swiping is turned off, and the close button is pushed below the status bar.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import jp.solvebex.montbellofficialapp.R

class ImagePreviewDialogFragment : DialogFragment() {

    private lateinit var viewPager: ViewPager2
    private lateinit var closeButton: ImageView
    private lateinit var blurImage: View
    private lateinit var titleText: TextView

    private var startIndex = 0
    private var title:String? = null
    private var urls: ArrayList<String>? = null
    private var titles: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_image_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        urls = arguments?.getStringArrayList(ARG_URL_LIST)
        // A missing key and missing arguments both give 0.
        startIndex = arguments?.getInt(ARG_START_INDEX, 0) ?: 0
        title = arguments?.getString(ARG_TITLE)
        titles = arguments?.getStringArrayList(ARG_TITLE_LIST)

        // 単一画像の引数にも対応
        val legacy = arguments?.getString(ARG_IMAGE_URL)
        // The single URL is used only when no list was passed and the URL is not blank, so a list
        // always wins.
        if (urls == null && !legacy.isNullOrBlank()) {
            urls = arrayListOf(legacy)
            startIndex = 0
        }

        // With no URLs at all, the pager gets an empty list and shows no pages.
        val list = urls ?: arrayListOf()

        blurImage = view.findViewById(R.id.background_blur)
        viewPager = view.findViewById(R.id.preview_image)
        titleText = view.findViewById(R.id.image_title)
        closeButton = view.findViewById(R.id.close_button)

        // Keeps the start page inside the list: with 3 URLs, startIndex 5 gives page 2 and -1
        // gives 0. For an empty list lastIndex is -1, so maxOf raises the upper bound to 0 and
        // coerceIn still gets a valid range.
        val startPage = startIndex.coerceIn(0, maxOf(list.lastIndex, 0))

        updateTitle(startPage)
        closeButton.setOnClickListener { dismiss() }

        viewPager.adapter = PagerAdapter(list)
        viewPager.setCurrentItem(startPage, false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })

        applyStatusBarMargin()
    }

    override fun getTheme(): Int = R.style.TransparentDialog

    private fun applyStatusBarMargin() {
        val statusBarHeight = getStatusBarHeight()
        // If the button is not in a FrameLayout, its margin is left as the layout set it.
        val lp = closeButton.layoutParams as? FrameLayout.LayoutParams ?: return
        lp.topMargin = statusBarHeight
        closeButton.layoutParams = lp
    }
    private fun getStatusBarHeight(): Int {
        // SDK 30(Android 11)以上の場合
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Insets are read ignoring visibility, so the height is counted even when the bars are
            // hidden.
            val insets = requireActivity().windowManager.currentWindowMetrics.windowInsets
            insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).top
        } else {
            // SDK 30 未満の場合のフォールバック
            val resourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
            requireContext().resources.getDimensionPixelSize(resourceId)
        }
    }

    private fun updateTitle(position: Int) {
        // Uses the per-page title first, then the single title, then an empty string: with two
        // titles, position 3 finds none and falls back.
        titleText.text = titles?.getOrNull(position) ?: title.orEmpty()
    }

    private class PagerAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<PagerAdapter.VH>() {

        class VH(val root: FrameLayout, val iv: ZoomImageView) : RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            /**
             * Pages are sized MATCH_PARENT because ViewPager2 requires each page to fill the
             * pager.
             */
            val root = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val iv = ZoomImageView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Scale limits of 1 to 4 are passed to the image view.
                setMinScale(1f)
                setMaxScale(4f)
            }
            root.addView(iv)
            return VH(root, iv)
        }

        override fun getItemCount(): Int = urls.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            Glide.with(holder.iv).load(urls[position]).fitCenter().into(holder.iv)

            // The item view's parent is the ViewPager2's inner RecyclerView, and that view's
            // parent is the pager. It is looked up when the zoom changes; if either parent is
            // missing then, pager is null and the callback changes nothing.
            // Swiping is turned off while the image is zoomed, so panning does not change the
            // page.
            holder.iv.setOnZoomChanged { isZoomed ->
                val pager = holder.itemView.parent?.parent as? ViewPager2
                pager?.isUserInputEnabled = !isZoomed
            }
        }
    }

    companion object {
        /**
         * These argument keys are shared by the newInstance overloads and onViewCreated, so each
         * key must match on both sides.
         */
        private const val ARG_URL_LIST = "url_list"
        private const val ARG_START_INDEX = "start_index"
        private const val ARG_TITLE = "title"
        private const val ARG_TITLE_LIST = "title_list"
        private const val ARG_IMAGE_URL = "imageUrl"

        // 画像スライド用
        fun newInstance(urls: ArrayList<String>, startIndex: Int, titles: ArrayList<String>?): ImagePreviewDialogFragment {
            return ImagePreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_URL_LIST, urls)
                    putInt(ARG_START_INDEX, startIndex)
                    // titles may be null, and this overload sets no single title, so every page
                    // then shows an empty title.
                    putStringArrayList(ARG_TITLE_LIST, titles)
                }
            }
        }
        // 画像スライド用
        fun newInstance(urls: ArrayList<String>, startIndex: Int, title: String?): ImagePreviewDialogFragment {
            return ImagePreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_URL_LIST, urls)
                    putInt(ARG_START_INDEX, startIndex)
                    putString(ARG_TITLE, title)
                }
            }
        }
        // 1画像用
        fun newInstance(imageUrl: String, title:String): ImagePreviewDialogFragment {
            return ImagePreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, imageUrl)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }
}
