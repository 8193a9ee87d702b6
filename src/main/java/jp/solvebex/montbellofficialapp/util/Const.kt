/*
 * Gathers the app's shared constants: string keys, numeric result codes, tab numbers, analytics
 * screen names, and a few map and retry settings. Most are const val, so their values are inlined
 * at each use and users must be recompiled after a change; API_BASE_URL and DEFAULT_POSITION are
 * ordinary top-level properties instead, and API_BASE_URL is a var that can be reassigned at
 * runtime. Several groups reuse the same small integers, so a number only has meaning inside the
 * group it came from.
 */
package jp.solvebex.montbellofficialapp.util

import com.google.android.gms.maps.model.LatLng

/** 複数の定数文字列定義 */
const val BASIC_USER = "BASIC_USER_PLACEHOLDER"
const val BASIC_PASSWORD = "BASIC_PASSWORD_PLACEHOLDER"

/**
 * Only the key strings are fixed here; the values stored under them come from elsewhere.
 */
const val LOGIN_TOKEN = "login_token"
const val LOGIN_USER_ID = "login_user_id"
const val LOGIN_USER_PASSWORD = "login_user_password"

/**
 * Held as the String "1", not an Int, so comparisons must use the text form.
 */
const val ANDROID = "1"           //デバイス種類コード(1:Android)
const val DEVICE_TYPE = "device_type"     //デバイス種類
const val DEVICE_VERSION = "device_version"     //デバイスOSバージョン
/**
 * The key value is device_kishu_code, not the constant's name, so search by value when tracing it.
 */
const val DEVICE_MODEL_CODE = "device_kishu_code"     //機種コード
const val DEVICE_TOKEN = "device_token"

const val FRIENDAREA_FIELD_ID = "friendarea_field_id"   //フレンドエリア選択時のフィールドID

/**
 * These two values are uppercase and case-sensitive, unlike most keys in this file.
 */
const val PREFECTURE = "PREFECTURE"                     //都道府県コード
const val GENRE = "GENRE"                               //フレンズショップ業種コード

/**
 * Names and values differ here: UNIXTIME holds last_update_datetime and INFO_UNIXTIME holds
 * last_get_datetime, so the two timestamps live under distinct keys.
 */
const val UNIXTIME = "last_update_datetime"             //ショップズ・フレンズショップ最終更新日時
const val INFO_UNIXTIME = "last_get_datetime"           //インフォメーション最終更新日時

/**
 * The access-token, update, OK and login result codes (1, 2, 109, 200, 201, 300, 301, 302, 500)
 * are all distinct, so one when expression can branch on any of them without overlap.
 */
const val RESPONSE_ACCESS_TOKEN_INVALID = 200
const val RESPONSE_ACCESS_TOKEN_TIMEOUT = 201
const val RESPONSE_NONE_ACCESS_TOKEN = 109
const val RESPONSE_FORCED_UPDATE = 500       //強制アップデート
const val RESPONSE_OK = 1

//ログイン
const val RESPONSE_LOGIN_TOKEN_INVALID = 300
const val RESPONSE_LOGIN_TOKEN_EXPIRED = 301
const val RESPONSE_LOGIN_TOKEN_FROM_OTHER = 302    //このパケットが送信される前にそのユーザでのログインが行われたという想定

//二段階認証コード入力
const val RESPONSE_TWO_FACTOR_AUTH = 2

/**
 * Version check results use 0 to 2, overlapping RESPONSE_OK (1) and RESPONSE_TWO_FACTOR_AUTH (2);
 * compare a version result only against these three.
 */
const val VERSION_CHECK_OK = 0
const val VERSION_CHECK_NG = 1
const val VERSION_CHECK_FORCED = 2

//タブ
const val TAB_MEMBER = 0
/**
 * Tab numbers run 0 to 4 with no gaps; keep them consecutive if a tab is added or moved.
 */
