/*
 * Keeps the last non-null user passed to setIndex, ignoring the index, and only logs when the page
 * change button is clicked.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.util.Log
import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation

class CardPageViewModel : ViewModel() {

    var userData: GetUserInfomation? = null

    fun setIndex(index: Int, user: GetUserInfomation?) {
        if (user == null) return
        userData = user
    }

    fun pageChangeButton() {
        Log.v("Click", "btnChange")
    }

}
