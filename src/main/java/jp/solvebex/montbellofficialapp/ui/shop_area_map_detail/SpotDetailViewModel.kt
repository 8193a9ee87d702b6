/*
 * Holds the state of a spot detail screen as LiveData for data binding. Clicks become either
 * direct calls on listener or one-shot LiveData events that the View observes and acts on. Setters
 * copy lists and strings into private MutableLiveData so that observers see only read-only views.
 * loginToken decides whether a favorite toggle proceeds or asks for login.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.Serializable

import jp.solvebex.montbellofficialapp.model.response.FriendAreaList
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail

class SpotDetailViewModel : ViewModel(), Serializable {

    /**
     * Must be assigned by the owning screen before any click arrives. onClickNavi, onClickAddress,
     * onClickClose and onClickFavorite throw UninitializedPropertyAccessException if it is still
     * unset.
     */
    lateinit var listener: SpotDetailFragment.OnClickListener
    /**
     * Null or empty means logged out; onClickFavorite then shows a login dialog instead of
     * toggling.
     */
    var loginToken: String? = null
    val shopDetail = MutableLiveData<GetFriendareaFieldDetail>()

    val friendAreaName = MutableLiveData<String>()
    private val _tagList = MutableLiveData<List<String>>()      // 内部用
    val tagList: LiveData<List<String>> get() = _tagList        // 外部公開用
    val isFavorite = MutableLiveData<Boolean>(false)



    private val _actStr = MutableLiveData<String>()
    val actStr: LiveData<String> get() = _actStr

    fun setActStr(value: String) {
        _actStr.value = value
    }

    // 外部に公開するのは LiveData（データ状態通知用）
    // 通知型 LiveData（View 側が observe して処理）：
    private val _onClickTelLiveData = MutableLiveData<String>()
    val onClickTelLiveData: LiveData<String> get() = _onClickTelLiveData

    private val _onClickWebSiteLiveData = MutableLiveData<String>()
    val onClickWebSiteLiveData: LiveData<String> get() = _onClickWebSiteLiveData

    private val _onClickShopLinkLiveData = MutableLiveData<String>()
    val onClickShopLinkLiveData: LiveData<String> get() = _onClickShopLinkLiveData

    private val _imageList = MutableLiveData<List<ImageData>>()
    val imageList: LiveData<List<ImageData>> get() = _imageList

    private val _onClickImageLiveData = MutableLiveData<String>()
    val onClickImageLiveData: LiveData<String> get() = _onClickImageLiveData

    val friendAreaList = MutableLiveData<List<FriendAreaList>>()

    fun onClickNavi() {
        listener.onClickNavi()
    }

    fun onClickAddress(view: View) {
        listener.onClickAddress()
    }

    fun onClickTelLink() {
        // The empty string carries no data; the change itself is the signal. LiveData notifies on
        // every setValue even with an equal value, so each tap reaches observers.
        _onClickTelLiveData.value = ""  // Viewに電話イベント通知
    }

    fun onClickWebSite() {
        _onClickWebSiteLiveData.value = "" // ✅ LiveData を更新して View に処理を依頼
    }

    fun onClickShopLink() {
        _onClickShopLinkLiveData.value = "" // ✅ LiveData を更新して View に処理を依頼
    }

    // 詳細画面を閉じる
    fun onClickClose() {
        listener.onClose()
    }

    /**
     * Example: isFavorite true gives addDel -1 (remove); when logged in, listener.onFavorite(-1)
     * runs and isFavorite flips to false. The flag flips immediately after the listener call,
     * without waiting for any outcome.
     */
    fun onClickFavorite() {
        // 現在の値を取得（nullの場合は false とする）
        val isIn = isFavorite.value ?: false
        // 追加か削除かを判定
        val addDel = if (isIn) -1 else 1

        // ログインしていない場合
        if(loginToken.isNullOrEmpty()) {
            // ログインが必要である旨のダイアログに表示するメッセージ
            val message = if (addDel == 1) {
                "お気に入りを登録するには\nログインが必要です"
            } else {
                "お気に入りを解除するには\nログインが必要です"
            }
            // The early return keeps isFavorite unchanged while logged out.
            listener.showRequireLoginDialog("", message)
            return
        }
        // お気に入り登録/解除処理
        listener.onFavorite(addDel)
        // LiveData値の更新だけ行う
        isFavorite.value = !isIn
    }

    /**
     * Only reads: returns the address of the current shopDetail, or an empty string when no detail
     * is loaded.
     */
    fun setAddress(): String =
        shopDetail.value?.address ?: ""


    // タグのリストを設定する
    fun setTags(attrNames: List<String>) {
        // Copying into a new list means later changes to the caller's list, if mutable, don't
        // alter what observers hold.
        val updatedList = mutableListOf<String>()
        updatedList.addAll(attrNames)
        _tagList.value = updatedList
    }

    fun setImageList(images: List<ImageData>) {
        _imageList.value = images
    }

    // 画像クリック時の処理
    fun onClickImage(imageUrl: String) {
        // The URL is the event payload; the observer decides how to display it.
        _onClickImageLiveData.value = imageUrl
    }

}
