/*
 * Message type holding a name string and a list of EventItem entries, both empty by default. A
 * single default instance is registered with GeneratedMessage when the class loads. dynamicMethod
 * serves the base class's numbered requests for new instances, builders, field layout, the default
 * instance and a parser built lazily under a lock. Builders start from the default instance.
 */
package analytics;

import java.util.List;

public final class UserEvents extends GeneratedMessage<UserEvents, UserEvents.Builder> implements ConfigHolder {

    /**
     * Created on the first request by double-checked locking and kept for the life of the class;
     * volatile so all threads see it complete.
     */
    private static volatile Parser<UserEvents> PARSER;
    private static final UserEvents DEFAULT_INSTANCE = new UserEvents();
    private int bitField;
    private String name_ = "";
    /**
     * Starts as the shared empty list, so new messages share one empty list.
     */
    private ProtobufList<EventItem> items_ = (ProtobufList<EventItem>) (ProtobufList) ProtobufLists.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(UserEvents.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodIdentifier) {
        // The identifier becomes a zero-based index into SwitchMaps.ordinalMap; a result with no
        // case falls to the default and throws.
        switch(SwitchMaps.ordinalMap[methodIdentifier - 1]) {
            case 1: {
                return new UserEvents();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] fields = new Object[]{"", "", "", EventItem.class};
                return new MessageInfo(UserEvents.DEFAULT_INSTANCE, "", fields);
            }
            case 4: {
                return UserEvents.DEFAULT_INSTANCE;
            }
            case 5: {
                Parser parser = UserEvents.PARSER;
                if(parser == null) {
                    synchronized(UserEvents.class) {
                        parser = UserEvents.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>();
                            UserEvents.PARSER = parser;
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

    public static UserEvents getDefaultInstance() {
        return UserEvents.DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final List<EventItem> getItems() {
        return this.items_;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<UserEvents, UserEvents.Builder> implements ConfigHolder {

        public Builder() {
            super(UserEvents.getDefaultInstance());
        }
    }

}
