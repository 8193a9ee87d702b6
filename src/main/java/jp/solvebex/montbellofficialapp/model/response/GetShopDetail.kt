package jp.solvebex.montbellofficialapp.model.response

import java.io.Serializable

/**
 * 店舗詳細レスポンス
 */
data class GetShopDetail(
    val result_code: Int = 0,        // 処理結果
    val result_message: String = "", // 処理結果メッセージ
    val shop_no: Int? = 0,           // 店舗No
    val shop_name: String? = "",     // 店舗名
    val shop_type_id: Int? = 0,      // 店舗業態
    val shop_zip: String? = "",      // 郵便番号
    val prefecture_name: String? = "",   // 都道府県
    val shop_address1: String? = "", // 住所1
    val shop_address2: String? = "", // 住所2
    var shop_tel: String? = "",      // 電話番号-編集用
    var shop_hours: String? = "",    // 営業時間-編集用
    val shop_url: String? = "",      // 店舗URL
    val shop_information: String? = "",  // 店舗アピールポイント
    val shop_detail_url: String? = "",   // 店舗詳細URL
    val line_fo_flg: Int? = 0,       // LINEページ開設有無
    val shop_scale_flg: Int? = 0,    // 店舗規模
    val attribute_id: String? = "",  // 取り扱い商品カテゴリ
        val point_latitude: Double? = 0.0, // 座標（緯度）
    val point_longitude: Double? = 0.0,// 座標（経度）
    var shop_holiday_flg: Int? = 0,  // 臨時休業のお知らせ有無
    val shop_holiday: String? = "",  // 臨時休業のお知らせ文
    var parking_flg: Int?,         // 駐車場有無
    var parking_capacity: String? = "",  // 駐車台数
    var parking_cost: String? = "",      // 駐車場料金
    var parking_service:    String? = "",    // 駐車場に関するサービス
    val friendshop_special: String? = "",   // フレンドショップ特典
    val friendshop_access: String? = "",     // フレンドショップアクセス
    val friendtown_name1: String? = "",      // 周辺観光地1
    val friendtown_url1: String? = "",       // 周辺観光地1_URL
    val friendarea_id1: String? = "",        // 周辺観光地1_エリアID
    val friendtown_name2: String? = "",      // 周辺観光地2
    val friendtown_url2: String? = "",       // 周辺観光地2_URL
    val friendarea_id2: String? = "",        // 周辺観光地2_エリアID
    val friendtown_name3: String? = "",      // 周辺観光地3
    val friendtown_url3: String? = "",       // 周辺観光地3_URL
    val friendarea_id3: String? = "",        // 周辺観光地3_エリアID
    val jet_area_name: String? = "",      // JETエリア名
    val jet_url: String? = "",            // JET URL
    val img_file: String? = "",           // 画像ファイル
    val place_url: String? = "",          // 地図URL
    var api: Int = 0,                     // API
    var status: Int = 0,                  // ステータス
    var attributeStr: String = ""         // attribute_id表示用
) : Serializable
