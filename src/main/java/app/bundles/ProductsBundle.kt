/*
 * Holds product metas and benefits. Equality and hashCode are computed from the contents of both
 * lists, and toString prints both lists.
 */
package app.bundles

class ProductsBundle(
    val productMetas: List<ProductMetaEntity>,
    val benefits: List<ProductBenefitEntity>
) {
    override fun toString(): String {
        return buildString {
            append("AppProductsBundleEntity")
            append("(productMetas=$productMetas, ")
            append("benefits=$benefits")
            append(')') }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsBundle) return false

        // The reference check first skips the element-by-element list comparison when both bundles
        // share the same list instance.
        if (productMetas !== other.productMetas) {
            if (productMetas != other.productMetas) {
                return false
            }
        }
        if (benefits !== other.benefits) {
            if (benefits != other.benefits) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = productMetas.hashCode()
        // The hash is productMetas.hashCode() * 31 plus benefits.hashCode(), so bundles that are
        // equal under equals hash alike.
        result *= 31
        result += benefits.hashCode()
        return result
    }
}
