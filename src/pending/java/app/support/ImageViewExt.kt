package app.support

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.auth.ImageRequestFactory
import com.dorbevan.clearvpn.android.R
import h4.n_2
import o4.i_2
import o4.z_2
import q4.d_2
import w4.g

fun ImageView.clearImage() {
    // Skips work for a destroyed or finishing Activity.
    if (!isContextAlive(context)) return
    // The bitmap is cleared at once, before the request call.
    setImageBitmap(null)
    ImageRequestFactory.of(this).n(com.bumptech.glide.l_2.b_2(this))
}

/**
 * A null context counts as dead; a context that is not an Activity always counts as alive.
 */
fun isContextAlive(context: Context?): Boolean {
    if (context == null) return false

    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return false
        }
    }

    return true
}

internal fun ImageView.loadImage(downloadUrl: String) {
    if (!isContextAlive(context)) return
    // Options take the margin_8 dimension converted to pixels, so the value follows density.
    val requestOptions = g()
        .w(i_2(), z_2(context.resources.getDimensionPixelSize(R.dimen.margin_8)))
        .f(n_2.c)
    ImageRequestFactory.of(this)
        .t(downloadUrl)
        .b(requestOptions)
        .N(d_2.c())
        .F(this)
        .k()
}

internal fun ImageView.loadImageResource(@DrawableRes id: Int) {
    if (!isContextAlive(context)) return
    // Same chain as loadImage but with the smaller margin_2 dimension.
    val requestOptions = g()
        .w(i_2(), z_2(context.resources.getDimensionPixelSize(R.dimen.margin_2)))
        .f(n_2.c)
    ImageRequestFactory.of(this)
        .m()
        .I(id)
        .b(requestOptions)
        .N(d_2.c())
        .F(this)
        .k()
}
