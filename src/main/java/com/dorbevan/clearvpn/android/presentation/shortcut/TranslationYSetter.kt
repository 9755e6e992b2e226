/*
 * Moves the close button, toolbar title and report icon by the first offset and the nested
 * shortcuts container by the second, so the header and the list can slide independently.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding

class TranslationYSetter(
  private val binding: FragmentShortcutDetailBinding
) : Function2<Float, Float, Unit> by { titleTranslationY, listTranslationY ->
  binding.ivDetailClose.translationY = titleTranslationY
  binding.tvDetailToolbar.translationY = titleTranslationY
  binding.ivDetailReport.translationY = titleTranslationY
  binding.clNestedShortcutsContainer.translationY = listTranslationY
}
