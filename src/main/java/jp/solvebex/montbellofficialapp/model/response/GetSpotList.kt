package jp.solvebex.montbellofficialapp.model.response

/**
 * スポット(お店)一覧を取得
 */
data class GetSpotList (
        val result_code: Int,                   //0の場合、正常終了
        val result_message: String,             //APIの実行結果
        val total_num: Int,                     //スポットの総数
        val last_update_datetime: Long,         //更新日時
        val spot_list: List<SpotList>?          //スポット一覧
)
