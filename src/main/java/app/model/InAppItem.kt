package app.model

/**
 * Represents a localized product
 */
data class InAppItem(
    val sku: String,
    val originalFormattedPrice: String,
    val introFormattedPrice: String,
    val originalPartitionedPrice: String,
    val introPartitionedPrice: String,
    val subscriptionPeriod: PeriodUnit,
    val trialPeriod: PeriodUnit,
    val introPeriod: PeriodUnit,
    val introCycles: Int,
    val discount: String,
    val introDiscount: String,
    val highlighted: Boolean,
    val subtitle: String,
    val benefits: List<String>,
    val description: String,
    val cta: String,
    val type: ProductType,
    val price: Long,
    val introPrice: Long,
    val currency: String
)
