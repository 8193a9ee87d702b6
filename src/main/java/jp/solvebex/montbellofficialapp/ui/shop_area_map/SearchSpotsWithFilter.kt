/*
 * Builds a prefecture filter from the area checklist in searchShopForArea, then runs a filtered
 * spot search without a keyword. The checklist is first turned into an SQL-like where string,
 * which is parsed back into prefecture names and looked up in the database as IDs before the
 * search. The start point and distance handling match the history search: latlngNow when GPS is on
 * and a nonzero fix is held, otherwise the camera target, with every distance set to 0.0 in that
 * fallback. Returns the results and an area label for the search hint.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.model.LatLng
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.util.Utility
import kotlin.jvm.internal.Ref

/**
 * エリア選択とフィルタ設定に基づいてスポットを絞り込み検索して返す。
 * - 現在地が取得できる場合は現在地、なければ [cameraTargetForSearch] を起点に
 *   DB の getFilteredSpotList を呼び出す。
 * - フィルタ用IDリストは [selectedIdsLocal] をそのまま渡す。
 * - 都道府県指定はエリア選択から作ったwhere句文字列から抽出する。
 *
 * @return 検索結果と、検索ヒントに表示するエリア名
 */
suspend fun SolvebexStoreFragment.searchSpotsWithFilter(
    editSearchHint: Ref.ObjectRef<String>,
    cameraTargetForSearch: LatLng,
    currentSearchType: Int,
    selectedIdsLocal: Set<FilterKey>,
    headerSpotTypes: List<Int>
): Pair<ArrayList<ShopListInfo>, String> {
    //エリア選択をwhere句に変換
    var strArea = editSearchHint.element
    var typeWhere = ""
    // With two or fewer entries only the first entry is read: its name without "すべて" becomes the
    // label, and with "すべて" replaced by % it becomes the LIKE pattern.
    if(searchShopForArea.size <= 2){
        //すべて選択
        strArea = searchShopForArea[0].name.replace("すべて", "")
        typeWhere = "prefecture_name LIKE \"" + searchShopForArea[0].name.replace("すべて", "%") + "\""
    }else{
        val checkedlist = searchShopForArea.subList(1, searchShopForArea.size - 1)
            .filter { it.check && it.count > 0 }
        val countlist = searchShopForArea.subList(1, searchShopForArea.size - 1)
            .filter { it.count > 0 }
        // checkedlist is a subset of countlist, so equal sizes mean every middle entry with a
        // nonzero count is checked. For example, counts 5, 0 and 2 with the first and third
        // entries checked give the "all" label.
        if(checkedlist.size == countlist.size){
            //すべて選択
            strArea = searchShopForArea[0].name.replace("すべて", "")
        }else{
            //一部選択
            strArea = checkedlist.joinToString(",", transform = PrefectureNameMapper)
        }
        //where句
        typeWhere = searchShopForArea.subList(1, searchShopForArea.size - 1)
            .filter { it.check }
            .joinToString(" OR ", transform = PrefectureNameLikeClauseMapper)

        typeWhere = "($typeWhere)"
    }

    var whereParts = mutableListOf<String>()
    if(typeWhere.isNotBlank()) whereParts.add("(" + typeWhere + ")")

    val finalWhere = if(whereParts.isNotEmpty()) whereParts.joinToString(" OR ") else "1=1"

    //抽出して都道府県名から都道府県IDを取得
    val prefList = extractPrefectureNamesFromBuffer(finalWhere)
    val prefectures = db.getPrefecturesByNames(prefList)
    val countrysIds = prefectures.map { it.first }

    //フィルタタグリストの作成
    val filterList = selectedIdsLocal.toList()

    val baseCamera = if (Utility.getGPSSetting(activity) && mLocationGet &&
        latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0) latlngNow else cameraTargetForSearch

    //現在地が使えないかどうか
    val invalidCurrentLocation = !(Utility.getGPSSetting(activity) && mLocationGet &&
        latlngNow.latitude != 0.0 && latlngNow.longitude != 0.0)

    val pairRet = db.getFilteredSpotList(
        currentSearchType,
        null ,
        baseCamera,
        100,
        countrysIds,
        filterList,
        headerSpotTypes
    )

    //現在地が使えない場合は距離を0にする
    if(invalidCurrentLocation){
        for(info in pairRet){
            info.distance = 0.0
        }
    }

    return Pair(pairRet, strArea)
}
