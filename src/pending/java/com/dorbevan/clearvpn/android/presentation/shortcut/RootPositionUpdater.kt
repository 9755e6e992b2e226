/*
 * Reads the binding root's location through ViewUtils.getLocation at invoke time and passes its
 * first and second values to the fragment's updatePosition.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding
import app.support.ViewUtils

class RootPositionUpdater(
    private val binding: FragmentShortcutDetailBinding,
    private val fragment: ShortcutDetailFragment
): Function0<Unit> by {
    val rootPositionR = ViewUtils.getLocation(binding.root)
    fragment.updatePosition(rootPositionR.first, rootPositionR.second)
}
