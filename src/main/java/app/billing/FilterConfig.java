package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FilterConfig extends GeneratedMessageLite<FilterConfig, FilterConfig.Builder> implements MessageLiteOrBuilder {
    private static final FilterConfig DEFAULT_INSTANCE;
    public static final int FILTERS_FIELD_NUMBER = 1;
    private static volatile Parser<FilterConfig> PARSER;
    private ProtocolFilter filters_;

    public static final class ProtocolFilter extends GeneratedMessageLite<ProtocolFilter, ProtocolFilter.Builder> implements MessageLiteOrBuilder {
        private static final ProtocolFilter DEFAULT_INSTANCE;
        private static volatile Parser<ProtocolFilter> PARSER = null;
        public static final int PROTOCOLS_FIELD_NUMBER = 2;
        private static final Internal.ListAdapter.Converter<Integer, VpnProtocol> protocols_converter_ = new Internal.ListAdapter.Converter<Integer, VpnProtocol>() {
            @Override
            public VpnProtocol convert(Integer from) {
                VpnProtocol result = VpnProtocol.forNumber(from);
                return result == null ? VpnProtocol.UNRECOGNIZED : result;
            }
        };
        private int protocolsMemoizedSerializedSize;
        private Internal.IntList protocols_ = emptyIntList();

        public static final class Builder extends GeneratedMessageLite.Builder<ProtocolFilter, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(ProtocolFilter.defaultInstance());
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
                    objArr = new Object[]{"protocols_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002,", objArr);
                case 3:
                    return new ProtocolFilter();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ProtocolFilter> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProtocolFilter.class) {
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

        public static ProtocolFilter defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            ProtocolFilter protocolFilter = new ProtocolFilter();
            DEFAULT_INSTANCE = protocolFilter;
            GeneratedMessageLite.registerDefaultInstance(ProtocolFilter.class, protocolFilter);
        }

        public ProtocolFilter() {
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FilterConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(FilterConfig.defaultInstance());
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
                objArr = new Object[]{"filters_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objArr);
            case 3:
                return new FilterConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<FilterConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterConfig.class) {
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FilterConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FilterConfig filterConfig = new FilterConfig();
        DEFAULT_INSTANCE = filterConfig;
        GeneratedMessageLite.registerDefaultInstance(FilterConfig.class, filterConfig);
    }

    public FilterConfig() {
    }
}
