/*
 * Searches spots using the first saved search word for searchModeArg, the selected filter tags and
 * headerSpotTypes, and passes an empty prefecture ID list. The search starts from latlngNow when
 * GPS is enabled, mLocationGet is set and both coordinates are nonzero; otherwise it starts from
 * cameraTargetForSearch, and every result's distance is set to 0.0. Returns the results with the
 * word, which is null when the history is empty.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.Utility

/**
 * 履歴から直近のキーワードで検索し、フィルタタグを適用してスポット一覧を取得する。
 */
suspend fun SolvebexStoreFragment.searchSpotsFromHistory(
    searchModeArg: Int,
    cameraTargetForSearch: LatLng,
    currentSearchType: Int,
    selectedIdsLocal: Set<FilterKey>,
    headerSpotTypes: List<Int>
): Pair<ArrayList<ShopListInfo>, String?> {
    val word = db.getSearchHistorys(searchModeArg).firstOrNull()?.word
    val filterList = selectedIdsLocal.toList()

    val baseCamera = if (Utility.getGPSSetting(activity) && mLocationGet &&
        latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) latlngNow else cameraTargetForSearch

    val invalidCurrentLocation = !(Utility.getGPSSetting(activity) && mLocationGet &&
        latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)

    val pairRet = db.getFilteredSpotList(
        currentSearchType,
        word,
        baseCamera,
        100,
        emptyList(),
        filterList,
        headerSpotTypes
    )

    if (invalidCurrentLocation) {
        for (info in pairRet) info.distance = 0.0
    }

    return Pair(pairRet, word)
}
