package app.vpn

import com.android.billingclient.api.Purchase
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders purchases by the value of a(); the type parameter T is unused by the comparison.
 */
class PurchaseComparator<T> : Comparator<Purchase> {
    override fun compare(o1: Purchase, o2: Purchase): Int {
        return compareValues(o1.a(), o2.a())
    }
}
