package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

/**
 * Adds no wildcards: a name of Tokyo yields prefecture_name LIKE "Tokyo".
 */
private object PrefectureLikeMapper : (SearchShopForArea) -> CharSequence {
    override fun invoke(shop: SearchShopForArea): CharSequence {
        // Double embedded quotes so the name stays inside the SQL literal
        return "prefecture_name LIKE " + '"' + shop.name.replace("\"", "\"\"") + '"'
    }
}
