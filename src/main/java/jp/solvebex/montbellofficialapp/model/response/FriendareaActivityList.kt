/*
 * Holds one activity record from a response, with fixed fields for up to nine images plus guide,
 * time, website and note text. It implements Serializable, and its one method folds the nine
 * numbered image slots into a list of ImageData.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable
import jp.solvebex.montbellofficialapp.ui.shop_area_map_detail.ImageData

/**
 * Only image1_name and image1_alt are non-null; every other image field may be null, and any name
 * may be empty.
 */
data class FriendareaActivityList(
    val friendarea_activity_id: Int,
    val friendarea_activity_name: String,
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
    val course_guide: String?,
    val recommend_time: String?,
    val website_name: String?,
    val website_url: String?,
    val bikou: String?
) : Serializable {

    /**
     * Slot order is kept and gaps are skipped: if image2_name is null and image3_name is set, the
     * list holds image1 then image3.
     */
    fun getActivityImageList(): List<ImageData> {
        // The filter drops each slot whose name is null or empty, so the !! below cannot fail; alt
        // and explain pass through and may be null.
        return listOf(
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
            .filter { it.first.isNullOrEmpty().not() }
            .map { ImageData(it.first!!, it.second, it.third) }
    }
}
