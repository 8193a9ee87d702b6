package jp.solvebex.montbellofficialapp.ui.notice

import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import kotlinx.coroutines.launch

class NoticeViewModel: ViewModel(), Observable {

    lateinit var dialogListener: NoticeFragment.OnDialogListener
    lateinit var itemListener: NoticeFragment.OnItemSelectListener
    var pushHistoryId = 0
    private var tokenRetried = false

    private val pRepository: ProjectRepository= ProjectRepository.getInstance()
    private val repository: ApiClientManager= ApiClientManager.getInstance()

    private val callbacks: PropertyChangeRegistry =
            PropertyChangeRegistry()

    private fun notifyChanges() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    val recordModels: MutableLiveData<List<PushHistoryInfo>> = MutableLiveData()
    var loadingState: LoadingState = LoadingState.LOADED
        private set(value) {
            field = value
            notifyChanges()
        }

    init {
        //　お知らせ情報を取得する
        start()
    }

    fun start() {
        viewModelScope.launch {
            loadNoticeList()
        }
    }

    private suspend fun loadNoticeList(){
        loadingState = LoadingState.LOADING

        val accessToken = pRepository.getAccessToken()
        val loginToken = pRepository.getLoginToken()
        val response = repository.getNoticeList(accessToken,loginToken)

        try{
            if (response == null){
                loadingState = LoadingState.LOADED
                dialogListener.connectError(API.InformationList.ordinal,0,0,null)
                return
            }
            val raw = response.raw()
            if (!raw.isSuccessful){
                CLog.d("ERROR")
                loadingState = LoadingState.LOADED
                dialogListener.connectError(API.InformationList.ordinal,0,0,null)
            }
            else{
                CLog.d("成功")

                //レスポンスコードが400以上の場合
                val responCode = raw.code
                if(responCode >= 400){
                    return
                }
                if(response.body()?.result_code == 1){
                    response.body()?.let {p_historyModel ->
                        p_historyModel.history_list?.let {
                            recordModels.value = it
                        }
                        //　非表示したい為、お知らせ０の情報を取得
                        itemListener.toggleEmptyViewVisibility(recordModels.value?.size ?: 0)
                    }

                    loadingState = LoadingState.LOADED
                    //　タップより開く記事ID取得したい
                    if(pushHistoryId > 0){
                        for (info in recordModels.value!!){
                            if(info.id == pushHistoryId){
                                Log.d("FCM-TEST","同じID発見")
                                //　同じのが発見された場合
                                itemListener.pushOpen(info)
                                return
                            }
                        }

                        // 同じIDが見つからなかった場合
                        itemListener.pushOpen(null)
                    }
                }
                else if((response.body()?.result_code == 200 || response.body()?.result_code == 201) && !tokenRetried){
                    CLog.d("アクセストークンタイムアウト")
                    tokenRetried = true
                    try {
                        repository.getAccessToken()
                        CLog.d("アクセストークン取得")
                        loadNoticeList()
                    } finally {
                        tokenRetried = false
                    }
                    CLog.d("ログイン再試行end")
                }
                else if(response.body()?.result_code == 300){
                    val errorCode = response.body()?.result_code!!
                    val errorMessage = response.body()?.result_message!!
                    dialogListener.connectError(
                            API.InformationList.ordinal,
                            300,errorCode,errorMessage
                    )
                    loadingState = LoadingState.LOADED
                    itemListener.onBack()
                }
                else{
                    val errorCode = response.body()?.result_code!!
                    val errorMessage = response.body()?.result_message!!
                    dialogListener.connectError(
                            API.InformationList.ordinal,
                            0, errorCode,errorMessage
                    )
                    loadingState = LoadingState.LOADED
                }
            }

        }
        catch (e: Exception){
            CLog.d("通信 Exception")
            e.printStackTrace()
            loadingState = LoadingState.LOADED
            dialogListener.connectError(API.InformationList.ordinal,0,0,null)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(
            callback: Observable.OnPropertyChangedCallback
    ) {
        callbacks.remove(callback)
    }

}
