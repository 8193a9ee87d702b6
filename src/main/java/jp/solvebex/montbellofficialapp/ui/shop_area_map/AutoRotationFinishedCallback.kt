/*
 * Clears the fragment's autoRot flag when a map camera animation finishes; a cancelled animation
 * leaves it set.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import com.google.android.gms.maps.GoogleMap

internal class AutoRotationFinishedCallback(private val fragment: SolvebexStoreFragment) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        fragment.autoRot = false
    }

    override fun onCancel() = Unit
}
