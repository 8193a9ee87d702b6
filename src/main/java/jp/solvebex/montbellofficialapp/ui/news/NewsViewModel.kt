/*
 * Loads the news list for the screen. Creation launches a coroutine that fetches the list with the
 * stored access token and news date, publishes the records through recordModels, and reports
 * failures to dialogListener. loadingState is a data-binding Observable property, and each change
 * notifies with field id 0, which tells observers that all properties may have changed.
 * dialogListener is lateinit while start() runs from init, so it must be assigned before any error
 * path runs.
 */
package jp.solvebex.montbellofficialapp.ui.news

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog

import kotlinx.coroutines.launch

class NewsViewModel  : ViewModel(), Observable {

    lateinit var dialogListener: NewsFragment.OnDialogListener

    private val pRepository: ProjectRepository = ProjectRepository.getInstance()

    private val repository = ApiClientManager.getInstance()
    private val callbacks = PropertyChangeRegistry()

    /**
     * Set only around the token-refresh reload. A nested call that again gets 200 or 201 therefore
     * reports an error instead of retrying without end.
     */
    private var tokenRetried = false

    private fun notifyChanges() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        callbacks.remove(callback)
    }

    /**
     * リストモデル
     */
    val recordModels = MutableLiveData<List<InfomationResultInfo>>()

    /**
     * ローディング状態
     */
    var loadingState: LoadingState = LoadingState.LOADED
        private set(value) {
            field = value
            notifyChanges()
        }

    /**
     * 初期化はじまり
     */
    init {
        start()
    }

    /**
     * スタート
     */
    fun start() {
        viewModelScope.launch {
            loadNewsList()
        }
    }

    /**
     * データロード
     */
    private suspend fun loadNewsList(
    ) {
        loadingState = LoadingState.LOADING
        val getNewsDate = pRepository.getNewsDate
        val accessToken = pRepository.getAccessToken()
        val response = repository.getNewsList(accessToken, getNewsDate)

        try {

            // A null response is reported as a connection error with result code 0 and no message.
            if (response == null) {
                loadingState = LoadingState.LOADED
                dialogListener.connectError(API.InformationList.ordinal, 0, 0, null)
                return
            }

            //  通信状況
            val raw = response.raw()
            if (!raw.isSuccessful) {
                CLog.d("ERROR")
                loadingState = LoadingState.LOADED
                dialogListener.connectError(API.InformationList.ordinal, 0, 0, null)
                return
            }
            CLog.d("成功")

            if (raw.code >= 400) {

            } else {
                val resultCode = response.body()?.result_code

                // Only result_code 1 counts as success. Any other code, including a null body,
                // goes to one of the branches below.
                if (resultCode == 1) {

                    // A null list leaves the previous records in place, yet the load still counts
                    // as successful below.
                    response.body()?.information_list?.let {
                        recordModels.value = it
                    }

                    loadingState = LoadingState.LOADED
                    // Stores the current Unix time in seconds for the next getNewsList call. For
                    // example, 1700000000123 ms becomes 1700000000.
                    pRepository.getNewsDate = System.currentTimeMillis() / 1000

                } else if ((resultCode == 200 || resultCode == 201) && !tokenRetried) {
                    // アクセストークンを再取得してから再読み込みする
                    CLog.d("アクセストークンタイムアウト")
                    // Retries once and stays LOADING until that call sets it.
                    tokenRetried = true
                    try {
                        repository.getAccessToken()
                        CLog.d("アクセストークン取得")
                        loadNewsList()
                    } finally {
                        // Cleared in finally so that a later start() can retry again, even if the
                        // reload throws.
                        tokenRetried = false
                    }
                    CLog.d("ログイン再試行end")

                } else {
                    // A null body or message throws here, and the catch below turns that into the
                    // generic error with code 0.
                    val resultCode = response.body()!!.result_code
                    val resultMessage = response.body()?.result_message!!
                    dialogListener.connectError(API.InformationList.ordinal, 0, resultCode, resultMessage)
                    loadingState = LoadingState.LOADED
                }
            }


        } catch (e: Exception) {
            CLog.d("通信 Exception")
            e.printStackTrace()
            loadingState = LoadingState.LOADED
            dialogListener.connectError(API.InformationList.ordinal, 0, 0, null)
        }
    }

}
