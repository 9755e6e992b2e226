/*
 * Callable that asks the plans view model to restore purchases, passing true.
 */
package app.navigation

import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel

class PlansEnableAction(val presenter: PlansViewModel) : Function0<Unit> {
  override fun invoke() {
    presenter.restorePurchases(true)
  }
}
