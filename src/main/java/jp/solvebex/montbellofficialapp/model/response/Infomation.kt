/*
 * Holds the latest-information API response; every property has a default, so any field may be
 * absent from the JSON, and api and status stay mutable after parsing.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up InfomationJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class Infomation(
        val result_code: Int = 0,                                                //0の場合、正常終了
        val result_message: String = "",                                        //APIの実行結果(OK or Error)
        val lately_get_datetime: Int = 0,                                         //更新日時
        val total_num: String = "",                                             //最新情報の総数
        val information_list: List<InfomationResultInfo>? = null,               //最新情報一覧
        var api: Int = 0,                                                       //実行したAPI
        var status: Int = 0
)
