package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 連絡先確認ダイアログの行の値（メールアドレス・電話番号）を表示するTextView
 */
class WrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
