package jp.solvebex.montbellofficialapp.model.response

data class InfomationResultInfo (
    val disp_date: String,
    val title_text: String,
    val list_img_file: String,
    val title_link_url: String,
    var unread_flg : Int
)
