/*
 * AccountApiClient.signOut sends the ordinal, so CURRENT goes out as 0 and GLOBAL as 1.
 */
package app.api.model

/**
 * Sign out of this device only (CURRENT) or of every device of the account (GLOBAL).
 */
enum class SignOutTypeApiModel {
    CURRENT,
    GLOBAL
}
