package app.model

/**
 * NoTarget and DefaultTarget carry no data. Only Web holds a url.
 */
public sealed class NavigationTarget {
    public object NoTarget : NavigationTarget() {}
    public object DefaultTarget : NavigationTarget() {}
    public data class Web(val url: String) : NavigationTarget() {}
}
