/*
 * Registers or unregisters a favorite for the current shop's friend-area field, using tokens from
 * the repository, then reloads the favorite master data into db.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.util.Log

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.api.getMasterFavorite
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository

internal suspend fun SpotDetailFragment.onFavorite(
    pRepository: ProjectRepository,
    registerFlag: Int
) {
    try {
        val manager = ApiClientManager.getInstance()
        val accessToken = pRepository.getAccessToken()
        val loginToken = pRepository.getLoginToken()
        val friendareaFieldId: Int = shopDetail.friendarea_field_id

        val response = manager.registerFaveriteAsync(accessToken, loginToken, friendareaFieldId, registerFlag, 3)
        // Runs whatever status the response has; that status is only logged, and any exception is
        // swallowed, so callers get no failure signal.
        getMasterFavorite(db)

        // レスポンスのステータスコードをログ出力
        Log.d("onFavorite3", "成功: ${response.code()}")
    } catch (e: Exception) {
        Log.e("onFavorite3", "エラー: ${e.message}", e)
    }
}
