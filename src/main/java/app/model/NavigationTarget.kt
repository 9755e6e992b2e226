package app.model

/**
 * NoTarget and DefaultTarget carry no data. Only WebTarget holds a url.
 */
public sealed class NavigationTarget {
    public object NoTarget : NavigationTarget() {}
    public object DefaultTarget : NavigationTarget() {}
    public data class WebTarget(val url: String) : NavigationTarget() {}
}
