/*
 * Benefit record whose title map is resolved to text by PlanUtils.getLocalizedText.
 */
package app.api.model

data class ProductBenefitApiModel(
    val id: String,
    val title: Map<String, String>,
    val imageUrl: String
)
