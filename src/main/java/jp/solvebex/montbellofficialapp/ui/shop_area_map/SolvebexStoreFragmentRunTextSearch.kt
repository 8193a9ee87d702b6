/*
 * Runs a free-word shop search after a 150 ms pause, measuring from the device location when it is
 * usable and otherwise from the map camera centre. db.getFilteredSpotList supplies the results,
 * filtered by the chosen attribute ids and the selected shop categories. When there are hits, the
 * search box becomes a label showing the query, the word is saved to history, the history overlay
 * closes, and markers, list and carousel are rebuilt. When there are none, searchType resets and a
 * dialog appears. Either way, handled is set to true at the end.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.util.Utility

import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

internal suspend fun SolvebexStoreFragment.runTextSearch(text: String, handled: Ref.BooleanRef) {
    delay(150)

    val loc: LatLng = mMap.cameraPosition.target
    var noGPS = 0
    // The location counts as usable only if GPS is enabled, a fix has been obtained, and neither
    // coordinate is exactly 0.0; for example, a latlngNow of (35.0, 0.0) falls back to the camera
    // target.
    val targetLatLng = if (Utility.getGPSSetting(activity)
        && mLocationGet
        && latlngNow.latitude != 0.0
        && latlngNow.longitude != 0.0
    ) {
        latlngNow
    } else {
        noGPS = 1
        loc
    }

    // Category codes are 1 for store and facility, 2 for friend shop and 3 for field, so selecting
    // the first and third yields [1, 3]; an empty list is passed when none is selected.
    searchShopList = db.getFilteredSpotList(
        searchType,
        text,
        targetLatLng,
        100L,
        emptyList(),
        filterTargetIds.toList(),
        buildList {
            if (isSolvebexStoreAndFacilitySelected) add(1)
            if (isFriendShopSelected) add(2)
            if (isFieldSelected) add(3)
        }
    )

    // Distances are only meaningful when measured from the current location
    if (noGPS == 1) {
        // Every result's distance becomes 0.0, so any later sort by distance leaves them all tied.
        for (shop in searchShopList) {
            shop.distance = 0.0
        }
    }

    if (searchShopList.size > 0) {
        // The query moves from the text into the hint, centred and with the search icon hidden, so
        // the box reads as a label for the active search while the clear button stays available.
        binding.editSearch.setText("")
        binding.editSearch.hint = text
        binding.editSearch.gravity = Gravity.CENTER
        binding.searchIcon.visibility = View.GONE
        binding.editSearch.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_text))
        binding.textClearBtn.visibility = View.VISIBLE
        db.putShopFilterWord(text)

        // modeStatus is reset to 0 here, so the modeStatus == 1 branch below runs only if one of
        // the calls in between sets it to 1.
        modeStatus = 0
        binding.viewModel!!.freeWordCancelVisible.postValue(View.GONE)
        // Pops the parent fragment manager's back stack, closing whatever fragment is on top of
        // it.
        parentFragmentManager.popBackStack()
        binding.historySearchBack.visibility = View.GONE
        binding.backIcon.visibility = View.VISIBLE

        binding.compassButton.visibility = View.VISIBLE
        binding.mapOverlay.visibility = View.GONE
        onClickBackHistory()

        // Markers are rebuilt from the new searchShopList before the list is restored and shown.
        setMarkers()

        listRestore()
        setAndShowList()
        if (modeStatus == 1) {
            binding.searchResultList.visibility = View.VISIBLE
            binding.filterButton.visibility = View.VISIBLE
            binding.carouselLayout.visibility = View.GONE
            binding.filterButtonCarousel.visibility = View.GONE
        } else {
            showCarouselTask()
        }
    } else {
        // Resetting searchType to 0 means the next search uses that type unless it is set again.
        searchType = 0
        // The title and message are literal Japanese strings, not string resources.
        showNoResultDialog("検索結果：0件", "見つかりませんでした")
    }

    binding.solvebexStoreMapLayout.requestFocus()
    // This is set on both branches and is the last step, after focus moves to the map layout.
    handled.element = true
}
