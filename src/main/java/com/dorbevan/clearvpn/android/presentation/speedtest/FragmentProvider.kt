/*
 * Returns the Fragment it was built with on every invoke call.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
