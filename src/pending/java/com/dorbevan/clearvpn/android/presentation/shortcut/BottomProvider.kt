/*
 * Returns bottomView's current bottom edge in pixels, relative to its parent, on each call.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import databinding.ShortcutDetailBinding

class BottomProvider(
    private val binding: ShortcutDetailBinding,
) : () -> Int {
    override fun invoke() = binding.bottomView.bottom
}
