package jp.solvebex.montbellofficialapp.model.response

/**
 * 詳細を読み込んだショップ（ショップ番号とショップ種別）
 */
data class ShopInfo(
    val shop_no: Long,
    val shop_type_id: Long
)