const val TAB_WEBSTORE = 1
const val TAB_SHOP_AREA = 2
const val TAB_ACTIVITY = 3
const val TAB_OTHER     = 4

/**
 * The value is logintoken without an underscore, unlike LOGIN_TOKEN's login_token, so the two are
 * never interchangeable.
 */
const val SCHEME_PARAM = "logintoken"

/** サーバーのベースURL（ApiClient・ApiClientService共通）。このマシンのサーバー。テストは自分のサーバーに向ける */
var API_BASE_URL = "http://127.0.0.1:18080/"

/**
 * Plain Int with no unit attached here; the same holds for SLIDE_PANEL_MARGIN.
 */
const val AREA_SELECT_MARGIN = 170

const val ACCESS_TOKEN = "access_token"
const val SHOP_NO = "shop_no"
const val TERMS_AGREED_TYPE = "agreed_type"
const val TERMS_AGREED_DATE = "appli_terms_agree_date"

//API引数
const val DELETE_FAVORITE_FLG = "delete_favorite_flg"

//ショップ・スポット
const val SHOP_DATA  = "SHOP_DATA"  //About shop & friendshop
/**
 * SHOP_DATA and SPOT_DATA are separate keys, so shop data and user-spot data are never read under
 * the same key.
 */
const val SPOT_DATA  = "SPOT_DATA"  //About userSpot

//その他
const val PUSH_HISTORY_ID = "push_history_id"
const val SEARCH_MODE = "SEARCH_MODE"

//二段階認証
const val TWO_FACTOR_AUTH_CODE = "auth_code"
const val TWO_FACTOR_AUTH_SENDING_METHOD = "sending_method"
/**
 * The value is temp_login_token; the identifier must be referenced with its spelling as shown.
 */
const val TWO_FACTOR_AUTH_TMEP_LOGIN_TOKEN = "temp_login_token"

//アクセス解釈用の引数
const val JAN_CODE = "jan_code"
const val SPOT_ID   = "spot_id"
const val SPOT_TYPE  = "spot_type"
const val PROCESS_TYPE  = "process_type"

//Google Analyticsのスクリーン名
const val ANALYTICS_app_terms = "app_terms"                                      //アプリ利用規約
/**
 * Analytics names are case-sensitive strings, and the value is what gets reported, not the
 * identifier.
 */
const val ANALYTICS_solvebex_club_terms = "solvebex_club_terms"                  //モンベルクラブ利用規約
const val ANALYTICS_privacy = "privacy"                                          //プライバシーポリシー
const val ANALYTICS_logout = "logout"                                            //ログアウト済画面
const val ANALYTICS_contact = "contact"                                          //お問い合わせ
const val ANALYTICS_tutorial = "tutorial"                                        //チュートリアル
const val ANALYTICS_withdrawal = "withdrawal"                                    //退会
const val ANALYTICS_login_howto = "login_howto"                                  //ログイン方法
const val ANALYTICS_card_member = "card_member"                                  //モンベルクラブカード
const val ANALYTICS_card_gakujin = "card_gakujin"
const val ANALYTICS_field_top = "field_top"
/**
 * Identifiers containing solvebex send values that do not contain it, so match reported screen
 * names by the string value.
 */
const val ANALYTICS_solvebex_shop_navi = "montbellshop_navi"                     //モンベル経由ナビ
const val ANALYTICS_solvebex_shop_top = "montbellshop_top"                       //モンベルショップトップ
const val ANALYTICS_friend_shop_top = "friendshop_top"                           //フレンドショップトップ
const val ANALYTICS_friend_shop_navi = "friendshop_navi"                         //フレンドショップ経由ナビ
const val ANALYTICS_solvebex_shop_tell = "montbellshop_tell"                     //モンベルショップ電話
const val ANALYTICS_friend_shop_web = "friendshop_web"                           //フレンドショップＷＥＢ
const val ANALYTICS_friend_shop_tell = "friendshop_tell"                         //フレンドショップ電話
const val ANALYTICS_solvebex_shop_list = "montbellshop_list"                     //ショップ一覧
/**
 * This line and the one above carry the same note but send different values.
 */
