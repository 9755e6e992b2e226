/*
 * Message type holding an optional AppConfig and a list of EventItem entries. One shared default
 * instance is registered with GeneratedMessage at class load. dynamicMethod serves the base
 * class's numbered requests for new instances, builders, field layout, the default instance and a
 * lazily created parser. Readers get the default AppConfig instead of null, and the shared empty
 * list until events are set.
 */
package analytics;

import java.util.List;

public final class ConfigPayload extends GeneratedMessage<ConfigPayload, ConfigPayload.Builder> implements ConfigHolder {

    /**
     * Built on the first request by double-checked locking; volatile so the finished parser is
     * visible to every thread.
     */
    private static volatile Parser<ConfigPayload> PARSER;
    private static final ConfigPayload DEFAULT_INSTANCE = new ConfigPayload();
    private int bitField;
    private AppConfig config_;
    /**
     * Starts as the shared empty list, cast to the element type, so a fresh message allocates no
     * list.
     */
    private ProtobufList<EventItem> events_ = (ProtobufList<EventItem>) (ProtobufList) ProtobufLists.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodIdentifier) {
        // The identifier is shifted to a zero-based index into SwitchMaps.ordinalMap; the mapped
        // number selects the case.
        switch(SwitchMaps.ordinalMap[methodIdentifier - 1]) {
            case 1: {
                return new ConfigPayload();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] fields = new Object[]{"", "", EventItem.class, ""};
                return new MessageInfo(ConfigPayload.DEFAULT_INSTANCE, "", fields);
            }
            case 4: {
                return ConfigPayload.DEFAULT_INSTANCE;
            }
            case 5: {
                Parser parser = ConfigPayload.PARSER;
                if(parser == null) {
                    synchronized(ConfigPayload.class) {
                        parser = ConfigPayload.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>();
                            ConfigPayload.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6: {
                return (byte)1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static ConfigPayload getDefaultInstance() {
        return ConfigPayload.DEFAULT_INSTANCE;
    }

    public final AppConfig getConfig2() {
        // An unset config_ yields AppConfig's default instance, so callers never receive null.
        return this.config_ == null ? AppConfig.getDefaultInstance() : this.config_;
    }

    public final List<EventItem> getEvents() {
        return this.events_;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ConfigPayload, ConfigPayload.Builder> implements ConfigHolder {

        public Builder() {
            super(ConfigPayload.getDefaultInstance());
        }
    }

}
