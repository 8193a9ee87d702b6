/*
 * Holds one row of the shop list and formats its address, distance and tag labels for display.
 * buildTagList parses the comma-separated attribute ids and maps shop_type_id to an attribute type
 * (10 gives 2, 9999 gives 3, anything else gives 1). It then resolves attribute names from the
 * lookup data passed in by the caller, or from LocalDB when that data is missing.
 */
package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable
import jp.solvebex.montbellofficialapp.util.LocalDB

// 店舗一覧の各項目データのクラス
data class ShopListInfo(
    val shop_no: Long,
    val shop_name: String,
    val shop_type_id: Long,
    val shop_zip: String,
    val prefecture_name: String,
    val shop_address1: String?,
    val shop_address2: String?,
    val line_fo_flg: Long,
    val shop_scale_flg: Long,
    val valid_flg: Int?,
    val img_file: String,
    val attribute_id: String,
    val activity_id: String,
    val point_latitude: Double,   // 緯度
    val point_longitude: Double,  // 経度
    var distance: Double,
    var attributeStr: String,
    // 店舗属性名リスト
    var spotAttributes: List<String> = emptyList()
) : Serializable {

    // 住所を結合（どちらも空なら都道府県名）
    fun putAddressNonZip(): String {
        var shop_address1 = shop_address1 ?: ""
        var shop_address2 = shop_address2 ?: ""
        // Whitespace-only parts count as blank. When both are blank, the prefecture is shown
        // instead. Otherwise the two parts are joined with no separator.
        return if (shop_address1.isBlank() && shop_address2.isBlank()) {
            prefecture_name
        } else {
            shop_address1 + shop_address2
        }
    }

    // 店舗までの距離を表示
    fun putDistance(): String {
        // A distance of exactly 0.0 is treated as unknown. Otherwise the value is rounded to one
        // decimal, so 12.34 becomes "現在地から12.3km".
        if(distance == 0.0)
            return "--km"
        return String.format("現在地から%3.1fkm", distance)
    }

    // 店舗までの距離を表示
    fun putDistanceShort(): String {
        if(distance == 0.0)
            return "--km"
        return String.format("%3.1fkm", distance)
    }

    /**
     * 店舗IDのタグリストを作成
     * 対応するタグを持つ、かつshopTypeIdとのタグ判定に合致するもののみ、リストを作成
     */

    fun buildTagList(
        db: LocalDB, allSpotAttributesMap: Map<Int, String>? = null, // spot_attribute_id -> spot_attribute_name
        allSpotAttributesMapByType: Map<Pair<Int, Int>, String>? = null, // (spotAttributeId, shopType) -> spotAttributeName
        allSpotAttributesWithSortNum: List<Triple<Int, Int, Int>>? = null // (spotAttributeId, shopType, spotAttributeSortNum)
    ): List<String> {
        // Empty or non-numeric pieces are dropped, so "3, 5,x" gives [3, 5] and "" gives an empty
        // list.
        val attributes = attribute_id.split(",").mapNotNull { it.trim().toIntOrNull() }
        val activities = activity_id.split(",").mapNotNull { it.trim().toIntOrNull() }
        // 店舗種別IDから属性のタイプを決定
        val shopType = when (shop_type_id.toInt()) {
            10 -> 2
            9999 -> 3
            else -> 1
        }
        var shopTags = mutableListOf<String>()
        // 特典
        if(shop_type_id.toInt() == 10)
            // These fixed tags are added before any attribute names, so they come first.
            shopTags.add( "特典" )
        // 予約可能
        if(shop_type_id.toInt() == 11)
            shopTags.add( "予約可" )
        // 各属性に対応するタイプと順序番号を確認してタグを追加する
        if (allSpotAttributesMapByType != null && allSpotAttributesMapByType.isNotEmpty() && allSpotAttributesWithSortNum != null) {
            // 各属性IDに対応するshopTypeのデータの順序番号でソート（見つからなければ末尾）
            val sortedAttributeIds = attributes.sortedBy { attrId ->
                allSpotAttributesWithSortNum.find { it.first == attrId && it.second == shopType }?.third
                    ?: Int.MAX_VALUE
            }

            // ソート済みの属性IDから、属性IDとタイプを使って属性名を逆引きする
            val sortedAttributeNames = sortedAttributeIds.mapNotNull { attrId ->
                allSpotAttributesMapByType[Pair(attrId, shopType)]
            }
            // Ids with no sort entry for this type go last, and sortedBy keeps their input order.
            // Ids with no name in the map are dropped. The DB branch is used when either map is
            // null or empty.
            shopTags.addAll( sortedAttributeNames )
        } else {
            // マップが渡されていない場合はDBから取得
            shopTags.addAll( db.getAttributeNamesByIdsAndShopType(attributes, shopType) )
        }

        // Keeps the first copy of any repeated name, including repeated ids.
        return shopTags.distinct()
    }
}