const val ANALYTICS_friend_shop_list = "friendshop_list"                         //ショップ一覧
const val ANALYTICS_login = "login"                                              //ログイン
const val ANALYTICS_version_info = "version_info"                                //アプリ設定画面のバージョン情報
const val ANALYTICS_information_list = "information_list"                         //お知らせ画面
const val ANALYTICS_setting = "setting"                                         //設定
/**
 * This entry and the next share a description but send different names, popup_about_friendshop and
 * about_friendshop, so they are counted separately.
 */
const val ANALYTICS_popup_about_friend_shop = "popup_about_friendshop"          //フレンドショップについて
const val ANALYTICS_about_friend_shop = "about_friendshop"                      //フレンドショップについて
const val ANALYTICS_popup_about_JAN = "popup_about_JAN"                         //JANコードスキャン
const val ANALYTICS_login_forgetID = "login_forgetID"                           //ID・パスワードお忘れの方
const val ANALYTICS_select_pref_solvebex_shop = "select_pref_montbellshop"      //モンベルショップから地方選択
const val ANALYTICS_select_area_solvebex_shop = "select_area_montbellshop"      //モンベルショップから都道府県選択
const val ANALYTICS_search_text_solvebex_shop = "search_text_montbellshop"      //モンベルショップの検索テキストから検索実行
const val ANALYTICS_search_history_solvebex_shop = "search_history_montbellshop" //モンベルショップで表示された履歴のショップをタップ
const val ANALYTICS_solvebex_shop_detail = "montbellshop_detail"                 //ショップ詳細画面
const val ANALYTICS_select_pref_friend_shop = "select_pref_friendshop"          //フレンドショップから地方選択
const val ANALYTICS_select_area_friend_shop = "select_area_friendshop"          //フレンドショップから都道府県選択
const val ANALYTICS_select_city_friend_shop = "select_city_friendshop"          //フレンドショップから市区町村選択
const val ANALYTICS_select_town_friend_shop = "select_town_friendshop"          //フレンドショップから町域選択
const val ANALYTICS_search_friend_shop_type = "search_friendshop_type"          //フレンドショップからショップ種別選択後のテキストで実行
const val ANALYTICS_search_text_friend_shop = "search_text_friendshop"          //フレンドショップの検索テキストから検索実行
const val ANALYTICS_search_history_friend_shop = "search_history_friendshop"    //フレンドショップで表示された履歴のショップをタップ
const val ANALYTICS_friend_shop_detail = "friendshop_detail"                       //フレンドショップ詳細画面
const val ANALYTICS_popup_login_reg = "popup_login_reg"                         //ご利用にはモンベルクラブの登録が必要です
const val ANALYTICS_popup_login_privilege = "popup_login_privilege"             //ログイン特典へのお誘い
const val ANALYTICS_card_insurance = "card_insurance"                            //モンベルクラブカード団体傷害保険
const val ANALYTICS_btn_card_my_page = "btn_card_mypage"                         //モンベルクラブカード団体傷害保険マイページ
const val ANALYTICS_JAN = "JAN"                                                  //JANコードスキャン（ログイン済）
const val ANALYTICS_JAN_notFound_JAN = "JAN_notFound_JAN"                        //JANコードスキャン（ログイン済）→JAN情報なし
const val ANALYTICS_JAN_notFound_product = "JAN_notFound_product"                //JANコードスキャン→JAN情報なし置き換え後の商品情報なし
/**
 * app_Terms_1st differs from app_terms in case and suffix, so the two are distinct screen names.
 */
