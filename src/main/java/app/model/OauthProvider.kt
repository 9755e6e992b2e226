/*
 * Two-value enum naming which provider a web OAuth flow targets.
 */
package app.model

/**
 * Provider of a web OAuth sign-in.
 */
enum class OauthProvider {
    Apple,
    Setapp
}
