/*
 * Returns the shop's name as is, with none of the quoting the LIKE mappers apply.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

private object ShopNameMapper : (SearchShopForArea) -> CharSequence {
    override fun invoke(shop: SearchShopForArea): CharSequence {
        return shop.name
    }
}
