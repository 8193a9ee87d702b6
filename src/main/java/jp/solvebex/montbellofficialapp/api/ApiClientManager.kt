package jp.solvebex.montbellofficialapp.api

import android.util.Log

import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.LocalDB

//スポット情報の取得
suspend fun getMasterSpotList(db: LocalDB): Boolean {
    var bComplete = false
    CLog.d("スポット情報マスタ読み込み:" + db.spotCount)
    val repository: ProjectRepository = ProjectRepository.getInstance()

    val spotListDate: Long = repository.getSpotListDate
    // An empty local spot table sends 0 so the server returns the full list, whatever date is
    // stored; otherwise only changes since the stored server date are requested.
    val datetime: Long = if (db.spotCount == 0L) {
        0
    } else {
        spotListDate
    }
    // The request is made outside the try, so an exception thrown by the call itself reaches the
    // caller; only handling of the response is caught below.
    val response = ApiClientManager.getInstance().getSpotListASync(
            repository.accessToken,
            datetime
    )
    try {
        val waitResp = response.raw()
        CLog.d("スポット情報マスタ読み込み通信終了:" + waitResp.isSuccessful + " " + waitResp.code().toString())
        // Both the HTTP status and result_code == 1 must hold before the body is used.
        bComplete = waitResp.isSuccessful && waitResp.code() < 400

        if (bComplete) {
            CLog.d("スポット情報マスタ読み込み通信終了 result_code:" + response.body()?.result_code.toString() )
            if (response.body()?.result_code == 1) {
                //スポット情報。NULLのためダミーデータと判断し、マスタ更新をしない。
                if (response.body()?.spot_list == null) {
                    // A null list still marks the master as downloaded and moves the stored date
                    // forward, so the next call asks only for later changes.
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT", true)
                    repository.getSpotListDate = response.body()!!.last_update_datetime
                } else {
                    CLog.d("スポット情報マスタ読み込み通信終了 格納数:" + response.body()?.spot_list!!.size)
                    // An empty list inserts nothing and leaves the flag and stored date unchanged,
                    // yet the function still returns true.
                    if (response.body()?.spot_list!!.isNotEmpty()) {
                        // The flag and date are advanced only when the insert reports success;
                        // after a failed insert the next call requests again from the old date.
                        if (db.insertMasterSpotData(
                                response.body()?.spot_list!!
                            )
                        ) {
                            CLog.d("スポット情報マスタ読み込みcomp:" + response.body()!!.last_update_datetime)

                            //APIから帰ってくるからデバイスの時刻ではなく、サーバの時刻を入れる
                            repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT", true)
                            repository.getSpotListDate = response.body()!!.last_update_datetime
                            CLog.d(
                                "スポット情報マスタ読み込み書き換え:" +
                                        repository.isMasterData("MASTER_DATA_DOWNLOAD_SPOT")
                            )
                        }
                    }
                }
                // Any result_code of 1 returns true, including when the insert failed or the list
                // was empty.
                bComplete = true
            } else {
                bComplete = false
            }
        } else {
            bComplete = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        bComplete = false
    }
    return bComplete
}


suspend fun getMasterFriendAreaList(db: LocalDB): Boolean {
    var bComplete = false

    val repository: ProjectRepository = ProjectRepository.getInstance()

    // Unlike the spot list, the stored date is sent even when the local table is empty.
    val friendAreaListDate: Long = repository.getFriendAreaListDate
    val response = ApiClientManager.getInstance().getFriendAreaListASync(
            repository.accessToken,
            friendAreaListDate
    )
    try {
        val waitResp = response.raw()
        CLog.d("フレンドエリア情報マスタ読み込み通信終了:" + waitResp.isSuccessful + " " + waitResp.code().toString())
        bComplete = waitResp.isSuccessful && waitResp.code() < 400

        if (bComplete) {
            CLog.d("フレンドエリア情報マスタ読み込み通信終了 result_code:" + response.body()?.result_code.toString() )
            if (response.body()?.result_code == 1) {
                //フレンドエリア情報。NULLのためダミーデータと判断し、マスタ更新をしない。
                if (response.body()?.friendarea_list == null) {
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_FRIEND_AREA", true)
                    repository.getFriendAreaListDate = response.body()!!.last_update_datetime
                } else {
                    CLog.d("フレンドエリア情報マスタ読み込み通信終了 格納数:" + response.body()?.friendarea_list!!.size)
                    if (response.body()?.friendarea_list!!.isNotEmpty()) {
                        if (db.insertMasterFriendAreaListData(
                                        response.body()?.friendarea_list!!
                                )
                        ){
                            CLog.d("フレンドエリア情報マスタ読み込みcomp:" + response.body()!!.last_update_datetime)

                            //APIから帰ってくるからデバイスの時刻ではなく、サーバの時刻を入れる
                            repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_FRIEND_AREA", true)
                            repository.getFriendAreaListDate = response.body()!!.last_update_datetime
                            CLog.d(
                                    "フレンドエリア情報マスタ読み込み書き換え:" +
                                            repository.isMasterData("MASTER_DATA_DOWNLOAD_FRIEND_AREA")
                            )
                        }
                    }
                }
                // Any result_code of 1 returns true, including when the insert failed or the list
                // was empty.
                bComplete = true
            } else {
                bComplete = false
            }
        } else {
            bComplete = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        bComplete = false
    }
    return bComplete
}

suspend fun getMasterPrefecture(db: LocalDB): Boolean {
    var comp = false
    CLog.d("都道府県マスタ読み込み:")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getPrefectureASync(repository.accessToken)

    try {
        if (response.raw().isSuccessful && response.raw().code() < 400) {
            if (response.body()?.result_code == 1) {
                // Only a non-null prefecture list counts as complete; a null list returns false
                // and sets no flag.
                response.body()?.prefecture_list?.let {
                    db.insertMasterPrefectureData(it)
                    CLog.d("都道府県マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_PREFECTURE", true)
                    comp = true
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterArea(db: LocalDB): Boolean {
    var comp = false
    CLog.d("エリアマスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getAreaASync(repository.accessToken)

    try {
        if (response.raw().isSuccessful && response.raw().code() < 400)  {
            if (response.body()?.result_code == 1) {
                // A null area list returns true but leaves the download flag unset.
                response.body()?.area_list?.let {
                    db.insertMasterAreaData(it)
                    CLog.d("エリアマスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_AREA", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterAttribute(db: LocalDB): Boolean {
    var comp = false
    CLog.d("店舗属性マスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getShopAttributeASync(repository.accessToken)

    try {
        if (response.raw().isSuccessful && response.raw().code() < 400) {
            if (response.body()?.result_code == 1) {
                // Existing attributes are deleted before the list is checked, so a null list
                // leaves the table empty while still returning true.
                db.deleteAttribute()
                response.body()?.attribute_list?.let {
                    db.insertMasterAttribute(it)
                    CLog.d("店舗属性マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_ATTRIBUTE", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterSpotAttribute(db: LocalDB): Boolean {
    var comp = false
    CLog.d("地点属性マスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val response = ApiClientManager.getInstance().getSpotAttributeListASync(repository.accessToken)

    try {
        if (response.raw().isSuccessful && response.raw().code() < 400) {
            if (response.body()?.result_code == 1) {
                response.body()?.attribute_list?.let {
                    db.insertMasterSpotAttribute(it)
                    CLog.d("地点属性マスタ読み込みcomp")
                    repository.setRepositoryFlag("MASTER_DATA_DOWNLOAD_SPOT_ATTRIBUTE", true)
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}

suspend fun getMasterFavorite(db: LocalDB): Boolean {
    var comp = false
    CLog.d("お気に入りマスタ読み込み")
    val repository: ProjectRepository = ProjectRepository.getInstance()
    val accessToken = repository.accessToken
    val loginToken = repository.loginToken
    // Without a login token no request is made and the result is false.
    if (loginToken == "") {
        return false
    }
    val response = ApiClientManager.getInstance().getFavoriteListASync(
        accessToken,
        loginToken
    )
    try {
        if (response.raw().isSuccessful && response.raw().code() < 400) {
            if (response.body()?.result_code == 1) {
                Log.d("お気に入り取得", response.body()?.favorite_spot_list.toString())
                // The let runs even for a null list, so the null check inside is needed.
                response.body()?.favorite_spot_list.let {
                    if (it != null) {
                        //明示的に削除する。
                        db.deleteMasterFavorite()
                        Log.d("お気に入り取得", it.toString())
                        db.insertMasterFavoriteData(it)
                        CLog.d("お気に入り一覧読み込みcomp")
                    }
                }
                comp = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return comp
}
