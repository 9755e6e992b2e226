/*
 * Request body identifying by its id the subscription to renew.
 */
package app.api.model

data class RenewSubscriptionRequestApiModel(
    val subscriptionId: String
)
