/*
 * Shows one of three lists, chosen by the integer "mode" argument, and routes each row tap to a
 * native screen, an external browser or an in-app web view. onCreateView reads the mode, sets the
 * title, builds an OnListener and gives it to the row adapter. onResume then asks
 * ActivityViewModel to load the list with that listener. The listener's connect callbacks switch
 * between the list and a caution view, and the error callback opens a dialog whose OK button
 * triggers the same load again.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentActivityBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo
import jp.solvebex.montbellofficialapp.ui.shop_area_map.SolvebexStoreFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent

class ActivityFragment : Fragment(), Serializable {

    /**
     * Values 0 to 2 index titleList and apiList. Values 11 to 14 equal the link_kind literals that
     * onClick branches on.
     */
    companion object {
        const val MODE_ACTIVITY = 0
        const val MODE_WEB_STORE = 1
        const val MODE_SHOP_FACILITIES = 2
        const val MODE_SOLVEBEX_STORE = 11
        const val MODE_FRIEND_SHOP = 12
        const val MODE_JAN_CODE_READER = 13
        const val MODE_FIELD = 14
    }

    private lateinit var mainActivity: MainActivity
    private lateinit var listener: OnListener
    private var mode: Int = 0
    /**
     * A single store screen instance shared by link kinds 11, 12 and 14, each giving it different
     * SEARCH_MODE arguments. Its isAdded state is what onClick checks before opening anything.
     */
    var fragment: SolvebexStoreFragment = SolvebexStoreFragment()
    /**
     * Indexed by mode, so mode must be 0, 1 or 2 or the lookup throws.
     */
    private val titleList: List<Int> =
        listOf(
            R.string.title_activity,
            R.string.title_web_store,
            R.string.title_shop_area
        )
    /**
     * Holds API enum ordinals in the same order as titleList, so apiList[mode] names the request
     * that failed in the error dialog.
     */
    private val apiList: List<Int> =
        listOf(
            API.ActivityList.ordinal,
            API.WebStoreList.ordinal,
            API.FacilityMenu.ordinal
        )
    val viewModel: ActivityViewModel by viewModels()

    // ダイアログViewModel
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()

    /**
     * Implemented once in onCreateView. The adapter calls onClick for a tapped row, and the
     * connect callbacks toggle the list and caution views.
     */
    interface OnListener {

        fun onClick(view: View, data: ActivityDataResultInfo)

        fun onConnectOK()

        fun onConnectError()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws ClassCastException if the host activity is not MainActivity. requireArguments
        // throws when no arguments were set, and a missing "mode" key falls back to MODE_ACTIVITY.
        mainActivity = activity as MainActivity
        mode = requireArguments().getInt("mode", MODE_ACTIVITY)
        // inflate: xmlのレイアウトを反映させる
        val binding: FragmentActivityBinding =
            FragmentActivityBinding.inflate(
                inflater,
                container,
                false
            )
        binding.apply {
            // LiveData を data binding にセットする場合必要
            lifecycleOwner = this@ActivityFragment
            // どの ViewModel かを data binding にセット
            viewModel = this@ActivityFragment.viewModel

            // タイトル
            title.apply {
                text = mainActivity.getString(titleList[mode])
            }

            // アクティビティリストからのタップリスナー
            listener = object : OnListener {
                override fun onClick(view: View, data: ActivityDataResultInfo) {

                    // 店舗画面が表示中なら何もしない
                    if (fragment.isAdded) {
                        return
                    }

                    Log.d(javaClass.toString(), "ActivityFragment: " + data)

                    // Link kinds 11, 12, 14 and 13 open screens inside this fragment's container
                    // and return. Any other kind falls through to the URL handling below.
                    when (data.link_kind) {
                        11 -> {
                            Log.d("旧モンベルストアクリック", data.toString())
                            //GA
                            analyticsEvent("montbellshop_top", "solvebex")
                            val bundle = Bundle()
                            // SEARCH_MODE 0 here, 3 for kind 12 and 4 for kind 14 tell the shared
                            // store screen which search to run.
                            bundle.putSerializable("SEARCH_MODE", 0)
                            fragment.arguments = bundle
                            bundle.putInt("fromMode", data.link_kind!!)
                            // Uses the child manager so the store screen replaces content inside
                            // fragmentContainer. Back pops it and restores the list.
                            childFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
                                .replace(R.id.fragmentContainer, fragment).addToBackStack("solvebex_store")
                                .commit()
                            return
                        }
                        12 -> {
                            analyticsEvent("friendshop_top")
                            val bundle = Bundle()
                            bundle.putSerializable("SEARCH_MODE", 3)
                            bundle.putInt("fromMode", data.link_kind!!)
                            fragment.arguments = bundle
                            childFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
                                .replace(R.id.fragmentContainer, fragment).addToBackStack("friend_shop")
                                .commit()
                            return
                        }
                        14 -> {
                            analyticsEvent("field_top")
                            val bundle = Bundle()
                            bundle.putSerializable("SEARCH_MODE", 4)
                            bundle.putInt("fromMode", data.link_kind!!)
                            fragment.arguments = bundle
                            childFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
                                .replace(R.id.fragmentContainer, fragment).addToBackStack("friend_shop")
                                .commit()
                            return
                        }
                        13 -> {
                            analyticsEvent("JAN")
                            val bundle = Bundle()
                            bundle.putInt("fromContainerId", R.id.fragmentContainer)
                            // A new scanner is created on every tap and added over the container
                            // rather than replacing it. It also receives the container id it was
                            // opened in.
                            val fragment = BarcodeScanFragment()
                            bundle.putInt("fromMode", data.link_kind!!)
                            fragment.arguments = bundle
                            childFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.push_in, R.anim.push_out, R.anim.pop_in, R.anim.pop_out)
                                .add(R.id.fragmentContainer, fragment).addToBackStack("BarcodeScanFragment")
                                .commit()
                            return
                        }
                        else -> {}
                    }

                    //GA
                    analyticsEvent(data.title)

                    // For example, webview_flg 0 opens the URL in an external browser, while 1 or
                    // any other value opens ActivityWebViewFragment.
                    val url = data.url
                    CLog.d("ここで遷移する:" + url)
                    // 遷移先が内部ウェブか外部ブラウザか？
                    if (data.webview_flg == 0) {
                        // 外部ブラウザへ遷移
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } else {
                        // 内部ウェブへ遷移
                        val fragment = ActivityWebViewFragment()
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        fragment.arguments = bundle
                        // Goes through the activity's manager and R.id.container, so the web view
                        // covers the activity's container rather than only this fragment, and it
                        // slides in vertically.
                        mainActivity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.push_in_ud,
                                R.anim.push_out_ud,
                                R.anim.pop_in_ud,
                                R.anim.pop_out_ud
                            )
                            .add(R.id.container, fragment).addToBackStack("ActivityWebViewFragment")
                            .commit()
                    }
                }

                // Shows the list and hides the caution text and image.
                override fun onConnectOK() {
                    recycler.visibility = View.VISIBLE
                    cautionText.visibility = View.INVISIBLE
                    cautionImage.visibility = View.INVISIBLE
                }

                // Hides the list and shows the caution views before the dialog opens.
                override fun onConnectError() {
                    recycler.visibility = View.INVISIBLE
                    cautionText.visibility = View.VISIBLE
                    cautionImage.visibility = View.VISIBLE

                    // 通信エラーダイアログを表示
                    var dialogMessage: String = getString(R.string.dialog_connect_error_message)
                    // Appends text built from the failing API's ordinal, so the message differs
                    // per mode.
                    dialogMessage += Utility.errorPut(apiList[mode], 0, 0)
                    // Not cancelable, so the dialog closes only through its button, whose result
                    // comes back through viewModelDialog.
                    val dialog: DialogUtil =
                        DialogUtil.Builder().message(dialogMessage).cancelButton(getString(R.string.dialog_ok)).cancelable(false).create(viewModelDialog)
                    dialog.show(mainActivity.supportFragmentManager, "versionError")
                }
            }
            // アダプタをセット
            adapter = ActivityRecordAdapter(listener)
            // セパレータを付ける
            recycler.apply {
                // The divider drawable is loaded with a non-null assertion, so a missing resource
                // crashes view creation.
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        LinearLayoutManager(activity).orientation
                    ).apply {
                        // Drawableのロード
                        val dividerDrawable: Drawable = ResourcesCompat.getDrawable(
                            mainActivity.resources,
                            R.drawable.divider,
                            null
                        )!!
                        setDrawable(dividerDrawable)
                    }
                )
            }
        }

        // ダイアログViewModel
        viewModelDialog.dialogOk.observe(viewLifecycleOwner, { result: String? ->
            // リトライ
            viewModel.loadActivityList(mode, listener)
        })
        // Cancel results are observed but nothing is done with them.
        viewModelDialog.dialogCancel.observe(viewLifecycleOwner, { result: String? ->
        })

        return binding.root
    }

    /**
     * Runs after onCreateView, so the lateinit listener and mode are set. The list reloads on
     * every resume, including when returning from a pushed screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadActivityList(mode, listener)
    }
}
