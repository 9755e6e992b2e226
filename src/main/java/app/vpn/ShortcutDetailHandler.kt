/*
 * Serves two unrelated callbacks from one object with an untyped target. The insets callback
 * treats target as the expanded shortcut detail binding, and the purchase query callback treats it
 * as a BillingService. Each instance can therefore serve only the role that matches its target,
 * and the other method fails at its cast.
 */
package app.vpn

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.android.billingclient.api.PurchasesResponseListener as PurchaseQueryListener
import com.android.billingclient.api.Purchase
import app.support.dpToPx
import app.support.logDebug
import app.support.updateMarginTop
import com.android.billingclient.api.BillingResult
import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailExpandedBinding

class ShortcutDetailHandler(@JvmField val target: Any) :
    PurchaseQueryListener, OnApplyWindowInsetsListener {

    // Keeps the header controls below the status bar and the bottom content above the navigation bar
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Throws ClassCastException if this handler was built around a BillingService instead of
        // the binding.
        val binding = target as FragmentShortcutDetailExpandedBinding
        with(binding) {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val top = systemBars.top
            val bottom = systemBars.bottom

            ivDetailClose.updateMarginTop(top)
            ivDetailReport.updateMarginTop(top)
            vPermissionVpn.tvVpnPermissionsHeader.updateMarginTop(top)
            // The inset is added to the 20dp base spacing, so if dpToPx(20) is 40px and the bar is
            // 48px, the padding becomes 88px.
            flDetailButtonContainer.updatePadding(bottom = dpToPx(20) + bottom)
            rvDetailShortcuts.updatePadding(bottom = dpToPx(20) + bottom)
        }
        // Returns the insets unchanged, without consuming any.
        return insets
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
        val service = target as BillingService
        // Code 0 is BillingResponseCode.OK in Play Billing.
        if (billingResult.responseCode == 0) {
            service.purchasesSubjectSubs.onNext(purchaseList)
        } else {
            logDebug("BillingService -> queryPurchasesAsync[SUBS] failed ${billingResult.debugMessage}")
            // Failure still emits an empty list, so subscribers get a value either way.
            service.purchasesSubjectSubs.onNext(emptyList())
        }
    }
}
