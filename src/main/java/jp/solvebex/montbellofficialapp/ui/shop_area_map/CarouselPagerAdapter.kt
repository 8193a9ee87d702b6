/*
 * Supplies pager pages for a list of shops: getItem creates a CarouselFragment, hands it the
 * shared click listener and the shop as the serializable "shop" argument, and records it by shop
 * number, while getCount follows the list size.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.io.Serializable
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

class CarouselPagerAdapter(
    private val listener: SolvebexStoreFragment.OnCarouselClickListener,
    fm: FragmentManager, private var shop: ArrayList<ShopListInfo>
) : FragmentStatePagerAdapter(fm), Serializable {

    /**
     * Filled only by getItem; a repeat call for the same shop_no overwrites the entry, and
     * getFragmentByShopNo returns null for a shop whose page was never created.
     */
    private val fragmentMap = mutableMapOf<Int, CarouselFragment>()

    override fun getItem(position: Int): Fragment {
        val carouselFragment = CarouselFragment()

        val arg = Bundle().apply {
            putSerializable("shop", shop[position])
        }
        carouselFragment.listener = listener
        carouselFragment.arguments = arg

        // 新しく生成されたキャロセルフラグメントを
        // フラグメントのマップに追加
        // このとき、指定した店のフラグメントへアクセス出来るように
        // マップのキーにshop_noを指定している
        fragmentMap[shop[position].shop_no.toInt()] = carouselFragment

        return carouselFragment
    }
    override fun getCount(): Int {
        return shop.size
    }

    fun getFragmentByShopNo(shopNo: Int): CarouselFragment? {
        return fragmentMap[shopNo]
    }

    // 状態は保存しない
    override fun saveState(): Parcelable? {
        return null
    }
}
