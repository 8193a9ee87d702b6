package jp.solvebex.montbellofficialapp.ui.shop_area_map

const val REQUEST_CODE_PERMISSION = 10001
const val RESULT_CODE_CITY = 100
const val LOCATION_TIMER = 5000L
const val LOCATION_MIN_DISTANCE = 20.0f
