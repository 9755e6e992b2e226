/*
 * Reports whether the current user is unlocked, caching only a true answer in a static flag so
 * that later calls return at once. Below API 24 the flag starts true; otherwise callers recheck
 * under the class lock and query UserManager up to twice when the query throws
 * NullPointerException. A locked answer is never cached, so it is recomputed on every call.
 */
package analytics;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import io.sentry.android.core.SentryLogcatAdapter;

public final class DirectBootUtils {
    /**
     * Never reset to false; volatile so the first check outside the lock sees a value set inside
     * it.
     */
    public static volatile boolean directBootSupported = !isDirectBootSupported();
    public static UserManager userManager;

    public static boolean isUserUnlocked(Context context) {
        boolean z = true;
        if (directBootSupported) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            if (directBootSupported) {
                return true;
            }
            // Up to two attempts; a failed check drops the cached UserManager and retries.
            int i = 1;
            while (true) {
                if (i <= 2) {
                    if (userManager == null) {
                        userManager = context.getSystemService(UserManager.class);
                    }
                    UserManager userManager2 = userManager;
                    if (userManager2 == null) {
                        break;
                    }
                    try {
                        // Only a running user that is not yet unlocked counts as locked; a missing
                        // UserManager or any other state yields true.
                        if (!userManager2.isUserUnlocked() && userManager2.isUserRunning(android.os.Process.myUserHandle())) {
                            z = false;
                        }
                    } catch (NullPointerException e) {
                        SentryLogcatAdapter.e("DirectBootUtils", "Failed to check if user is unlocked.", e);
                        userManager = null;
                        i++;
                        continue;
                    }
                } else {
                    // Both attempts threw, so the user is reported as locked.
                    z = false;
                }
                if (z) {
                    userManager = null;
                }
                break;
            }
            if (z) {
                directBootSupported = z;
            }
            return z;
        }
    }

    public static boolean isDirectBootSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
