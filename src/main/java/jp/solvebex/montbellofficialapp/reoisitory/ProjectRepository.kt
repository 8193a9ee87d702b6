/*
 * Keeps app tokens, master-data flags, cached footer menu JSON and last-update timestamps in
 * preferences through Pref, and wraps two API calls for shop detail and favorites. Each accessor
 * reads or writes Pref with the application context, so separate instances all see the same state.
 * Each write calls commit() straight after its put. The suspend methods call ApiClientManager, and
 * sendShopRequest reports its outcome through ShopCallback instead of returning a value.
 */
package jp.solvebex.montbellofficialapp.reoisitory

import android.content.Context

import java.io.Serializable

import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.util.Pref

class ProjectRepository : Serializable {
    /**
     * The application context is used here, so callers of the preference methods never pass a
     * Context in.
     */
    private val context = MyApplication.appContext

    /**
     * Reads as 0 when APP_VER has never been stored.
     */
    fun getLastVersion(): Int = Pref.getInt(context,"APP_VER",0)
    /**
     * The token getters return the empty default until the matching put method has run.
     */
    fun getAccessToken(): String = Pref.getString(context, "ACCESS_TOKEN", "")!!
    fun putAccessToken(token: String) {
        Pref.putString(context, "ACCESS_TOKEN", token).commit()
    }

    fun getLoginToken(): String = Pref.getString(context, "LOGIN_TOKEN", "")!!
    fun putLoginToken(token: String) {
        Pref.putString(context, "LOGIN_TOKEN", token).commit()
    }

    fun getTempLoginToken(): String = Pref.getString(context, "TEMP_LOGIN_TOKEN", "")!!
    fun putTempLoginToken(tmep_token: String) {
        Pref.putString(context, "TEMP_LOGIN_TOKEN", tmep_token).commit()
    }

    /**
     * The type string itself is the preference key, the same key setRepositoryFlag writes, and a
     * key never set reads as false.
     */
    fun isMasterData(type: String): Boolean {
        return Pref.getBoolean(context, type, false)
    }

    fun setRepositoryFlag(type: String, flag: Boolean) {
        Pref.putBoolean(context, type, flag).commit()
    }


    /**
     * mode picks the key: 0 is the activity menu, 1 the web store menu and 2 the facility menu;
     * any other mode writes nothing.
     */
    fun setFooterMenu(jsonMenuList:String, mode: Int) {
        when(mode) {
            0 -> Pref.putString(context, "LAST_ACTIVITY_MENU_LIST", jsonMenuList).commit()
            1 -> Pref.putString(context, "LAST_WEBSTORE_MENU_LIST", jsonMenuList).commit()
            2 -> Pref.putString(context, "LAST_FACILITY_MENU_LIST", jsonMenuList).commit()
        }
    }

    /**
     * Reads the key that setFooterMenu writes for the same mode; modes outside 0 to 2 return an
     * empty string without reading Pref.
     */
    fun getFooterMenu(mode:Int):String? {
        return when(mode) {
            0 -> Pref.getString(context, "LAST_ACTIVITY_MENU_LIST", "")
            1 -> Pref.getString(context, "LAST_WEBSTORE_MENU_LIST", "")
            2 -> Pref.getString(context, "LAST_FACILITY_MENU_LIST", "")
            else -> ""
        }
    }

    /**
     * Each of these timestamp properties reads 0 until it is first set, and its setter stores and
     * commits the new value.
     */
    var getShopListDate: Long
        get() = Pref.getLong(context, "LAST_UPDATE_SHOP_LIST_MASTER", 0)
        set(date) {
            Pref.putLong(context, "LAST_UPDATE_SHOP_LIST_MASTER", date).commit()
        }
    var getSpotListDate: Long
        get() = Pref.getLong(context, "LAST_UPDATE_SPOT_LIST_MASTER", 0)
        set(date) {
            Pref.putLong(context, "LAST_UPDATE_SPOT_LIST_MASTER", date).commit()
        }

    var getFriendAreaListDate: Long
        get() = Pref.getLong(context, "LAST_UPDATE_FRIEND_AREA_LIST_MASTER", 0)
        set(date) {
            Pref.putLong(context, "LAST_UPDATE_FRIEND_AREA_LIST_MASTER", date).commit()
        }

    var getFriendAreaFieldListDate: Long
        get() = Pref.getLong(context, "LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER", 0)
        set(date) {
            Pref.putLong(context, "LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER", date).commit()
        }

    var getNoticeDate: Long
        get() = Pref.getLong(context, "LAST_NOTICE_DATE", 0)
        set(date) {
            Pref.putLong(context, "LAST_NOTICE_DATE", date).commit()
        }
    var getNewsDate: Long
        get() = Pref.getLong(context, "LAST_NEWS_DATE", 0)
        set(date) {
            Pref.putLong(context, "LAST_NEWS_DATE", date).commit()
        }

    /**
     * 店舗詳細を取得し、結果をcallbackで返す（result_code 1 のみ成功）
     */
    suspend fun sendShopRequest(context: Context, loginToken: String?, shopNo: Long, callback: ShopCallback) {
        val manager = ApiClientManager.getInstance()
        // The access token comes from ApiClientManager rather than from the ACCESS_TOKEN
        // preference, and a null access_token is sent as an empty string.
        val response = manager.getShopDetailASync(manager.getAccessToken().access_token ?: "", shopNo)
        val shopData = response.body()
        // A null body fails this check too and goes to onError, which gets the server's
        // result_message when there is one and the connect error string otherwise.
        if (shopData?.result_code == 1) {
            callback.onResult(shopData)
        } else {
            callback.onError(shopData?.result_message ?: context.getString(R.string.dialog_connect_error_message))
        }
    }

    /**
     * Only one method runs per request; if the API call throws, neither runs and the exception
     * reaches the caller of sendShopRequest.
     */
    interface ShopCallback {
        fun onResult(shopData: GetShopDetail)
        fun onError(message: String)
    }

    /**
     * お気に入りの登録（processType 4）・解除（processType 3）をサーバーに送る。
     * サーバーの process_type は 1 = 登録、-1 = 解除。
     */
    suspend fun sendFavoriteCount(context: Context, spotType: Int, id: Int, processType: Int) {
        // Any processType other than 4 is sent as -1, so 3 and any other value both send -1, and
        // the response is not read.
        ApiClientManager.getInstance().registerFaveriteAsync(
            getAccessToken(),
            getLoginToken(),
            id,
            if (processType == 4) 1 else -1,
            spotType,
        )
    }

    companion object Factory {
        /**
         * Each call builds a new instance, and instances share state only through Pref.
         */
        @Synchronized
        fun getInstance(): ProjectRepository {
            return ProjectRepository()
        }
    }
}
