/*
 * Clears the fragment's cameramovingFlag whenever a camera animation ends, whether it finished or
 * was cancelled, so neither outcome leaves it set.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.GoogleMap

private class CameraMoveFinishedCallback(private val fragment: SolvebexStoreFragment) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        fragment.cameramovingFlag = false
    }

    override fun onCancel() {
        fragment.cameramovingFlag = false
    }
}
