/*
 * Clears the fragment's camera-moving flag when a map animation is cancelled; finishing does
 * nothing.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.GoogleMap

internal class CameraMoveCallback(
    private val fragment: SolvebexStoreFragment,
) : GoogleMap.CancelableCallback {
    override fun onFinish() = Unit

    override fun onCancel() {
        fragment.cameramovingFlag = false
    }
}
