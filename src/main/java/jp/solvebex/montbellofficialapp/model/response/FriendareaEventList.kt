/*
 * Holds one event record from a response, with fixed fields for up to nine images, and turns those
 * image slots into a list of ImageData. It implements Serializable so the whole record can be
 * passed around as one object. Only actStr and isExpanded are var with defaults, so they can
 * change after the object is built while every other field stays fixed.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ImageData

data class FriendareaEventList(
    val friend_event_id: Long,
    val event_title: String,
    val activity: String,
    val introduction: String,
    val main_image_no: Int,
    val image1_name: String,
    val image1_alt: String,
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
    val first_event_date: java.util.Date?,
    val event_date: String,
    val disp_start_date: java.util.Date?,
    val disp_end_date: java.util.Date?,
    val schedule: String?,
    val meeting_point: String?,
    val subject_condition: String?,
    val participation_fee: String?,
    val closing_datetime: String?,
    val reserve_inquiry: String,
    val organizer: String,
    val web_site_url: String?,
    var actStr: String? = null,
    var isExpanded: Boolean = false
) : Serializable {
    /**
     * Checks slots 1 to 9 in order and keeps only those whose name is non-null and non-empty; alt
     * and explain pass through even when null. Example: image1 "a.jpg", image2 null, image3 "" and
     * image4 "b.jpg" give two entries, a.jpg then b.jpg. Slot numbers are not kept, so a result
     * index can differ from its slot number.
     */
    fun getEventImageList(): List<ImageData> {
        // イベント画像の取得
        val eventImage = listOf<Triple<String?, String?, String?>>(
            Triple(first = image1_name, second = image1_alt, third = image1_explain),
            Triple(first = image2_name, second = image2_alt, third = image2_explain),
            Triple(first = image3_name, second = image3_alt, third = image3_explain),
            Triple(first = image4_name, second = image4_alt, third = image4_explain),
            Triple(first = image5_name, second = image5_alt, third = image5_explain),
            Triple(first = image6_name, second = image6_alt, third = image6_explain),
            Triple(first = image7_name, second = image7_alt, third = image7_explain),
            Triple(first = image8_name, second = image8_alt, third = image8_explain),
            Triple(first = image9_name, second = image9_alt, third = image9_explain)
        ).filter { it.first?.isNotEmpty()?: false }   // 画像名が null または空のものを除去
            .map {
                // The !! cannot throw here, because the filter above removed every null name.
                ImageData(it.first!!, it.second, it.third)
            }

        // An empty list results only when image1_name is empty, since that field cannot be null.
        return eventImage
    }
}
