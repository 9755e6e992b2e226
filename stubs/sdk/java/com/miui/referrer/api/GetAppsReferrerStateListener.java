// Stand-in for the Xiaomi GetApps store's install-referrer API (no registry serves it): the
// members the AppsFlyer SDK calls. This host has no GetApps store, so the client reports the
// service as unavailable and never becomes ready.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
