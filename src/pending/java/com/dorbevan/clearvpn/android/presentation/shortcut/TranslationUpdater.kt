/*
 * Moves the title, close button, divider, bottom view and bottom panel together by top. The nested
 * shortcuts container moves separately by bottom. Both offsets are set as translationY in pixels,
 * which shifts drawing without a new layout pass.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import databinding.ShortcutDetailBinding

class TranslationUpdater(
    private val binding: ShortcutDetailBinding,
) : (Float, Float) -> Unit {
    override fun invoke(top: Float, bottom: Float) {
        binding.apply {
            titleView.translationY = top
            closeButton.translationY = top
            dividerView.translationY = top
            bottomView.translationY = top
            bottomPanel.panelRoot.translationY = top
            clNestedShortcutsContainer.translationY = bottom
        }
    }
}
