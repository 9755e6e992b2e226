/*
 * Hands back the fragment it was constructed with on every call.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
): Function0<Fragment> by { fragment }
