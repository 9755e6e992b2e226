/*
 * An image view used as the sign-in progress spinner. stop and stopAnimation both halt its
 * drawable when that drawable is animated.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The progress overlay's spinner: an image whose animated drawable runs while it shows. */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * A drawable that is null or not Animatable is left as it is.
     */
    fun stopAnimation() {
        (drawable as? Animatable)?.stop()
    }

    fun stop() = stopAnimation()
}
