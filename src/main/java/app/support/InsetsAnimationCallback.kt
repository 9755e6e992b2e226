/*
 * Turns a running window-insets animation into a pair of offsets, offsetX and offsetY, and passes
 * them to the onProgress lambda on every frame. Before an animation runs, onPrepare reads a start
 * value, a threshold and a correction from the three supplier lambdas and keeps them for that
 * animation. Each onProgress step then takes one of two paths. If a running animation matches
 * targetTypes, the offsets are interpolated by that animation's fraction. Otherwise they are
 * derived from the targetTypes insets minus the sourceTypes insets. The insets are returned
 * unchanged, and the STOP dispatch mode means child views of the attached view get no animation
 * callbacks.
 */
package app.support

import androidx.core.graphics.Insets
import kotlin.math.abs
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAnimationCallback(
    val onPrepareStart: () -> Int,
    val onPrepareThreshold: () -> Int,
    val onPrepareCorrection: () -> Int,
    val onProgress: (offsetX: Float, offsetY: Float) -> Unit
): WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    // values captured when the animation is prepared
    private var startValue: Int = 0
    private var thresholdValue: Int = 0
    private var correctionValue: Int = 0

    /**
     * Bitmasks of inset types. targetTypes is tested against each running animation's typeMask,
     * and both masks are passed to getInsets so the sourceTypes insets can be subtracted from the
     * targetTypes insets.
     */
    private val sourceTypes = 7
    private val targetTypes = 8

    /**
     * Runs once before each animation, so the three suppliers are read once per animation rather
     * than on every frame. onProgress relies on these fields already being set.
     */
    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        startValue = onPrepareStart.invoke()
        thresholdValue = onPrepareThreshold.invoke()
        correctionValue = onPrepareCorrection.invoke()
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>):
        WindowInsetsCompat {
        // Only the first running animation whose typeMask shares a bit with targetTypes drives the
        // interpolated path.
        val imeAnim = runningAnimations.firstOrNull { it.typeMask and targetTypes != 0 }
        if (imeAnim != null) {
            // offsetValue is startValue shifted by thresholdValue toward zero, possibly past it.
            // The lerp span below is therefore always exactly thresholdValue, and the sign of
            // startValue only chooses the direction.
            val offsetValue =
                if (startValue < 0) startValue + thresholdValue
                else startValue - thresholdValue
            // For start -100 and threshold 40, offsetValue is -60 and offsetX runs from -40 at
            // fraction 0 to 0 at fraction 1. For start 100, offsetValue is 60 and offsetX runs
            // from 0 to -40.
            val offsetX = if (startValue < 0) {
                lerp((startValue - offsetValue).toFloat(), 0f,
                    imeAnim.interpolatedFraction
                )
            } else {
                lerp(0f, (offsetValue - startValue).toFloat(),
                    imeAnim.interpolatedFraction
                )
            }

            // This uses the same scheme with thresholdValue - correctionValue as the span.
            // Threshold 40 and correction 10 give offsetY moving between -30 and 0, and the sign
            // of startValue again picks which end comes first.
            val correctionSupplement = thresholdValue - correctionValue
            val correctionOffsetValue =
                if (startValue < 0) startValue + correctionSupplement
                else startValue - correctionSupplement
            val offsetY = if (startValue < 0) {
                lerp((startValue - correctionOffsetValue).toFloat(), 0f,
                    imeAnim.interpolatedFraction
                )
            } else {
                lerp(0f, (correctionOffsetValue - startValue).toFloat(),
                    imeAnim.interpolatedFraction
                )
            }

            onProgress.invoke(offsetX, offsetY)
        } else {
            val imeInsets = insets.getInsets(targetTypes)
            val statusBarInsets = insets.getInsets(sourceTypes)

            val resolvedInsets = Insets.of(
                // left
                imeInsets.left - statusBarInsets.left,
                // top
                imeInsets.top - statusBarInsets.top,
                // right
                imeInsets.right - statusBarInsets.right,
                // bottom
                imeInsets.bottom - statusBarInsets.bottom)

            // negative components are clamped to zero
            val excessInsets = Insets.of(
                // left
                Math.max(resolvedInsets.left, 0),
                // top
                Math.max(resolvedInsets.top, 0),
                // right
                Math.max(resolvedInsets.right, 0),
                // bottom
                Math.max(resolvedInsets.bottom, 0))

            // A bottom-only excess makes animValue negative, and a top-only excess makes it
            // positive.
            val animValue = (excessInsets.top - excessInsets.bottom).toFloat()
            // Below a ratio of 1 the offset grows as animValue times |animValue| / thresholdValue;
            // at 1 or more it is capped at plus or minus thresholdValue. With threshold 40,
            // animValue -20 gives ratio 0.5 and offsetX -10, while animValue -80 gives ratio 2 and
            // offsetX -40.
            val offsetValue = abs(animValue / thresholdValue)
            val offsetX =
                if (offsetValue < 1f) animValue * offsetValue
                else animValue / offsetValue

            // offsetY is capped the same way at thresholdValue - correctionValue, so threshold 40
            // and correction 10 cap it at plus or minus 30.
            val correctionOffsetValue = abs(animValue / (thresholdValue - correctionValue))
            val offsetY =
                if (correctionOffsetValue < 1f) animValue * correctionOffsetValue
                else animValue / correctionOffsetValue

            onProgress.invoke(offsetX, offsetY)
        }
        // The insets are returned as received, because this callback only reports offsets and
        // consumes nothing.
        return insets
    }

}

/** The value a [fraction] of the way from [start] to [end]. */
private fun lerp(start: Float, end: Float, fraction: Float): Float = start + (end - start) * fraction
