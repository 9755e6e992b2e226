/*
 * Three-value enum of shortcut group kinds; adding a kind breaks exhaustive whens.
 */
package app.model

/**
 * Kind of a shortcut group as the screens use it.
 */
enum class ShortcutSource {
    Default,
    Picker,
    Streaming
}
