/*
 * Returns whatever ViewUtils.getPosition reports for the close button, computed again on every
 * invoke.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding
import app.support.ViewUtils

class CloseButtonPositionGetter(
  private val binding: FragmentShortcutDetailBinding
): Function0<Any?> by { ViewUtils.getPosition(binding.ivDetailClose) }
