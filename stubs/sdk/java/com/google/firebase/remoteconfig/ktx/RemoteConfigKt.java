// Stand-in for Firebase Remote Config's Kotlin extensions (com.google.firebase:firebase-config-ktx),
// which no registry serves: the `config[key]` operator, as the static method it compiles to.
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public final class RemoteConfigKt {
    private RemoteConfigKt() {
    }

    public static FirebaseRemoteConfigValue get(FirebaseRemoteConfig config, String key) {
        return config.getValue(key);
    }
}
