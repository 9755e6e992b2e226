package app.vpn

import com.android.billingclient.api.Purchase
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders purchases by purchase time, oldest first.
 */
class PurchaseComparator : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int {
        return compareValues(o1.purchaseTime, o2.purchaseTime)
    }
}
