/*
 * Blurs a bitmap with the RenderScript blur intrinsic: the source is shrunk to a quarter per side,
 * blurred from one Allocation into another, and copied back into a bitmap of that reduced size.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurUtils {

    /**
     * ぼかし効果の生成
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float = 20.0f): Bitmap {
        // 処理軽減のため一度縮小
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width / 4,
            bitmap.height / 4,
            false
        )
        // The result keeps the scaled size, e.g. 1000x750 becomes 250x187 by integer division.
        val blurredBitmap = Bitmap.createBitmap(scaledBitmap)
        val renderScript = RenderScript.create(context)

        val input = Allocation.createFromBitmap(renderScript, scaledBitmap)
        val output = Allocation.createFromBitmap(renderScript, blurredBitmap)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // The intrinsic accepts radii above 0 up to 25, so 30 becomes 25 and 0.5 becomes 1.
        script.setRadius(radius.coerceIn(1.0f, 25.0f)) // ぼかし効果の強さを設定

        script.setInput(input)
        script.forEach(output)

        // forEach fills only the output Allocation; this copy moves the pixels into the bitmap.
        output.copyTo(blurredBitmap)

        // 使用済のRenderScriptを破棄
        renderScript.destroy()

        return blurredBitmap
    }
}
