/*
 * Orders Purchase objects by comparing their a() values with compareValues.
 */
package app.vpn

import com.android.billingclient.api.Purchase

class PurchaseComparator2<T> : Comparator<Purchase> {
    override fun compare(a: Purchase, b: Purchase): Int = compareValues(a.a(), b.a())
}
