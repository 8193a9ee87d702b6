/*
 * Downloads master data (spots, friend areas, prefectures, areas, shop and spot attributes,
 * favorites) from the server into LocalDB, and wraps the Retrofit service that makes each HTTP
 * call. Each top-level loader gets the process-wide ApiClientManager and passes the access token
 * stored in ProjectRepository. It checks the raw HTTP status and then result_code == 1, and writes
 * the returned list into LocalDB. All loaders except the favorites one then set a
 * MASTER_DATA_DOWNLOAD_* flag in the repository. The spot and friend-area loaders also store the
 * server's last_update_datetime, which the next call sends back so the server can return only
 * changes. ApiClientManager turns thrown network or parsing errors into either null or a synthetic
 * 503 response, so the loaders branch on status and body.
 */
package jp.solvebex.montbellofficialapp.api

import android.os.Build
import android.util.Log

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.model.response.AccessToken
import jp.solvebex.montbellofficialapp.model.response.GetActivityList
import jp.solvebex.montbellofficialapp.model.response.GetArea
import jp.solvebex.montbellofficialapp.model.response.GetFavoriteList
import jp.solvebex.montbellofficialapp.model.response.GetFriendAreaList
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.model.response.GetJanCode
import jp.solvebex.montbellofficialapp.model.response.GetPrefecture
import jp.solvebex.montbellofficialapp.model.response.GetShopAttribute
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.model.response.GetSpotAttributeList
import jp.solvebex.montbellofficialapp.model.response.GetSpotList
import jp.solvebex.montbellofficialapp.model.response.GetUserAuthCheck
import jp.solvebex.montbellofficialapp.model.response.Infomation
import jp.solvebex.montbellofficialapp.model.response.InfomationUnreadCount
import jp.solvebex.montbellofficialapp.model.response.Logout
import jp.solvebex.montbellofficialapp.model.response.PushHistory
import jp.solvebex.montbellofficialapp.model.response.RegisterFavorite
import jp.solvebex.montbellofficialapp.model.response.ResultOnly
import jp.solvebex.montbellofficialapp.model.response.SetPushHistoryRead
import jp.solvebex.montbellofficialapp.model.response.VersionCheck
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.util.ANDROID
import jp.solvebex.montbellofficialapp.util.API_BASE_URL
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.Utility

import kotlinx.coroutines.CancellationException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

