/*
 * Returns the close button's top margin on each invoke, or 0 when its layout params carry no
 * margins.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.view.ViewGroup
import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding

class CloseButtonTopMarginGetter(
  private val binding: FragmentShortcutDetailBinding
): Function0<Any?> by { (binding.ivDetailClose.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }
