/*
 * The ordinal serves as the id, so new constants belong only at the end.
 */
package app.api.model

/**
 * Whether this app version may still be used, in the order of the stored ids 0..3.
 */
enum class AppVersionStatus {
    Unknown,
    Available,
    Deprecated,
    Unavailable
}
