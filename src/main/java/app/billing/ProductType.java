/*
 * Maps product-kind numbers 0 to 2 to constants and back; Product.getType turns a null from
 * forNumber into UNRECOGNIZED.
 */
package app.billing;

/**
 * Kind of a store product.
 */
public enum ProductType implements com.google.protobuf.Internal.EnumLite {
    ProductType_unknown_product_type(0),
    ProductType_subscription(1),
    ProductType_one_time_purchase(2),
    UNRECOGNIZED(-1);

    public final int value;

    ProductType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking it for a number throws instead of
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ProductType forNumber(int value) {
        switch (value) {
            case 0: return ProductType_unknown_product_type;
            case 1: return ProductType_subscription;
            case 2: return ProductType_one_time_purchase;
            default: return null;
        }
    }
}
