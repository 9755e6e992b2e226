package app.billing;

/**
 * Credentials the account uses on the VPN nodes.
 */
public final class VpnUserCredentials extends
        com.google.protobuf.GeneratedMessageLite<VpnUserCredentials, VpnUserCredentials.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final VpnUserCredentials DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<VpnUserCredentials> PARSER;
    public static final int LOGIN_FIELD_NUMBER = 1;
    private String login_ = "";
    public static final int PASSWORD_FIELD_NUMBER = 2;
    private String password_ = "";

    static {
        DEFAULT_INSTANCE = new VpnUserCredentials();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(VpnUserCredentials.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"login_", "password_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case 3:
                return new VpnUserCredentials();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<VpnUserCredentials> parser = PARSER;
                if (parser == null) {
                    synchronized (VpnUserCredentials.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<VpnUserCredentials>(DEFAULT_INSTANCE);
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

    public final String getLogin() {
        return login_;
    }

    public final String getPassword() {
        return password_;
    }

    public static VpnUserCredentials getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<VpnUserCredentials, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
