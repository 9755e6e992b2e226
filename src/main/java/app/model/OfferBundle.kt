/*
 * Holds one purchase offer: kind code, offer link and SKU, base SKU, period, counter value and
 * readable duration. All fields are mutable, and equals, hashCode and toString are hand-written
 * over all seven fields, matching data-class behaviour.
 */
package app.model

class OfferBundle {
    var kind: Int

    var offerUrl: String
    var offerSku: String

    var basicSku: String
    var duration: PeriodUnit
    var counterTime: Long
    var durationReadable: String

    constructor(kind: Int, offerUrl: String, offerSku: String, basicSku: String, duration: PeriodUnit, counterTime: Long, durationReadable: String) {
        this.kind = kind
        this.offerUrl = offerUrl
        this.offerSku = offerSku
        this.basicSku = basicSku
        this.duration = duration
        this.counterTime = counterTime
        this.durationReadable = durationReadable
    }

    /**
     * The same reference gives true; otherwise every field must match, and null or any other type
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferBundle) return false

        if (kind != other.kind) return false
        if (offerUrl != other.offerUrl) return false
        if (offerSku != other.offerSku) return false
        if (basicSku != other.basicSku) return false
        if (duration != other.duration) return false
        if (counterTime != other.counterTime) return false
        if (durationReadable != other.durationReadable) return false

        return true
    }

    /**
     * Starts from kind and folds each later field in as result*31+hash, so equal bundles hash
     * alike. Changing a var field changes the hash, so a bundle used as a hash key must not be
     * mutated.
     */
    override fun hashCode(): Int {
        var result = kind
        result = 31 * result + offerUrl.hashCode()
        result = 31 * result + offerSku.hashCode()
        result = 31 * result + basicSku.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + counterTime.hashCode()
        result = 31 * result + durationReadable.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferBundle(kind=$kind, offerUrl=$offerUrl, offerSku=$offerSku, basicSku=$basicSku, duration=$duration, counterTime=$counterTime, durationReadable=$durationReadable)"
    }
}
