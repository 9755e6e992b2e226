/*
 * Supplies the fragment's argument Bundle on demand, throwing IllegalStateException if the
 * fragment has no arguments.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
