/*
 * Maps the integer wire values 0 through 6 of a protobuf enum to constants, with UNRECOGNIZED
 * standing for any number outside that set. forNumber turns a number into a constant and getNumber
 * turns it back, so the two round-trip for every listed constant except UNRECOGNIZED.
 */
package app.billing;

public enum SubscriptionVendor
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SubscriptionVendor_unknown = 0;</code>
     */
    SubscriptionVendor_unknown(0),
    /**
     * <code>SubscriptionVendor_stripe = 1;</code>
     */
    SubscriptionVendor_stripe(1),
    /**
     * <code>SubscriptionVendor_apple = 2;</code>
     */
    SubscriptionVendor_apple(2),
    /**
     * <code>SubscriptionVendor_android = 3;</code>
     */
    SubscriptionVendor_android(3),
    /**
     * <code>SubscriptionVendor_platform_payment = 4;</code>
     */
    SubscriptionVendor_platform_payment(4),
    /**
     * <code>SubscriptionVendor_promocode = 5;</code>
     */
    SubscriptionVendor_promocode(5),
    /**
     * <code>SubscriptionVendor_chargebee = 6;</code>
     */
    SubscriptionVendor_chargebee(6),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // The -1 stored for UNRECOGNIZED is never returned; asking for its number throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static SubscriptionVendor forNumber(int value) {
        switch (value) {
            case 0:
                return SubscriptionVendor_unknown;
            case 1:
                return SubscriptionVendor_stripe;
            case 2:
                return SubscriptionVendor_apple;
            case 3:
                return SubscriptionVendor_android;
            case 4:
                return SubscriptionVendor_platform_payment;
            case 5:
                return SubscriptionVendor_promocode;
            case 6:
                return SubscriptionVendor_chargebee;
            // Unknown numbers yield null, not UNRECOGNIZED: forNumber(9) returns null, and
            // Subscription.getVendor substitutes UNRECOGNIZED itself.
            default:
                return null;
        }
    }

    public final int value;

    SubscriptionVendor(int value) {
        this.value = value;
    }

}
