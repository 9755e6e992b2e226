package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class AppInfo extends GeneratedMessageLite<AppInfo, AppInfo.Builder> implements MessageLiteOrBuilder {
    public static final int ADDITIONAL_INFO_FIELD_NUMBER = 4;
    private static final AppInfo DEFAULT_INSTANCE;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int ENHANCER_CONFIG_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<AppInfo> PARSER = null;
    public static final int SHORTCUTS_ACCESS_FIELD_NUMBER = 5;
    public static final int SHOW_TYPE_FIELD_NUMBER = 7;
    public static final int TITLE_FIELD_NUMBER = 2;
    private MapFieldLite<String, String> additionalInfo_;
    private MapFieldLite<String, String> description_;
    private ServiceConfig enhancerConfig_;
    private String id_;
    private int shortcutsAccess_;
    private int showType_;
    private MapFieldLite<String, String> title_;

    public static final class Builder extends GeneratedMessageLite.Builder<AppInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AppInfo.defaultInstance());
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
                objArr = new Object[]{"id_", "title_", TitleDefaults.defaultEntry, "description_", DescriptionDefaults.defaultEntry, "additionalInfo_", AdditionalInfoDefaults.defaultEntry, "shortcutsAccess_", "enhancerConfig_", "showType_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0003\u0000\u0000\u0001\u0208\u00022\u00032\u00042\u0005\u000c\u0006\u0009\u0007\u000c", objArr);
            case 3:
                return new AppInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AppInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AppInfo.class) {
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

    public static AppInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AppInfo appInfo = new AppInfo();
        DEFAULT_INSTANCE = appInfo;
        GeneratedMessageLite.registerDefaultInstance(AppInfo.class, appInfo);
    }

    public AppInfo() {
        MapFieldLite emptyMap = MapFieldLite.emptyMapField();
        this.title_ = emptyMap;
        this.description_ = emptyMap;
        this.additionalInfo_ = emptyMap;
        this.id_ = "";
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

    public static final class AdditionalInfoDefaults {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }
}
