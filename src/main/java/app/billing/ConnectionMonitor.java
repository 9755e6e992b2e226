package app.billing;

/**
 * DNS configuration of an enhancer; the app reads none of its fields.
 */
public final class ConnectionMonitor extends
        com.google.protobuf.GeneratedMessageLite<ConnectionMonitor, ConnectionMonitor.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ConnectionMonitor DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ConnectionMonitor> PARSER;

    static {
        DEFAULT_INSTANCE = new ConnectionMonitor();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ConnectionMonitor.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", objects);
            }
            case 3:
                return new ConnectionMonitor();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ConnectionMonitor> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionMonitor.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ConnectionMonitor>(DEFAULT_INSTANCE);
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

    public static ConnectionMonitor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ConnectionMonitor, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
