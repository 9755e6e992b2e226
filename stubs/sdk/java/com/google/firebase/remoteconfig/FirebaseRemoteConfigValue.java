// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves: one config value, read in the types the app asks for.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /** The value of a key that has none: false, 0 and "" like the real SDK's static default. */
    FirebaseRemoteConfigValue STATIC_DEFAULT = () -> "";

    String asString();

    /**
     * Other strings give false here; Firebase throws for non-boolean text and also takes "t".
     */
    default boolean asBoolean() {
        String s = asString().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on") || s.equals("y");
    }
}
