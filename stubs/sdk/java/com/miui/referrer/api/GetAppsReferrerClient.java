// Stand-in for the Xiaomi GetApps store's install-referrer API (see GetAppsReferrerStateListener):
// with no GetApps store on this host, a connection attempt ends with the service unavailable.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    /** The response code of a setup that found no GetApps service. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        // The answer comes before startConnection returns, where a service binding would answer
        // later; newBuilder's Context is unused.
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is not connected");
    }

    public void endConnection() {
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
