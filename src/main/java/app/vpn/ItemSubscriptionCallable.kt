/*
 * Produces a Maybe for one billing item. It registers a fresh MaybeSubject under the item id in
 * the service's itemsCache, then starts a product query by id.
 */
package app.vpn

import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject
import java.util.concurrent.Callable

class ItemSubscriptionCallable(
    private val viewModel: BillingService,
    private val itemId: String,
) : Callable<Any?> {

    override fun call(): Any {
        val service = viewModel
        val id = itemId
        val subjects = service.itemsCache
        // Each call replaces any earlier subject for this id, even when no query follows.
        subjects.put(id, MaybeSubject.create<Any>())
        // Only items known as subscriptions are queried; anything else completes empty.
        val type: String = if (service.cache.getSupportedSubs().contains(id)) "subs" else ""
        return if (type.length == 0) Maybe.empty<Any>()
        else {
            service.queryProducts(type, listOf(id), QueryMode.BY_ID_OPT)
            // The subject stored above is returned, or an empty Maybe if the entry has since gone.
            service.itemsCache.get(id) ?: Maybe.empty<Any>()
        }
    }

}
