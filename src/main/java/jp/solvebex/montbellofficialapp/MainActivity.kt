package jp.solvebex.montbellofficialapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.ActivityMainBinding
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityFragment
import jp.solvebex.montbellofficialapp.ui.activity.OnBackPressedListener
import jp.solvebex.montbellofficialapp.ui.member.BranchFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.ui.other.OtherFragment
import jp.solvebex.montbellofficialapp.ui.tutorial.TermsFragment
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialFragment
import jp.solvebex.montbellofficialapp.util.ANALYTICS_tab_activity
import jp.solvebex.montbellofficialapp.util.ANALYTICS_tab_card
import jp.solvebex.montbellofficialapp.util.ANALYTICS_tab_other
import jp.solvebex.montbellofficialapp.util.ANALYTICS_tab_shopping
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.IOnFocusListenable
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.TAB_ACTIVITY
import jp.solvebex.montbellofficialapp.util.TAB_MEMBER
import jp.solvebex.montbellofficialapp.util.TAB_OTHER
import jp.solvebex.montbellofficialapp.util.TAB_SHOP_AREA
import jp.solvebex.montbellofficialapp.util.TAB_WEBSTORE
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.clearWebViewCache

import kotlinx.coroutines.launch

/**
 * メイン画面
 * 下部ナビゲーションの5タブ（会員証・オンラインショップ・店舗・アクティビティ・その他）と、
 * タブの上に重ねて開くページ用のcontainerを持つ
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    // 規約・連絡先確認ダイアログを1つずつ表示するためのフラグ
    var isDialogDisplayed: Boolean = false

    private val repository = ApiClientManager.getInstance()
    private val pRepository = ProjectRepository.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 起動したバージョンを保存(次回起動時のバージョン確認用)
        Pref.putInt(this, "APP_VER", Utility.getVersionCode(this).toInt()).commit()

        /**
         * バインド
         */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        /**
         * タブ
         */
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        // タブのページは破棄せずに保持する
        binding.viewPager.offscreenPageLimit = 4
        // スワイプではなく下部ナビゲーションで切り替える
        binding.viewPager.setPagingEnabled(false)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_member -> {
                    analyticsEvent(ANALYTICS_tab_card)
                    binding.viewPager.currentItem = TAB_MEMBER
                }
                R.id.navigation_web_store -> {
                    analyticsEvent(ANALYTICS_tab_shopping)
                    binding.viewPager.currentItem = TAB_WEBSTORE
                }
                R.id.navigation_shop_area -> {
                    binding.viewPager.currentItem = TAB_SHOP_AREA
                }
                R.id.navigation_activity -> {
                    analyticsEvent(ANALYTICS_tab_activity)
                    binding.viewPager.currentItem = TAB_ACTIVITY
                }
                R.id.navigation_other -> {
                    analyticsEvent(ANALYTICS_tab_other)
                    binding.viewPager.currentItem = TAB_OTHER
                    getOtherFragment()?.setLoginOutView(this)
                }
            }
            true
        }

        /**
         * 初回起動：チュートリアルの後に利用規約
         * 規約の上にチュートリアルを重ね、チュートリアルが閉じると規約が見える
         */
        if (savedInstanceState == null && !Pref.getBoolean(this, "TUTORIAL", false)) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, TermsFragment(), "terms")
                .add(R.id.container, TutorialFragment(), "tutorial")
                .commit()
        }

        // 規約に同意した(チュートリアル終了)
        supportFragmentManager.setFragmentResultListener("tutorial", this) { _, bundleResult ->
            if (bundleResult.getBoolean("exit", false)) {
                Log.d("MainActivity", "チュートリアル終了")
                binding.bottomNavigation.selectedItemId = R.id.navigation_member
            }
        }

        // プッシュ通知から開いた場合はその他タブへ
        openPushHistory()

        // バッジ
        otherBadgeControll()
    }

    /**
     * 起動中にSplashから呼ばれた場合
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Webからの復帰(ログイントークン取得)の場合は作り直す
        if (intent.getBooleanExtra("reboot", false)) {
            recreate()
            return
        }
        openPushHistory()
    }

    /**
     * プッシュ履歴IDがあり、ログイン中ならその他タブを表示(その他タブからお知らせを開く)
     */
    private fun openPushHistory() {
        if (Pref.getInt(this, "PUSH_HISTORY_OPEN", 0) > 0 && pRepository.getLoginToken().isNotEmpty()) {
            binding.bottomNavigation.selectedItemId = R.id.navigation_other
        }
    }

    /**
     * 戻るキー：OnBackPressedListenerのフラグメントがあればそちらで処理
     * 次に、全画面のページが無ければ表示中のタブが開いたページ(地図・スキャナ)を閉じる
     */
    override fun onBackPressed() {
        val listener = findResumedFragment(supportFragmentManager, OnBackPressedListener::class.java)
        val tab = supportFragmentManager.fragments.firstOrNull { it.id == binding.viewPager.id && it.isResumed }
        if (listener != null) {
            listener.onBackPressed()
        } else if (supportFragmentManager.findFragmentById(R.id.container) != null ||
            tab?.childFragmentManager?.popBackStackImmediate() != true) {
            super.onBackPressed()
        }
    }

    /**
     * フォーカス変化：IOnFocusListenableのフラグメントへ渡す
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        findResumedFragment(supportFragmentManager, IOnFocusListenable::class.java)
            ?.onWindowFocusChanged(hasFocus)
    }

    /**
     * 表示中(resumed)のフラグメントから探す。子フラグメント、後から追加したものを優先
     */
    private fun <T> findResumedFragment(fm: FragmentManager, type: Class<T>): T? {
        for (fragment in fm.fragments.reversed()) {
            if (!fragment.isResumed) continue
            findResumedFragment(fragment.childFragmentManager, type)?.let { return it }
            if (type.isInstance(fragment)) return type.cast(fragment)
        }
        return null
    }

    private fun getOtherFragment(): OtherFragment? =
        supportFragmentManager.fragments.filterIsInstance<OtherFragment>().firstOrNull()

    /**
     * ログアウト：開いているページを閉じて、会員タブを非ログイン画面にする
     */
    fun logOut() {
        isDialogDisplayed = false
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (findViewById<View>(R.id.member_top) != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.member_top, NotLoginFragment())
                .commit()
        }
    }

    /**
     * その他タブの会員規約の表示・非表示
     */
    fun hundleSolvebexClubTermsOtherFragment(show: Boolean) {
        val fragment = getOtherFragment() ?: return
        if (fragment.view == null) return
        if (show) {
            fragment.visibleSolvebexClubTerms()
        } else {
            fragment.goneSolvebexClubTerms()
        }
    }

    /**
     * 未読件数の取得(お知らせ・プッシュ通知)
     * @param listener その他タブへプッシュ通知の未読件数を返す
     */
    @JvmOverloads
    fun getUnreadCount(listener: OtherFragment.OnUnReadConnectListener? = null) {
        lifecycleScope.launch {
            val response = repository.getNewsUnreadCount(
                pRepository.getAccessToken(),
                pRepository.getLoginToken(),
                pRepository.getNewsDate
            )
            try {
                if (!response.isSuccessful) {
                    CLog.d("未読件数取得 ERROR:" + response.code())
                    return@launch
                }
                when (response.body()?.result_code) {
                    1 -> {
                        response.body()?.let {
                            CLog.d("未読件数:" + it.unread_count + " プッシュ:" + it.push_unread_count)
                            MyApplication.unreadNoticeCount = it.unread_count
                            MyApplication.push_unreadNoticeCount = it.push_unread_count
                            otherBadgeControll()
                            listener?.onConnectOK(it.push_unread_count)
                        }
                    }
                    109, 200, 201 -> {
                        CLog.d("アクセストークン再取得")
                        repository.getAccessToken()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * その他タブのバッジ(お知らせ・プッシュ通知の未読があれば表示)
     */
    fun otherBadgeControll() {
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_other)
        badge.isVisible = MyApplication.unreadNoticeCount > 0 || MyApplication.push_unreadNoticeCount > 0
    }

    /**
     * ログイントークンのチェック
     * 無効なトークン(300/301/302)はログアウトする
     */
    fun checkLoginAuthCheck() {
        val loginToken = pRepository.getLoginToken()
        if (loginToken.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            val response = repository.getUserAuthCheck(pRepository.getAccessToken(), loginToken) ?: return@launch
            try {
                if (!response.isSuccessful) {
                    return@launch
                }
                when (response.body()?.result_code) {
                    1 -> {
                        response.body()?.login_token?.let { pRepository.putLoginToken(it) }
                    }
                    109, 200, 201 -> {
                        CLog.d("アクセストークン再取得")
                        repository.getAccessToken()
                    }
                    300, 301, 302 -> {
                        CLog.d("ログイントークン無効:" + response.body()?.result_code)
                        Pref.putString(this@MainActivity, "LOGIN_TOKEN", "").commit()
                        clearWebViewCache()
                        logOut()
                        getOtherFragment()?.setLoginOutView(this@MainActivity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * タブのページ
     */
    @Suppress("DEPRECATION")
    private class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 5

        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_MEMBER -> BranchFragment()
                TAB_WEBSTORE -> menuFragment(ActivityFragment.MODE_WEB_STORE)
                TAB_SHOP_AREA -> menuFragment(ActivityFragment.MODE_SHOP_FACILITIES)
                TAB_ACTIVITY -> menuFragment(ActivityFragment.MODE_ACTIVITY)
                else -> OtherFragment()
            }
        }

        private fun menuFragment(mode: Int): Fragment {
            val fragment = ActivityFragment()
            fragment.arguments = Bundle().apply { putInt("mode", mode) }
            return fragment
        }
    }
}
