/*
 * Returns the wrapped fragment, typed as Any, on every call.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Any {
	override fun invoke(): Any = fragment
}
