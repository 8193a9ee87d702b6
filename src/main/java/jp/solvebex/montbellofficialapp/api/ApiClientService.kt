/*
 * Declares suspend Retrofit endpoints for the app's content and account calls, each returning a
 * Response wrapper so callers read the HTTP status and body themselves instead of getting an
 * exception for an error status. No parameter has a default, so every call must pass the four
 * device fields device_type, device_version, device_kishu_code and app_version, then access_token;
 * calls tied to a signed-in user also pass login_token. Most reads are GETs whose arguments go in
 * the query string, while the form-encoded POSTs send theirs as body fields, and the annotation on
 * each parameter, not its Kotlin name, sets the key sent.
 */
package jp.solvebex.montbellofficialapp.api

import jp.solvebex.montbellofficialapp.model.response.AccessToken
import jp.solvebex.montbellofficialapp.model.response.GetActivityList
import jp.solvebex.montbellofficialapp.model.response.GetArea
import jp.solvebex.montbellofficialapp.model.response.GetFavoriteList
import jp.solvebex.montbellofficialapp.model.response.GetFriendAreaList
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.model.response.GetJanCode
import jp.solvebex.montbellofficialapp.model.response.GetPrefecture
import jp.solvebex.montbellofficialapp.model.response.GetSFriendareaFieldList
import jp.solvebex.montbellofficialapp.model.response.GetShopAttribute
import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.model.response.GetShopList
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
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiClientService {

    /**
     * The only call here without access_token, so it can be made first; it reaches
     * get_access_token with a GET and query parameters, where ApiClient.getAccessToken posts the
     * same four fields as a form.
     */
    @GET("get_access_token")
    suspend fun getTokenASync(
            @Query("device_type") os: String,
            @Query("device_version") deviceVersion: String,
            @Query("device_kishu_code") deviceKishu: String,
            @Query("app_version") appVar: String
    ): Response<AccessToken>

    @POST("get_area_list")
    suspend fun getAreaList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String
    ): Response<GetArea>
    /**
     * Takes only the device fields and access_token, with no login or time argument.
     */
    @GET("get_prefecture_list")
    suspend fun getPrefecture(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String
    ): Response<GetPrefecture>
    /**
     * Same five arguments as getPrefecture; only the endpoint and the response type
     * GetShopAttribute differ.
     */
    @GET("get_shop_attribute_list")
    suspend fun getShopAttributeList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String
    ): Response<GetShopAttribute>
    /**
     * last_update_datetime is a Long written into the query as given; getSpotList,
     * getFriendAreaList and getFriendareaFieldList send a value under the same key.
     */
    @GET("get_shop_list")
    suspend fun getShopList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("last_update_datetime") last_update_datetime: Long
    ): Response<GetShopList>
    /**
     * Spot attributes need no time argument, unlike getSpotList that follows.
     */
    @GET("get_spot_attribute_list")
    suspend fun getSpotAttributeList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String
    ): Response<GetSpotAttributeList>

    /**
     * Mirrors getShopList's shape: device fields, access_token and last_update_datetime, returning
     * GetSpotList.
     */
    @GET("get_spot_list")
    suspend fun getSpotList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("last_update_datetime") last_update_datetime: Long
    ): Response<GetSpotList>

    /**
     * Friend-area list, again sending last_update_datetime in the query.
     */
    @GET("get_friendarea_list")
    suspend fun getFriendAreaList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("last_update_datetime") last_update_datetime: Long
    ): Response<GetFriendAreaList>

    /**
     * Same arguments as getFriendAreaList, against get_friendarea_field_list.
     */
    @GET("get_friendarea_field_list")
    suspend fun getFriendareaFieldList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("last_update_datetime") last_update_datetime: Long
    ): Response<GetSFriendareaFieldList>

    /**
     * Looks up one field by friendarea_field_id, an Int, instead of sending a time value.
     */
    @GET("get_friendarea_field_detail")
    suspend fun getFriendareaFieldDetail(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("friendarea_field_id") friendarea_field_id: Int
    ): Response<GetFriendareaFieldDetail>
    /**
     * shop_no is a Long, whereas the other id parameters in this interface are Int.
     */
    @GET("get_shop_detail")
    suspend fun getShopDetail(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("shop_no") shop_no: Long
    ): Response<GetShopDetail>
    /**
     * The Kotlin parameter is unixtime but the query key sent is last_get_datetime; no login_token
     * is needed for this list.
     */
    @GET("get_information_list")
    suspend fun getNewsList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("last_get_datetime") unixtime: Long
    ): Response<Infomation>
    /**
     * Adds login_token to getNewsList's arguments and sends last_get_datetime under the same key.
     */
    @GET("get_information_unread_count")
    suspend fun getNoticeUnreadCount(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String ,
            @Query("login_token") login_token: String,
            @Query("last_get_datetime") unixtime: Long
    ): Response<InfomationUnreadCount>
    @POST("get_push_history")
    @FormUrlEncoded
    suspend fun getNoticeList(
            @Field("device_type") os: String,
            @Field("device_version") device_version: String,
            @Field("device_kishu_code") device_kenshu: String,
            @Field("app_version") app_var: String,
            @Field("access_token") access_token: String,
            @Field("login_token") login_token: String
    ): Response<PushHistory>
    /**
     * spot_id, spot_type and process_type are sent as plain Ints chosen by the caller; this
     * interface gives no constants for their values.
     */
    @POST("regist_favorite")
    @FormUrlEncoded
    suspend fun registerFavorite(
            @Field("device_type") os: String,
            @Field("device_version") device_version: String,
            @Field("device_kishu_code") device_kenshu: String,
            @Field("app_version") app_var: String,
            @Field("access_token") access_token: String,
            @Field("login_token") login_token: String,
            @Field("spot_id") spot_id: Int,
            @Field("spot_type") spot_type: Int,
            @Field("process_type") process_type: Int
    ): Response<RegisterFavorite>
    /**
     * Reads favourites with a GET that identifies the user by login_token and takes no time or id
     * argument.
     */
    @GET("get_favorite_list")
    suspend fun getFavoriteList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("login_token") login_token: String
    ): Response<GetFavoriteList>
    /**
     * Although named put and hitting regist_device_token, this is a GET, so device_token and
     * login_token go in the query string.
     */
    @GET("regist_device_token")
    suspend fun putDeviceToken(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("device_token") device_token: String,
            @Query("login_token") login_token: String
    ): Response<ResultOnly>
    /**
     * Sends jan_code as a String, so leading zeros in a code are kept, and returns GetJanCode.
     */
    @GET("get_item_url")
    suspend fun getJanCodeUrl(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("jan_code") jan_code: String
    ): Response<GetJanCode>
    /**
     * Annotation order does not matter to Retrofit; this is a form POST like getNoticeList, with
     * push_history_id as an Int body field.
     */
    @FormUrlEncoded
    @POST("set_push_history_read")
    suspend fun setPushHistoryRead(
            @Field("device_type") os: String,
            @Field("device_version") device_version: String,
            @Field("device_kishu_code") device_kenshu: String,
            @Field("app_version") app_var: String,
            @Field("access_token") access_token: String,
            @Field("login_token") login_token: String,
            @Field("push_history_id") push_history_id: Int)
    : Response<SetPushHistoryRead>
    /**
     * getWebStoreList, getActivityList and getShopFacilityList each take only the device fields
     * and access_token, and all three decode into GetActivityList.
     */
    @GET("get_webstore_menu")
    suspend fun getWebStoreList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String

    ): Response<GetActivityList>
    /**
     * Same shape as getWebStoreList, for get_activity_menu.
     */
    @GET("get_activity_menu")
    suspend fun getActivityList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String

    ): Response<GetActivityList>
    /**
     * Maps get_facility_menu to the shared GetActivityList response type.
     */
    @GET("get_facility_menu")
    suspend fun getShopFacilityList(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String

    ): Response<GetActivityList>
    /**
     * Checks the login_token through a GET to login_auth_check; the result comes back as
     * GetUserAuthCheck for the caller to inspect.
     */
    @GET("login_auth_check")
    suspend fun getUserAuthCheck(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String,
            @Query("login_token") login_token: String
    ): Response<GetUserAuthCheck>
    /**
     * The version to check is the app_version field every call already sends, so no extra
     * parameter is declared.
     */
    @GET("check_app_version")
    suspend fun checkVersion(
            @Query("device_type") os: String,
            @Query("device_version") device_version: String,
            @Query("device_kishu_code") device_kenshu: String,
            @Query("app_version") app_var: String,
            @Query("access_token") access_token: String
    ): Response<VersionCheck>
    /**
     * Logout is a form POST sending login_token in the body and returns Response<Logout>.
     */
    @POST("logout")
    @FormUrlEncoded
    suspend fun logout(
            @Field("device_type") os: String,
            @Field("device_version") device_version: String,
            @Field("device_kishu_code") device_kenshu: String,
            @Field("app_version") app_var: String,
            @Field("access_token") access_token: String,
            @Field("login_token") login_token: String)
    : Response<Logout>
}
