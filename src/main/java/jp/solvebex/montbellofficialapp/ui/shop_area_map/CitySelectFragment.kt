/*
 * Shows the cities of one prefecture given in the arguments, loads them into a recycler adapter
 * from the local database, and reports back to the target fragment through onActivityResult. A
 * close from the view model pops the back stack and reports RESULT_OK. A tap on a row points
 * cityList at the adapter's list and reports RESULT_CITY_SELECT. closeResultSent lets onDestroy
 * send RESULT_OK only when a close has not already sent it.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.databinding.FragmentCitySelectBinding
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB

class CitySelectFragment : Fragment(){

    lateinit var binding: FragmentCitySelectBinding //dataBinding
    lateinit var prefecture: String             //この都道府県の市区町村を探す
    lateinit var db: LocalDB
    private lateinit var mainActivity: MainActivity
    private lateinit var storeFragmentListener: SolvebexStoreFragment.OnAreaIShopItemSelectListener
    private val viewModel : CitySelectViewModel by viewModels()
    private var genreIds: ArrayList<AttributeInfo> = ArrayList()
    var cityList: ArrayList<SearchShopForArea> = ArrayList()
    /**
     * Set in onClose after the back stack is popped, so the later onDestroy of this fragment knows
     * the result was already delivered.
     */
    private var closeResultSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        mainActivity = activity as MainActivity
        db = LocalDB(mainActivity, 2)
        binding = FragmentCitySelectBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        arguments?.let{
            // A missing key gives an empty prefecture, which is then shown as the title and used
            // for the database read.
            prefecture = it.getString("PREFECTURE","")!!
            binding.title.text = prefecture
            // Callers must put GENRE as a serializable ArrayList of AttributeInfo, or this cast
            // throws.
            genreIds = it.getSerializable("GENRE") as java.util.ArrayList<AttributeInfo>
        }

        viewModel.listener = object: CitySelectFragment.OnItemSelectListener{

            override fun onClose()
            {
                // cityList is public, so after a close it holds no rows.
                cityList.clear()
                parentFragmentManager.popBackStack()
                closeResultSent = true
                targetFragment?.onActivityResult( getTargetRequestCode(), Activity.RESULT_OK, null)    //このフラグの処理が終わったと教える
            }

            override fun onSelect() {
                CLog.d("市区町村選択した")
                targetFragment?.onActivityResult(getTargetRequestCode(), RESULT_CITY_SELECT,null) //選択されたことを教える
            }

        }

        storeFragmentListener = object :SolvebexStoreFragment.OnAreaIShopItemSelectListener{
            override fun onClick(view: View, data: SearchShopForArea){
                CLog.d("cityListに代入:"+binding.adapter!!.recordModels)
                // Shares the adapter's list object rather than the tapped item; data is not used
                // here.
                cityList = binding.adapter!!.recordModels
                viewModel.listener.onSelect()
            }
        }

        binding.adapter = CitySelectRecyclerViewAdapter(storeFragmentListener)
        // Must follow the assignment to binding.adapter, since the loaded rows are read back
        // through binding.adapter.
        binding.adapter?.readList(db,mainActivity,prefecture,genreIds)
        CLog.d("cityListに代入:"+binding.adapter!!.recordModels)
        cityList  = binding.adapter!!.recordModels
        binding.recyclerCityList.adapter?.notifyDataSetChanged()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports RESULT_OK only when onClose has not already done so and this is not a recreation.
        if (!closeResultSent && activity?.isChangingConfigurations != true) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
        // The store fragment reuses this instance, so the next close reports again.
        closeResultSent = false
    }

    /**
     * Implemented inline in onCreateView and called from CitySelectViewModel: onClose from the
     * close action, onSelect after a row tap.
     */
    interface OnItemSelectListener{
        fun onClose()
        fun onSelect()
    }
}
