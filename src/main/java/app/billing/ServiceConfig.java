package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class ServiceConfig extends GeneratedMessageLite<ServiceConfig, ServiceConfig.Builder> implements MessageLiteOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DNS_CONFIGURATION_FIELD_NUMBER = 11;
    private static final ServiceConfig DEFAULT_INSTANCE;
    public static final int ENHANCER_TYPE_FIELD_NUMBER = 5;
    private static volatile Parser<ServiceConfig> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 2;
    private int enhancerType_;
    private MapFieldLite<String, String> title_;
    private int technicalConfigurationCase_ = 0;
    private Object technicalConfiguration_;
    private MapFieldLite<String, String> description_;

    public static final class Builder extends GeneratedMessageLite.Builder<ServiceConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ServiceConfig.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"technicalConfiguration_", "technicalConfigurationCase_", "title_", TitleDefaults.defaultEntry, "description_", DescriptionDefaults.defaultEntry, "enhancerType_", ConnectionMonitor.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0000\u0002\u000b\u0004\u0002\u0000\u0000\u00022\u00032\u0005\u000c\u000b<\u0000", objArr);
            case 3:
                return new ServiceConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ServiceConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ServiceConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ServiceConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ServiceConfig serviceConfig = new ServiceConfig();
        DEFAULT_INSTANCE = serviceConfig;
        GeneratedMessageLite.registerDefaultInstance(ServiceConfig.class, serviceConfig);
    }

    public ServiceConfig() {
        MapFieldLite emptyMap = MapFieldLite.emptyMapField();
        this.title_ = emptyMap;
        this.description_ = emptyMap;
    }

    public static final class TitleDefaults {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    public static final class DescriptionDefaults {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }
}
