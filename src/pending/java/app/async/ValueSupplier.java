/*
 * Supplies one of two flag values, chosen by kind.
 */
package app.async;

import analytics.NumericFlags;
import analytics.NumericFlagValues;
import analytics.FeatureFlagValues;
import analytics.FeatureFlags;

import io.sentry.hints.m_2;

public final class ValueSupplier implements UserData, m_2 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The long is cast to int, so values outside the int range keep only their low 32
                // bits.
                return (int) ((NumericFlagValues) NumericFlags.supplier.get()).longValue();
            case 1:
            // Kind 1 and any unrecognized kind share this branch.
            default:
                return ((FeatureFlagValues) FeatureFlags.supplier.get()).flagValue();
        }
    }
}
