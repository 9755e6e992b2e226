package app.billing;

public final class TerminationInfo extends com.google.protobuf.GeneratedMessageLite<TerminationInfo,TerminationInfo.TerminationInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
    TerminationInfo() {
    }

    private static final TerminationInfo DEFAULT_INSTANCE = new TerminationInfo();
    private  com.google.protobuf.Timestamp terminationDate_;

    public static final class TerminationInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<TerminationInfo, TerminationInfoBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder{
        public TerminationInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:{
                return (byte) 1;
            }
            case 1:{
                return null;
            }
            case 2:{
                Object[] objects = {"terminationDate_",};
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE,info,objects);
            }
            case 3:
                return new TerminationInfo();
            case 4:
                return new TerminationInfo.TerminationInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:{
                com.google.protobuf.Parser<TerminationInfo> parser = PARSER;
                if (parser == null){
                    synchronized (TerminationInfo.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TerminationInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw new UnsupportedOperationException();
        }
    }
    private static volatile com.google.protobuf.Parser<TerminationInfo> PARSER ;
    public static final int TERMINATION_DATE_FIELD_NUMBER = 1;
    public static TerminationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static TerminationInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TerminationInfo.class,DEFAULT_INSTANCE);
    }
}
