/*
 * Values are stored by name, so renaming a constant breaks stored values and reordering does not.
 */
package app.api.model

/**
 * Platform of a registered device; stored by constant name.
 */
enum class Platform {
    Unknown,
    Android,
    IOS,
    Windows,
    MacOs
}
