/*
 * Loads images into ImageViews with Glide, center-cropped with rounded corners, but only while the
 * view's context is not a destroyed or finishing activity; loads cross-fade in and are cleared
 * when the view detaches.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.dorbevan.clearvpn.android.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions as g

fun ImageView.clearImage() {
    if (!isContextAlive(context)) return
    // Blanking the bitmap empties the view at once, and clearing the Glide request stops a pending
    // load from filling it later.
    setImageBitmap(null)
    Glide.with(this).clear(this)
}

/**
 * Non-activity contexts, such as an application context, count as alive whenever they are
 * non-null.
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
    // The corner radius uses margin_8 here and margin_2 for resource images.
    val requestOptions = g()
        .transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.margin_8)))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
    Glide.with(this)
        .load(downloadUrl)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
        .clearOnDetach()
}

internal fun ImageView.loadImageResource(@DrawableRes id: Int) {
    if (!isContextAlive(context)) return
    val requestOptions = g()
        .transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.margin_2)))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
    Glide.with(this)
        .asDrawable()
        .load(id)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
        .clearOnDetach()
}
