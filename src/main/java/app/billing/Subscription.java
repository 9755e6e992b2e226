package app.billing;

public final class Subscription extends com.google.protobuf.GeneratedMessageLite<
        Subscription, Subscription.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    public Subscription() {
        name_ = "";
        id_ = "";
        sku_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public static final int EXPIRATION_DATE_FIELD_NUMBER = 2;
    private com.google.protobuf.Timestamp expirationDate_;
    public static final int HASACTIVESUBSCRIPTION_FIELD_NUMBER = 3;
    private boolean hasActiveSubscription_;
    public static final int VENDOR_FIELD_NUMBER = 4;
    private int vendor_;
    public static final int SUBSCRIPTIONCANCELLABLE_FIELD_NUMBER = 5;
    private boolean subscriptionCancellable_;
    public static final int SUBSCRIPTIONRENEWABLE_FIELD_NUMBER = 6;
    private boolean subscriptionRenewable_;
    public static final int ID_FIELD_NUMBER = 7;
    private String id_;
    public static final int SKU_FIELD_NUMBER = 8;
    private String sku_;
    public static final int PRICE_FIELD_NUMBER = 9;
    private Price price_;
    public static final int BILLING_DATE_FIELD_NUMBER = 10;
    private com.google.protobuf.Timestamp billingDate_;
    public static final int END_GRACE_PERIOD_DATE_FIELD_NUMBER = 11;
    private com.google.protobuf.Timestamp endGracePeriodDate_;
    public static final int SUBSCRIPTIONACTIVATIONINPROGRESS_FIELD_NUMBER = 22;
    private boolean subscriptionActivationInProgress_;
    public static final int HAS_PREVIOUS_SUBSCRIPTIONS_FIELD_NUMBER = 23;
    private boolean hasPreviousSubscriptions_;

    /**
     * <code>string name = 1;</code>
     */
    public final String getName() {
        return name_;
    }

    public final com.google.protobuf.Timestamp getExpirationDate() {
        return expirationDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : expirationDate_;
    }

    /**
     * <code>bool hasActiveSubscription = 3;</code>
     */
    public final boolean getHasActiveSubscription() {
        return hasActiveSubscription_;
    }

    /**
     * <code>SubscriptionVendor vendor = 4;</code>
     */
    public final SubscriptionVendor getVendor() {
        SubscriptionVendor result = SubscriptionVendor.forNumber(vendor_);
        return result == null ? SubscriptionVendor.UNRECOGNIZED : result;
    }

    /**
     * <code>string id = 7;</code>
     */
    public final String getId() {
        return id_;
    }

    /**
     * <code>string sku = 8;</code>
     */
    public final String getSku() {
        return sku_;
    }

    /**
     * <code>Price price = 9;</code>
     */
    public final Price getPrice() {
        return price_ == null ? Price.getDefaultInstance() : price_;
    }

    public final com.google.protobuf.Timestamp getBillingDate() {
        return billingDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : billingDate_;
    }

    public final com.google.protobuf.Timestamp getEndGracePeriodDate() {
        return endGracePeriodDate_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : endGracePeriodDate_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "name_",
                        "expirationDate_",
                        "hasActiveSubscription_",
                        "vendor_",
                        "subscriptionCancellable_",
                        "subscriptionRenewable_",
                        "id_",
                        "sku_",
                        "price_",
                        "billingDate_",
                        "endGracePeriodDate_",
                        "subscriptionActivationInProgress_",
                        "hasPreviousSubscriptions_",
                };
                String info =
                        "\u0000\r\u0000\u0000\u0001\u0017\r\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0007\u0004\u000c\u0005\u0007\u0006\u0007\u0007\u0208\u0008\u0208\u0009\u0009\n\u0009\u000b\u0009\u0016\u0007\u0017\u0007";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new Subscription();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser<Subscription> parser = PARSER;
                if (parser == null) {
                    synchronized (Subscription.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final Subscription DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Subscription> PARSER;

    public static Subscription getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public static Subscription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new Subscription();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Subscription.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Subscription, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Subscription.getDefaultInstanceValue());
        }

    }

}
