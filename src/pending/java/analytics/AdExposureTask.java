/*
 * Background task that, when run, tells its owner's ad client to begin exposure for one ad unit,
 * passing along the task's enabled flag.
 */
package analytics;

import java.util.Objects;

public final class AdExposureTask extends AdHost.BackgroundTask {
    public final String adUnitId;
    public final AdHost owner;

    public AdExposureTask(AdHost adHost, String str) {
        adHost.super(true);
        this.adUnitId = str;
        this.owner = adHost;
    }

    @Override
    public final void run() {
        AdClient adClient = this.owner.adClient;
        Objects.requireNonNull(adClient, "null reference");
        adClient.beginAdUnitExposure(this.adUnitId, this.enabled);
    }
}
