package jp.solvebex.montbellofficialapp.model.response

/**
 * Map zoom, marker coordinates, prefecture and activity are nullable, so a field may lack a map
 * position; the other values are always required.
 */
data class FriendareaFieldList(
    //フレンドエリアフィールドID
    val friendarea_field_id: Int,
    //フレンドエリアフィールド名
    val friendarea_field_name: String,
    //フレンドエリアID
    val friendarea_id: Long,
    //全部フィルタの一部リスト
    val attribute_id: String,
    //アクティビティ一部リスト
    val activity_id: String?,
    //メイン画像のファイル名
    val main_image_name: String,
    //フレンドエリア画像のalt属性文字列
    val main_image_alt: String,
    //その他項目セクション
    val prefecture_id: Int?,
    // 住所
    val address: String,
    // MapZoomLevel 地図の表示範囲
    val gmaps_zoom_level: Int?,
    //有効フラグ
    val valid_flg: Int,
    // MapMarker 地図マーカーのPoint緯度
    val point_latitude: Double?,
    // MapMarker 地図マーカーのPoint経度
    val point_longitude: Double?
)
