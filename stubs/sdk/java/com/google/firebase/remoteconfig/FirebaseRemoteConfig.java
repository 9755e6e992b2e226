// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: the members the app calls. It fetches from no server; every key answers its static
// default (false, 0, ""), as the real SDK does for a key that has no value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    /**
     * Nothing ever adds to this map, so getAll is always empty and getValue always gives
     * STATIC_DEFAULT.
     */
    private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Completes at once with false: nothing was fetched, so no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return Collections.unmodifiableMap(values);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        FirebaseRemoteConfigValue value = values.get(key);
        return value != null ? value : FirebaseRemoteConfigValue.STATIC_DEFAULT;
    }
}
