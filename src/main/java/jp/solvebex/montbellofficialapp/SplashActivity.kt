/*
 * Startup screen: records what the launch intent carries (a login token from a web return, or a
 * push's history ID and timestamp), checks the app version with the server and loads master data
 * before moving to MainActivity. onCreate handles the intent, binds the layout and runs
 * chkLastRunVersion then initLoading on lifecycleScope. initLoading fetches an access token and
 * calls connectVersionCheck, then either shows an update dialog whose buttons go through
 * dialogListener or calls runLoading. runLoading fills the local database, fetches the unread
 * count, registers the device token, and ends in onStartNewActivity or a connection-error dialog.
 * The accessToken field, set in initLoading, is read by every request here.
 */
package jp.solvebex.montbellofficialapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging

import java.io.Serializable

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.api.getMasterArea
import jp.solvebex.montbellofficialapp.api.getMasterAttribute
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.api.getMasterFriendAreaList
import jp.solvebex.montbellofficialapp.api.getMasterPrefecture
import jp.solvebex.montbellofficialapp.api.getMasterSpotAttribute
import jp.solvebex.montbellofficialapp.api.getMasterSpotList
import jp.solvebex.montbellofficialapp.coroutine.CoroutineScopedActivity
import jp.solvebex.montbellofficialapp.databinding.ActivitySplashBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUpdate
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.AccessToken
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same value as the message tag the connection-error dialog sends through sendmsg.
 */
const val DIALOG_CONNECT_ERROR = "DIALOG_CONNECT_ERROR"
const val DIALOG_SEARCH_ZERO = "DIALOG_SEARCH_ZERO"

/**
 * 起動画面
 */
class SplashActivity : CoroutineScopedActivity(), Navigator, Serializable {
    /**
     * Callbacks for the update and connection-error dialogs; implemented once in onCreate and kept
     * in dialogListener.
     */
    interface OnDialogListener {
        fun updateOK()
        fun updateCancel()
        fun forcedUpdateOK()
        fun forcedUpdateCancel()
        fun connectError(api: Int, status: Int, result: Int)
    }

    private val viewModel by viewModels<SplashViewModel>()

    // ダイアログ表示用propertyDelegate
    val viewModelDialog by viewModels<DialogViewModel<MainDialogResult>>()

    private val repository = ApiClientManager.getInstance()
    private val pRepository = ProjectRepository.Factory.getInstance()
    /**
     * Replaced in initLoading before any request in this class is made.
     */
    private var accessToken = AccessToken()

    /**
     * Update URL taken from the version response; copied to updateUrl when an update dialog is
     * shown.
     */
    private var newUrl = ""

    lateinit var db: LocalDB
    lateinit var dialogListener: OnDialogListener
    /**
     * Set only on the update path of initLoading; the update buttons read it, so they depend on
     * that assignment having run.
     */
    lateinit var updateUrl: String
    /**
     * "0" means no push history; onCreate overwrites these from the launch intent's extras.
     */
    private var gakujinFlg = "0"
    private var historyId = "0"
    /**
     * True after a return from the web with a login token; it adds reboot=true to the MainActivity
     * intent.
     */
    private var rebootMainFlg:Boolean = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("FCM-TEST", "data:" + intent.getStringExtra("data"))

        // ＤＢバージョン
        db = LocalDB(this, 2)

        // Firebaseアナリティクス
        firebaseAnalytics = Firebase.analytics

