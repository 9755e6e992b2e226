/*
 * Background task on an AdHost that sends a Bundle of default event parameters to the host's
 * AdClient.
 */
package analytics;

import android.os.Bundle;

import java.util.Objects;

public final class SetDefaultParamsTask extends AdHost.BackgroundTask {

    public final Bundle params;

    public final AdHost host;

    public SetDefaultParamsTask(AdHost host, Bundle params) {
        // This is a qualified superclass call: BackgroundTask is an inner class of AdHost, so the
        // call binds the task to host.
        host.super(true);
        this.params = params;
        this.host = host;
    }

    @Override
    public final void execute() {
        AdClient adClient = this.host.adClient;
        Objects.requireNonNull(adClient, "null reference");
        adClient.setDefaultEventParameters(this.params);
    }
}
