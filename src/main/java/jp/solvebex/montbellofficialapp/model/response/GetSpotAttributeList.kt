package jp.solvebex.montbellofficialapp.model.response

/**
 * スポット(お店)属性一覧を取得
 */
data class GetSpotAttributeList(
        val result_code: Int,                       //0の場合、正常終了
        val result_message: String,                 //APIの実行結果(OK or Error)
        val total_num: Int,                         //属性の総数
        val attribute_list: List<AttributeList>?    //詳細データ
)
