package jp.solvebex.montbellofficialapp.model.response

/**
 * フレンドエリア取得レスポンス情報
 */
data class FriendAreaList(
    // フレンドエリアID
    val friendarea_id: Int,
    // フレンドエリア名
    val friendarea_name: String,
    //フレンドエリア一覧画像ファイル名
    val img_file: String,
    //リードテキスト
    val lead_text: String,
    // フレンドエリアURL
    val friendarea_url: String
)
