package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.annotation.DrawableRes

/** 1 ページ分（画像 1 枚 + 見出し + 説明） */
data class HelpPage(
    @DrawableRes val imageRes: Int,
    val title: String,
    val desc: String
)
