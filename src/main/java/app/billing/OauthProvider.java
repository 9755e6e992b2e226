package app.billing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class OauthProvider extends com.google.protobuf.GeneratedMessageLite<OauthProvider, OauthProvider.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CTA_FIELD_NUMBER = 4;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int ENHANCERS_FIELD_NUMBER = 11;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int IMAGES_FIELD_NUMBER = 7;
    private static volatile com.google.protobuf.Parser<OauthProvider> PARSER;
    private static final OauthProvider DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 12;
    public static final int READ_MORE_FIELD_NUMBER = 6;
    public static final int SHORTCUTS_ACCESS_FIELD_NUMBER = 8;
    public static final int SHORTCUTS_FIELD_NUMBER = 10;
    public static final int SHORTCUTS_HEADER_FIELD_NUMBER = 5;
    public static final int SHORTCUT_TYPE_FIELD_NUMBER = 13;
    public static final int SLUG_FIELD_NUMBER = 14;
    public static final int TITLE_FIELD_NUMBER = 2;
    private CallToAction cta_;
    private com.google.protobuf.MapFieldLite<String, String> description_;
    private com.google.protobuf.Internal.ProtobufList<AppInfo> enhancers_;
    private String groupId_;
    private com.google.protobuf.MapFieldLite<String, String> images_;
    private com.google.protobuf.MapFieldLite<String, String> payload_;
    private com.google.protobuf.MapFieldLite<String, String> readMore_;
    private int shortcutType_;
    private com.google.protobuf.Internal.ProtobufList<Shortcut> shortcuts_;
    private int shortcutsAccess_;
    private com.google.protobuf.MapFieldLite<String, String> shortcutsHeader_;
    private String slug_;
    private com.google.protobuf.MapFieldLite<String, String> title_;

    public static final class TitleEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class DescriptionEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class ShortcutsHeaderEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class ReadMoreEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class ImagesEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class PayloadEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OauthProvider, OauthProvider.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(OauthProvider.getDefaultInstance());
        }
    }

    static {
        OauthProvider provider = new OauthProvider();
        DEFAULT_INSTANCE = provider;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OauthProvider.class, provider);
    }

    public OauthProvider() {
        super();
        this.title_ = com.google.protobuf.MapFieldLite.emptyMapField();
        this.description_ = this.title_;
        this.shortcutsHeader_ = this.description_;
        this.readMore_ = this.shortcutsHeader_;
        this.images_ = this.readMore_;
        this.payload_ = this.images_;
        this.groupId_ = "";
        this.shortcuts_ = emptyProtobufList();
        this.enhancers_ = (com.google.protobuf.Internal.ProtobufList<AppInfo>) (com.google.protobuf.Internal.ProtobufList) this.shortcuts_;
        this.slug_ = "";
    }

    // Answers the message runtime's requests by operation ordinal.
    @Override  // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(OauthProvider.DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\u000e\r\u0006\u0002\u0000\u0001\u0208\u00022\u00032\u0004\u0009\u00052\u00062\u00072\u0008\u000c\n\u001b\u000b\u001b\u000c2\r\u000c\u000e\u0208", new Object[]{"groupId_", "title_", OauthProvider.TitleEntry.entry, "description_", OauthProvider.DescriptionEntry.entry, "cta_", "shortcutsHeader_", OauthProvider.ShortcutsHeaderEntry.entry, "readMore_", OauthProvider.ReadMoreEntry.entry, "images_", OauthProvider.ImagesEntry.entry, "shortcutsAccess_", "shortcuts_", Shortcut.class, "enhancers_", AppInfo.class, "payload_", OauthProvider.PayloadEntry.entry, "shortcutType_", "slug_"});
            }
            case 3: {
                return new OauthProvider();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return OauthProvider.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser = OauthProvider.PARSER;
                if(parser == null) {
                    synchronized(OauthProvider.class) {
                        parser = OauthProvider.PARSER;
                        if(parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(OauthProvider.DEFAULT_INSTANCE);
                            OauthProvider.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static OauthProvider getDefaultInstance() {
        return OauthProvider.DEFAULT_INSTANCE;
    }

    public final CallToAction getCta() {
        CallToAction callToAction = this.cta_;
        return callToAction == null ? CallToAction.getDefaultInstance() : callToAction;
    }

    public final Map<String, String> getDescription() {
        return Collections.unmodifiableMap(this.description_);
    }

    public final String getGroupId() {
        return this.groupId_;
    }

    public final Map<String, String> getImages() {
        return Collections.unmodifiableMap(this.images_);
    }

    public final Map<String, String> getPayload() {
        return Collections.unmodifiableMap(this.payload_);
    }

    public final Map<String, String> getReadMore() {
        return Collections.unmodifiableMap(this.readMore_);
    }

    public final ShortcutType getShortcutType() {
        ShortcutType shortcutType;
        int value = this.shortcutType_;
        if(value == 0) {
            shortcutType = ShortcutType.SHORTCUTS_TYPE_DEFAULT;
        }
        else if(value == 1) {
            shortcutType = ShortcutType.SHORTCUTS_TYPE_COUNTRY_PICKER;
        }
        else if(value == 2) {
            shortcutType = ShortcutType.SHORTCUTS_TYPE_STREAMING;
        }
        else {
            shortcutType = null;
        }
        return shortcutType == null ? ShortcutType.UNRECOGNIZED : shortcutType;
    }

    public final ShortcutsAccess getShortcutsAccess() {
        ShortcutsAccess shortcutsAccess = ShortcutsAccess.forNumber(this.shortcutsAccess_);
        return shortcutsAccess == null ? ShortcutsAccess.UNRECOGNIZED : shortcutsAccess;
    }

    public final Map<String, String> getShortcutsHeader() {
        return Collections.unmodifiableMap(this.shortcutsHeader_);
    }

    public final List<Shortcut> getShortcutsList() {
        return this.shortcuts_;
    }

    public final String getSlug() {
        return this.slug_;
    }

    public final Map<String, String> getTitle() {
        return Collections.unmodifiableMap(this.title_);
    }
}
