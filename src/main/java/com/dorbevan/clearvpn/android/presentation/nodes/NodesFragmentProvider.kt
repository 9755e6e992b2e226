/*
 * Exposes a constructor-supplied fragment as a zero-argument function that returns the same
 * instance.
 */
package com.dorbevan.clearvpn.android.presentation.nodes

import androidx.fragment.app.Fragment

/**
 * Returns the given [Fragment].
 */
class NodesFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
