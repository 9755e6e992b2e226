/*
 * Looks up the current session id and returns it through a bundle callback. Without analytics
 * storage consent, after the session has timed out, or when the stored id is 0, the callback
 * receives null instead. A RemoteException from that null reply is logged as an error.
 */
package app.async;

import analytics.BundleReceiver;
import analytics.SessionComponent;
import time.DefaultClock;

import android.os.RemoteException;

import java.util.Objects;

public final class SessionIdRunnable implements Runnable {
    public final BundleReceiver callback;
    public final ComponentOwner owner;

    public SessionIdRunnable(ComponentOwner owner, BundleReceiver callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionComponent t = this.owner.sessionComponent();
        Long sessionId = null;
        if (!t.config().consent().allowsAnalyticsStorage()) {
            t.logger().verbose.log("Analytics storage consent denied; will not get session id");
        } else {
            PersistedConfig valuesHelper = t.config();
            Objects.requireNonNull((DefaultClock) t.clock());
            // Both checks must pass: the session has not timed out at the current wall-clock time,
            // and the stored id is nonzero, because 0 is treated as no id.
            if (!valuesHelper.hasTimedOut(System.currentTimeMillis())
                && t.config().sessionId.get() != 0L) {
                sessionId = t.config().sessionId.get();
            }
        }
        // A found id is sent through the runtime utils' sendLongResult, and the method returns
        // without sending the null reply.
        if (sessionId != null) {
            ((AnalyticsRuntime) this.owner.host).utils().sendLongResult(this.callback, sessionId);
            return;
        }
        try {
            // No session id available: reply with an empty result
            this.callback.handleBundle(null);
        } catch (RemoteException e) {
            ((AnalyticsRuntime) this.owner.host).logger().error.logArg("getSessionId failed with exception", e);
        }

    }
}
