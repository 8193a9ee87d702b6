/*
 * Forwards CountDownTimer callbacks to a CountDownView.OnCountListener: each tick passes the
 * remaining milliseconds, and the end calls onFinish.
 */
package jp.solvebex.montbellofficialapp.util

import android.os.CountDownTimer

class MyCountDownTimer(val listener: CountDownView.OnCountListener,millisInFuture: Long,
                       countDownInterval: Long) : CountDownTimer(millisInFuture,countDownInterval) {


    override fun onFinish() {
        listener.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener.onTick(millisUntilFinished)
    }

}
