/*
 * Backs the version screen's binding: it formats the app version name into a string resource and
 * forwards the back click to the listener the fragment installs.
 */
package jp.solvebex.montbellofficialapp.ui.other

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.util.Utility

class VersionInfoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 画面で実施したことを通知
     */
    lateinit var listener: VersionInfoFragment.OnSelectListener


    /**
     * 戻る
     */
    fun onClickBack() {
        // Throws if the fragment has not yet assigned listener.
        listener.onBack()
    }


    fun putVersion(): String{
        return  getApplication<Application>().resources.getString(
                    R.string.other_version_name,
                    Utility.getVersionName(getApplication())
                )
    }

}
