package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import java.util.List;

public final class ShortcutsResponse extends GeneratedMessageLite<ShortcutsResponse, ShortcutsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CACHE_TTL_FIELD_NUMBER = 2;
    private static final ShortcutsResponse DEFAULT_INSTANCE;
    private static volatile Parser<ShortcutsResponse> PARSER = null;
    public static final int SHORTCUT_GROUPS_FIELD_NUMBER = 1;
    private long cacheTtl_;
    private Internal.ProtobufList<Section> shortcutGroups_ = (Internal.ProtobufList<Section>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class Builder extends GeneratedMessageLite.Builder<ShortcutsResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ShortcutsResponse.defaultInstance());
        }
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"shortcutGroups_", Section.class, "cacheTtl_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ShortcutsResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ShortcutsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ShortcutsResponse.class) {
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

    public static ShortcutsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShortcutsResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<Section> getShortcutGroupsList() {
        return this.shortcutGroups_;
    }

    public final long getCacheTtl() {
        return this.cacheTtl_;
    }

    static {
        ShortcutsResponse shortcutsResponse = new ShortcutsResponse();
        DEFAULT_INSTANCE = shortcutsResponse;
        GeneratedMessageLite.registerDefaultInstance(ShortcutsResponse.class, shortcutsResponse);
    }

    public ShortcutsResponse() {
    }
}
