/*
 * Returns the nested shortcuts container's top margin in pixels, or 0 when its layout params carry
 * no margins.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.view.ViewGroup
import databinding.ShortcutDetailBinding

class TopMarginProvider(
    private val binding: ShortcutDetailBinding,
) : () -> Int {
    override fun invoke() = (binding.clNestedShortcutsContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0
}
