package app.billing;

/**
 * RemoveDevice request: the id of the device to drop from the account.
 */
public final class RemoveDeviceRequest extends
        com.google.protobuf.GeneratedMessageLite<RemoveDeviceRequest, RemoveDeviceRequest.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RemoveDeviceRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<RemoveDeviceRequest> PARSER;
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    private String deviceId_ = "";

    static {
        DEFAULT_INSTANCE = new RemoveDeviceRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RemoveDeviceRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"deviceId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new RemoveDeviceRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<RemoveDeviceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveDeviceRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RemoveDeviceRequest>(DEFAULT_INSTANCE);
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

    public final String getDeviceId() {
        return deviceId_;
    }

    public static RemoveDeviceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RemoveDeviceRequest, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setDeviceId(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.deviceId_ = value;
            return this;
        }
    }
}
