package app.billing;

import java.util.Collections;
import java.util.Map;
import java.util.List;

/**
 * One shortcut of a group: its texts, access level and the clusters it connects through.
 */
public final class Shortcut extends
        com.google.protobuf.GeneratedMessageLite<Shortcut, Shortcut.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Shortcut DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Shortcut> PARSER;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int TITLE_FIELD_NUMBER = 2;
    private com.google.protobuf.MapFieldLite<String, String> title_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private com.google.protobuf.MapFieldLite<String, String> description_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int IMAGES_FIELD_NUMBER = 4;
    private com.google.protobuf.MapFieldLite<String, String> images_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int SHORTCUTS_ACCESS_FIELD_NUMBER = 5;
    private int shortcutsAccess_;
    public static final int READ_MORE_LINK_FIELD_NUMBER = 6;
    private String readMoreLink_ = "";
    public static final int SLUG_FIELD_NUMBER = 7;
    private String slug_ = "";
    public static final int CTA_FIELD_NUMBER = 8;
    private CallToAction cta_;
    public static final int CLUSTERS_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.ProtobufList<ServerConfig> clusters_ = emptyProtobufList();
    public static final int ACTION_FIELD_NUMBER = 10;
    private ProductBanner action_;

    // Default entry of the string-to-string title map.
    public static final class TitleDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    // Default entry of the string-to-string description map.
    public static final class DescriptionDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    // Default entry of the string-to-string images map.
    public static final class ImagesDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new Shortcut();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Shortcut.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"id_", "title_", TitleDefaultEntryHolder.defaultEntry, "description_", DescriptionDefaultEntryHolder.defaultEntry, "images_", ImagesDefaultEntryHolder.defaultEntry, "shortcutsAccess_", "readMoreLink_", "slug_", "cta_", "clusters_", ServerConfig.class, "action_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0003\u0001\u0000\u0001\u0208\u00022\u00032\u00042\u0005\u000c\u0006\u0208\u0007\u0208\u0008\u0009\u0009\u001b\n\u0009", objects);
            }
            case 3:
                return new Shortcut();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Shortcut> parser = PARSER;
                if (parser == null) {
                    synchronized (Shortcut.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Shortcut>(DEFAULT_INSTANCE);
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

    public final Map<String, String> getTitleMap() {
        return Collections.unmodifiableMap(title_);
    }

    public final Map<String, String> getDescriptionMap() {
        return Collections.unmodifiableMap(description_);
    }

    public final Map<String, String> getImagesMap() {
        return Collections.unmodifiableMap(images_);
    }

    public final ShortcutsAccess getShortcutsAccess() {
        ShortcutsAccess result = ShortcutsAccess.forNumber(shortcutsAccess_);
        return result == null ? ShortcutsAccess.UNRECOGNIZED : result;
    }

    public final String getReadMoreLink() {
        return readMoreLink_;
    }

    public final String getSlug() {
        return slug_;
    }

    public final CallToAction getCta() {
        return cta_ == null ? CallToAction.getDefaultInstance() : cta_;
    }

    public final List<ServerConfig> getClustersList() {
        return clusters_;
    }

    public final ProductBanner getAction() {
        return action_ == null ? ProductBanner.getDefaultInstance() : action_;
    }

    public static Shortcut getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Shortcut, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
