/*
 * Shows one shop as a carousel page. The shop comes from the "shop" argument. A tag list and the
 * favorite state, read from LocalDB, are handed to CarouselViewModel for the layout. A tap passes
 * the shop number and group id to listener, and a page resumed without a listener removes itself
 * from the back stack.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import java.io.Serializable

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.databinding.CarouselBinding
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.LocalDB
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class CarouselFragment : Fragment(), Serializable {
    val viewModel by viewModels<CarouselViewModel>()
    lateinit var shop: ShopListInfo

    /**
     * カルーセルのタップ時に呼ばれるコールバック
     */
    var listener: SolvebexStoreFragment.OnCarouselClickListener? = null
    private var activity: MainActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws if the host activity is not MainActivity.
        activity = getActivity() as MainActivity
        val args = requireArguments()
        // The "shop" argument is required, and a missing value fails this cast.
        val mShop = args.getSerializable("shop") as ShopListInfo
        shop = mShop
        val binding = CarouselBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val db = LocalDB(requireContext(), 2)

        // shopTypeIdをgroupIdに変換
        val groupId = when (shop.shop_type_id.toInt()) {
            9999 -> 3
            10 -> 2
            else -> 1
        }

        // Attributes delivered with the shop take priority. The DB-built list is used only when
        // there are none.
        val tagList = if (shop.spotAttributes.isNotEmpty()) {
            shop.spotAttributes
        } else {
            shop.buildTagList(db)
        }

        // The shop counts as a favorite when any record exists for this group and shop number.
        val isFavorited = db.getFavoriteRecord(groupId, shop.shop_no.toInt()).isNotEmpty()
        viewModel.setIndex(shop, tagList, isFavorited)

        binding.touchLayout.setSafeClickListener {
            listener?.onClick(shop.shop_no, groupId.toLong())
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // listener is a plain field and is not part of the arguments, so a fragment recreated by
        // the system has none. Such a page is popped instead of being left with taps that do
        // nothing.
        if (listener == null) {
            this.parentFragmentManager.popBackStack()
        }
    }

    fun updateFavoriteState(isFavorite: Boolean) {
        // postValue lets this be called from any thread. The LiveData changes later, on the main
        // thread.
        viewModel.isFavorited.postValue(isFavorite)
    }
}
