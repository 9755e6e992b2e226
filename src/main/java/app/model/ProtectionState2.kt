/*
 * Models protection as either unavailable or configurable, where a configurable state holds
 * whether the ClearWeb and ClearShield features are on; Immutable and Mutable carry the same two
 * flags, both false by default.
 */
package app.model

public sealed class ProtectionState2 {
    public sealed class ConfigurableState : ProtectionState2() {
        public abstract val clearWebEnabled: Boolean

        public abstract val clearShieldEnabled: Boolean

        public data class Immutable(
            override val clearWebEnabled: Boolean = false,
            override val clearShieldEnabled: Boolean = false
        ) : ConfigurableState() {
        }

        public data class Mutable(
            override val clearWebEnabled: Boolean = false,
            override val clearShieldEnabled: Boolean = false
        ) : ConfigurableState() {
        }
    }

    public object UnavailableState : ProtectionState2() {}
}
