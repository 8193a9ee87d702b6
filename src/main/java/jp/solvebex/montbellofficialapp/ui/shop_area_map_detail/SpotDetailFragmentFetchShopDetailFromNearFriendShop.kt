/*
 * Reads a fresh access token, requests the shop detail, and on result code 1 builds a display
 * string of attribute names from the local database before opening the friend-shop detail. A null
 * body or an unsuccessful HTTP response ends the call silently, with no dialog. Any thrown
 * exception, including a null token, a non-numeric attribute id or a failed activity cast, is only
 * logged. The finally block then clears the fragment's job reference, also when the coroutine is
 * cancelled.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog

/**
 * NearFriendShop の店舗詳細を API で取得し、フレンドショップ詳細を開きます。
 * エラー結果の場合はリトライダイアログを表示します。
 * 成功可否に関わらず [jobShopList] をリセットします。
 */
internal suspend fun SpotDetailFragment.fetchShopDetailFromNearFriendShop(shopNo: Long) {
    try {
        val apiManager = ApiClientManager.getInstance()
        // The !! throws when the token is null; the catch below logs it and no request is sent.
        val accessToken = apiManager.getAccessToken().access_token!!
        val shopDetailResponse = apiManager.getShopDetailASync(accessToken, shopNo)

        if (shopDetailResponse.body() != null) {
            when {
                shopDetailResponse.raw().isSuccessful
                        && shopDetailResponse.raw().code < 400 -> {
                    when (shopDetailResponse.body()?.result_code) {
                        // サクセス
                        1 -> {
                            val shopDetail = shopDetailResponse.body()!!
                            CLog.d("通信結果 ショップ詳細 (NearFriend): $shopDetail")
                            // 属性IDから属性名を取得
                            val attributeIds = shopDetail.attribute_id
                            if (attributeIds != null) {
                                // Reset before appending so the string is rebuilt from scratch on
                                // every fetch.
                                shopDetail.attributeStr = ""
                                // For "3,,7" the split yields "3", "" and "7"; the empty piece is
                                // skipped, and found names are appended with two trailing spaces
                                // each, giving for example "A  B  ". An id with no stored name
                                // adds nothing.
                                val attributeIdArray = attributeIds.split(",")
                                for (id in attributeIdArray) {
                                    if (id.isNotEmpty()) {
                                        shopDetail.attributeStr = shopDetail.attributeStr
                                            .plus(db.getAttributeName(id.toLong())?.attribute_name?.let { "$it  " } ?: "")
                                    }
                                }
                            }
                            openFriendShopDetail(shopDetail)
                        }

                        // 認証エラー 再取得
                        109,
                        200,
                        201 -> {
                            CLog.d("アクセストークン再取得end")
                        }

                        else -> {
                            // The code -1 and the fallback message are used only when the body has
                            // no result code or message.
                            DialogUtil().errorRetryDialog(
                                activity as AppCompatActivity,
                                API.ShopDetail.ordinal,
                                0,
                                shopDetailResponse.body()?.result_code ?: -1,
                                shopDetailResponse.body()?.result_message ?: "エラー",
                                viewModelDialog
                            )
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("NearFriendShop", "例外", e)
    } finally {
        jobShopList = null
    }
}
