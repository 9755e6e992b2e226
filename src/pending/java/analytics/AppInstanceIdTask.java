/*
 * Background task on an AdHost that asks the host's AdClient for the app instance id and hands the
 * result to the callback.
 */
package analytics;

import java.util.Objects;

public final class AppInstanceIdTask extends AdHost.BackgroundTask {

    public final AppInstanceIdCallback callback;

    public final AdHost host;

    public AppInstanceIdTask(AdHost host, AppInstanceIdCallback callback) {
        host.super(true);
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void execute() {
        AdClient adClient = this.host.adClient;
        Objects.requireNonNull(adClient, "null reference");
        adClient.getAppInstanceId(this.callback);
    }

    @Override
    public final void onFailure() {
        // On failure the callback still gets one answer: null.
        this.callback.onResult(null);
    }
}
