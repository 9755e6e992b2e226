/*
 * Reports whether the installed package named below has a version code at or above a fixed
 * threshold. It returns false and logs a warning when the package info source is missing or the
 * lookup throws.
 */
package app.async;

import wrappers.PackageInfoSource;
import wrappers.PackageInfoSources;

public final class PlayStoreChecker {
    public final AnalyticsRuntime service;
    public PlayStoreChecker(ProcessHelper helper) {
        this.service = helper.runtime;
    }

    public final boolean isCompatible() {
        boolean compatible = false;
        try {
            PackageInfoSource pk = PackageInfoSources.forContext(service.context);
            // A null source is logged and leaves compatible false.
            if (pk == null) {
                service.logger().warning.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            } else {
                if (pk.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                    compatible = true;
                }
            }
            return compatible;
        } catch (Exception exception) {
            service.logger().warning.logArg("Failed to retrieve Play Store version for Install Referrer", exception);
            return false;
        }
    }
}
