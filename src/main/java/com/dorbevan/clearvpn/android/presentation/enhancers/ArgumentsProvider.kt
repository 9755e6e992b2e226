/*
 * Returns the fragment's arguments bundle on each call, throwing an IllegalStateException when the
 * fragment has none.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
