/*
 * Reads the close button's current bottom edge each time it is invoked, boxed as Any?.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding

class CloseButtonBottomGetter(
  private val binding: FragmentShortcutDetailBinding
): Function0<Any?> by { binding.ivDetailClose.bottom }
