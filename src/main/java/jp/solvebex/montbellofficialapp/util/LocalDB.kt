/*
 * Keeps the app's spot, prefecture, area, attribute, favourite, friend area and search history
 * data in one local SQLite file, and answers the screens' lookups from it. Tables come from
 * onCreate on a new file and from onUpgrade, which drops master_shop and then adds any of the
 * later tables that are missing. insertMasterSpotData builds relation_for_spot_search rows from
 * each spot's comma-separated id lists, but keeps only ids already present in
 * master_spot_attribute, so that master must be saved before the spots. getFilteredSpotList then
 * turns a search mode and filter keys into one SQL query over master_spot and those relation rows,
 * and adds distance and ordering in memory.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import jp.solvebex.montbellofficialapp.model.SearchHistory
import jp.solvebex.montbellofficialapp.model.SearchShopForArea
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeInfo
import jp.solvebex.montbellofficialapp.model.response.AttributeList
import jp.solvebex.montbellofficialapp.model.response.FavoriteSpotList
import jp.solvebex.montbellofficialapp.model.response.FilterKey
import jp.solvebex.montbellofficialapp.model.response.FriendAreaList
import jp.solvebex.montbellofficialapp.model.response.PrefectureInfo
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo
import jp.solvebex.montbellofficialapp.model.response.SpotList
import kotlin.reflect.full.memberProperties

/** スポットマスタテーブル名 */
const val TABLE_MASTER_SPOT = "master_spot"

/** 属性マスタテーブル名*/
const val TABLE_MASTER_ATTRIBUTE = "master_attribute"

/** エリアマスタテーブル名 */
const val TABLE_MASTER_AREA = "master_area"

/** 都道府県マスタテーブル名*/
const val TABLE_MASTER_PREFECTURE = "master_prefecture"

/** ショップマスタテーブル名*/
const val TABLE_MASTER_SHOP = "master_shop"

/** スポット属性マスタテーブル名*/
const val TABLE_MASTER_SPOT_ATTRIBUTE = "master_spot_attribute"

/** フレンドエリア紐付けマスタテーブル名*/
const val TABLE_MASTER_FRIEND_AREA ="master_friend_area"

/** マスタデータDB名 */
const val MASTER_DATA_DB = "solvebex.sqlite"
/**
 * Favourite spots, one row per (spot_type, spot_id); search_history holds one row per saved word.
 */
const val TABLE_MASTER_FAVORITE = "master_favorite"
const val TABLE_SEARCH_HISTORY = "search_history"

/** スポット検索での使用テーブル*/
const val RELATION_FOR_SPOT_SEAECH = "relation_for_spot_search"

/**
 * SQLiteOpenHelper over "solvebex.sqlite". It holds the spot, prefecture, area, attribute,
 * favourite and friend area masters, the spot-to-attribute relations and the search history.
 */
class LocalDB(context: Context, version: Int) : SQLiteOpenHelper(context, "solvebex.sqlite", null, version), Serializable {
    /**
     * Assigned only inside onCreate; opening an existing file leaves it at 0.
     */
    private var version = 0
    /**
     * Kept so onUpgrade can read and clear preference flags through Pref.
     */
    var context: Context = context

    /**
     * Reading writableDatabase here opens the file at construction, so onCreate or onUpgrade has
     * run before any other method is called; disabling write-ahead logging keeps the connection in
     * rollback-journal mode.
     */
    init {
        writableDatabase.disableWriteAheadLogging()
    }

    /**
     * Runs once for a new file and creates nine tables. master_prefecture, master_area,
     * master_attribute and master_friend_area are written with positional REPLACE ... VALUES
     * statements, and the first three are also read back by column index, so their column order
     * here must match those methods. onUpgrade keeps its own CREATE text for five of these tables,
     * so a column change has to be made in both places.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        version = db?.version!!
        //マスター(仕様mod_mst_spot)
        db.execSQL(
                "CREATE TABLE " + "master_spot" + " (" +
                        "spot_type INTEGER," +
                        "spot_id INTEGER," +
                        "spot_name TEXT," +
                        "shop_type_id INTEGER," +
                        "friendarea_ids TEXT," +
                        "attribute_ids TEXT," +
                        "activity_ids TEXT," +
                        "main_image_name TEXT," +
                        "main_image_alt TEXT," +
                        "prefecture_id INTEGER," +
                        "address TEXT," +
                        "valid_flg INTEGER," +
                        "point_latitude REAL," +
                        "point_longitude REAL," +
                        "PRIMARY KEY (spot_type, spot_id)" +
                        ");"
        )

        //都道府県マスター
        db.execSQL(
            "CREATE TABLE " + "master_prefecture" + " (" +
                "prefecture_id INTEGER PRIMARY KEY," +
                "prefecture_name TEXT," +
                "sort_num INTEGER," +
                "area_id INTEGER," +
                "area_name TEXT," +
                "valid_flg INTEGER);"
        )
        //エリアマスター
        db.execSQL(
            "CREATE TABLE " + "master_area" + " (" +
                "area_id INTEGER PRIMARY KEY," +
                "area_name TEXT," +
                "sort_num INTEGER," +
                "valid_flg INTEGER);"
        )

        //対応分野マスター
        db.execSQL(
            "CREATE TABLE " + "master_attribute" + " (" +
                "attribute_type_id INTEGER," +
                "attribute_id INTEGER PRIMARY KEY," +
                "attribute_name TEXT," +
                "sort_num INTEGER);"
        )
        //フィルター履歴
        db.execSQL(
            "CREATE TABLE " + "search_history" + " (" +
                    "type INTEGER," +
                    "word TEXT PRIMARY KEY," +
                    "updateAt INTEGER);"
        )

        // The unique key covers type, group, id and name but not sort_num, so
        // insertMasterSpotAttribute's NOT EXISTS check on the same four columns skips a row whose
        // only change is its sort_num.
        db.execSQL("CREATE TABLE " + "master_spot_attribute" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "attribute_type_id INTEGER," +
                "attribute_type_group_id INTEGER," +
                "attribute_id INTEGER," +
                "attribute_name TEXT," +
                "sort_num INTEGER," +
                // 一意制約
                "UNIQUE (attribute_type_id, attribute_type_group_id, attribute_id, attribute_name)" +
                ");")

        // Index rows written by insertMasterSpotData and read by buildExistsClausesSql and by the
        // free-word join; the key spans all four columns, so inserting the same spot and attribute
        // pair twice fails instead of adding a second row.
        db.execSQL("CREATE TABLE " + "relation_for_spot_search" + " (" +
                "spot_type INTEGER," +
                "spot_id INTEGER," +
                "attribute_type_id INTEGER," +
                "attribute_id INTEGER," +
                "PRIMARY KEY (spot_type, spot_id, attribute_type_id, attribute_id)" +
                ");")

        // Keyed by (spot_type, spot_id), so REPLACE in insertMasterFavoriteData overwrites an
        // existing favourite rather than adding a duplicate.
        db.execSQL("CREATE TABLE " + "master_favorite" + " (" +
                "spot_id INTEGER," +
                "spot_type INTEGER," +
                "PRIMARY KEY (spot_type, spot_id)" +
                ");")

        // Keyed by friendarea_id; insertMasterFriendAreaListData binds by position, while
        // getFriendAreaById and getFriendAreaByName read by column name.
        db.execSQL(
            "CREATE TABLE " + "master_friend_area" + " (" +
                "friendarea_id INTEGER PRIMARY KEY," +
                "friendarea_name TEXT," +
                "img_file TEXT," +
                "lead_text TEXT," +
                "friendarea_url TEXT);"
        )

        CLog.d("DB作成")
    }

    /**
     * Called on a version increase. It clears two last-update preference keys only until
     * db_initial_cleaned is set, drops master_shop, and then creates each later table only when
     * sqlite_master lacks it; a table that already exists keeps its old columns.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            try {
                // Guarded by db_initial_cleaned, so upgrades after the first one keep the saved
                // last-update values.
                if (!Pref.getBoolean(context, "db_initial_cleaned", false)) {
                    Pref.remove(context, "LAST_UPDATE_SHOP_LIST_MASTER")
                    // 最終取得日の削除
                    Pref.remove(context, "LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER")
                    // putBoolean only returns an editor, so commit() is what writes the flag,
                    // synchronously; the two removals above are saved through apply().
                    Pref.putBoolean(context, "db_initial_cleaned", true).commit()
                    Log.d("DB", "DBアップグレード時、最終取得日を削除しました")
                }
                // IF EXISTS lets this run on files that never had the table.
                db?.execSQL("DROP TABLE IF EXISTS master_shop")

                // Uses the same column list as onCreate for master_spot, applied only when the
                // table is missing.
                db?.let {
                    createTableIfNotExists(
                        it, "master_spot", "CREATE TABLE master_spot (" +
                                "spot_type INTEGER," +
                                "spot_id INTEGER," +
                                "spot_name TEXT," +
                                "shop_type_id INTEGER," +
                                "friendarea_ids TEXT," +
                                "attribute_ids TEXT," +
                                "activity_ids TEXT," +
                                "main_image_name TEXT," +
                                "main_image_alt TEXT," +
                                "prefecture_id INTEGER," +
                                "address TEXT," +
                                "valid_flg INTEGER," +
                                "point_latitude REAL," +
                                "point_longitude REAL," +
                                "PRIMARY KEY (spot_type, spot_id)" +
                                ");"
                    )
                }

                db?.let {
                    // The columns are listed in a different order from onCreate; the methods shown
                    // here read and write this table by column name.
                    createTableIfNotExists(
                        it, "master_spot_attribute", "CREATE TABLE master_spot_attribute (" +
                                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "attribute_type_group_id INTEGER," +
                                "attribute_type_id INTEGER," +
                                "attribute_id INTEGER," +
                                "attribute_name TEXT," +
                                "sort_num INTEGER," +
                                "UNIQUE(attribute_type_id, attribute_type_group_id, attribute_id, attribute_name)" +
                                ");"
                    )
                    // Same definition as in onCreate.
                    createTableIfNotExists(
                        it, "relation_for_spot_search", "CREATE TABLE relation_for_spot_search (" +
                                "spot_type INTEGER," +
                                "spot_id INTEGER," +
                                "attribute_type_id INTEGER," +
                                "attribute_id INTEGER," +
                                "PRIMARY KEY (spot_type, spot_id, attribute_type_id, attribute_id)" +
                                ");"
                    )
                    createTableIfNotExists(
                        it, "master_favorite", "CREATE TABLE master_favorite (" +
                                "spot_id INTERGER," +
                                "spot_type INTEGER," +
                                "PRIMARY KEY (spot_type, spot_id)" +
                                ");"
                    )
                    createTableIfNotExists(
                        it, "master_friend_area", "CREATE TABLE master_friend_area (" +
                                "friendarea_id INTERGER PRIMARY KEY," +
                                "friendarea_name TEXT," +
                                "img_file TEXT," +
                                "lead_text TEXT," +
                                "friendarea_url TEXT);"
                    )
                }
            } catch (e: Exception) {
                // The catch covers every step above and nothing is rethrown, so the upgrade still
                // completes with whatever ran before the failure, and the steps after it are
                // skipped for this run.
                Log.e("Error Add column activity_id" , e.toString())
            }
        }
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
    }

    /**
     * Looks for a table of that exact name in sqlite_master, binding the name as a parameter, and
     * runs createSQL only when none is found; the existing table's columns are not compared.
     */
    private fun createTableIfNotExists(db: SQLiteDatabase, tableName: String, createSQL: String) {
        val cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", arrayOf(tableName))
        val exists = cursor.count > 0
        cursor.close()

        if (!exists) {
            db.execSQL(createSQL)
            Log.d("DB", "テーブル $tableName を作成しました")
        } else {
            Log.d("DB", "テーブル $tableName はすでに存在しています")
        }
    }
    // shopType
    private fun shopType(type: Int): String {
        return when(type) {
            3 -> {
                "shop_type_id = 10"
            }
            else -> {
                "(shop_type_id = 1 OR shop_type_id = 2)"
            }
        }
    }

