/*
 * Declares the Retrofit form-POST calls of the sign-in flow, each returning an RxJava Observable
 * that emits the decoded response: getting an access token, password login, checking or resending
 * a two-factor code, reading user information, and recording contact confirmation or terms
 * agreement. Every call begins with the same four device fields, defaulted to device_type "1", the
 * running device's SDK level and model, and app version "2.0.3". Because these defaulted
 * parameters come before the required ones, callers pass the required fields by name unless they
 * supply every argument. All calls after getAccessToken send an access_token plus a device,
 * temporary login or login token.
 */
package jp.solvebex.montbellofficialapp.api

import io.reactivex.Observable
import jp.solvebex.montbellofficialapp.model.response.AccessToken
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation
import jp.solvebex.montbellofficialapp.model.response.Login
import jp.solvebex.montbellofficialapp.model.response.SetContactInfoConfirmed
import jp.solvebex.montbellofficialapp.model.response.SetTermsAgreed
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiClient {

    /**
     * The only call with no access_token field, so it can run first; like every call here, its
     * app_version default is the literal "2.0.3" rather than a value read from the build, so a
     * version change must be made in each signature.
     */
    @POST("get_access_token")
    @FormUrlEncoded
    fun getAccessToken(@Field("device_type") os: String = "1",
                       @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                       @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                       @Field("app_version") app_var: String = "2.0.3",
    ): Observable<AccessToken>

    /**
     * Posts the user id and password as plain form fields together with the access and device
     * tokens, and emits a Login.
     */
    @POST("login")
    @FormUrlEncoded
    fun login(@Field("device_type") os: String = "1",
              @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
              @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
              @Field("app_version") app_var: String = "2.0.3",
              @Field("access_token") access_token: String,
              @Field("device_token") device_token: String,
              @Field("login_user_id") login_user_id: String,
              @Field("login_user_password") login_user_password: String
    ): Observable<Login>

    /**
     * Emits the same Login type as login; sends the entered auth_code together with a
     * temp_login_token instead of the password.
     */
    @POST("two_factor_authentication_check")
    @FormUrlEncoded
    fun checkTwoFactorAuth(@Field("device_type") os: String = "1",
                           @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                           @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                           @Field("app_version") app_var: String = "2.0.3",
                           @Field("access_token") access_token: String,
                           @Field("device_token") device_token: String,
                           @Field("temp_login_token") temp_login_token: String,
                           @Field("auth_code") auth_code: String
    ): Observable<Login>

    /**
     * Hits the resend endpoint but still emits Login; sending_method is an Int picked by the
     * caller and sent unchanged.
     */
    @POST("two_factor_authentication_resend")
    @FormUrlEncoded
    fun resendTwoFactorAuth(@Field("device_type") os: String = "1",
                            @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                            @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                            @Field("app_version") app_var: String = "2.0.3",
                            @Field("access_token") access_token: String,
                            @Field("device_token") device_token: String,
                            @Field("temp_login_token") temp_login_token: String,
                            @Field("sending_method") sending_method: Int
    ): Observable<Login>

    /**
     * From here down the calls identify the user with login_token rather than temp_login_token;
     * this one emits GetUserInfomation.
     */
    @POST("get_user_information")
    @FormUrlEncoded
    fun userInfo(@Field("device_type") os: String = "1",
                 @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                 @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                 @Field("app_version") app_var: String = "2.0.3",
                 @Field("access_token") access_token: String,
                 @Field("login_token") login_token: String
    ): Observable<GetUserInfomation>


    /**
     * Carries only the token pair, so making the request is itself the confirmation, with no
     * payload describing what was confirmed.
     */
    @POST("set_contact_information_confirmed")
    @FormUrlEncoded
    fun setContactInfoConfirmed(@Field("device_type") os: String = "1",
                                @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                                @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                                @Field("app_version") app_var: String = "2.0.3",
                                @Field("access_token") access_token: String,
                                @Field("login_token") login_token: String
    ): Observable<SetContactInfoConfirmed>

    /**
     * agreed_type is an Int the caller chooses; this interface names no values for it.
     */
    @POST("set_terms_agreed")
    @FormUrlEncoded
    fun setTermsAgreed(@Field("device_type") os: String = "1",
                       @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                       @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                       @Field("app_version") app_var: String = "2.0.3",
                       @Field("access_token") access_token: String,
                       @Field("login_token") login_token: String,
                       @Field("agreed_type") agreed_type: Int
    ): Observable<SetTermsAgreed>

    /**
     * Posts to the same set_terms_agreed path as setTermsAgreed and differs only by adding
     * appli_terms_agree_date, a Long, so both share one response type.
     */
    @POST("set_terms_agreed")
    @FormUrlEncoded
    fun setAppTermsAgreed(@Field("device_type") os: String = "1",
                          @Field("device_version") device_version: String = android.os.Build.VERSION.SDK_INT.toString(),
                          @Field("device_kishu_code") device_kenshu: String = android.os.Build.MODEL,
                          @Field("app_version") app_var: String = "2.0.3",
                          @Field("access_token") access_token: String,
                          @Field("login_token") login_token: String,
                          @Field("agreed_type") agreed_type: Int,
                          @Field("appli_terms_agree_date") appli_terms_agree_date: Long
    ): Observable<SetTermsAgreed>

}
