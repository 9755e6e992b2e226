package app.vpn

/**
 * Adds [offerSku] to the cached set and stores the set again.
 */
class AddOfferSkuTask(
    private val receiver: FeatureRepository,
    private val offerSku: String,
) : io.reactivex.functions.Action {

    /**
     * Copying into a mutable set makes a duplicate SKU a no-op.
     */
    override fun run() {
        val existing = receiver.cache.getShownOfferSkus().toMutableSet()
        existing.add(offerSku)
        // The whole set is written back, replacing what was stored.
        receiver.cache.setShownOfferSkus(existing)
    }
}