        /**
         * Webからの復帰
         */
        if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            // restore session
            val uri = intent.data!!
            // The web return delivers logintoken as a query parameter of the VIEW intent's URI; it
            // is saved as LOGIN_TOKEN, which connectPutDeviceToken later sends.
            val token = uri.getQueryParameter("logintoken")
            Pref.putString(this, "LOGIN_TOKEN", token.toString()).commit()
            rebootMainFlg = true
        }
        Log.d("FCM-TEST", "アプリ未起動時にプッシュから起動:" + intent.extras)
        val getIntent = intent
        // Duplicate-open guard: a push intent is acted on only when its timestamp differs from the
        // last one handled and it carries a history ID.
        if (getIntent != null) {
            //直前のIntent時間を取得
            val lastPush =
                Pref.getLong(applicationContext, "LAST_INTENT_RUN_TIME", 0)
            //渡ってきたIntentの時間を取得
            var intentPush = getIntent.getLongExtra("TIMESTAMP", 0)
            //TIMESTAMPが無ければ送信時刻を使う
            if (intentPush == 0L) {
                intentPush = getIntent.getLongExtra("google.sent_time", 0)
            }
            //履歴IDを取得
            historyId = (getIntent.getStringExtra("history_id")
                ?: "0").replace("\"", "")
            // Quote characters are stripped from historyId, so a value wrapped in double quotes
            // still parses with toInt below; a missing extra stays "0".
            Log.d("FCM-TEST", "プッシュ履歴timestamp:$lastPush/$intentPush")
            //時間が同じ、または履歴IDが無ければ処理しない
            if (lastPush != intentPush && historyId != "0") {
                gakujinFlg = getIntent.getStringExtra("gakujin_flg")
                    ?: "0".replace("\"", "")
                // toInt below throws NumberFormatException if the stripped ID is not numeric.
                Log.d("FCM-TEST", "プッシュ履歴historyId:$historyId")

                //開く履歴IDを保存
                Pref.putInt(
                    applicationContext,
                    "PUSH_HISTORY_OPEN",
                    historyId.toInt()
                ).commit()

                Log.d("FCM-TEST", "プッシュ通知時間を保存:$intentPush")

                //０の場合は現在時刻を使う
                if(intentPush == 0L){
                    // Storing 0 would make the next intent with a 0 timestamp equal lastPush and
                    // be skipped as already handled, so the current time is saved instead.
                    intentPush = System.currentTimeMillis()
                    Log.d("FCM-TEST", "アプリ未起動時にプッシュを受けたら0で来るので、時間を入れる:$intentPush")
                }

                //時間を保存
                Pref.putLong(
                    applicationContext,
                    "LAST_INTENT_RUN_TIME",
                    intentPush
                ).commit()
            }
        }

        /**
         * Mainの履歴再生成回避
         */
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the intent only brought an existing task to the front, MainActivity is started
            // directly and binding, the version check and loading are skipped.
            finish()
            val newIntent = Intent(application, MainActivity::class.java)
            if (rebootMainFlg) {
                newIntent.putExtra("reboot", true)
            }
            startActivity(newIntent)
            return
        }

        /**
         * バインド
         */
        val binding: ActivitySplashBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // chkLastRunVersion finishes before initLoading starts, since both run in order in one
        // coroutine tied to this activity's lifecycle.
        lifecycleScope.launch {
            // バージョン確認(前回起動バージョンと同じかチェック)
            chkLastRunVersion()
            // 起動時処理処理
            initLoading()
        }

        /**
         * ダイアログ監視
         */
        viewModelDialog.dialogOk.observe(
            this
        ) {
            //ＯＫ
            finish()
        }

        /**
         * ダイアログからのリスナー
         */
        dialogListener = object : OnDialogListener {
            // Opens the update URL with a VIEW intent and closes the splash; loading does not
            // continue on this path.
            override fun updateOK() {
                Log.d(
                    "ログ",
                    "新しいバージョンがある事を通知して、ユーザーが更新するを選択した"
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(updateUrl)
                    )
                )
                finish()
            }

            override fun updateCancel() {
                Log.d(
                    "ログ",
                    "新しいバージョンがある事を通知して、ユーザーが更新しないを選択した"
                )
                // Goes on with normal loading on a Default-dispatcher scope, as if no update were
                // offered.
                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                    runLoading()
                }
            }

            override fun forcedUpdateOK() {
                Log.d("ログ", "新しい強制バージョンアップがある事を通知して、ユーザーが更新するを選択した")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(updateUrl)
                    )
                )
                finish()
            }

            // Declining a forced update closes the screen without loading anything.
            override fun forcedUpdateCancel() {
                Log.d("ログ", "新しい強制バージョンアップがある事を通知して、ユーザーが更新しないを選択した")
                finish()
            }

            // Shows a non-cancelable dialog bound to viewModelDialog; the dialogOk observer set up
            // above finishes the activity when OK arrives.
            override fun connectError(api: Int, status: Int, result: Int) {
                val message = getString(
                    R.string.dialog_connect_error_message
                )

                /**
                 * ダイアログ表示
                 */
                DialogUtil.Builder()
                    .message(message)
                    .okButton("OK")
                    .sendmsg("DIALOG_CONNECT_ERROR")
                    .cancelable(false)
                    .create(viewModelDialog)
                    .show(supportFragmentManager, "versionError")
            }
        }

        // Runs on every onCreate that gets this far, and through createNotificationChannel it also
        // clears notifications already shown.
        createNotificationChannel()
    }

    override fun onResume() {
        super.onResume()
        analyticsEvent("splash")
    }

    /**
     * Mainへコルーチン会話Impl
     */
    override fun onStartNewActivity(data: Any?) {
        // Called from runLoading once loading succeeds; reboot=true is added only after a web
        // return.
        val newIntent = Intent(application, MainActivity::class.java)
        if (rebootMainFlg) {
            newIntent.putExtra("reboot", true)
        }
        startActivity(newIntent)
        finish()
    }

    //プッシュ通知の表示チャンネル
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, including the fixed-ID push notification.
        notificationManager.cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID =
                getString(R.string.channel_id)
            val CHANNEL_NAME = "モンベルからのお知らせ"
            val CHANNEL_DESCRIPTION = "この通知の詳細情報を設定します"
            // On Android, creating a channel whose ID already exists keeps the user's settings for
            // it, so calling this on each launch does not reset them.
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * バージョン確認(前回起動バージョンと同じかチェック)
     * 前回起動バージョン以下ならTRUE
     */
    private fun chkLastRunVersion(): Boolean {
        var flg = false

        val lastVersion = pRepository.getLastVersion()
        // 現在のバージョン
        val currentVersion = Utility.getVersionCode(MyApplication.appContext)
        // Example: lastVersion 5 and currentVersion 6 returns false; an equal or higher
        // lastVersion returns true.
        if (currentVersion > lastVersion) {
            // A lastVersion of 0 means no earlier launch was recorded, so the four master-data
            // download flags are reset to false.
            if (lastVersion == 0) {
                // 初回は、マスターデータを0とする(オープン時サーバ通信)
                pRepository.setRepositoryFlag(
                    "MASTER_DATA_DOWNLOAD_SHOPLIST", false
                )
                pRepository.setRepositoryFlag(
                    "MASTER_DATA_DOWNLOAD_PREFECTURE", false
                )
                pRepository.setRepositoryFlag(
                    "MASTER_DATA_DOWNLOAD_AREA", false
                )
                pRepository.setRepositoryFlag(
                    "MASTER_DATA_DOWNLOAD_ATTRIBUTE", false
                )
            }

            flg = false
        } else {
            flg = true
        }

        return flg
    }

    /**
     * コルーチン リソース読み込み
     */
    private suspend fun initLoading() {
        Log.d("ログ", "起動時読み込み")
        // The token fetched here is used by every later request in this class, so it must come
        // before connectVersionCheck.
        accessToken = repository.getAccessToken()
        var DIALOG_RESULT: Int

        // バージョン比較
        DIALOG_RESULT = connectVersionCheck()

        // バージョン比較ＮＧ
        if (DIALOG_RESULT != 0) {
            // newUrl is filled by connectVersionCheck only when app_new_flag is 1; otherwise
            // updateUrl receives an empty string.
            updateUrl = newUrl

            //ダイアログを表示して、更新してください
            if (DIALOG_RESULT == 1) {
                // Result 1 shows the optional update dialog; any other nonzero result, such as 2,
                // takes the forced branch below.
                Log.d("ログ", "任意バージョンアップ")
                val dialogUpdate =
                    DialogUpdate()
                // With cancelable off, the two buttons are the only way out of the dialog.
                dialogUpdate.setCancelable(false)
                dialogUpdate.listener = object :
                    DialogUpdate.InteractionListener {
                    override fun okButton() {
                        // Both dialog types delegate to dialogListener, so update and cancel
                        // handling live in one place.
                        dialogListener.updateOK()
                    }

                    override fun cancelButton() {
                        dialogListener.updateCancel()
                    }
                }
                dialogUpdate.show(
                    supportFragmentManager,
                    "update"
                )
            } else {
                Log.d("ログ", "強制バージョンアップ")
                val dialogUpdate =
                    DialogUpdate()
                dialogUpdate.setCancelable(false)
                dialogUpdate.listener = object :
                    DialogUpdate.InteractionListener {
                    override fun okButton() {
                        dialogListener.forcedUpdateOK()
                    }

                    override fun cancelButton() {
                        dialogListener.forcedUpdateCancel()
                    }
                }
                dialogUpdate.show(
                    supportFragmentManager,
                    "versionForcedError"
                )
            }
            // Returning here leaves startup paused until a dialog button is pressed.
            return
        }

        // 戻りOK
        Log.d(javaClass.toString(), "マスターデータを読み込みチェック")
        runLoading()
    }

    /**
     * バージョン確認通信
     * 戻り値：0 更新なし・通信失敗、1 任意更新、2 強制更新
     */
    private suspend fun connectVersionCheck(): Int {
        val versionResponse = repository.checkVersion(
            accessToken.access_token!!
        )
        try {
            // Result code 1 with app_new_flag 1 gives an optional update (1), code 1 otherwise
            // means current (0), and 500 gives a forced update (2); an unsuccessful HTTP response
            // or any exception, including a null response, gives 0 so startup continues.
            val response = versionResponse!!.raw()
            if (response.isSuccessful) {
                if (response.code >= 400) {
                    return 1
                } else {
                    when (versionResponse.body()?.result_code) {
                        1 -> {
                            // 新しいバージョンのチェック
                            return if (versionResponse.body()
                                    ?.app_new_flag == 1
                            ) {
                                newUrl = versionResponse.body()
                                    ?.app_new_url!!
                                // 戻り値：1 任意更新
                                1
                            } else {
                                // 更新なし 戻り値：0 正常
                                0
                            }
                        }
                        500 -> {
                            //更新してください
                            if (versionResponse.body()
                                    ?.app_new_flag == 1
                            ) {
                                newUrl = versionResponse.body()
                                    ?.app_new_url!!
                            }
                            //戻り値：2強制更新
                            return 2
                        }
                        // Codes 109, 200 and 201 fetch the access token again, after which control
                        // leaves the when and the method returns 1 at its end.
                        109, 200, 201 -> {
                            //再取得
                            CLog.d("アクセストークン再取得")
                            repository.getAccessToken()
                        }
                        else -> return 1
                    }
                }
            } else {
                Log.d(javaClass.toString(), "ERROR")
                return 0
            }
        } catch (e: Exception) {
            Log.d(javaClass.toString(), "Exception")
            e.printStackTrace()
            return 0
        }

        try {
            CLog.d("アクセストークン再取得end")
        } catch (e: Exception) {
            Log.d(javaClass.toString(), "Exception")
            e.printStackTrace()
            return 0
        }
        return 1
    }

    /**
     * コルーチン 読み込み後処理Impl
     */
    suspend fun runLoading() {
        //マスターデータを読み込みチェック

        //アプデ時１回だけ、初期表示の店舗・エリアを登録
        val updateStart =
            Pref.getBoolean(applicationContext,
                "db_app_version_updated",
                false
            )
        // The spot-attribute, spot, favorite and friend-area downloads run only while
        // db_app_version_updated is false; the flag is set to true right after, whatever those
        // calls return.
        if (!updateStart) {
            getMasterSpotAttribute(db)
            getMasterSpotList(db)
            getMasterFavorite(db)
            getMasterFriendAreaList(db)
            Pref.putBoolean(
                applicationContext,
                "db_app_version_updated",
                true
            ).commit()
            Log.d("Log", "アプリアップデート時のDB登録処理完了")
        }

        // Prefecture, area and attribute loads run in that order and stop at the first false,
        // which marks ERROR.
        var DIALOG_RESULT = getMasterPrefecture(db)
        if (!DIALOG_RESULT) {
            viewModel.loadingState = LoadingState.ERROR
        } else {
            DIALOG_RESULT = getMasterArea(db)
            if (!DIALOG_RESULT) {
                viewModel.loadingState = LoadingState.ERROR
            } else {
                DIALOG_RESULT = getMasterAttribute(db)
                if (!DIALOG_RESULT) {
                    viewModel.loadingState = LoadingState.ERROR
                }
            }
        }

        // 未読数を取得
        getUnreadCount()

        // トークンのチェック
        chkToken()
        // Startup is blocked only when an error happened and one of the four tables is still
        // empty; e.g. a failed attribute download with attributes already cached still proceeds.
        // ERROR may also come from getUnreadCount.
        if (viewModel.loadingState === LoadingState.ERROR && (db.spotCount == 0L || db.prefectureCount == 0L || db.areaCount == 0L || db.attributeCount == 0L)) {
            // マスタデータ読み込み失敗時は起動不可
            dialogListener.connectError(
                API.AccessToken.ordinal,
                0, 0
            )
        } else {
            // LOADED replaces any earlier ERROR once every table has data.
            viewModel.loadingState = LoadingState.LOADED
            //所定のコルーチンが終わってから移動
            onStartNewActivity(null)
        }
    }

    /**
     * コルーチン 未読カウント取得
     */
    private suspend fun getUnreadCount() {
        val newsDate = pRepository.getNewsDate
        val response = repository.getNewsUnreadCount(
            accessToken.access_token!!,
            pRepository.getLoginToken(),
            newsDate
        )
        try {
            // With result_code 1 and an unread_count present, the count goes to
            // MyApplication.unreadNoticeCount; other codes keep the old count. An HTTP failure or
            // exception sets ERROR, which blocks startup only if a master table is empty.
            val response1 = response.raw()
            if (response1.isSuccessful) {
                if (response1.code >= 400) {
                    //なし
                } else {
                    when (response.body()?.result_code) {
                        1 -> {
                            response.body()?.unread_count?.let {
                                CLog.d(
                                    "新着情報未読件数:" + response.body()
                                        ?.unread_count
                                )
                                MyApplication.unreadNoticeCount =
                                    response.body()?.unread_count!!
                            }
                        }
                    }
                }
            } else {
                Log.d(javaClass.toString(), "ERROR")
                viewModel.loadingState = LoadingState.ERROR
            }
        } catch (e: Exception) {
            Log.d(javaClass.toString(), "Exception")
            e.printStackTrace()
            viewModel.loadingState = LoadingState.ERROR
        }
    }

    /**
     * コルーチン トークンチェック
     */
    private suspend fun chkToken() {
        //デバイストークンの取得と、サーバー送信
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch is only logged, and startup goes on.
                    CLog.w("getInstanceId failed")
                    return@addOnCompleteListener
                }

                //取得して、サーバーへ
                MyApplication.deviceToken = task.result!!
                Pref.putString(
                    this@SplashActivity,
                    "DEVICE_TOKEN",
                    MyApplication.deviceToken
                ).commit()
                Log.d(
                    "FCM-TEST",
                    "トークン取得通信:" + MyApplication.deviceToken
                )
                // The upload runs in this activity's lifecycleScope and stops with it when the
                // activity is destroyed.
                lifecycleScope.launch {
                    connectPutDeviceToken(MyApplication.deviceToken)
                }
            }
    }

    /**
     * コルーチン デバイストークン送信
     * @param deviceToken デバイスのトークン
     */
    suspend fun connectPutDeviceToken(deviceToken: String?) {
        val loginToken = Pref.getString(
            this,
            "LOGIN_TOKEN",
            ""
        )!!
        val response = repository.putDeviceToken(
            accessToken.access_token!!,
            deviceToken,
            loginToken
        )
        try {
            val response1 = response.raw()
            if (response1.isSuccessful) {
                CLog.d("デバイストークン送信通信:" + response1.code)
                if (response1.code >= 400) {
                    return
                } else {
                    // Result 1 ends here; 109, 200 and 201 fetch the access token again and fall
                    // through to the final log; other codes end without action.
                    when (response.body()?.result_code) {
                        1 -> return
                        109, 200, 201 -> {
                            CLog.d("アクセストークン再取得")
                            //更新してトークンを取得
                            repository.getAccessToken()
                        }
                        else -> return
                    }
                }
            } else {
                Log.d(javaClass.toString(), "ERROR")
                // This ERROR can be set after runLoading has already checked the state, in which
                // case it does not affect startup.
                viewModel.loadingState = LoadingState.ERROR
                return
            }
        } catch (e: Exception) {
            Log.d(javaClass.toString(), "Exception")
            e.printStackTrace()
            viewModel.loadingState = LoadingState.ERROR
            return
        }

        try {
            CLog.d("アクセストークン再取得end")
        } catch (e: Exception) {
            Log.d(javaClass.toString(), "Exception")
            e.printStackTrace()
            viewModel.loadingState = LoadingState.ERROR
        }
    }
}
