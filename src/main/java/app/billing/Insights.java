package app.billing;

import java.util.Collections;
import java.util.Map;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Insights extends GeneratedMessageLite<Insights, Insights.InsightsBuilder> implements MessageLiteOrBuilder {
    private static final Insights DEFAULT_INSTANCE = new Insights();
    public static final int CITY_FIELD_NUMBER = 4;
    public static final int CLIENT_IP_FIELD_NUMBER = 6;
    public static final int COUNTRY_FIELD_NUMBER = 1;
    public static final int ISP_FIELD_NUMBER = 5;
    public static final int IS_ANONYMOUS_FIELD_NUMBER = 2;
    private static volatile Parser<Insights> PARSER = null;
    public static final int POSTAL_CODE_FIELD_NUMBER = 3;
    private Anonymity isAnonymous_;
    private City city_;
    private String clientIp_ = "";
    private Country country_;
    private Isp isp_;
    private String postalCode_ = "";

    public static final class Country extends GeneratedMessageLite<Country, Country.CountryBuilder> implements MessageLiteOrBuilder {
        private static final Country DEFAULT_INSTANCE = new Country();
        public static final int ISO_CODE_FIELD_NUMBER = 1;
        public static final int NAMES_FIELD_NUMBER = 2;
        private static volatile Parser<Country> PARSER;
        private String isoCode_ = "";
        private MapFieldLite<String, String> names_ = MapFieldLite.emptyMapField();

        public static final class CountryBuilder extends GeneratedMessageLite.Builder<Country, CountryBuilder> implements MessageLiteOrBuilder {
            public CountryBuilder() {
                super(Country.getDefaultInstance());
            }
        }

        // Default entry for the string-to-string names map.
        public static final class CountryNamesHolder {
            public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static Country getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Country getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public final String getIsoCode() {
            return this.isoCode_;
        }

        public final Map<String, String> getNames() {
            return Collections.unmodifiableMap(this.names_);
        }

        // Dispatches the generated-message operations by their ordinal.
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u00022", new Object[]{"isoCode_", "names_", CountryNamesHolder.defaultEntry});
                case 3:
                    return new Country();
                case 4:
                    return new CountryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Country> parser = PARSER;
                    if (parser == null) {
                        synchronized (Country.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(Country.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Anonymity extends GeneratedMessageLite<Anonymity, Anonymity.AnonymityBuilder> implements MessageLiteOrBuilder {
        private static final Anonymity DEFAULT_INSTANCE = new Anonymity();
        public static final int IS_ANONYMOUS_FIELD_NUMBER = 1;
        public static final int IS_ANONYMOUS_VPN_FIELD_NUMBER = 2;
        public static final int IS_HOSTING_PROVIDER_FIELD_NUMBER = 3;
        public static final int IS_PUBLIC_PROXY_FIELD_NUMBER = 4;
        public static final int IS_TOR_EXIT_NODE_FIELD_NUMBER = 5;
        private static volatile Parser<Anonymity> PARSER;
        private boolean isAnonymousVpn_;
        private boolean isAnonymous_;
        private boolean isHostingProvider_;
        private boolean isPublicProxy_;
        private boolean isTorExitNode_;

        public static final class AnonymityBuilder extends GeneratedMessageLite.Builder<Anonymity, AnonymityBuilder> implements MessageLiteOrBuilder {
            public AnonymityBuilder() {
                super(Anonymity.getDefaultInstance());
            }
        }

        public static Anonymity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Anonymity getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public final boolean isAnonymous() {
            return this.isAnonymous_;
        }

        public final boolean isAnonymousVpn() {
            return this.isAnonymousVpn_;
        }

        public final boolean isHostingProvider() {
            return this.isHostingProvider_;
        }

        public final boolean isTorExitNode() {
            return this.isTorExitNode_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007", new Object[]{"isAnonymous_", "isAnonymousVpn_", "isHostingProvider_", "isPublicProxy_", "isTorExitNode_"});
                case 3:
                    return new Anonymity();
                case 4:
                    return new AnonymityBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Anonymity> parser = PARSER;
                    if (parser == null) {
                        synchronized (Anonymity.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(Anonymity.class, DEFAULT_INSTANCE);
        }
    }

    public static final class City extends GeneratedMessageLite<City, City.CityBuilder> implements MessageLiteOrBuilder {
        private static final City DEFAULT_INSTANCE = new City();
        public static final int GEO_NAME_ID_FIELD_NUMBER = 1;
        public static final int LAT_FIELD_NUMBER = 4;
        public static final int LONG_FIELD_NUMBER = 3;
        public static final int NAMES_FIELD_NUMBER = 2;
        private static volatile Parser<City> PARSER;
        private String geoNameId_ = "";
        private float lat_;
        private float long_;
        private MapFieldLite<String, String> names_ = MapFieldLite.emptyMapField();

        public static final class CityBuilder extends GeneratedMessageLite.Builder<City, CityBuilder> implements MessageLiteOrBuilder {
            public CityBuilder() {
                super(City.getDefaultInstance());
            }
        }

        // Default entry for the string-to-string names map.
        public static final class CityNamesHolder {
            public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static City getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static City getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public final Map<String, String> getNames() {
            return Collections.unmodifiableMap(this.names_);
        }

        public final float getLat() {
            return this.lat_;
        }

        public final float getLong() {
            return this.long_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u00022\u0003\u0001\u0004\u0001", new Object[]{"geoNameId_", "names_", CityNamesHolder.defaultEntry, "long_", "lat_"});
                case 3:
                    return new City();
                case 4:
                    return new CityBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<City> parser = PARSER;
                    if (parser == null) {
                        synchronized (City.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(City.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Isp extends GeneratedMessageLite<Isp, Isp.IspBuilder> implements MessageLiteOrBuilder {
        public static final int AUTONOMOUS_SYSTEM_NUMBER_FIELD_NUMBER = 1;
        public static final int AUTONOMOUS_SYSTEM_ORGANIZATION_FIELD_NUMBER = 2;
        private static final Isp DEFAULT_INSTANCE = new Isp();
        public static final int ISP_FIELD_NUMBER = 3;
        private static volatile Parser<Isp> PARSER = null;
        public static final int ORGANIZATION_FIELD_NUMBER = 4;
        private String autonomousSystemNumber_ = "";
        private String autonomousSystemOrganization_ = "";
        private String isp_ = "";
        private String organization_ = "";

        public static final class IspBuilder extends GeneratedMessageLite.Builder<Isp, IspBuilder> implements MessageLiteOrBuilder {
            public IspBuilder() {
                super(Isp.getDefaultInstance());
            }
        }

        public static Isp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Isp getDefaultValue() {
            return DEFAULT_INSTANCE;
        }

        public final String getAutonomousSystemOrganization() {
            return this.autonomousSystemOrganization_;
        }

        public final String getIsp() {
            return this.isp_;
        }

        public final String getOrganization() {
            return this.organization_;
        }

        public final String getAutonomousSystemNumber() {
            return this.autonomousSystemNumber_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"autonomousSystemNumber_", "autonomousSystemOrganization_", "isp_", "organization_"});
                case 3:
                    return new Isp();
                case 4:
                    return new IspBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Isp> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Isp.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Isp.class, DEFAULT_INSTANCE);
        }
    }

    public static final class InsightsBuilder extends GeneratedMessageLite.Builder<Insights, InsightsBuilder> implements MessageLiteOrBuilder {
        public InsightsBuilder() {
            super(Insights.getDefaultInstance());
        }
    }

    public static Insights getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Insights getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public final String getClientIp() {
        return this.clientIp_;
    }

    public final Country getCountry() {
        Country country = this.country_;
        return country == null ? Country.getDefaultValue() : country;
    }

    public final Anonymity getAnonymity() {
        Anonymity anonymity = this.isAnonymous_;
        return anonymity == null ? Anonymity.getDefaultValue() : anonymity;
    }

    public final Isp getIsp() {
        Isp isp = this.isp_;
        return isp == null ? Isp.getDefaultValue() : isp;
    }

    public final City getCity() {
        City city = this.city_;
        return city == null ? City.getDefaultValue() : city;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0208\u0004\u0009\u0005\u0009\u0006\u0208", new Object[]{"country_", "isAnonymous_", "postalCode_", "city_", "isp_", "clientIp_"});
            case 3:
                return new Insights();
            case 4:
                return new InsightsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Insights> parser = PARSER;
                if (parser == null) {
                    synchronized (Insights.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(Insights.class, DEFAULT_INSTANCE);
    }
}
