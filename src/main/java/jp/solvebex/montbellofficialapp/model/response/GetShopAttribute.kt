/*
 * Holds a shop attribute response; the annotation makes Moshi use GetShopAttributeJsonAdapter from
 * this package.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetShopAttribute (
    val result_code: Int, // エラーコード
    val result_message: String, // エラーメッセージ
    val total_num: Int,
    val attribute_list: List<AttributeInfo>?
)
