/*
 * Fetches the activity, web store or shop facility menu list by mode, publishes it through
 * recordModels and reports the outcome to the fragment's OnListener. A successful fetch is also
 * saved as JSON through ProjectRepository.setFooterMenu. After an HTTP failure that JSON is read
 * back, so the last list can still be shown. Result codes 200 and 201 refresh the access token and
 * start a new call.
 */
package jp.solvebex.montbellofficialapp.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository

import kotlinx.coroutines.launch

class ActivityViewModel: ViewModel() {
    private val pRepository = ProjectRepository.getInstance()
    private val repository = ApiClientManager.getInstance()

    val recordModels = MutableLiveData<List<ActivityDataResultInfo>>()

    fun loadActivityList(mode: Int, listener: ActivityFragment.OnListener): Unit {

        viewModelScope.launch {
            try {
                // Mode 0 picks the activity list and mode 1 the web store list; every other mode,
                // including 2, asks for the shop facility list.
                val response = when(mode) {
                    0 -> repository.getActivityList(pRepository.getAccessToken())
                    1 -> repository.getWebStoreList(pRepository.getAccessToken())
                    else -> repository.getShopFacilityList(pRepository.getAccessToken())
                }
                val raw = response?.raw()

                // A null response or a null raw response counts as a connection error.
                if(raw == null) {
                    listener?.onConnectError()
                } else {
                    if (raw.isSuccessful && raw.code < 400) {
                        // Any result_code other than 1, 200 or 201 leaves the list as it is and
                        // calls neither listener method.
                        when (response.body()?.result_code) {
                            1 -> {
                                response.body()?.let {
                                    val layoutData = it.menu_list
                                    // The list and its cached JSON are replaced only when the
                                    // contents change.
                                    if (recordModels.value == null || recordModels.value != layoutData) {
                                        // viewModelScope runs on the main dispatcher, so value can
                                        // be assigned directly. For example, fetching the same
                                        // list twice updates LiveData and the cache only the first
                                        // time, but onConnectOK runs both times.
                                        recordModels.value = layoutData
                                        val layoutJson = Gson().toJson(layoutData)
                                        pRepository.setFooterMenu(layoutJson, mode)
                                    }
                                    listener?.onConnectOK()
                                }
                            }
                            // Refresh the access token and retry
                            200, 201 -> {
                                repository.getAccessToken()
                                // The retry launches a new coroutine in viewModelScope, and the
                                // return ends this one so nothing after it runs.
                                loadActivityList(mode, listener)
                                return@launch
                            }
                            else -> { }
                        }
                    } else {
                        // Fall back to the cached menu list
                        pRepository.getFooterMenu(mode)?.let { layoutJson ->
                            val records = Gson().fromJson(layoutJson, Array<ActivityDataResultInfo>::class.java).toList()
                            // The cached list replaces recordModels even when it equals the
                            // current value.
                            recordModels.value = records
                            listener?.onConnectOK()
                            return@launch
                        }
                        // Reached only when getFooterMenu returns null.
                        listener?.onConnectError()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request, the JSON parsing or the listener ends up here
                // and is reported as a connection error.
                e.printStackTrace()
                listener?.onConnectError()
            }
        }
    }
}
