/*
 * Closed set of four OAuth providers, matched exhaustively by the mappers.
 */
package app.model

sealed class OauthProviderType {
    object Google : OauthProviderType()
    object Facebook : OauthProviderType()
    object Apple : OauthProviderType()
    object Setapp : OauthProviderType()
}
