/*
 * Provider whose get returns the one MeasurementFlagsImpl built in its constructor; a shared
 * instance is created at class load.
 */
package analytics;

import a9.Provider;
import a9.SupplierUtils;

public final class MeasurementSupplier implements Provider {

    public static MeasurementSupplier instance = new MeasurementSupplier();

    public final SupplierUtils.ConstantSupplier supplier;

    public MeasurementSupplier() {
        MeasurementFlagsImpl flags = new MeasurementFlagsImpl();
        supplier = new SupplierUtils.ConstantSupplier<>(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.supplier.value;
    }

    public static boolean checkFlag() {
        ((MeasurementFlags) instance.get()).read();
        return true;
    }
}
