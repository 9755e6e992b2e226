package app.billing;

/**
 * RenewSubscription request: the subscription to renew.
 */
public final class RenewSubscriptionRequest extends
        com.google.protobuf.GeneratedMessageLite<RenewSubscriptionRequest, RenewSubscriptionRequest.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RenewSubscriptionRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<RenewSubscriptionRequest> PARSER;
    public static final int SUBSCRIPTION_ID_FIELD_NUMBER = 1;
    private String subscriptionId_ = "";

    static {
        DEFAULT_INSTANCE = new RenewSubscriptionRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RenewSubscriptionRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"subscriptionId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new RenewSubscriptionRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<RenewSubscriptionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RenewSubscriptionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RenewSubscriptionRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getSubscriptionId() {
        return subscriptionId_;
    }

    public static RenewSubscriptionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RenewSubscriptionRequest, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSubscriptionId(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.subscriptionId_ = value;
            return this;
        }
    }
}
