/*
 * fromValue scans the constants in declaration order for a matching value, so fromValue(2) gives
 * Basic and fromValue(9) gives None.
 */
package app.bundles

/**
 * The kind of a stored offer (OfferEntity.kind, OfferBundle.kind); an unknown value reads as None.
 */
enum class OfferKind(val value: Int) {
    None(0),
    New(1),
    Basic(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): OfferKind = values().firstOrNull { it.value == value } ?: None
    }
}
