package com.dorbevan.clearvpn.android.presentation.offer

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.R
import com.google.android.material.snackbar.Snackbar

/** The connecting animation set on the progress image, started by the caller. */
internal fun ViewUtils.createAvd(view: ImageView): AnimatedVectorDrawableCompat? =
    AnimatedVectorDrawableCompat.create(view.context, R.drawable.ic_status_connecting_animated)?.also { view.setImageDrawable(it) }

/** Shows the error text under the container for the given snackbar length. */
internal fun ViewUtils.showError(container: View, text: String, length: Int): Snackbar =
    Snackbar.make(container, text, length).apply { show() }

internal object BillingUtils {
    fun getUnableToConnectError(context: Context): String = context.getString(R.string.no_network_error_msg)
}
