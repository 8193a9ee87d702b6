/*
 * Holds one detail response for a friend-area field: result code and message, location and contact
 * data, nine flat image slots and optional activity and event lists. Being Serializable lets
 * instances go through Java serialization. getSpotImageList turns the nine image slots into an
 * ordered list of ImageData for display code to consume.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ImageData

/**
 * The totals activity_total_num and event_total_num are kept apart from their lists, and the lists
 * may be null; nothing here checks that the counts match the list sizes.
 */
data class GetFriendareaFieldDetail(
    val result_code: Int,
    val result_message: String,
    val friendarea_field_id: Int,
    val friendarea_field_name: String,
    val area_id: Int,
    val friendarea_id: Long,
    val friendarea_main_id: Long,
    val friendarea_sub1_id: Long,
    val friendarea_sub2_id: Long,
    val category: String,
    val activity: String?,
    val introduction: String,
    val main_image_no: Int,
    val image1_name: String?,
    val image1_alt: String?,
    val image1_explain: String?,
    val image2_name: String?,
    val image2_alt: String?,
    val image2_explain: String?,
    val image3_name: String?,
    val image3_alt: String?,
    val image3_explain: String?,
    val image4_name: String?,
    val image4_alt: String?,
    val image4_explain: String?,
    val image5_name: String?,
    val image5_alt: String?,
    val image5_explain: String?,
    val image6_name: String?,
    val image6_alt: String?,
    val image6_explain: String?,
    val image7_name: String?,
    val image7_alt: String?,
    val image7_explain: String?,
    val image8_name: String?,
    val image8_alt: String?,
    val image8_explain: String?,
    val image9_name: String?,
    val image9_alt: String?,
    val image9_explain: String?,
    val prefecture_id: Int?,
    val address: String,
    val gmaps_point_id: Long?,
    val point_latitude: Double?,
    val point_longitude: Double?,
    val gmaps_zoom_level: Int?,
    val tel: String?,
    val website_name: String?,
    val website_url: String?,
    val access: String?,
    val parking: String?,
    val bikou: String?,
    val activity_total_num: Int,
    val friendarea_activity_list: List<FriendareaActivityList>?,
    val event_total_num: Int,
    val friendarea_event_list: List<FriendareaEventList>?
) : Serializable {

    /**
     * スポット画像を名前/代替テキスト/説明を持つデータクラスのリストに変換して返します。
     */
    fun getSpotImageList(): List<ImageData> {
        // Each Triple is (name, alt, explain) for one slot, listed 1 through 9, so the output
        // keeps slot order.
        val potentialImages = listOf(
            Triple(image1_name, image1_alt, image1_explain),
            Triple(image2_name, image2_alt, image2_explain),
            Triple(image3_name, image3_alt, image3_explain),
            Triple(image4_name, image4_alt, image4_explain),
            Triple(image5_name, image5_alt, image5_explain),
            Triple(image6_name, image6_alt, image6_explain),
            Triple(image7_name, image7_alt, image7_explain),
            Triple(image8_name, image8_alt, image8_explain),
            Triple(image9_name, image9_alt, image9_explain)
        )

        // Only slots with a non-empty name survive, so the name assertion cannot fail; alt and
        // explain pass through even when null. Example: names in slots 1 and 3 only give two items
        // in that order, and slot 2's alt text is dropped; no names give an empty list.
        return potentialImages
            .filter { !it.first.isNullOrEmpty() }
            .map { ImageData(it.first!!, it.second, it.third) }
    }
}
