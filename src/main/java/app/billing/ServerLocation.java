package app.billing;

import java.util.Collections;
import java.util.Map;

/**
 * Where a cluster stands.
 */
public final class ServerLocation extends
        com.google.protobuf.GeneratedMessageLite<ServerLocation, ServerLocation.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ServerLocation DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ServerLocation> PARSER;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private String countryCode_ = "";
    public static final int CITY_FIELD_NUMBER = 2;
    private com.google.protobuf.MapFieldLite<String, String> city_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int LATITUDE_FIELD_NUMBER = 3;
    private double latitude_;
    public static final int LONGITUDE_FIELD_NUMBER = 4;
    private double longitude_;

    // Default entry of the string-to-string city map.
    public static final class CityDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new ServerLocation();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ServerLocation.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"countryCode_", "city_", CityDefaultEntryHolder.defaultEntry, "latitude_", "longitude_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u00022\u0003\u0000\u0004\u0000", objects);
            }
            case 3:
                return new ServerLocation();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ServerLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerLocation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ServerLocation>(DEFAULT_INSTANCE);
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

    public final String getCountryCode() {
        return countryCode_;
    }

    public final Map<String, String> getCityMap() {
        return Collections.unmodifiableMap(city_);
    }

    public final double getLatitude() {
        return latitude_;
    }

    public final double getLongitude() {
        return longitude_;
    }

    public static ServerLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ServerLocation, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