    /**
     * Counts rows by running SELECT * and reading Cursor.count, which walks the whole table; any
     * exception yields 0, and the finally block closes the cursor on both paths.
     */
    val spotCount: Long get() {
        var cur: Cursor? = null
        return try {
            val db: SQLiteDatabase = writableDatabase
            cur = db.rawQuery("SELECT * FROM master_spot", null)
            cur.count.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            cur?.close()
        }
    }

    /**
     * Builds ContentValues from a ShopListInfo by walking its properties through Kotlin
     * reflection, copying only the listed names under the same column name. Any other property, or
     * one whose put throws, is left out without notice; property order does not matter because
     * each put is keyed by name.
     */
    private fun setContentValue (data: ShopListInfo): ContentValues {
        val values: ContentValues = ContentValues()
        val dataClass = ShopListInfo::class
        val props = dataClass.memberProperties
        for (obj in props) {
            try {
                when(obj.name) {
                    "shop_name"         -> values.put(obj.name, data.shop_name)
                    "point_longitude"   -> values.put(obj.name, data.point_longitude)
                    "valid_flg"         -> values.put(obj.name, data.valid_flg)
                    "point_latitude"    -> values.put(obj.name, data.point_latitude)
                    "attribute_id"      -> values.put(obj.name, data.attribute_id)
                    "activity_id"       -> values.put(obj.name, data.activity_id)
                    "shop_zip"          -> values.put(obj.name, data.shop_zip)
                    "line_fo_flg"       -> values.put(obj.name, data.line_fo_flg)
                    "shop_scale_flg"    -> values.put(obj.name, data.shop_scale_flg)
                    "shop_type_id"      -> values.put(obj.name, data.shop_type_id)
                    "prefecture_name"   -> values.put(obj.name, data.prefecture_name)
                    "shop_address1"     -> values.put(obj.name, data.shop_address1)
                    "shop_address2"     -> values.put(obj.name, data.shop_address2)
                    "shop_no"           -> values.put(obj.name, data.shop_no)
                    else ->{}
                }

            } catch (e: Exception) {
            }
        }
        return values
    }

