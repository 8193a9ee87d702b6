package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

/**
 * Same clause as PrefectureLikeMapper: a name of a"b yields prefecture_name LIKE "a""b".
 */
private object InternalPrefectureLikeMapper : (SearchShopForArea) -> CharSequence {
                                    override fun invoke(shop: SearchShopForArea): CharSequence {
                                        // Double embedded quotes so the name stays inside the SQL literal
                                        return "prefecture_name LIKE " + '"' + shop.name.replace("\"", "\"\"") + '"'
                                    }
}