//スポット情報の取得
suspend fun getMasterSpotList(db: LocalDB): Boolean {
    // Returns true when the server answered with a 2xx status and result_code 1, even if nothing
    // was written because the list was empty or the insert failed. It returns false on any other
    // status, any other result_code, or an exception while handling the response.
    var bComplete = false
    CLog.d("スポット情報マスタ読み込み:" + db.spotCount)
    val repository: ProjectRepository = ProjectRepository.getInstance()

    val spotListDate: Long = repository.getSpotListDate
    // A local table with no spots forces a full download by sending 0 instead of the stored value.
    // Example: with a stored value of 500 and spotCount 0, the request carries 0. Sending 500
    // would fetch only later changes and leave the empty table empty.
    val datetime: Long = if (db.spotCount == 0L) {
        0
    } else {
        spotListDate
    }
    // A call that gets no answer comes back from the manager as an unsuccessful response, which
    // the handling below treats like any other failure.
    val response = ApiClientManager.getInstance().getSpotListASync(
            repository.getAccessToken(),
            datetime
    )
    try {
        val waitResp = response.raw()
        CLog.d("スポット情報マスタ読み込み通信終了:" + waitResp.isSuccessful + " " + waitResp.code.toString())
        // isSuccessful covers only 2xx codes, so the 503 built by noResponse() lands in the false
        // branch.
        bComplete = waitResp.isSuccessful && waitResp.code < 400

        if (bComplete) {
            CLog.d("スポット情報マスタ読み込み通信終了 result_code:" + response.body()?.result_code.toString() )
            // A result_code of 1 implies a non-null body, which is why the later body()!! calls
            // cannot throw on this branch.
            if (response.body()?.result_code == 1) {
                //スポット情報。NULLのためダミーデータと判断し、マスタ更新をしない。
                if (response.body()?.spot_list == null) {
                    // Although nothing is written, the flag and the server's date are still
                    // stored, so the next request asks only for changes after that date.
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT", true)
                    repository.getSpotListDate = response.body()!!.last_update_datetime
                } else {
                    CLog.d("スポット情報マスタ読み込み通信終了 格納数:" + response.body()?.spot_list!!.size)
                    // An empty list writes nothing and leaves the flag and the date untouched, yet
                    // the method still reports true below. The same happens when
                    // insertMasterSpotData returns false, so the next run sends the old date
                    // again.
                    if (response.body()?.spot_list!!.isNotEmpty()) {
                        if (db.insertMasterSpotData(
                                response.body()?.spot_list!!
                            )
                        ) {
                            CLog.d("スポット情報マスタ読み込みcomp:" + response.body()!!.last_update_datetime)

                            //APIから帰ってくるからデバイスの時刻ではなく、サーバの時刻を入れる
                            repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT", true)
                            // The date is stored only after a successful insert, so a failed write
                            // is fetched again from the same point next time.
                            repository.getSpotListDate = response.body()!!.last_update_datetime
                            CLog.d(
                                "スポット情報マスタ読み込み書き換え:" +
                                        repository.isMasterData("MASTER_DATA_DOWNLOAD_SPOT")
                            )
                        }
                    }
                }
                bComplete = true
            } else {
                bComplete = false
            }
        } else {
            bComplete = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        bComplete = false
    }
    return bComplete
}


/**
 * Follows the same flow as getMasterSpotList, except that the stored date is always sent. There is
 * no fallback to 0 when the local table is empty, so a cleared table with a kept date receives
 * only changes.
 */
suspend fun getMasterFriendAreaList(db: LocalDB): Boolean {
    var bComplete = false

    val repository: ProjectRepository = ProjectRepository.getInstance()

    val friendAreaListDate: Long = repository.getFriendAreaListDate
    val response = ApiClientManager.getInstance().getFriendAreaListASync(
            repository.getAccessToken(),
            friendAreaListDate
    )
    try {
        val waitResp = response.raw()
        CLog.d("フレンドエリア情報マスタ読み込み通信終了:" + waitResp.isSuccessful + " " + waitResp.code.toString())
        bComplete = waitResp.isSuccessful && waitResp.code < 400

        if (bComplete) {
            CLog.d("フレンドエリア情報マスタ読み込み通信終了 result_code:" + response.body()?.result_code.toString() )
            if (response.body()?.result_code == 1) {
                //フレンドエリア情報。NULLのためダミーデータと判断し、マスタ更新をしない。
                if (response.body()?.friendarea_list == null) {
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_FRIEND_AREA", true)
                    repository.getFriendAreaListDate = response.body()!!.last_update_datetime
                } else {
                    CLog.d("フレンドエリア情報マスタ読み込み通信終了 格納数:" + response.body()?.friendarea_list!!.size)
                    if (response.body()?.friendarea_list!!.isNotEmpty()) {
                        if (db.insertMasterFriendAreaListData(
                                        response.body()?.friendarea_list!!
                                )
                        ){
                            CLog.d("フレンドエリア情報マスタ読み込みcomp:" + response.body()!!.last_update_datetime)

                            //APIから帰ってくるからデバイスの時刻ではなく、サーバの時刻を入れる
                            repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_FRIEND_AREA", true)
                            repository.getFriendAreaListDate = response.body()!!.last_update_datetime
                            CLog.d(
                                    "フレンドエリア情報マスタ読み込み書き換え:" +
                                            repository.isMasterData("MASTER_DATA_DOWNLOAD_FRIEND_AREA")
                            )
                        }
                    }
                }
                bComplete = true
            } else {
                bComplete = false
            }
        } else {
            bComplete = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        bComplete = false
    }
    return bComplete
}

/**
 * Returns true only when prefecture_list is non-null; a null list with result_code 1 gives false,
 * unlike getMasterArea. The flag is set right after the insert call without checking any result
 * from it.
 */
suspend fun getMasterPrefecture(db: LocalDB): Boolean {
    var comp = false
    CLog.d("都道府県マスタ読み込み:")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getPrefectureASync(repository.getAccessToken())

    try {
        if (response.raw().isSuccessful && response.raw().code < 400) {
            if (response.body()?.result_code == 1) {
                response.body()?.prefecture_list?.let {
                    db.insertMasterPrefectureData(it)
                    CLog.d("都道府県マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_PREFECTURE", true)
                    comp = true
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

/**
 * result_code 1 alone makes the result true; a null area_list skips both the insert and the flag
 * but still counts as success.
 */
suspend fun getMasterArea(db: LocalDB): Boolean {
    var comp = false
    CLog.d("エリアマスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getAreaASync(repository.getAccessToken())

    try {
        if (response.raw().isSuccessful && response.raw().code < 400)  {
            if (response.body()?.result_code == 1) {
                response.body()?.area_list?.let {
                    db.insertMasterAreaData(it)
                    CLog.d("エリアマスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_AREA", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterAttribute(db: LocalDB): Boolean {
    var comp = false
    CLog.d("店舗属性マスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getShopAttributeASync(repository.getAccessToken())

    try {
        if (response.raw().isSuccessful && response.raw().code < 400) {
            if (response.body()?.result_code == 1) {
                // The table is cleared before the null check. So result_code 1 with a null
                // attribute_list leaves no shop attributes stored and no flag set, yet still
                // returns true.
                db.deleteAttribute()
                response.body()?.attribute_list?.let {
                    db.insertMasterAttribute(it)
                    CLog.d("店舗属性マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_ATTRIBUTE", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

/**
 * Unlike getMasterAttribute, nothing is deleted here before the insert. Success follows
 * result_code 1 alone, as in getMasterArea.
 */
suspend fun getMasterSpotAttribute(db: LocalDB): Boolean {
    var comp = false
    CLog.d("地点属性マスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getSpotAttributeListASync(repository.getAccessToken())

    try {
        if (response.raw().isSuccessful && response.raw().code < 400) {
            if (response.body()?.result_code == 1) {
                response.body()?.attribute_list?.let {
                    db.insertMasterSpotAttribute(it)
                    CLog.d("地点属性マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT_ATTRIBUTE", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterFavorite(db: LocalDB): Boolean {
    var comp = false
    CLog.d("お気に入りマスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val accessToken = repository.getAccessToken()
    val loginToken = repository.getLoginToken()
    // Favorites need a logged-in user: with an empty login token no request is made and false is
    // returned.
    if (loginToken == "") {
        return false
    }
    val response = ApiClientManager.getInstance().getFavoriteListASync(
        accessToken,
        loginToken
    )
    try {
        if (response.raw().isSuccessful && response.raw().code < 400) {
            if (response.body()?.result_code == 1) {
                Log.d("お気に入り取得", response.body()?.favorite_spot_list.toString())
                // let runs for a null value too, so the inner null check decides the outcome. A
                // null list keeps the stored favorites, while a non-null list, even an empty one,
                // replaces them all through a delete followed by an insert.
                response.body()?.favorite_spot_list.let {
                    if (it != null) {
                        //明示的に削除する。
                        db.deleteMasterFavorite()
                        Log.d("お気に入り取得", it.toString())
                        db.insertMasterFavoriteData(it)
                        CLog.d("お気に入り一覧読み込みcomp")
                    }
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

/**
 * サーバー通信（Retrofit + Moshi + OkHttp）
 * ApiClient（RxJava）とApiClientService（suspend）を同じベースURLで作る。
 * 通信できなかった呼び出しは、失敗のレスポンス（503）を返す。ただし呼び出し側がnullを通信エラーとして扱うもの（バージョン確認など）はnull。
 */
class ApiClientManager private constructor() {

    /**
     * Created per instance from the shared lazy Retrofit, so the first getInstance() builds both
     * Retrofit and this service.
     */
    private val service: ApiClientService = retrofit.create(ApiClientService::class.java)

    /**
     * Device and app details are read once at construction and sent with every request right after
     * ANDROID. appVersion reads MyApplication.appContext, so the application context must be
     * available before the first getInstance().
     */
    private val deviceVersion = Build.VERSION.SDK_INT.toString()
    private val deviceModel = Build.MODEL
    private val appVersion = Utility.getVersionName(MyApplication.appContext)

    companion object {
        // Shared by both clients. JSON dates are parsed as RFC 3339, and nullSafe() passes null
        // through. addLast puts the reflective Kotlin factory after the built-in and registered
        // adapters, so it handles only types that no other adapter claims.
        private val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()

        // Built on first use. The same instance backs both the suspend service and the RxJava
        // client, so both share the base URL, the OkHttp client and the converters. The RxJava2
        // call adapter serves ApiClient's reactive return types.
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(OkHttpClient.Builder().build())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        private val rxClient: ApiClient by lazy { retrofit.create(ApiClient::class.java) }

        private var instance: ApiClientManager? = null

        // @Synchronized guards the check-then-create, so concurrent first calls all receive one
        // instance.
        @Synchronized
        fun getInstance(): ApiClientManager {
            return instance ?: ApiClientManager().also { instance = it }
        }

        // Returns the RxJava client without creating an ApiClientManager, though it still triggers
        // the lazy Retrofit build.
        fun getApiClient(): ApiClient = rxClient
    }

    /**
     * 通信。通信できない・レスポンスを読めない場合はnull
     */
    private suspend fun <T> connect(call: suspend () -> Response<T>): Response<T>? {
        // HTTP error statuses come back as a Response and pass through unchanged. Only thrown
        // errors, such as I/O failures or a body the converter cannot read, become null.
        return try {
            call()
        } catch (e: CancellationException) {
            // CancellationException is rethrown so coroutine cancellation still stops the caller.
            // Catching it as a plain Exception would turn a cancelled job into a null result and
            // let the caller carry on.
            throw e
        } catch (e: Exception) {
            CLog.d("通信エラー:$e")
            null
        }
    }

    /**
     * 通信できなかった場合の失敗レスポンス
     */
    private fun <T> noResponse(): Response<T> = Response.error(503, "".toResponseBody(null))

    /**
     * アクセストークンを取得し、保存する（Pref ACCESS_TOKEN・MyApplication.accessToken）
     */
    suspend fun getAccessToken(): AccessToken {
        // A failed call or a missing body yields an AccessToken constructed with no arguments
        // instead of null.
        val token = connect { service.getTokenASync(ANDROID, deviceVersion, deviceModel, appVersion) }?.body()
            ?: return AccessToken()
        val accessToken = token.access_token
        // Only a non-empty token replaces the stored one. An empty or missing access_token keeps
        // the previous token both in memory and in the repository.
        if (!accessToken.isNullOrEmpty()) {
            MyApplication.accessToken = accessToken
            ProjectRepository.getInstance().putAccessToken(accessToken)
        }
        return token
    }

    /**
     * Returns null on a failed call rather than noResponse(), so callers can tell a network
     * failure apart from an HTTP error.
     */
    suspend fun checkVersion(token: String): Response<VersionCheck>? =
        connect { service.checkVersion(ANDROID, deviceVersion, deviceModel, appVersion, token) }

    suspend fun getNewsUnreadCount(token: String, login: String, date: Long): Response<InfomationUnreadCount> =
        connect { service.getNoticeUnreadCount(ANDROID, deviceVersion, deviceModel, appVersion, token, login, date) } ?: noResponse()

    suspend fun putDeviceToken(token: String, deviceToken: String?, login: String): Response<ResultOnly> =
        connect { service.putDeviceToken(ANDROID, deviceVersion, deviceModel, appVersion, token, deviceToken.orEmpty(), login) } ?: noResponse()

    suspend fun getSpotListASync(token: String, datetime: Long): Response<GetSpotList> =
        connect { service.getSpotList(ANDROID, deviceVersion, deviceModel, appVersion, token, datetime) } ?: noResponse()

    suspend fun getFriendAreaListASync(token: String, datetime: Long): Response<GetFriendAreaList> =
        connect { service.getFriendAreaList(ANDROID, deviceVersion, deviceModel, appVersion, token, datetime) } ?: noResponse()

    suspend fun getPrefectureASync(token: String): Response<GetPrefecture> =
        connect { service.getPrefecture(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getAreaASync(token: String): Response<GetArea> =
        connect { service.getAreaList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getShopAttributeASync(token: String): Response<GetShopAttribute> =
        connect { service.getShopAttributeList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getSpotAttributeListASync(token: String): Response<GetSpotAttributeList> =
        connect { service.getSpotAttributeList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getFavoriteListASync(token: String, login: String): Response<GetFavoriteList> =
        connect { service.getFavoriteList(ANDROID, deviceVersion, deviceModel, appVersion, token, login) } ?: noResponse()

    /**
     * The service takes spotType before registerFlag, the reverse of this method's parameter
     * order; keep both orders in mind when changing either signature.
     */
    suspend fun registerFaveriteAsync(token: String, login: String, id: Int, registerFlag: Int, spotType: Int): Response<RegisterFavorite> =
        connect { service.registerFavorite(ANDROID, deviceVersion, deviceModel, appVersion, token, login, id, spotType, registerFlag) } ?: noResponse()

    suspend fun getShopDetailASync(token: String, shopNo: Long): Response<GetShopDetail> =
        connect { service.getShopDetail(ANDROID, deviceVersion, deviceModel, appVersion, token, shopNo) } ?: noResponse()

    suspend fun getFriendareaFieldDetailASync(token: String, id: Int): Response<GetFriendareaFieldDetail> =
        connect { service.getFriendareaFieldDetail(ANDROID, deviceVersion, deviceModel, appVersion, token, id) } ?: noResponse()

    /**
     * Like checkVersion, the auth check and logout below return null on a failed call, not a 503
     * response.
     */
    suspend fun getUserAuthCheck(token: String, login: String): Response<GetUserAuthCheck>? =
        connect { service.getUserAuthCheck(ANDROID, deviceVersion, deviceModel, appVersion, token, login) }

    suspend fun logoutASync(token: String, login: String): Response<Logout>? =
        connect { service.logout(ANDROID, deviceVersion, deviceModel, appVersion, token, login) }

    /**
     * The nullable return type never yields null here, because the elvis fallback supplies the 503
     * response; the same holds for the two methods below.
     */
    suspend fun getActivityList(token: String): Response<GetActivityList>? =
        connect { service.getActivityList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getWebStoreList(token: String): Response<GetActivityList>? =
        connect { service.getWebStoreList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    suspend fun getShopFacilityList(token: String): Response<GetActivityList>? =
        connect { service.getShopFacilityList(ANDROID, deviceVersion, deviceModel, appVersion, token) } ?: noResponse()

    /**
     * The news, notice, push-read and JAN lookups from here on return null on a failed call, like
     * checkVersion.
     */
    suspend fun getNewsList(token: String, date: Long): Response<Infomation>? =
        connect { service.getNewsList(ANDROID, deviceVersion, deviceModel, appVersion, token, date) }

    suspend fun getNoticeList(token: String, login: String): Response<PushHistory>? =
        connect { service.getNoticeList(ANDROID, deviceVersion, deviceModel, appVersion, token, login) }

    suspend fun setPushHistory(token: String, login: String, id: Int): Response<SetPushHistoryRead>? =
        connect { service.setPushHistoryRead(ANDROID, deviceVersion, deviceModel, appVersion, token, login, id) }

    suspend fun getJanCodeUrlASync(token: String, jan: String): Response<GetJanCode>? =
        connect { service.getJanCodeUrl(ANDROID, deviceVersion, deviceModel, appVersion, token, jan) }
}
