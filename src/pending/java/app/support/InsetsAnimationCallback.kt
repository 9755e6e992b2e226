package app.support

import app.async.p_2
import androidx.core.graphics.Insets as c_2
import kotlin.math.abs
import androidx.core.view.WindowInsetsAnimationCompat as b1_2
import androidx.core.view.WindowInsetsCompat as c1_2

class InsetsAnimationCallback(
    val onPrepareStart: () -> Int,
    val onPrepareThreshold: () -> Int,
    val onPrepareCorrection: () -> Int,
    val onProgress: (offsetX: Float, offsetY: Float) -> Unit
): b1_2.b_2() {

    // values captured when the animation is prepared
    private var startValue: Int = 0
    private var thresholdValue: Int = 0
    private var correctionValue: Int = 0

    private val sourceTypes = 7
    private val targetTypes = 8

    /**
     * The three values are captured once per animation so every progress frame uses the same
     * baseline.
     */
    override fun b(animation: b1_2) {
        startValue = onPrepareStart.invoke()
        thresholdValue = onPrepareThreshold.invoke()
        correctionValue = onPrepareCorrection.invoke()
    }

    override fun c(insets: c1_2, runningAnimations: MutableList<b1_2>):
        c1_2 {
        val imeAnim = runningAnimations.firstOrNull { it.a.c() and targetTypes != 0 }
        if (imeAnim != null) {
            // The target moves the threshold toward zero; with start 300 and threshold 100, the
            // offset target is 200.
            val offsetValue =
                if (startValue < 0) startValue + thresholdValue
                else startValue - thresholdValue
            val offsetX = if (startValue < 0) {
                p_2.e((startValue - offsetValue).toFloat(), 0f,
                    imeAnim.a()
                )
            } else {
                p_2.e(0f, (offsetValue - startValue).toFloat(),
                    imeAnim.a()
                )
            }

            // With threshold 100 and correction 30, Y travels 70 while X travels 100.
            val correctionSupplement = thresholdValue - correctionValue
            val correctionOffsetValue =
                if (startValue < 0) startValue + correctionSupplement
                else startValue - correctionSupplement
            val offsetY = if (startValue < 0) {
                p_2.e((startValue - correctionOffsetValue).toFloat(), 0f,
                    imeAnim.a()
                )
            } else {
                p_2.e(0f, (correctionOffsetValue - startValue).toFloat(),
                    imeAnim.a()
                )
            }

            onProgress.invoke(offsetX, offsetY)
        } else {
            // Outside an animation, the IME insets minus the status bar insets give only the extra
            // space the keyboard adds.
            val imeInsets = insets.c(targetTypes)
            val statusBarInsets = insets.c(sourceTypes)

            val resolvedInsets = c_2.b(
                // left
                imeInsets.a - statusBarInsets.a,
                // top
                imeInsets.b - statusBarInsets.b,
                // right
                imeInsets.c - statusBarInsets.c,
                // bottom
                imeInsets.d - statusBarInsets.d)

            // negative components are clamped to zero
            val excessInsets = c_2.b(
                // left
                Math.max(resolvedInsets.a, 0),
                // top
                Math.max(resolvedInsets.b, 0),
                // right
                Math.max(resolvedInsets.c, 0),
                // bottom
                Math.max(resolvedInsets.d, 0))

            val animValue = (excessInsets.b - excessInsets.d).toFloat()
            // A threshold equal to zero, or equal to the correction value below, leaves a zero
            // divisor and the float result becomes Infinity or NaN.
            val offsetValue = abs(animValue / thresholdValue)
            val offsetX =
                if (offsetValue < 1f) animValue * offsetValue
                else animValue / offsetValue

            val correctionOffsetValue = abs(animValue / (thresholdValue - correctionValue))
            val offsetY =
                if (correctionOffsetValue < 1f) animValue * correctionOffsetValue
                else animValue / correctionOffsetValue

            onProgress.invoke(offsetX, offsetY)
        }
        // Insets are returned unchanged, so they are observed here but never consumed.
        return insets
    }

}
