/*
 * Three upgrade outcomes; only AsUpgrade carries a premium flag.
 */
package app.model

public sealed class UpgradeState {
    public data class AsUpgrade(val premium: Boolean) : UpgradeState() {}
    public object LaterUpgrade : UpgradeState() {}
    public object NeverUpgrade : UpgradeState() {}
}
