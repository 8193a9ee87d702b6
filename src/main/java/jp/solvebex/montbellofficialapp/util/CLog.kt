package jp.solvebex.montbellofficialapp.util

import android.util.Log

/**
 * The app's log: every line goes to Logcat under one tag. MyApplication creates it once at start.
 */
class CLog {
    init {
        d("log started")
    }

    companion object {
        private const val TAG = "CLog"

        fun d(msg: String) {
            Log.d(TAG, msg)
        }

        fun w(msg: String) {
            Log.w(TAG, msg)
        }
    }
}
