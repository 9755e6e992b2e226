/*
 * Settings message built on the ProtoMessage framework. A shared default instance is registered at
 * class load, builders start from it, and dispatch answers the framework's numbered requests for
 * instances, builders, schema, the default and the parser. Whether optional fields are set is
 * tracked as bits in bitField0, which the has-methods read and setName writes.
 */
package analytics;

import java.util.Objects;

public final class SettingsMessage extends ProtoMessage<SettingsMessage, SettingsMessage.Builder> implements ConfigHolder {
    /**
     * Created lazily by dispatch with double-checked locking; volatile so a parser published by
     * one thread is fully visible to others.
     */
    private static volatile MessageParser<SettingsMessage> PARSER;
    private int bitField0;
    private ConfigMessage config;
    private String name = "";
    private boolean enabled = false;
    private int version = 0;
    private boolean debug = false;
    private boolean verbose = false;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    public static final class Builder extends ProtoMessage.MessageBuilder<SettingsMessage, Builder> implements ConfigHolder {
        public Builder() {
            super(SettingsMessage.getDefaultInstance());
        }
    }

    public static void setName(SettingsMessage settingsMessage, String str) {
        Objects.requireNonNull(settingsMessage);
        // Bit 2 marks the name as set; the version uses bit 1 and the config bit 32.
        settingsMessage.bitField0 |= 2;
        settingsMessage.name = str;
    }

    @Override
    public final Object dispatch(int i) {
        // The request number is mapped through ordinalMap, with number 1 reading index 0, so the
        // case labels follow that table's order rather than the raw argument. A mapped value
        // outside these cases throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinalMap[i - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<SettingsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigMessage getConfig3() {
        ConfigMessage configMessage = this.config;
        // An unset config yields the shared default instance, so callers never receive null here.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled3() {
        return this.enabled;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 32) != 0;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers execute in textual
        // order.
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
