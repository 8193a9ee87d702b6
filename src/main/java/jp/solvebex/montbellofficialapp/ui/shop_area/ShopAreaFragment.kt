/*
 * Shows the shop-area menu as a RecyclerView and routes each row tap by the row's no.
 * ShopAreaViewModel supplies the rows through data binding. ShopAreaRecyclerViewAdapter turns taps
 * into calls on OnItemSelectListener, and the listener built in onCreateView chooses where to go.
 * Two codes open the shared SolvebexStoreFragment inside this fragment's own container through the
 * child fragment manager; two others open an ActivityWebViewFragment over the activity's
 * container.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentShopAreaBinding
import jp.solvebex.montbellofficialapp.model.ShopArea
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment

class ShopAreaFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(), so the row list survives configuration changes
     * while the fragment exists.
     */
    private val viewModel: ShopAreaViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopAreaBinding
    private lateinit var mainActivity: MainActivity
    private lateinit var listener: OnItemSelectListener
    /**
     * One SolvebexStoreFragment instance serves both the store and friend-shop rows. Its arguments
     * are overwritten before each replace, so it gets the mode of the most recent tap.
     */
    val fragment : SolvebexStoreFragment = SolvebexStoreFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the host is not a MainActivity; this reference is
        // later used for the activity's fragment manager and resources.
        mainActivity = activity as MainActivity

        binding = FragmentShopAreaBinding.inflate(inflater, container, false).apply {
            // Lets the layout observe LiveData such as recordModels and refresh when the value
            // changes.
            lifecycleOwner = this@ShopAreaFragment
            viewModel = this@ShopAreaFragment.viewModel
        }

        // Dispatches on data.no against the companion codes; FIELD, or a code that matches no
        // branch, does nothing.
        listener =
            ShopAreaFragment.OnItemSelectListener { _: View, data: ShopArea ->
                when (data.no) {
                    // Replaces shop_area_top inside this fragment, not the activity container,
                    // using the push animations, and adds the change to the child back stack.
                    SOLVEBEX_STORE -> {
                        val arg = Bundle()
                        // The row number (SOLVEBEX_STORE or FRIEND_SHOP) is passed under the key
                        // SEARCH_MODE.
                        arg.putSerializable("SEARCH_MODE", data.no)
                        fragment.arguments = arg
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.push_in,
                            R.anim.push_out,
                            R.anim.pop_in,
                            R.anim.pop_out
                        )
                        transaction.replace(
                            R.id.shop_area_top,
                            fragment
                        )
                            .addToBackStack(null)
                            .commit()


                    }
                    // Covers the whole activity container R.id.container through the activity's
                    // manager, with the _ud animation set; the page is passed under the key url.
                    SOLVEBEX_HOTEL -> {
                        val webView = ActivityWebViewFragment()
                        val arguments = Bundle()
                        arguments.putString("url", "https://booking.example/")
                        webView.arguments = arguments
                        mainActivity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            ) // 画面遷移アニメーション
                            .replace(R.id.container, webView)
                            .addToBackStack(null)
                            .commit()
                    }
                    // Same flow as the hotel branch; only the url argument differs.
                    SOLVEBEX_CAFE -> {
                        val webView = ActivityWebViewFragment()
                        val arguments = Bundle()
                        arguments.putString("url", "https://store.example/foodservice/")
                        webView.arguments = arguments
                        mainActivity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            ) // 画面遷移アニメーション
                            .replace(R.id.container, webView)
                            .addToBackStack(null)
                            .commit()
                    }

                    // Same flow as the store branch; the shared fragment can tell the two apart
                    // only by the SEARCH_MODE value, 3 here versus 0.
                    FRIEND_SHOP -> {
                        val arg = Bundle()
                        arg.putSerializable("SEARCH_MODE", data.no)
                        fragment.arguments = arg
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.push_in,
                            R.anim.push_out,
                            R.anim.pop_in,
                            R.anim.pop_out
                        )
                        transaction.replace(
                            R.id.shop_area_top,
                            fragment
                        )
                            .addToBackStack(null)
                            .commit()
                    }
                    FIELD -> {

                    }
                }
            }

        // RecyclerViewのAdapterクラスにリスナ登録
        binding.adapter = ShopAreaRecyclerViewAdapter(listener)

        // LinearLayoutManager defaults to VERTICAL, so dividers go between stacked rows; the
        // manager is created only to read that orientation.
        val dividerItemDecoration =
            DividerItemDecoration(binding.recycler.context, LinearLayoutManager(activity).orientation)
        // getDrawable returns a nullable Drawable; !! makes a missing divider resource fail here
        // with NullPointerException.
        dividerItemDecoration.setDrawable(
            ResourcesCompat.getDrawable(
                mainActivity.resources,
                R.drawable.divider, null
            )!!
        )
        binding.recycler.addItemDecoration(dividerItemDecoration)

        return binding.root
    }

    // Listener設定用Interface
    fun interface OnItemSelectListener {
        fun onClick(view: View, data: ShopArea)
    }

    // インスタンスをSingletonとして保持
    companion object {
        /**
         * Set on the first getInstance call and kept afterwards; fragments the framework recreates
         * are separate objects.
         */
        private var instance: ShopAreaFragment? = null

        /**
         * Row codes stored in ShopArea.no; the adapter treats any no of 0 or more as a menu row.
         */
        const val SOLVEBEX_STORE = 0
        const val SOLVEBEX_HOTEL = 1
        const val SOLVEBEX_CAFE = 2
        const val FRIEND_SHOP = 3
        const val FIELD = 4

        /**
         * Checks instance once without the lock, then again inside synchronized, so concurrent
         * first calls create at most one fragment.
         */
        fun getInstance(): ShopAreaFragment =
            instance ?: synchronized(this) {
                instance
                    ?: ShopAreaFragment().also { instance = it }
            }
    }
}
