/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(val f: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return f
    }
}
