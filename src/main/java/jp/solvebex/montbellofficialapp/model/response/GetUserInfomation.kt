/*
 * Holds one user-information response as a data record: a non-null result code and message, then
 * membership numbers, card images, a barcode with its retention time, youth-member, insurance,
 * contact and agreement-display fields. Properties declared var can be reassigned after
 * construction, while the val ones stay fixed, and the data class supplies value equality and
 * copy.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

/**
 * Every field except result_code and result_message may be null. Java serialization of this object
 * also needs the Insurance and ContactInformation values it holds to be serializable, or a
 * NotSerializableException is thrown.
 */
data class GetUserInfomation(
    val result_code: Int,
    val result_message: String,
    val member_mbc_no: String?, // モンベルクラブ会員番号
    val member_web_no: String?, // モンベルクラブWeb会員番号
    val mbc_yukokigen_year_month: String?, // モンベルクラブ有効期限年月
    val mbc_expire_date: String?,

    var mbc_update_flg: Int?,
    val premium_card_name: String?,

    val card_name: String?, // モンベルクラブカード種別名
    val card_category_name: String?, //カードカテゴリ名
    val card_img: String?, // 会員証画像
    val member_name: String?, // 会員氏名
    val member_points: Int?,

    val support_card_img: String?,

    var gakujin_update_flg: Int?,
    var gakujin_auto_update_flg: Int?,

    val gakujin_subscriber_no: String?,
    val gakujin_manryo_year_month: String?,
    var gakujin_yukokigen_year_month: String?,
    val gakujin_card_img: String?,

    val card_type_renewal_flg: Int?,
    val card_type_reenter_flg: Int?,

    var barcode_string: String?, // バーコードの文字列
    var barcode_retention_seconds: Int?, // バーコードの有効期限（秒）

    var member_prefecture_id: Int?, // 会員の都道府県ID

    var two_factor_authentication_flg: Int?,
    var youth_number: String?,
    var youth_member_name: String?,
    var youth_member_birthday: String?,
    var youth_membership_category: String?,
    var youth_yukokigen_year_month: String?,
    val insurance_card_img: String?,
    val insurance_list: List<Insurance>?,
    var contact_information: ContactInformation?,
    val privacy_agree_display_flg: Int?,
    val mbc_terms_agree_display_flg: Int?,
    val appli_terms_agree_display_flg: Int?,
    val privacy_revision_date: String?,
    val mbc_terms_revision_date: String?,
    val appli_terms_revision_date: String?
) : Serializable