const val ANALYTICS_app_Terms_1st = "app_Terms_1st"                              //アプリ利用規約
const val ANALYTICS_btn_solvebex_shop_list = "btn_montbellshop_list"             //モンベルショップ一覧ボタン
const val ANALYTICS_btn_friend_shop_list = "btn_friendshop_list"                 //フレンドショップ一覧ボタン
const val ANALYTICS_btn_friend_shop_type = "btn_friendshop_type"                 //フレンドショップ種別ボタン
const val ANALYTICS_btn_solvebex_shop_to_web = "btn_montbellshop_toweb"          //モンベルショップWEBへ
const val ANALYTICS_btn_friend_shop_to_web = "btn_friendshop_toweb"              //フレンドショップWEBへ
const val ANALYTICS_tab_card = "tab_card"                                        //カードタブ
const val ANALYTICS_tab_shopping = "tab_shopping"                                //ショッピングタブ
const val ANALYTICS_tab_activity = "tab_activity"                                //活動支援タブ
const val ANALYTICS_tab_other = "tab_other"                                      //その他
/**
 * Pages are numbered 1 to 4 in the value as well as the identifier.
 */
const val ANALYTICS_tutorial_1 = "tutorial_1"                                    //チュートリアル1ページ
const val ANALYTICS_tutorial_2 = "tutorial_2"                                    //チュートリアル2ページ
const val ANALYTICS_tutorial_3 = "tutorial_3"                                    //チュートリアル3ページ
const val ANALYTICS_tutorial_4 = "tutorial_4"                                    //チュートリアル4ページ
const val ANALYTICS_btn_card_member_continue = "btn_card_member_continue"       //モンベルクラブカードを出す
const val ANALYTICS_btn_gakujinYu = "btn_gakujinYu"
const val ANALYTICS_btn_card_gakujin_continue = "btn_card_gakujin_continue"
const val ANALYTICS_popup_login_reg_No = "popup_login_reg_No"                   //いいえ
const val ANALYTICS_popup_login_haveID_Yes = "popup_login_haveID_Yes"           //はい（IDお持ちですか？）
const val ANALYTICS_popup_login_haveID_No = "popup_login_haveID_No"             //いいえ（IDお持ちですか？）
const val ANALYTICS_popup_login_member_Yes = "popup_login_member_Yes"           //はい（モンベルクラブ会員ですか？）
const val ANALYTICS_popup_login_member_No = "popup_login_member_No"             //いいえ（モンベルクラブ会員ですか？）
const val ANALYTICS_splash = "splash"                                            //起動時スプラッシュ画面
const val ANALYTICS_search_history_JAN = "search_history_JAN"                    //フィールドトップの履歴でJAN
const val ANALYTICS_btn_here_solvebex_shop = "btn_here_montbellshop"             //このエリアで再検索
const val ANALYTICS_btn_here_friend_shop = "btn_here_friendshop"                 //このエリアで再検索
const val ANALYTICS_btn_search_range_solvebex_shop = "btn_search_range_montbellshop"    //検索範囲
const val ANALYTICS_btn_search_range_friend_shop = "btn_search_range_friendshop" //検索範囲
const val ANALYTICS_solvebex_shop_carousel = "montbellshop_carousel"             //ショップ詳細画面カルーセル
const val ANALYTICS_friend_shop_carousel = "friendshop_carousel"                 //フレンドショップ画面カルーセル
const val ANALYTICS_btn_login = "btn_login"                                      //ログインボタン

const val APP_VERSION = "app_version"                                            //アプリバージョン

/**
 * Plain Int count; users read it directly without conversion.
 */
const val RETRY_COUNT = 5
/**
 * Not const because LatLng is an object rather than a compile-time constant; one instance is
 * created when the file's top-level properties initialise and is shared by all users.
 */
val DEFAULT_POSITION = LatLng(35.6809591,139.7673068)              //初期位置：東京駅
/**
 * Declared as a Long literal, so it fits Long parameters without conversion.
 */
const val NEAR_SEARCH_DISTANCE = 100L
const val SLIDE_PANEL_MARGIN = 78
