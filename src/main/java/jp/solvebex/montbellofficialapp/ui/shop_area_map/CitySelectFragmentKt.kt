package jp.solvebex.montbellofficialapp.ui.shop_area_map

// 市区選択クリック
const val RESULT_CITY_SELECT = 100
