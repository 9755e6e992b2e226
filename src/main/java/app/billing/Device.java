package app.billing;

/**
 * A device signed in to the account.
 */
public final class Device extends
        com.google.protobuf.GeneratedMessageLite<Device, Device.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Device DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Device> PARSER;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int NAME_FIELD_NUMBER = 2;
    private String name_ = "";
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private String platform_ = "";
    public static final int MODEL_FIELD_NUMBER = 4;
    private String model_ = "";

    static {
        DEFAULT_INSTANCE = new Device();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Device.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"id_", "name_", "platform_", "model_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objects);
            }
            case 3:
                return new Device();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Device> parser = PARSER;
                if (parser == null) {
                    synchronized (Device.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Device>(DEFAULT_INSTANCE);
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

    public final String getId() {
        return id_;
    }

    public final String getName() {
        return name_;
    }

    public final String getPlatform() {
        return platform_;
    }

    public final String getModel() {
        return model_;
    }

    public static Device getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Device, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
