/*
 * Wraps one private SharedPreferences file and names the keys stored in it. put picks the typed
 * setter from the runtime class of data and saves with apply(). putBoolean, putInt, putLong and
 * putString only return an editor, so the caller has to save it, as LocalDB.onUpgrade does with
 * commit(). The getters return the given default when a key is absent.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.content.SharedPreferences

import java.io.Serializable

class Pref : Serializable {
    companion object {
        /**
         * Every method reads and writes this one file, opened in MODE_PRIVATE.
         */
        private const val PREFERENCE_NAME = "montbellapp"
        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Each call makes a fresh editor, so edits must be saved on the editor that received them;
         * an editor from a later call does not carry unsaved changes from an earlier one.
         */
        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getPreferences(context).edit()
        }

        /**
         * Picks the setter from data's boxed class: put(ctx, "k", 5) stores an Int and put(ctx,
         * "k", 5L) stores a Long. A value of any other type, such as a Double, matches no branch
         * and is not stored.
         */
        fun put(context: Context, strKey: String?, data: Any) {
            val c = data.javaClass
            if (c == Int::class.javaPrimitiveType || c == Int::class.javaObjectType) {
                getEditor(context).putInt(strKey, data.toString().toInt()).apply()
            } else if (c == Long::class.javaPrimitiveType || c == Long::class.javaObjectType) {
                getEditor(context).putLong(strKey, data.toString().toLong()).apply()
            } else if (c == Boolean::class.javaPrimitiveType || c == Boolean::class.javaObjectType) {
                getEditor(context).putBoolean(strKey, data.toString().toBoolean()).apply()
            } else if (c == Float::class.javaPrimitiveType || c == Float::class.javaObjectType) {
                getEditor(context).putFloat(strKey, data.toString().toFloat()).apply()
            } else if (c == String::class.java) {
                getEditor(context).putString(strKey, data.toString()).apply()
            }
        }

        /**
         * Returns the editor without saving it; for example, Pref.putBoolean(ctx, key,
         * true).commit() writes at once, while apply() writes in the background.
         */
        fun putBoolean(context: Context, strKey: String?, value: Boolean): SharedPreferences.Editor {
            return getEditor(context).putBoolean(strKey, value)
        }

        fun putInt(context: Context, strKey: String?, value: Int): SharedPreferences.Editor {
            return getEditor(context).putInt(strKey, value)
        }

        fun putLong(context: Context, strKey: String?, value: Long): SharedPreferences.Editor {
            return getEditor(context).putLong(strKey, value)
        }

        /**
         * Removes every key in this file and returns whether the synchronous commit succeeded.
         */
        fun clear(context: Context): Boolean {
            return getEditor(context).clear().commit()
        }

        fun getBoolean(context: Context,
                       strKey: String?,
                       defValue: Boolean): Boolean {
            return getPreferences(context).getBoolean(strKey, defValue)
        }

        fun getInt(context: Context,
                   strKey: String?,
                   defValue: Int): Int {
            return getPreferences(context).getInt(strKey, defValue)
        }

        fun getLong(context: Context,
                    strKey: String?,
                    defValue: Long): Long {
            return getPreferences(context).getLong(strKey, defValue)
        }

        fun getString(
            context: Context,
            strKey: String?,
            defValue: String?
        ): String? {
            return getPreferences(context).getString(strKey, defValue)
        }

        fun putString(context: Context, strKey: String?, value: String?): SharedPreferences.Editor {
            return getEditor(context).putString(strKey, value)
        }

        /**
         * Saved with apply(), so later reads see the removal at once while the write to disk
         * happens in the background.
         */
        fun remove(context: Context, strKey: String?) {
            getEditor(context).remove(strKey).apply()
        }

        /**
         * ログイントークン
         */
        const val LOGIN_TOKEN: String = "LOGIN_TOKEN"
        const val TEMP_LOGIN_TOKEN: String = "TEMP_LOGIN_TOKEN"
        const val ACCESS_TOKEN: String = "ACCESS_TOKEN"
        const val DEVICE_TOKEN: String = "DEVICE_TOKEN"
        const val LAST_USER_JSON: String = "LAST_USER_JSON"
        const val LAST_NEWS_DATE: String = "LAST_NEWS_DATE"
        const val LAST_NOTICE_DATE: String = "LAST_NOTICE_DATE"
        const val MBC_UPDATE_FLG: String = "MBC_UPDATE_FLG"
        /**
         * チュートリアル
         */
        const val TUTORIAL: String = "TUTORIAL"
        const val TUTORIAL_FRIEND: String = "TUTORIAL_FRIEND"
        const val TUTORIAL_JANCODE: String = "TUTORIAL_JANCODE"
        const val TUTORIAL_TERMS_AGREED_DATE: String = "TUTORIAL_TERMS_AGREED_DATE"

        /**
         * ログインポップアップ表示
         */
        const val POPUP_LOGIN: String = "POPUP_LOGIN"

        /**
         * 最後に起動日を記録
         */
        const val LAST_INTENT_RUN_TIME: String = "LAST_INTENT_RUN_TIME"


        const val LAST_ACTIVITY_MENU_LIST: String = "LAST_ACTIVITY_MENU_LIST"
        const val LAST_FACILITY_MENU_LIST: String = "LAST_FACILITY_MENU_LIST"

        const val APP_VER: String = "APP_VER"

        const val MASTER_DATA_DOWNLOAD_AREA = "MASTER_DATA_DOWNLOAD_AREA"
        const val MASTER_DATA_DOWNLOAD_PREFECTURE = "MASTER_DATA_DOWNLOAD_PREFECTURE"
        const val MASTER_DATA_DOWNLOAD_SHOPLIST = "MASTER_DATA_DOWNLOAD_SHOPLIST"
        const val MASTER_DATA_DOWNLOAD_SPOT = "MASTER_DATA_DOWNLOAD_SPOT"
        const val MASTER_DATA_DOWNLOAD_ATTRIBUTE = "MASTER_DATA_DOWNLOAD_ATTRIBUTE"
        const val MASTER_DATA_DOWNLOAD_SPOT_ATTRIBUTE = "MASTER_DATA_DOWNLOAD_SPOT_ATTRIBUTE"
        const val MASTER_DATA_DOWNLOAD_FRIEND_AREA = "MASTER_DATA_DOWNLOAD_FRIEND_AREA"
        const val MASTER_DATA_DOWNLOAD_FRIEND_AREA_FIELD = "MASTER_DATA_DOWNLOAD_FRIEND_AREA_FIELD"

        /**
         * LocalDB.onUpgrade removes LAST_UPDATE_SHOP_LIST_MASTER and
         * LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER, and reads the "db_initial_cleaned" flag, by
         * literal strings; changing these values means changing those calls too.
         */
        const val LAST_UPDATE_FRIEND_AREA_LIST_MASTER = "LAST_UPDATE_FRIEND_AREA_LIST_MASTER"
        const val LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER = "LAST_UPDATE_FRIEND_AREA_FIELD_LIST_MASTER"
        const val LAST_UPDATE_SHOP_LIST_MASTER = "LAST_UPDATE_SHOP_LIST_MASTER"
        const val LAST_UPDATE_SPOT_LIST_MASTER = "LAST_UPDATE_SPOT_LIST_MASTER"
        const val LAST_WEBSTORE_MENU_LIST = "LAST_WEBSTORE_MENU_LIST"

        const val PUSH_HISTORY_OPEN = "PUSH_HISTORY_OPEN"

        const val MBC_EXPIRE_DATE = "MBC_EXPIRE_DATE"

        const val POINT_SHOW = "POINT_SHOW"

        /**
         * アプリバージョン更新フラグ
         */
        const val PREF_APP_VERSION_UPDATED: String = "db_app_version_updated"

        /**
         * DB初期クリーンアップ済みフラグ
         */
        const val PREF_DB_INITIAL_CLEANED: String = "db_initial_cleaned"
    }
}
