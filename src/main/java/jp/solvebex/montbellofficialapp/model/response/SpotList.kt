/*
 * Holds one spot record from a response, located by latitude and longitude doubles.
 */
package jp.solvebex.montbellofficialapp.model.response

/**
 * Shop type, friend area and activity ids may be null; id lists arrive as strings.
 */
data class SpotList(
    val spot_type:Int,
    val spot_id:Int, //スポットID
    val spot_name:String, //スポット名称
    val shop_type_id:Int?, //ショップ種別ID
    val friendarea_ids:String?, //フレンドエリアID
    val attribute_ids:String, //スポット属性ID
    val activity_ids:String?, //アクティビティID
    val main_image_name:String, //メイン画像ファイル名
    val main_image_alt:String,
    val prefecture_id:Int,
    val address:String,
    val valid_flg:Int,
    val point_latitude:Double, //緯度
    val point_longitude:Double) //経度
