/*
 * Passes each bundle it receives to the view model's handleWebBundle, with
 * EnhancersFragment.Source.BILLING_WEB as the action, so the fragment is told to navigate with
 * that bundle.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import android.os.Bundle

class BillingWebBundleCallback(private val viewModel: EnhancersViewModel) : Function1<Bundle, Unit> {
  override fun invoke(bundle: Bundle) {
    viewModel.handleWebBundle(EnhancersFragment.Source.BILLING_WEB, bundle)
  }
}