    //スポットマスターデータ保存
    fun insertMasterSpotData(spotList: List<SpotList> ): Boolean {
        // Syncs a batch of spots in one transaction. For each spot the old relation rows are
        // removed first. An invalid spot is then deleted; a valid one is upserted and gets fresh
        // relation rows from attribute_ids (stored under attribute_type_id equal to its spot_type)
        // and from activity_ids (stored under 4). An id becomes a row only when
        // master_spot_attribute already has it for that type. The result is true whenever the
        // transaction is marked successful, even if single spots failed inside the loop.
        Log.d("疎通確認2" , spotList.toString())
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        for (data in spotList){
            val spotType: Int = data.spot_type
            val spotId: Int = data.spot_id
            val validFlag: Int = data.valid_flg

            // 既存のリレーションを削除してから登録し直す
            db.delete(
                "relation_for_spot_search",
                "spot_type" + " = ? AND " + "spot_id" + " = ?",
                arrayOf(spotType.toString(), spotId.toString())
            )

            // The relation rows were removed just above, so an invalid spot leaves nothing in
            // either table, and a spot that was never stored simply deletes nothing.
            if (validFlag != 1) {
                // 無効なスポットを削除（1: 有効, 1以外: 無効）
                db.delete(
                    "master_spot",
                    "spot_type = ? AND spot_id = ?",
                    arrayOf(spotType.toString(), spotId.toString())
                )
            } else {
                // A failure for one spot is printed and the loop moves on; because the transaction
                // is still committed, that spot keeps whatever was written before the exception.
                try {
                    // CONFLICT_REPLACE on the (spot_type, spot_id) key replaces the whole earlier
                    // row, so any column not put by setSpotContentValue ends up NULL.
                    db.insertWithOnConflict("master_spot", null, setSpotContentValue(data), SQLiteDatabase.CONFLICT_REPLACE)

                    //attribute_ids分のrelation登録
                    val attributeIds = data.attribute_ids
                        ?.takeIf { it.isNotBlank() }
                        ?.split(",")
                        ?.mapNotNull { it.toIntOrNull() }
                        ?: emptyList()

                    // The id lists are split on commas without trimming, so "3,x, 5" parses to
                    // [3], because "x" and " 5" both fail toIntOrNull. A null or blank list takes
                    // this branch. A list whose ids all miss in master_spot_attribute does not,
                    // and that spot then gets no relation row of its own type.
                    if (attributeIds.isEmpty()) {
                        val relationValues = ContentValues().apply {
                            put("spot_type", spotType)
                            put("spot_id", spotId)
                            put("attribute_type_id", spotType) // attribute_type_id は spotType に一致
                            put("attribute_id", 0)              // 0 を指定
                        }
                        // The placeholder row with attribute_id 0 lets the type-only EXISTS clause
                        // from buildExistsClausesSql, used when no filter is set for the type,
                        // still find this spot.
                        db.insert("relation_for_spot_search", null, relationValues)
                    }

                    // The lookup matches attribute_type_id to spotType, so an id counts only under
                    // the spot's own type; for example, id 7 on a type 2 spot needs a master row
                    // with type 2 and id 7.
                    for (attrId in attributeIds) {
                        val cursor = db.rawQuery(
                            "SELECT id FROM master_spot_attribute WHERE attribute_type_id = ? AND attribute_id = ?",
                            arrayOf(spotType.toString(), attrId.toString())
                        )
                        cursor.use {
                            if (it.moveToFirst()) {
                                val values = ContentValues().apply {
                                    put("spot_type", spotType)
                                    put("spot_id", spotId)
                                    put("attribute_type_id", spotType)
                                    put("attribute_id", attrId)
                                }
                                // db.insert reports a key conflict by returning -1 rather than
                                // throwing, so a repeated id such as "3,3" leaves one row and the
                                // loop goes on.
                                db.insert("relation_for_spot_search", null, values)
                            }
                        }
                    }

                    //activity_ids分のrelation登録
                    val activityIds = data.activity_ids
                        ?.takeIf { it.isNotBlank() }
                        ?.split(",")
                        ?.mapNotNull { it.toIntOrNull() }
                        ?: emptyList()

                    // Activity ids are checked and stored under attribute_type_id 4 whatever the
                    // spot_type, so the type 4 clauses in getFilteredSpotList can match spots of
                    // any type.
                    for (activityId in activityIds) {
                        val cursor = db.rawQuery(
                            "SELECT id FROM master_spot_attribute WHERE attribute_type_id = 4 AND attribute_id = ?",
                            arrayOf(activityId.toString())
                        )

                        cursor.use {
                            if (it.moveToFirst()) {
                                val values = ContentValues().apply {
                                    put("spot_type", spotType)
                                    put("spot_id", spotId)
                                    put("attribute_type_id", 4)
                                    put("attribute_id", activityId)
                                }
                                db.insert("relation_for_spot_search", null, values)
                            }
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        // endTransaction in the finally block commits because setTransactionSuccessful ran; false
        // is returned only when that call throws.
        try {
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return false
        } finally {
            db.endTransaction()
        }
        return true
    }

    /**
     * Maps a SpotList to master_spot columns. friendarea_ids and activity_ids fall back to an
     * empty string, while attribute_ids is stored as given and may be NULL.
     */
    private fun setSpotContentValue (spot: SpotList): ContentValues {
        val cv = ContentValues()
        cv.put("spot_type", spot.spot_type)
        cv.put("spot_id", spot.spot_id)
        cv.put("spot_name", spot.spot_name)
        // Leaving the key out when the value is null stores NULL in shop_type_id, which
        // queryByFriendareaId and getFilteredSpotList read back as 9999.
        spot.shop_type_id?.let { cv.put("shop_type_id", it) }
        cv.put("friendarea_ids", spot.friendarea_ids ?: "")
        cv.put("attribute_ids", spot.attribute_ids)
        cv.put("activity_ids", spot.activity_ids ?: "")
        cv.put("main_image_name", spot.main_image_name)
        cv.put("main_image_alt", spot.main_image_alt)
        cv.put("prefecture_id", spot.prefecture_id)
        cv.put("address", spot.address)
        cv.put("valid_flg", spot.valid_flg)
        cv.put("point_latitude", spot.point_latitude)
        cv.put("point_longitude", spot.point_longitude)
        return cv
    }

    // 都道府県マスター　件数取得
    val prefectureCount: Long get() {
        // The same full-table count as spotCount, for master_prefecture; 0 on any exception.
        var cur: Cursor? = null
        return try {
            val db: SQLiteDatabase = writableDatabase
            cur = db.rawQuery("SELECT * FROM master_prefecture", null)
            val ret = cur.count.toLong()
            cur.close()
            ret
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            cur?.close()
        }
    }

    //都道府県マスターデータ保存
    fun insertMasterPrefectureData(prefecture: List<PrefectureInfo>) {
        // Upserts prefectures by prefecture_id through one compiled REPLACE statement reused for
        // each row. An exception rolls back the whole batch and is only logged, so the table keeps
        // its previous contents.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        try {
            val sql = ( "REPLACE INTO " + "master_prefecture" +
                    " VALUES (?,?,?,?,?,?)"
                    )
            val state: SQLiteStatement = db.compileStatement(sql)
            state.use {
                for (data in prefecture) {
                    state.bindLong(1, data.prefecture_id.toLong())           //都道府県ID
                    state.bindString(2, data.prefecture_name)                //都道府県名
                    state.bindLong(3, data.sort_num.toLong())                //ソート順
                    state.bindLong(4, data.area_id.toLong())         //エリアID
                    state.bindLong(5, data.valid_flg.toLong())               //有効フラグ
                    state.executeUpdateDelete()
                }
                Log.d("DB", "保存成功 TABLE_MASTER_PREFECTURE:" + prefecture.size)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.d("DB", "保存失敗 master_prefecture: " + e + ".toString()")
        } finally {
            db.endTransaction()
        }
    }

    // エリアマスター　件数取得
    val areaCount: Long get() {
        // Full-table count of master_area; 0 on any exception.
        var cur: Cursor? = null
        return try {
            val db: SQLiteDatabase = writableDatabase
            cur = db.rawQuery("SELECT * FROM master_area", null)
            cur.count.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            cur?.close()
        }
    }

    //エリアマスターデータ保存
    fun insertMasterAreaData(area: List<AreaInfo>): Int {
        // Upserts areas by area_id, binding in the table's column order, and returns the list size
        // on success. An exception rolls back the batch and returns 0. An empty list also returns
        // 0, so 0 alone does not tell the two cases apart.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        return try {
                val sql =
                    ("REPLACE INTO " + "master_area" +
                            " VALUES (?,?,?,?)")
                val state = db.compileStatement(sql)
                state.use {
                    for (data in area) {
                        state.bindLong(1, data.area_id.toLong())         //エリアID
                        state.bindString(2, data.area_name)              //エリア名
                        state.bindLong(3, data.sort_num.toLong())                //ソート順
                        state.bindLong(4, data.valid_flg.toLong())               //有効フラグ
                        state.executeUpdateDelete()
                    }
                }
            db.setTransactionSuccessful()
            area.size
        } catch (e: Exception) {
            0
        } finally {
            db.endTransaction()
        }
    }

    // 対応分野マスター　件数取得
    val attributeCount: Long get() {
        // Full-table count of master_attribute; 0 on any exception.
        var cur: Cursor? = null
        return try {
            val db: SQLiteDatabase = writableDatabase
            cur = db.rawQuery("SELECT * FROM master_attribute", null)
            val ret = cur.count.toLong()
            cur.close()
            ret
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            cur?.close()
        }
    }

    //対応分野マスターデータ保存
    fun insertMasterAttribute(data: List<AttributeInfo>) {
        // Upserts attributes by attribute_id with one statement reused across rows; the batch is
        // rolled back and logged on any exception.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        try {
            val sql = ( "REPLACE INTO " + "master_attribute" +
                    " VALUES (?,?,?,?)"
                    )
            val state: SQLiteStatement = db.compileStatement(sql)
            state.use {
                for (data in data) {
                    // Bindings persist between executions, so clearing them first makes a null
                    // field below bind NULL instead of the previous row's value.
                    state.clearBindings()
                    data.attribute_type_id?.let { state.bindLong(1, it.toLong()) }
                    data.attribute_id?.let { state.bindLong(2, it.toLong()) }
                    state.bindString(3, data.attribute_name.toString())
                    data.sort_num?.let { state.bindLong(4, it.toLong()) }
                    state.executeUpdateDelete()
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("DB", "保存失敗 master_attribute", e)
        } finally {
            db.endTransaction()
        }
    }

    //スポット対応分野マスターデータ保存
    fun insertMasterSpotAttribute(data: List<AttributeList>) {
        // Adds spot attributes without touching rows already present. Binds 6 to 9 repeat the four
        // unique-key values for the NOT EXISTS check, so an existing row is skipped, not updated.
        // A new sort_num for a known attribute is therefore ignored until the table is emptied,
        // for example by deleteSpotAttribute. Any exception rolls back the batch.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        val sql = """INSERT INTO master_spot_attribute
(attribute_type_id, attribute_type_group_id, attribute_id, attribute_name, sort_num)
SELECT ?, ?, ?, ?, ?
WHERE NOT EXISTS (
    SELECT 1 FROM master_spot_attribute
    WHERE attribute_type_id = ? AND attribute_type_group_id = ? AND attribute_id = ? AND attribute_name = ?
)"""
        val state = db.compileStatement(sql)
        try {
            for (item in data) {
                val typeId = item.attribute_type_id
                val groupId = item.attribute_type_group_id
                val attributeId = item.attribute_id
                // An item without a name is skipped, since attribute_name is part of the key and
                // is bound as a string.
                val name = item.attribute_name ?: continue
                val sortNum = item.sort_num

                state.clearBindings()
                state.bindLong(1, typeId.toLong())
                state.bindLong(2, groupId.toLong())
                state.bindLong(3, attributeId.toLong())
                state.bindString(4, name)
                state.bindLong(5, sortNum.toLong())

                // WHERE NOT EXISTS の4つのバインド
                state.bindLong(6, typeId.toLong())
                state.bindLong(7, groupId.toLong())
                state.bindLong(8, attributeId.toLong())
                state.bindString(9, name)

                // For an item already stored, the SELECT yields no row, so nothing is inserted and
                // no error is raised.
                state.executeInsert()
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("DB", "insertMasterSpotAttribute エラー", e)
        } finally {
            state.close()
            db.endTransaction()
        }
    }

    /**
     * Reads every spot attribute row by column name. A row that fails to map, such as one whose
     * NULL attribute_name hits the !! operator, is logged and skipped while the other rows are
     * kept.
     */
    fun getAllMasterSpotAttribute(): List<AttributeList> {
        val result = mutableListOf<AttributeList>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM master_spot_attribute", null)

        cursor.use {
            while (cursor.moveToNext()) {
                try {
                    result.add(
                        AttributeList(
                            attribute_type_id = cursor.getInt(cursor.getColumnIndexOrThrow("attribute_type_id")),
                            attribute_type_group_id = cursor.getInt(cursor.getColumnIndexOrThrow("attribute_type_group_id")),
                            attribute_id = cursor.getInt(cursor.getColumnIndexOrThrow("attribute_id")),
                            attribute_name = cursor.getString(cursor.getColumnIndexOrThrow("attribute_name"))!!,
                            sort_num = cursor.getInt(cursor.getColumnIndexOrThrow("sort_num"))
                        )
                    )
                } catch (e: Exception) {
                    Log.e("DB", "マスタ読込中に例外: index=${cursor.position}", e)
                }
            }
        }

        return result
    }

    /**
     * Keys only by attribute_id, so when one id exists under several types the row read last wins,
     * which is the one with the highest sort_num. For example, id 5 named "A" at sort 2 and "B" at
     * sort 7 yields 5 to "B". Each access runs a new query.
     */
    val allSpotAttributesMap: Map<Int, String> get() {
        val map = mutableMapOf<Int, String>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT attribute_id, attribute_name FROM master_spot_attribute ORDER BY sort_num", null)
        cursor.use {
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow("attribute_id"))
                val name = it.getString(it.getColumnIndexOrThrow("attribute_name"))
                map[id] = name
            }
        }
        return map
    }

    /**
     * Keys by Pair(attribute_id, attribute_type_id), with the id first, so the same id under two
     * types keeps both names; rows that share both keys keep the one read last, in type then
     * sort_num order.
     */
    val allSpotAttributesMapByType: Map<Pair<Int, Int>, String> get() {
        val map = mutableMapOf<Pair<Int, Int>, String>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT attribute_id, attribute_type_id, attribute_name, sort_num FROM master_spot_attribute ORDER BY attribute_type_id, sort_num", null)
        cursor.use {
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow("attribute_id"))
                val typeId = it.getInt(it.getColumnIndexOrThrow("attribute_type_id"))
                val name = it.getString(it.getColumnIndexOrThrow("attribute_name"))
                map[Pair(id, typeId)] = name
            }
        }
        return map
    }

    /**
     * Returns (attribute_id, attribute_type_id, sort_num) triples in type then sort_num order,
     * keeping every row, including repeats.
     */
    val allSpotAttributesWithSortNum: List<Triple<Int, Int, Int>> get() {
        val list = mutableListOf<Triple<Int, Int, Int>>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT attribute_id, attribute_type_id, sort_num FROM master_spot_attribute ORDER BY attribute_type_id, sort_num", null)
        cursor.use {
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow("attribute_id"))
                val typeId = it.getInt(it.getColumnIndexOrThrow("attribute_type_id"))
                val sortNum = it.getInt(it.getColumnIndexOrThrow("sort_num"))
                list.add(Triple(id, typeId, sortNum))
            }
        }
        return list
    }

    //エリアマスター取得
    val areaList: ArrayList<AreaInfo>? get() {
        // Returns areas ordered by sort_num, reading column indexes 0 to 3 in the order onCreate
        // declares them; an exception yields null rather than an empty list. The transaction wraps
        // only this read.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var cur: Cursor? = null
        return try {
            cur = db.rawQuery("SELECT * FROM master_area ORDER BY sort_num", null)
            cur.moveToFirst()
            val c = cur.count
            val ar = ArrayList<AreaInfo>()
            // count is read after moveToFirst, so an empty table skips the loop without reading
            // any column.
            for (i in 0 until c) {
                val a = cur.getLong(0)
                val b = cur.getString(1)
                val d = cur.getLong(2)
                val e = cur.getLong(3)
                ar.add(AreaInfo(a, b, d, e, false))
                cur.moveToNext()
            }
            cur.close()
            db.setTransactionSuccessful()
            ar
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            cur?.close()
            db.endTransaction()
        }
    }

    //都道府県マスター取得
    fun getPrefectureForArea(areaid: Long): ArrayList<PrefectureInfo>? {
        // Returns one area's prefectures ordered by sort_num, reading columns by index. areaid is
        // a Long written straight into the SQL text, and any exception yields null.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var cur: Cursor? = null
        return try {
            cur = db.rawQuery("SELECT * FROM master_prefecture WHERE area_id = $areaid ORDER BY sort_num", null)
            cur.moveToFirst()
            val c = cur.count
            val ar = ArrayList<PrefectureInfo>()
            for (i in 0 until c) {
                val a = cur.getLong(0)
                val b = cur.getString(1)
                val d = cur.getLong(2)
                val e = cur.getLong(3)
                val f = cur.getLong(4)
                ar.add(PrefectureInfo(a, b, d, e, f))
                cur.moveToNext()
            }
            cur.close()
            db.setTransactionSuccessful()
            ar
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            cur?.close()
            db.endTransaction()
        }
    }

    // 都道府県名リストを受け取り、一致するレコード（ID, 都道府県名）を返す
    fun getPrefecturesByNames(prefectureNames: List<String>): List<Pair<Int, String>> {
        // Finds prefectures whose name contains any of the given strings; for example, ["X", "Y"]
        // becomes prefecture_name LIKE '%X%' OR prefecture_name LIKE '%Y%'. A row matching several
        // names is returned once, and % or _ inside a name act as LIKE wildcards. An empty list
        // returns at once without a query; an exception is printed and the rows read so far are
        // returned.
        val db = this.readableDatabase
        val result = mutableListOf<Pair<Int, String>>()

        if (prefectureNames.isEmpty()) return result

        try {
            // SQLインジェクション対策のため、引数は必ず ? を使う
            val placeholders = prefectureNames.joinToString(" OR ") { "prefecture_name LIKE ?" }
            val args = prefectureNames.map { "%$it%" } // LIKE検索用に%で囲む

            val query = """
            SELECT prefecture_id, prefecture_name FROM master_prefecture
            WHERE $placeholders
        """.trimIndent()

            db.rawQuery(query, args.toTypedArray()).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val prefectureId = cursor.getInt(cursor.getColumnIndexOrThrow("prefecture_id"))
                        val prefectureName = cursor.getString(cursor.getColumnIndexOrThrow("prefecture_name"))
                        result.add(Pair(prefectureId, prefectureName))
                    } while (cursor.moveToNext())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    // 都道府県・対応分野で絞り込んだ住所別ショップ件数取得
    fun getShopCity(prefectureName: String,attributes: ArrayList<AttributeInfo>,type: Int): ArrayList<SearchShopForArea> {
        // Counts shops per shop_address1 for the comma-separated prefectureName, binding each name
        // as one exact-match parameter. Results are limited to valid_flg 1, the shopType(type)
        // fragment and, when any attribute is checked, the checked attributes joined with OR. Rows
        // come back sorted by address, each with its count and smallest shop_no. An exception is
        // printed and the rows already collected are returned.
        val prefectureNames: List<String> = prefectureName.split(",")
        val ar = ArrayList<SearchShopForArea>()
        val db: SQLiteDatabase = this.writableDatabase
        db.beginTransaction()
        var cur: Cursor? = null
        return try {
            var subQuery = ""
            for (i in prefectureNames.indices) {
                subQuery += if (subQuery.isNotEmpty()) " OR " else "("
                subQuery += "prefecture_name = ?"
            }
            subQuery += ")"
            var query = ""
            if (attributes.any { it.check }) {
                query += "("
                var checkedCount = 0
                for (i in attributes.indices) {
                    if (attributes[i].check){
                        if (checkedCount != 0) {
                            query += "OR "
                        }
                        // Wrapping the column in commas makes each id match only a whole list
                        // element: attribute_id "3,12" becomes ",3,12,", which matches '%,12,%'
                        // but not '%,1,%'.
                        query += "(','||attribute_id||',' LIKE " + "\'%," + attributes[i].attribute_id + ",%\')"
                        checkedCount++
                    }
                }
                query += ")"
            }
            val table = shopType(type)
            var select = "SELECT shop_address1, count(*), MIN(shop_no) FROM master_shop WHERE $subQuery AND valid_flg = 1 AND $table"
            if (query.isNotEmpty()) select += " AND $query"
            select += " GROUP BY shop_address1 ORDER BY shop_address1"
            cur = db.rawQuery(select, prefectureNames.toTypedArray())
            cur.moveToFirst()
            val c = cur.count
            for (i in 0 until c) {
                val cityName = cur.getString(0)
                val cityMinNo = cur.getInt(2)
                val count = cur.getLong(1)
                ar.add(SearchShopForArea(cityName, cityMinNo, count, false,0))
                cur.moveToNext()
            }
            cur.close()
            db.setTransactionSuccessful()
            ar
        }catch (e: Exception) {
            e.printStackTrace()
            ar
        } finally {
            cur?.close()
            db.endTransaction()
        }
    }

    // 対応分野マスター削除
    fun deleteAttribute(){
        // Empties master_attribute. rawQuery only prepares the DELETE, which runs when the cursor
        // is first moved, so moveToFirst is what executes it. The final db.close() closes the
        // helper's shared database, and the next writableDatabase or readableDatabase call opens
        // it again.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var data: Cursor? = null
        try {
            data = db.rawQuery("DELETE FROM " + "master_attribute", null)
            data.moveToFirst()
            data.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            data?.close()
            db.endTransaction()
            db.close()
        }
    }

    // 履歴削除
    fun deleteHistory(da : SearchHistory){
        // Uses the same rawQuery-plus-moveToFirst pattern as deleteAttribute to remove the history
        // row for one word.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var data: Cursor? = null
        try {
            // type is an Int and is appended directly; word is bound. putShopFilterWord saves no type, so a
            // missing type counts as 0, as getSearchHistorys reads it.
            data = db.rawQuery("DELETE FROM " + "search_history" + " WHERE " + "word" + " = ? AND " + "IFNULL(type, 0)" + " = " + da.type, arrayOf(da.word))
            data.moveToFirst()
            data.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            data?.close()
            db.endTransaction()
            db.close()
        }
    }

    // 履歴全削除
    fun deleteAllHistory(){
        // Removes every search history row; afterwards the database is closed, as in
        // deleteAttribute.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var data: Cursor? = null
        try {
            data = db.rawQuery("DELETE FROM " + "search_history" , null)
            data.moveToFirst()
            data.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            data?.close()
            db.endTransaction()
            db.close()
        }
    }

    // スポット対応分野マスター削除
    fun deleteSpotAttribute(){
        // Empties master_spot_attribute but leaves relation_for_spot_search rows in place; the
        // next insertMasterSpotAttribute then stores every row fresh, including new sort_num
        // values.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var data: Cursor? = null
        try {
            data = db.rawQuery("DELETE FROM " + "master_spot_attribute", null)
            data.moveToFirst()
            data.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            data?.close()
            db.endTransaction()
            db.close()
        }
    }

    //　サーチ履歴取得
    fun getSearchHistorys(type:Int):  ArrayList<SearchHistory>{
        // Returns every history row, newest updateAt first, reading columns by index in onCreate
        // order: type, word, updateAt. Errors are printed and the rows read so far are returned.
        val ar = ArrayList<SearchHistory>()
        val db: SQLiteDatabase = this.writableDatabase
        db.beginTransaction()
        var wordCur: Cursor? = null
        try {
            val query = "SELECT * FROM " + "search_history" + " ORDER BY updateAt DESC"
            wordCur = db.rawQuery(query, null)
            wordCur.moveToFirst()
            val wc = wordCur.count
            for (i in 0 until wc) {
                val a = wordCur.getInt(0)
                val b = wordCur.getString(1)
                val c = wordCur.getLong(2)
                ar.add(SearchHistory(a,b,c))
                wordCur.moveToNext()
            }
            wordCur.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            wordCur?.close()
            db.endTransaction()
            db.close()
        }
        return ar
    }

    // 対応分野マスター　取得
    val attributes: java.util.ArrayList<AttributeInfo> get() {
        // Returns all of master_attribute ordered by sort_num, reading by index in onCreate order:
        // type id, id, name, sort_num. On error the rows read so far are returned, and the
        // database is closed at the end.
        val ar = java.util.ArrayList<AttributeInfo>()
        val db: SQLiteDatabase = this.writableDatabase
        db.beginTransaction()
        var wordCur: Cursor? = null
        try {
            val query = "SELECT * FROM " + "master_attribute" + " ORDER BY " + "sort_num"
            wordCur = db.rawQuery(query, null)
            wordCur.moveToFirst()
            val wc = wordCur.count
            for (i in 0 until wc) {
                val a = wordCur.getLong(0)
                val b = wordCur.getInt(1)
                val c = wordCur.getString(2)
                val d = wordCur.getLong(3)
                ar.add(AttributeInfo(a, b, c, d, false,0))
                wordCur.moveToNext()
            }
            wordCur.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            wordCur?.close()
            db.endTransaction()
            db.close()
        }
        return ar
    }

    // 検索条件保存
    fun putShopFilterWord(word : String): Boolean {
        // Saves a word with the current time in seconds. REPLACE on the word key means that saving
        // "tent" twice leaves one row with the newer updateAt, which moves it to the top of
        // getSearchHistorys. The replaced row's type is not carried over. Returns false when the
        // write fails.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        return try {
            val state: SQLiteStatement = db.compileStatement("REPLACE INTO search_history (word,updateAt) VALUES (?," + System.currentTimeMillis() / 1000 + ")")
            state.use {
                state.bindString(1, word)
                state.executeUpdateDelete()
                Log.d("DB", "履歴保存成功")
            }
            db.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            false
        } finally {
            db.endTransaction()
        }
    }

    // 対応分野ID別　対応分野取得
    fun getAttributeName(no : Long?): AttributeInfo? {
        // Loads one attribute by id. With no match the cursor is empty, so getLong throws and the
        // catch returns null. A null no builds "attribute_id = null", which matches no row and
        // also returns null. endTransaction has its own try, so a failure there does not replace
        // the return value.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        var cur: Cursor? = null
        return try {
            cur = db.rawQuery("SELECT * FROM master_attribute WHERE attribute_id = $no", null)
            cur.moveToFirst()
            val a = cur.getLong(0)
            val b = cur.getInt(1)
            val c = cur.getString(2)
            val d = cur.getLong(3)
            val e = AttributeInfo(a,b,c,d,false,0)
            cur.close()
            db.setTransactionSuccessful()
            e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            cur?.close()
            try {
                db.endTransaction()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up one prefecture name by id through a bound parameter; returns null when no row
     * matches.
     */
    fun getPrefectureNameById(prefectureId: Int): String? {
        val db = readableDatabase
        val query = "SELECT prefecture_name FROM master_prefecture WHERE prefecture_id = ?"
        db.rawQuery(query, arrayOf(prefectureId.toString())).use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("prefecture_name"))
            }
        }
        return null
    }

    /**
     * Runs the same lookup as getAttributeNamesByIdsAndShopType, but on a passed-in database and
     * without ORDER BY, so names come in whatever order SQLite returns. The ids fill the IN
     * placeholders and shopTypeId fills the last one: ids [3, 7] with type 2 give IN (?,?) and
     * args ["3", "7", "2"].
     */
    private fun getAttributeNamesByIdsAndShopTypeInternal(
        db: SQLiteDatabase,
        attributeIds: List<Int>,
        shopTypeId: Int
    ): List<String> {
        if (attributeIds.isEmpty()) return emptyList()

        val placeholders = attributeIds.joinToString(",") { "?" }
        val args = attributeIds.map { it.toString() } + shopTypeId.toString()

        val query = """
        SELECT attribute_name 
        FROM master_spot_attribute
        WHERE attribute_id IN ($placeholders)
          AND attribute_type_id = ?
    """.trimIndent()

        val result = mutableListOf<String>()
        db.rawQuery(query, args.toTypedArray()).use { cursor ->
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndexOrThrow("attribute_name")))
            }
        }

        return result
    }

    // 都道府県名取得
    private fun getPrefectureNameByIdInternal(
        db: SQLiteDatabase,
        prefectureId: Int
    ): String? {
        // Runs the same query as getPrefectureNameById on the given database instead of opening
        // readableDatabase.
        val query = "SELECT prefecture_name FROM master_prefecture WHERE prefecture_id = ?"
        db.rawQuery(query, arrayOf(prefectureId.toString())).use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("prefecture_name"))
            }
        }
        return null
    }

    // 種別ごとの EXISTS 条件を作成（グループ単位で1条件）
    private fun buildExistsClausesSql(
        attributeTypeId : Int,
        groupedAttributes: Map<*, List<Int>>
    ): List<String> {
        // Builds the EXISTS clauses for one attribute type, which the caller joins with AND. An
        // empty map gives one clause that needs any relation row of that type. Otherwise each
        // group gives one clause whose ids are matched with IN. For type 1 with groups {10: [3,
        // 5], 11: [8]}, a spot must have attribute 3 or 5 and also attribute 8. The ids are Ints
        // written straight into the SQL.
        return if (groupedAttributes.isEmpty()) {
            listOf("EXISTS ( SELECT 1 FROM relation_for_spot_search r WHERE r.spot_type = ms.spot_type AND r.spot_id = ms.spot_id AND r.attribute_type_id = $attributeTypeId )")
        } else {
            groupedAttributes.values.map { ids ->
                val idList = if (ids.isNotEmpty()) {
                    " AND r.attribute_id IN (${ids.joinToString(",")})\n"
                } else {
                    ""
                }
                buildString {
                    append("EXISTS ( SELECT 1 FROM relation_for_spot_search r WHERE r.spot_type = ms.spot_type AND r.spot_id = ms.spot_id AND r.attribute_type_id = $attributeTypeId\n")
                    append(idList)
                    append(")\n")
                }
            }
        }
    }

    // 友達エリアIDからスポット一覧取得
    fun queryByFriendareaId(friendareaId: String): ArrayList<ShopListInfo> {
        // Lists type 2 spots whose friendarea_ids contains the trimmed id as a whole element; an
        // empty id returns an empty list without querying.
        val friendareaValue = friendareaId.trim()
        if (friendareaValue.isEmpty()) return ArrayList()

        val db: SQLiteDatabase = this.readableDatabase
        val ar = ArrayList<ShopListInfo>()

        // Half-width and full-width spaces are stripped and the list is wrapped in commas, so "1,
        // 12" becomes ",1,12,", which matches id "12" but not "2".
        val raw = """
            SELECT *
              FROM master_spot
             WHERE friendarea_ids IS NOT NULL
               AND friendarea_ids <> ''
               AND spot_type = 2
               AND instr(',' || REPLACE(REPLACE(friendarea_ids, ' ', ''), '　', '') || ',', ',' || ? || ',') > 0
        """.trimIndent()
        val args = arrayOf(friendareaValue)

        db.rawQuery(raw, args).use { wordCur ->
            while (wordCur.moveToNext()) {
                // 属性ID群
                val attributeIdsStr = wordCur.getString(wordCur.getColumnIndexOrThrow("attribute_ids")) ?: ""
                val activityStr     = getStringOrNull(wordCur, "activity_ids") ?: ""
                // A NULL shop_type_id becomes 9999, the same fallback getFilteredSpotList uses.
                val categoryId      = getIntOrNullSafe(wordCur, "shop_type_id") ?: 9999
                val pointLat        = wordCur.getDouble(wordCur.getColumnIndexOrThrow("point_latitude"))
                val pointLng        = wordCur.getDouble(wordCur.getColumnIndexOrThrow("point_longitude"))
                val spotId          = wordCur.getLong(wordCur.getColumnIndexOrThrow("spot_id"))
                val spotName        = wordCur.getString(wordCur.getColumnIndexOrThrow("spot_name")) ?: ""
                val shopTypeId      = categoryId.toLong()
                // Each row runs a separate prefecture lookup, and an unknown prefecture_id gives
                // an empty name. Fields that master_spot lacks are filled with empty text or 0.
                val prefectureName  = getPrefectureNameById(wordCur.getInt(wordCur.getColumnIndexOrThrow("prefecture_id"))) ?: ""
                val address         = getStringOrNull(wordCur, "address")
                val validFlg        = getIntOrNullSafe(wordCur, "valid_flg")
                val mainImageName   = getStringOrNull(wordCur, "main_image_name") ?: ""
                val imgList         = emptyList<String>()
                ar.add(
                    ShopListInfo(
                        spotId,
                        spotName,
                        shopTypeId,
                        "",
                        prefectureName,
                        address,
                        "",
                        0L,
                        0L,
                        validFlg,
                        mainImageName,
                        attributeIdsStr,
                        activityStr,
                        pointLat,
                        pointLng,
                        0.0,
                        "",
                        imgList
                    )
                )
            }
        }
        return ar
    }

    // スポット一覧取得
    fun getFilteredSpotList(
        searchType: Int,
        freeWord: String?,
        latlng: LatLng?,
        distance: Long = 100,
        prefectureIds: List<Int> = emptyList(),
        filterTargetIds: List<FilterKey> = emptyList(),
        headerSpotTypes: List<Int>
    ): ArrayList<ShopListInfo> {
        // Builds one SQL query from searchType and the filters, runs it, then adds distance and
        // ordering in memory. searchType 1 adds no condition of its own, 2 limits to
        // prefectureIds, 3 matches free words and 4 keeps favourites only. Each spot type in
        // headerSpotTypes adds a block of EXISTS clauses, and the blocks are joined with OR. An
        // empty headerSpotTypes adds no block, leaving every spot the mode lets through.
        val db: SQLiteDatabase = this.readableDatabase
        // The filterMap below nests type id, then group id, then sorted distinct attribute ids:
        // keys (2,5,9), (2,5,3) and (2,5,9) give {2: {5: [3, 9]}}.
        val shopInfo = ArrayList<ShopListInfo>()

        // 種別ID → グループID → 属性IDリスト
        val filterMap = filterTargetIds.groupBy { it.typeId }.mapValues { (_, itemList) ->
            itemList.groupBy { it.groupId }.mapValues { (_, ids) ->
                ids.map { it.attributeId }.distinct().sorted()
            }
        }

        //　ベース
        var q = ""
        // The LEFT JOIN keeps every spot and leaves fav.spot_id NULL for spots that are not
        // favourites, which searchType 4 tests.
        q += "SELECT " +
                "ms.*, " +
                "fav.spot_id AS bookmark_spot_id" +
                "\n"
        q += "FROM master_spot ms" + "\n"
        q += "LEFT JOIN master_favorite fav" + "\n"
        q += "  ON ms.spot_type = fav.spot_type AND ms.spot_id = fav.spot_id" + "\n"
        // Free-word search joins relation rows and their attribute names so that words can match
        // attribute_name. Each spot then repeats once per relation row, which the GROUP BY added
        // later collapses.
        if(searchType == 3){
            q += "LEFT JOIN relation_for_spot_search rs" + "\n"
            q += "  ON ms.spot_type = rs.spot_type AND ms.spot_id = rs.spot_id" + "\n"
            q += "LEFT JOIN master_spot_attribute spa" + "\n"
            q += "  ON rs.attribute_type_id = spa.attribute_type_id AND rs.attribute_id = spa.attribute_id" + "\n"
        }

        // 必須条件ブロック: 1 (全表示)
        // searchType 3: フリーワード検索対応
        when(searchType){
            // With an empty prefectureIds no WHERE is written, so every prefecture passes.
            2 ->{
                // 都道府県
                if(prefectureIds.isNotEmpty()){
                    val prefectureCsv = prefectureIds.joinToString(separator = ",")
                    q += "WHERE ms.prefecture_id IN ($prefectureCsv)\n"
                }
            }
            3 ->{
                // Words are split on \s+, which on the JVM covers ASCII whitespace only, so a
                // full-width space between words does not split them. Each word must match the
                // address, the spot name or an attribute name, and the words are joined with AND,
                // so "camp lake" needs both. Quotes are doubled because the words go into the SQL
                // text, while % and _ still act as LIKE wildcards.
                if(!freeWord.isNullOrBlank()){
                    // 空白で分割 & 空白除去
                    val freewords = freeWord.trim().split(Regex("\\s+")).filter { it.isNotBlank() }
                    // シングルクォートをエスケープ
                    val escapedWords = freewords.map{it.replace("'","''")}
                    if (escapedWords.isNotEmpty()) {
                        // 必須条件内に挿入
                        val sqlFreeWord = escapedWords.joinToString(" AND ") { word ->
                            "(ms.address LIKE '%$word%' OR ms.spot_name LIKE '%$word%' OR spa.attribute_name LIKE '%$word%')"
                        }
                        // wordを条件分に追加
                        q += "WHERE $sqlFreeWord\n"
                    }
                }
            }
            // Only rows where the LEFT JOIN found a favourite have a non-null fav.spot_id.
            4 ->{
                // お気に入りのみ
                q += "WHERE fav.spot_id IS NOT NULL\n"
            }
        }

        // Collects one bracketed block per selected spot type; the blocks are joined with OR, so a
        // spot that passes any one block is kept.
        val sqlPartList = mutableListOf<String>()

        // スポット種別1
        if (headerSpotTypes.contains(1)) {
            // Type 1 has only category clauses. Because insertMasterSpotData stores relation rows
            // under the spot's own type, a type-only clause for type N in effect selects spots of
            // type N.
            val CATEGORY = filterMap[1] ?: emptyMap()
            val exCategory: List<String> = buildExistsClausesSql(1, CATEGORY)

            if (exCategory.isNotEmpty()) {
                val blockZoom = exCategory.joinToString(" AND ")
                sqlPartList.add("($blockZoom)")
            }
        }

        // スポット種別2
        if (headerSpotTypes.contains(2)) {
            val CATEGORY = filterMap[2] ?: emptyMap()
            val ACTIVITY = filterMap[4] ?: emptyMap()
            val exCategory: List<String> = buildExistsClausesSql(2, CATEGORY)

            // アクティビティ
            val exActivity: List<String> = if (ACTIVITY.values.any { it.isNotEmpty() }) {
                // Added only when activity filters exist; with none, buildExistsClausesSql would
                // return a type-only clause that drops every spot lacking an activity row.
                buildExistsClausesSql(4, ACTIVITY)
            } else {
                emptyList()
            }

            val campBlock = (exCategory + exActivity).filter { it.isNotBlank() }

            if (campBlock.isNotEmpty()) {
                val campBlockZoom = campBlock.joinToString(" AND ")
                sqlPartList.add("($campBlockZoom)")
            }
        }

        // スポット種別3
        if (headerSpotTypes.contains(3)) {
            val CATEGORY = filterMap[3] ?: emptyMap()
            val ACTIVITY = filterMap[4] ?: emptyMap()
            val exCategory: List<String> = buildExistsClausesSql(3, CATEGORY)

            // アクティビティ
            val exActivity: List<String> = if (ACTIVITY.values.any { it.isNotEmpty() }) {
                // Uses the same activity condition as the type 2 block, so one set of activity
                // filters narrows both type 2 and type 3 spots.
                buildExistsClausesSql(4, ACTIVITY)
            } else {
                emptyList()
            }

            val facilityBlock = (exCategory + exActivity).filter { it.isNotBlank() }

            if (facilityBlock.isNotEmpty()) {
                val facilityBlockZoom = facilityBlock.joinToString(" AND ")
                sqlPartList.add("($facilityBlockZoom)")
            }
        }

        // ORで連結
        if (sqlPartList.isNotEmpty()) {
            // With header types [1, 2] and a type 2 filter, the result is (any type 1 spot) OR
            // (type 2 spots that pass the filter).
            val orFinal = sqlPartList.joinToString(" OR\n")
            // When no WHERE was written above, this opens the clause; otherwise it appends with
            // AND.
            if(!q.contains("\nWHERE ")){
                q += "WHERE (\n$orFinal\n)\n"
            }else{
                q += "AND (\n$orFinal\n)\n"
            }
        }

        if(searchType == 3){
            // Needed only for the free-word joins, which return one row per relation row.
            q += "GROUP BY ms.spot_type, ms.spot_id\n"
        }

        // The query has no bound arguments; every value has already been written into the text
        // above.
        val cursor = db.rawQuery(q, null)
        cursor.use { wordCur ->
            while (wordCur.moveToNext()) {
                val activityIdsStr  = getStringOrNull(wordCur, "activity_ids") ?: ""
                val shopCategory    = getIntOrNullSafe(wordCur, "shop_type_id") ?: 9999
                val PointLat        = wordCur.getDouble(wordCur.getColumnIndexOrThrow("point_latitude"))
                val PointLng        = wordCur.getDouble(wordCur.getColumnIndexOrThrow("point_longitude"))
                // Approximates distance in km on a flat projection: latitude degrees are
                // multiplied by 110.574, and longitude degrees by 111.320 scaled by the cosine of
                // the user's latitude. At latitude 35, a spot 0.01 degrees north and 0.01 degrees
                // east gives about 1.106 and 0.912 km, so the hypot is about 1.433 km. Without
                // latlng the distance is 0.
                val distanceSpot    = if (latlng != null) {
                        val KILOMETER = 110.574          // 1緯度あたりの距離(km)
                        val KILOLONGITUDE = 111.320      // 赤道上での1経度あたりの距離(km)
                        val latI: Double = ((PointLat - latlng.latitude)) * KILOMETER
                        val lngI: Double = (PointLng - latlng.longitude) * (Math.cos(Math.toRadians(latlng.latitude)) * KILOLONGITUDE)
                        Math.hypot(latI, lngI)
                } else {
                    0.0
                }
                val spotCode        = wordCur.getLong(wordCur.getColumnIndexOrThrow("spot_id"))
                val spotName        = wordCur.getString(wordCur.getColumnIndexOrThrow("spot_name")) ?: ""
                val spotCateId      = shopCategory.toLong()
                val spotAddress     = getStringOrNull(wordCur, "address")
                val spotValidFlg    = getIntOrNullSafe(wordCur, "valid_flg")
                val main_image_name = getStringOrNull(wordCur, "main_image_name") ?: ""
                val attributeIdsStr = getStringOrNull(wordCur, "attribute_ids") ?: ""
                val imgList         = emptyList<String>()

                shopInfo.add(ShopListInfo(
                    spotCode,                         //スポット番号
                    spotName,                         //スポット名
                    spotCateId,                       //スポットカテゴリーＩＤ
                    "",
                    "",
                    spotAddress,                      //住所
                    "",
                    0L,
                    0L,
                    spotValidFlg,
                    main_image_name,
                    attributeIdsStr,
                    activityIdsStr,
                    PointLat,
                    PointLng,
                    distanceSpot,
                    "",
                    imgList
                ))
            }
        }

        // ソート
        val sortedSpots = when (searchType) {
            // Mode 1 keeps spots within distance km and sorts the nearest first; because distance
            // is 0.0 when latlng is null, every spot passes in that case. Other modes sort by
            // shop_no with Kotlin's stable sort.
            1 ->
                shopInfo.filter { it.distance <= distance }.sortedBy { it.distance }
            else ->
                shopInfo.sortedBy { it.shop_no }
        }

        return ArrayList(sortedSpots)
    }

    // 属性名前取得
    fun getAttributeNamesByIdsAndShopType(
        attributeIds: List<Int>,
        shopTypeId: Int
    ): List<String> {
        // Returns the names for the ids under one attribute_type_id, ordered by sort_num rather
        // than by the order of attributeIds; repeated ids do not repeat names. An empty list
        // returns at once, and a failure is logged and returns the names read so far.
        val result = mutableListOf<String>()
        Log.d("getAttributeNamesByIdsAndShopType", "ids: $attributeIds type: $shopTypeId")
        if (attributeIds.isEmpty()) return result

        val db = this.readableDatabase

        val placeholders = attributeIds.joinToString(",") { "?" }
        val args = attributeIds.map { it.toString() } + shopTypeId.toString()

        val query = """
            SELECT attribute_name 
            FROM master_spot_attribute
            WHERE attribute_id IN ($placeholders)
              AND attribute_type_id = ?
            ORDER BY sort_num ASC
        """.trimIndent()

        try {
            val cursor = db.rawQuery(query, args.toTypedArray())
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("attribute_name"))
                result.add(name)
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("ShopTags", "属性名取得失敗", e)
        }

        return result
    }

    // お気に入りレコード取得
    fun getFavoriteRecord(
        tableType: Int? = null,
        uniqueNo: Int? = null
    ): List<Pair<Int, Int>> {
        // Returns favourites as (spot_type, spot_id) pairs, filtered by whichever arguments are
        // non-null. Passing only tableType 2 lists every type 2 favourite, passing both as null
        // lists them all, and setting both yields zero or one pair.
        val db = this.readableDatabase
        val rows = mutableListOf<Pair<Int, Int>>()

        val whereParts = mutableListOf<String>()
        val whereArgs = mutableListOf<String>()

        if (tableType != null) {
            whereParts += "spot_type = ?"
            whereArgs += tableType.toString()
        }
        if (uniqueNo != null) {
            whereParts += "spot_id = ?"
            whereArgs += uniqueNo.toString()
        }

        val selection = if (whereParts.isNotEmpty()) whereParts.joinToString(" AND ") else null
        val args = if (whereArgs.isNotEmpty()) whereArgs.toTypedArray() else null

        val columns = arrayOf("spot_type", "spot_id")

        db.query(
            "master_favorite",
            columns,
            selection,
            args,
            null, // groupBy
            null, // having
            null  // orderBy
        ).use { c ->
            while (c.moveToNext()) {
                val type = c.getInt(c.getColumnIndexOrThrow("spot_type"))
                val no   = c.getInt(c.getColumnIndexOrThrow("spot_id"))
                rows += type to no
            }
        }
        return rows
    }

    /**
     * Unlike getColumnIndexOrThrow, a missing column (index -1) or a NULL value gives null here
     * instead of throwing or reading a default.
     */
    private fun getStringOrNull(c: Cursor, col: String): String? {
        val idx = c.getColumnIndex(col)
        return if (idx >= 0 && !c.isNull(idx)) c.getString(idx) else null
    }
    /**
     * Applies the same rule to Int columns; the caller picks the fallback, such as 9999 for
     * shop_type_id.
     */
    private fun getIntOrNullSafe(c: Cursor, col: String): Int? {
        val idx = c.getColumnIndex(col)
        return if (idx >= 0 && !c.isNull(idx)) c.getInt(idx) else null
    }

    //お気に入りマスターデータ保存
    fun insertMasterFavoriteData(favoriteList: List<FavoriteSpotList>) {
        // Adds or overwrites favourites by (spot_type, spot_id) and does not remove other rows; to
        // replace the whole set, empty it first with deleteMasterFavorite. An exception rolls back
        // the batch and is only logged.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        try {
            val sql = ("REPLACE INTO master_favorite (" +
                    "spot_id, " +
                    "spot_type) VALUES (?, ?)")
            val state: SQLiteStatement = db.compileStatement(sql)
            state.use {
                for (data in favoriteList) {
                    state.bindLong(1, data.spot_id.toLong()) // スポットID
                    state.bindLong(2, data.spot_type.toLong()) // スポットタイプ
                    state.executeUpdateDelete()
                }
                Log.d("DB", "保存成功 TABLE_MASTER_FAVORITE:${favoriteList.size}")
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.d("DB", "保存失敗 master_favorite: $e.toString()")
        } finally {
            db.endTransaction()
        }
    }

    // お気に入り　1件登録
    fun registFavoriteFriendMont(spotType: Int, id: Int) {
        // Goes through the batch insert with a one-item list, so saving the same favourite twice
        // keeps one row.
        insertMasterFavoriteData(listOf(FavoriteSpotList(spotType, id)))
    }

    // お気に入り　1件削除
    fun deleteFavoriteFriendMont(spotType: Int, id: Int) {
        // Removes one favourite by its key; when nothing matches, nothing is deleted.
        writableDatabase.delete("master_favorite", "spot_type = ? AND spot_id = ?", arrayOf(spotType.toString(), id.toString()))
    }

    // お気に入りマスター全件削除
    fun deleteMasterFavorite() {
        // The count only decides which message is logged and whether the delete runs; any
        // exception rolls back.
        val db = writableDatabase
        db.beginTransaction()
        try {
            // 件数をカウント
            val cursor = db.rawQuery("SELECT COUNT(*) FROM master_favorite", null)
            cursor.use {
                if (it.moveToFirst()) {
                    val count = it.getInt(0)
                    if (count > 0) {
                        // データが存在する場合、全件削除
                        db.delete("master_favorite", null, null) // null を指定で全件削除
                        Log.d("DB", "データが存在したため全件削除: $count 件")
                    } else {
                        Log.d("DB", "テーブルはすでに空です")
                    }
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("DB", "削除処理失敗: $e")
        } finally {
            db.endTransaction()
        }
    }

    // スポットマスターの属性ID取得
    fun getAttributeIdsFromMasterSpot(spotType: Int, spotId: Int): List<Int> {
        // Reads a spot's stored attribute_ids and trims each entry before parsing, so "3, 5" gives
        // [3, 5]. Entries that are not integers are dropped, and a missing spot or an empty value
        // gives an empty list.
        val db: SQLiteDatabase = writableDatabase
        val result = mutableListOf<Int>()
        val sql = """
            SELECT attribute_ids FROM master_spot
            WHERE spot_type = ? AND spot_id = ?
        """.trimIndent()
        db.rawQuery(sql, arrayOf(spotType.toString(), spotId.toString())).use { cursor ->
            if (cursor.moveToFirst()) {
                val value = cursor.getString(cursor.getColumnIndexOrThrow("attribute_ids"))
                if (!value.isNullOrEmpty()) {
                    result.addAll(value.split(",").mapNotNull { it.trim().toIntOrNull() })
                }
            }
        }
        return result
    }

    // スポットマスターのアクティビティID取得
    fun getActivityIdsFromMasterSpot(spotType: Int, spotId: Int): List<Int> {
        // Parses activity_ids the same way: entries are trimmed, non-integers are dropped, and a
        // missing spot gives an empty list.
        val db: SQLiteDatabase = writableDatabase
        val result = mutableListOf<Int>()
        val sql = """
            SELECT activity_ids FROM master_spot
            WHERE spot_type = ? AND spot_id = ?
        """.trimIndent()
        db.rawQuery(sql, arrayOf(spotType.toString(), spotId.toString())).use { cursor ->
            if (cursor.moveToFirst()) {
                val value = cursor.getString(cursor.getColumnIndexOrThrow("activity_ids"))
                if (!value.isNullOrEmpty()) {
                    result.addAll(value.split(",").mapNotNull { it.trim().toIntOrNull() })
                }
            }
        }
        return result
    }

    // 友達エリアマスターデータ保存
    fun insertMasterFriendAreaListData(friendAreaList: List<FriendAreaList>): Boolean {
        // Upserts friend areas by friendarea_id, binding in table column order, and returns true
        // once committed. bindString throws on a null argument, so any null text field rolls back
        // the whole batch and returns false.
        val db: SQLiteDatabase = writableDatabase
        db.beginTransaction()
        return try {
            val sql = "REPLACE INTO master_friend_area VALUES (?,?,?,?,?)"
            val state: SQLiteStatement = db.compileStatement(sql)

            state.use {
                for (data in friendAreaList) {
                    state.bindLong(1, data.friendarea_id.toLong())
                    state.bindString(2, data.friendarea_name)
                    state.bindString(3, data.img_file)
                    state.bindString(4, data.lead_text)
                    state.bindString(5, data.friendarea_url)
                    state.executeUpdateDelete()
                }

                Log.d("DB", "保存成功 TABLE_MASTER_FRIEND_AREA:${friendAreaList.size}")
            }
            db.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            Log.d("DB", "保存失敗 master_friend_area: $e.toString()")
            false
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Loads one friend area by id, or returns null when none matches.
     */
    fun getFriendAreaById(friendareaId: Int): FriendAreaList? {
        val db = writableDatabase
        val cursor = db.query(
            "master_friend_area",
            arrayOf(
                "friendarea_id",
                "friendarea_name",
                "img_file",
                "lead_text",
                "friendarea_url"
            ),
            "friendarea_id = ?",
            arrayOf(friendareaId.toString()),
            null,
            null,
            null
        )

        return cursor.use {
            if (it.moveToFirst()) {
                FriendAreaList(
                    friendarea_id = it.getInt(it.getColumnIndexOrThrow("friendarea_id")),
                    friendarea_name = it.getString(it.getColumnIndexOrThrow("friendarea_name")),
                    img_file = it.getString(it.getColumnIndexOrThrow("img_file")),
                    lead_text = it.getString(it.getColumnIndexOrThrow("lead_text")),
                    friendarea_url = it.getString(it.getColumnIndexOrThrow("friendarea_url"))
                )
            } else null
        }
    }

    /**
     * Loads a friend area by exact name. If several rows share that name, the first one returned
     * is used, in no set order; returns null when none matches.
     */
    fun getFriendAreaByName(friendareaName: String): FriendAreaList? {
        val db = writableDatabase
        val cursor = db.query(
            "master_friend_area",
            arrayOf(
                "friendarea_id",
                "friendarea_name",
                "img_file",
                "lead_text",
                "friendarea_url"
            ),
            "friendarea_name = ?",
            arrayOf(friendareaName),
            null,
            null,
            null
        )

        return cursor.use {
            if (it.moveToFirst()) {
                FriendAreaList(
                    friendarea_id = it.getInt(it.getColumnIndexOrThrow("friendarea_id")),
                    friendarea_name = it.getString(it.getColumnIndexOrThrow("friendarea_name")),
                    img_file = it.getString(it.getColumnIndexOrThrow("img_file")),
                    lead_text = it.getString(it.getColumnIndexOrThrow("lead_text")),
                    friendarea_url = it.getString(it.getColumnIndexOrThrow("friendarea_url"))
                )
            } else null
        }
    }

}
