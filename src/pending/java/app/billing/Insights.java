package app.billing;

import java.util.Collections;
import java.util.Map;

import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Insights extends w_2<Insights, Insights.InsightsBuilder> implements r0_2 {
    private static final Insights DEFAULT_INSTANCE = new Insights();
    public static final int CITY_FIELD_NUMBER = 4;
    public static final int CLIENT_IP_FIELD_NUMBER = 6;
    public static final int COUNTRY_FIELD_NUMBER = 1;
    public static final int ISP_FIELD_NUMBER = 5;
    public static final int IS_ANONYMOUS_FIELD_NUMBER = 2;
    private static volatile y0_2<Insights> PARSER = null;
    public static final int POSTAL_CODE_FIELD_NUMBER = 3;
    private Anonymity isAnonymous_;
    private City city_;
    private String clientIp_ = "";
    private Country country_;
    private Isp isp_;
    private String postalCode_ = "";

    public static final class Country extends w_2<Country, Country.CountryBuilder> implements r0_2 {
        private static final Country DEFAULT_INSTANCE = new Country();
        public static final int ISO_CODE_FIELD_NUMBER = 1;
        public static final int NAMES_FIELD_NUMBER = 2;
        private static volatile y0_2<Country> PARSER;
        private String isoCode_ = "";
        private k0_2<String, String> names_ = (k0_2<String, String>) k0_2.o;

        public static final class CountryBuilder extends w_2.a_2<Country, CountryBuilder> implements r0_2 {
            public CountryBuilder() {
                super(Country.getDefaultInstance());
            }
        }

        // Default entry for the string-to-string names map.
        public static final class CountryNamesHolder {
            public static final j0_2<String, String> defaultEntry = new j0_2<>(r1_2.x, r1_2.x);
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
        public final Object q(w_2.f_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"isoCode_", "names_", CountryNamesHolder.defaultEntry});
                case 3:
                    return new Country();
                case 4:
                    return new CountryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    y0_2<Country> parser = PARSER;
                    if (parser == null) {
                        synchronized (Country.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new w_2.b_2<>(DEFAULT_INSTANCE);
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
            w_2.x(Country.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Anonymity extends w_2<Anonymity, Anonymity.AnonymityBuilder> implements r0_2 {
        private static final Anonymity DEFAULT_INSTANCE = new Anonymity();
        public static final int IS_ANONYMOUS_FIELD_NUMBER = 1;
        public static final int IS_ANONYMOUS_VPN_FIELD_NUMBER = 2;
        public static final int IS_HOSTING_PROVIDER_FIELD_NUMBER = 3;
        public static final int IS_PUBLIC_PROXY_FIELD_NUMBER = 4;
        public static final int IS_TOR_EXIT_NODE_FIELD_NUMBER = 5;
        private static volatile y0_2<Anonymity> PARSER;
        private boolean isAnonymousVpn_;
        private boolean isAnonymous_;
        private boolean isHostingProvider_;
        private boolean isPublicProxy_;
        private boolean isTorExitNode_;

        public static final class AnonymityBuilder extends w_2.a_2<Anonymity, AnonymityBuilder> implements r0_2 {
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
        public final Object q(w_2.f_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"isAnonymous_", "isAnonymousVpn_", "isHostingProvider_", "isPublicProxy_", "isTorExitNode_"});
                case 3:
                    return new Anonymity();
                case 4:
                    return new AnonymityBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    y0_2<Anonymity> parser = PARSER;
                    if (parser == null) {
                        synchronized (Anonymity.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new w_2.b_2<>(DEFAULT_INSTANCE);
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
            w_2.x(Anonymity.class, DEFAULT_INSTANCE);
        }
    }

    public static final class City extends w_2<City, City.CityBuilder> implements r0_2 {
        private static final City DEFAULT_INSTANCE = new City();
        public static final int GEO_NAME_ID_FIELD_NUMBER = 1;
        public static final int LAT_FIELD_NUMBER = 4;
        public static final int LONG_FIELD_NUMBER = 3;
        public static final int NAMES_FIELD_NUMBER = 2;
        private static volatile y0_2<City> PARSER;
        private String geoNameId_ = "";
        private float lat_;
        private float long_;
        private k0_2<String, String> names_ = (k0_2<String, String>) k0_2.o;

        public static final class CityBuilder extends w_2.a_2<City, CityBuilder> implements r0_2 {
            public CityBuilder() {
                super(City.getDefaultInstance());
            }
        }

        // Default entry for the string-to-string names map.
        public static final class CityNamesHolder {
            public static final j0_2<String, String> defaultEntry = new j0_2<>(r1_2.x, r1_2.x);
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
        public final Object q(w_2.f_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "names_", CityNamesHolder.defaultEntry, "long_", "lat_"});
                case 3:
                    return new City();
                case 4:
                    return new CityBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    y0_2<City> parser = PARSER;
                    if (parser == null) {
                        synchronized (City.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new w_2.b_2<>(DEFAULT_INSTANCE);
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
            w_2.x(City.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Isp extends w_2<Isp, Isp.IspBuilder> implements r0_2 {
        public static final int AUTONOMOUS_SYSTEM_NUMBER_FIELD_NUMBER = 1;
        public static final int AUTONOMOUS_SYSTEM_ORGANIZATION_FIELD_NUMBER = 2;
        private static final Isp DEFAULT_INSTANCE = new Isp();
        public static final int ISP_FIELD_NUMBER = 3;
        private static volatile y0_2<Isp> PARSER = null;
        public static final int ORGANIZATION_FIELD_NUMBER = 4;
        private String autonomousSystemNumber_ = "";
        private String autonomousSystemOrganization_ = "";
        private String isp_ = "";
        private String organization_ = "";

        public static final class IspBuilder extends w_2.a_2<Isp, IspBuilder> implements r0_2 {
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
        public final Object q(w_2.f_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"autonomousSystemNumber_", "autonomousSystemOrganization_", "", "organization_"});
                case 3:
                    return new Isp();
                case 4:
                    return new IspBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    y0_2<Isp> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Isp.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new w_2.b_2<>(DEFAULT_INSTANCE);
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
            w_2.x(Isp.class, DEFAULT_INSTANCE);
        }
    }

    public static final class InsightsBuilder extends w_2.a_2<Insights, InsightsBuilder> implements r0_2 {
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
    public final Object q(w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"country_", "isAnonymous_", "postalCode_", "city_", "", "clientIp_"});
            case 3:
                return new Insights();
            case 4:
                return new InsightsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y0_2<Insights> parser = PARSER;
                if (parser == null) {
                    synchronized (Insights.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2.b_2<>(DEFAULT_INSTANCE);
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
        w_2.x(Insights.class, DEFAULT_INSTANCE);
    }
}
