// Stand-in for AppsFlyer's license-verification add-on (com.appsflyer:lvl), which no registry
// serves and which the AppsFlyer SDK's init links against: the Play licensing service it would
// ask is not on this machine, so every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String result, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        // The failure comes at once on the caller's thread; nonce and context go unused.
        listener.onLvlFailure(new IllegalStateException("licensing service unavailable"));
    }
}
