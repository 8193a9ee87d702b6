/*
 * Data-binding adapter that wraps a click listener so that any tap arriving within one second of
 * the last accepted tap is ignored.
 */
package jp.solvebex.montbellofficialapp.util

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * (xmlでの指定方法)
 * android:onSingleClick="@{(view) -> viewModel.save() }"
 */
@BindingAdapter("android:onSingleClick")
fun View.setOnSingleClickListener(listener: View.OnClickListener) {
    // 連打防止の抑制期間
    val time = 1000L
    // Captured by the lambda, so each bound view keeps its own last-accepted time; starting at 0
    // lets the first tap through.
    var pushedAt = 0L
    setOnClickListener { view ->
        if (System.currentTimeMillis() - pushedAt < time) {
            return@setOnClickListener
        }
        pushedAt = System.currentTimeMillis()

        listener.onClick(this)
    }
}
