/*
 * Fetches detail for one shop or spot by number and routes the response. Spot types (9999 and 3)
 * use the friend-area endpoint and open the spot screen. Every other type uses the shop endpoint,
 * builds a display string of attribute names from the local db, and opens the shop screen. Failed
 * or unexpected results go to the dialog listener or a retry dialog. Every path clears
 * jobShopList, and all paths except an empty body then report ShopInfo to the callback.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.appcompat.app.AppCompatActivity
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.ShopInfo
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog

/***
 * 店舗詳細のコネクション
 */
internal suspend fun SolvebexStoreFragment.loadShopDetail(
    shopType: Long,
    shopNo: Long,
    callback: SolvebexStoreFragment.FragmentCallback
) {
    val instance = ApiClientManager.getInstance()
    // Both branches dereference access_token with !!, so a null token throws before any request is
    // sent.
    val accessToken = instance.getAccessToken()

    //ショップ詳細の通信チェック(ショップ詳細、スポット詳細共通通信)
    when (shopType.toInt()) {
        9999, 3 -> {
            // shopNo is narrowed with toInt(), so values outside the Int range wrap instead of
            // failing.
            val friendAreaResult = instance.getFriendareaFieldDetailASync(
                accessToken.access_token!!,
                shopNo.toInt()
            )
            // A missing body reports a connect error and returns; jobShopList is cleared so the dialog's retry can run.
            if (friendAreaResult.body() == null) {
                dialogListener.connectError(API.SpotDetail.ordinal, 0, 0)
                jobShopList = null
                return
            } else {

                try {
                    val connectionSuccess = friendAreaResult.raw().isSuccessful
                    val errorCode = friendAreaResult.raw().code

                    // Result codes are examined only when the HTTP response is successful and
                    // below 400; otherwise nothing is shown and control falls through to the
                    // callback.
                    if (connectionSuccess && errorCode < 400) {

                        when (friendAreaResult.body()?.result_code) {
                            1 -> {
                                //スポット詳細画面遷移
                                openSpotDetail(friendAreaResult.body()!!)
                            }

                            // These codes only log; no screen or dialog opens, yet the callback
                            // still fires.
                            200, 201, 109 -> {
                                CLog.d("アクセストークン再取得end")
                            }

                            else -> {
                                val util = DialogUtil()
                                // A missing result_code is passed as -1 and a missing message as
                                // エラー.
                                util.errorRetryDialog(
                                    activity as AppCompatActivity,
                                    API.SpotDetail.ordinal,
                                    0,
                                    (friendAreaResult.body()?.result_code ?: -1),
                                    friendAreaResult.body()?.result_message ?: "エラー",
                                    viewModelDialog
                                )
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Any exception while handling the body is only printed, and the function
                    // still goes on to clear jobShopList and invoke the callback.
                    e.printStackTrace()
                }
            }
        }
        else -> {
            val shopDetailResult = instance.getShopDetailASync(
                accessToken.access_token!!,
                shopNo
            )

            // Same early return as the spot branch.
            if (shopDetailResult?.body() == null) {
                dialogListener.connectError(API.ShopDetail.ordinal, 0, 0)
                jobShopList = null
                return
            } else {
                try {
                    val connectionSuccess = shopDetailResult.raw().isSuccessful
                    val errorCode = shopDetailResult.raw().code

                    if (connectionSuccess && errorCode < 400) {

                        when (shopDetailResult.body()?.result_code) {
                            1 -> {

                                val shopDetail = shopDetailResult.body()!!

                                CLog.d("通信結果 ショップ詳細: $shopDetail")

                                // For example "3,,5" splits into ["3", "", "5"]; the empty entry
                                // is skipped by the length check below.
                                val attributeIdStr = shopDetail.attribute_id?.split(",")

                                //attributeIDに応じて属性名を取得
                                attributeIdStr?.let {
                                    shopDetail.attributeStr = ""

                                    //値が存在すれば加える
                                    for (rowAttributeId in it) {

                                        // A non-empty id that isn't numeric makes toLong throw
                                        // NumberFormatException, which the catch below absorbs, so
                                        // openDetail is skipped.
                                        if (rowAttributeId.length > 0) {
                                            // Each name is followed by two spaces, so ids 3 and 5
                                            // naming A and B give "A  B  "; a null lookup result
                                            // adds only the two spaces.
                                            shopDetail.attributeStr =
                                                shopDetail.attributeStr + (db.getAttributeName(
                                                    rowAttributeId.toLong()
                                                )?.attribute_name ?: "") + "  "
                                        }
                                    }
                                }

                                //ショップ詳細画面遷移
                                openDetail(shopDetail)
                            }

                            200, 201, 109 -> {
                                CLog.d("アクセストークン再取得end")
                            }

                            else -> {
                                val util = DialogUtil()
                                util.errorRetryDialog(
                                    activity as AppCompatActivity,
                                    API.ShopDetail.ordinal,
                                    0,
                                    (shopDetailResult.body()?.result_code ?: -1),
                                    shopDetailResult.body()?.result_message ?: "エラー",
                                    viewModelDialog
                                )
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    // Reached on every path except the two empty-body returns, which clear jobShopList themselves.
    jobShopList = null
    // ShopInfo carries the requested shopNo and shopType, not values from the response.
    callback.onSettingCallback(ShopInfo(shopNo, shopType))

}
