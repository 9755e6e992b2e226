/*
 * Returns the fragment's arguments Bundle on each invoke, and throws IllegalStateException when
 * the arguments are null.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(
    private val fragment: Fragment
): Function0<Bundle> by {
    val argumentsR = fragment.arguments ?: error("Fragment ${fragment} has null arguments")
    argumentsR
}
