package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class ShortcutsResponse extends GeneratedMessageLite<ShortcutsResponse, ShortcutsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CACHE_TTL_FIELD_NUMBER = 2;
    private static final ShortcutsResponse DEFAULT_INSTANCE;
    private static volatile Parser<ShortcutsResponse> PARSER = null;
    public static final int SHORTCUT_GROUPS_FIELD_NUMBER = 1;
    private long cacheTtl_;
    private Internal.ProtobufList<OauthProvider> shortcutGroups_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ShortcutsResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ShortcutsResponse.defaultInstance());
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
                objArr = new Object[]{"shortcutGroups_", OauthProvider.class, "cacheTtl_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0002", objArr);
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

    public final List<OauthProvider> getShortcutGroupsList() {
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
