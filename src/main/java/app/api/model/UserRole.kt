/*
 * Account roles with no explicit ids; UNKNOWN comes first at ordinal 0.
 */
package app.api.model

enum class UserRole {
    UNKNOWN,
    USER,
    GUEST
}
