/*
 * On each call, passes the owner cast to ViewModelStoreOwner, the SplitTunnelViewModel class and
 * uq.a_2.a(f) to yq.a_2.a, and returns its result.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelCreator(val owner: Function0<Any>, val f: Fragment) : Function0<Any> {

    override fun invoke(): Any {
        return yq.a_2.a(owner.invoke() as ViewModelStoreOwner, SplitTunnelViewModel::class, uq.a_2.a(f))
    }
}
