/*
 * Binds one default shortcut row from its public fields. A click reports an empty group id with
 * the shortcut id and the tap location. The title and the optional description are filled in, and
 * the icon is requested from iconUrl. Selection, payment state and connecting decide the check
 * mark, the lock label, the background and the alpha. Fields and the listener must be set before
 * bind; unbind drops only the click listener.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import base.BindableItemModel
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutDefaultBinding
import h4.n_2
import o4.j_2
import q4.d_2
import app.support.ViewUtils
import app.support.isContextAlive
import app.auth.j0_2
import w4.g

abstract class ShortcutDefaultItemModel : BindableItemModel<ItemDetailShortcutDefaultBinding>() {

    var shortcutClickListener: ((String, String, Int, Int) -> Unit)? = null

    var shortcutId: String = ""
    var title: String = ""
    var description: String = ""
    var iconUrl: String = ""
    var selected: Boolean = false
    var connecting: Boolean = false
    var shouldPay: Boolean = true

    override fun ItemDetailShortcutDefaultBinding.bind() {
        root.setOnClickListener {
            val location = ViewUtils.getLocation(it)
            shortcutClickListener?.invoke(
                "",
                shortcutId,
                location.first,
                location.second
            )
        }

        tvShortcutDetailDefaultTitle.text = title

        // An empty description is cleared and hidden, so text from an earlier bind does not stay
        // visible.
        if (description.isNotEmpty()) {
            tvShortcutDetailDefaultDescription.text = description
            ViewUtils.show(tvShortcutDetailDefaultDescription)
        } else {
            tvShortcutDetailDefaultDescription.text = ""
            ViewUtils.hide(tvShortcutDetailDefaultDescription)
        }

        // The icon is only loaded while the view's context can still be used
        if (isContextAlive(clShortcutDetailDefaultIcon.context)) {
            val transformedOptions = g().t(j_2())
            transformedOptions.L = true
            val requestOptions = (transformedOptions as g).f(n_2.c) as g
            j0_2.a(clShortcutDetailDefaultIcon)
                .t(iconUrl)
                .b(requestOptions)
                .N(d_2.c())
                .F(clShortcutDetailDefaultIcon)
                .k()
        }

        val overlayBackground = if (selected) {
            R.drawable.bg_item_detail_shortcut_active
        } else {
            R.drawable.bg_item_detail_shortcut
        }

        vShortcutDetailDefaultOverlay.setBackgroundResource(overlayBackground)
        // The check mark shows only for a selected row that needs no payment; when shouldPay is
        // true it stays invisible.
        ivShortcutDetailDefaultSelect.isInvisible = !(selected && !shouldPay)
        tvShortcutDetailDefaultLock.isGone = !shouldPay

        // shouldPay takes precedence over connecting, so a paid row stays at 0.4 even while
        // connecting. Only unselected rows dim to 0.5 while connecting, and selected plus
        // connecting gives 1.
        vShortcutDetailDefaultOverlay.alpha = when {
            shouldPay -> 0.4f
            !selected && connecting -> 0.5f
            else -> 1f
        }

        clShortcutDetailDefaultContainer.alpha = when {
            shouldPay -> 0.4f
            !selected && connecting -> 0.5f
            else -> 1f
        }

        root.isEnabled = !connecting
    }

    override fun ItemDetailShortcutDefaultBinding.unbind() {
        root.setOnClickListener(null)
    }
}
