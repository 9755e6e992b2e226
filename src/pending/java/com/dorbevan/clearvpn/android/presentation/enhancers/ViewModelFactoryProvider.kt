/*
 * On each call, returns the result of yq.a_2.a given the current store owner, the
 * EnhancersViewModel class and uq.a_2.a applied to the fragment.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
  private val owner: () -> ViewModelStoreOwner,
  private val fragment: Fragment,
) : Function0<Any> {
  override fun invoke(): Any {
    return yq.a_2.a(owner.invoke(), EnhancersViewModel::class, uq.a_2.a(fragment))
  }
}
