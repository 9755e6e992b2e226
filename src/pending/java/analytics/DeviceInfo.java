/*
 * Message type with a count and three strings (name, origin and value), all zero or empty by
 * default. A single default instance is registered with GeneratedMessage at class load.
 * dynamicMethod answers numbered requests from the base class for new instances, builders, field
 * layout, the default instance and a parser created lazily under a lock. Builders begin from the
 * default instance.
 */
package analytics;

public final class DeviceInfo extends GeneratedMessage<DeviceInfo, DeviceInfo.Builder> implements ConfigHolder {

    /**
     * Set once, on the first parser request, by double-checked locking; volatile so other threads
     * see the finished object.
     */
    private static volatile Parser<DeviceInfo> PARSER;
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    private int bitField;
    private int count_;
    private String name_ = "";
    private String origin_ = "";
    private String value_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodIdentifier) {
        // Shifts the identifier to a zero-based index into RetryOwner.ordinalMap; the mapped
        // number chooses the case, and a number with no case throws.
        switch(RetryOwner.ordinalMap[methodIdentifier - 1]) {
            case 1: {
                return new DeviceInfo();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] fields = new Object[]{"", "", "", "", ""};
                return new MessageInfo(DeviceInfo.DEFAULT_INSTANCE, "", fields);
            }
            case 4: {
                return DeviceInfo.DEFAULT_INSTANCE;
            }
            case 5: {
                Parser parser = DeviceInfo.PARSER;
                if(parser == null) {
                    synchronized(DeviceInfo.class) {
                        parser = DeviceInfo.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>();
                            DeviceInfo.PARSER = parser;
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

    public static DeviceInfo getDefaultInstance() {
        return DeviceInfo.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE object as getDefaultInstance, not a new one.
     */
    public static DeviceInfo getDefaultInstanceCopy() {
        return DeviceInfo.DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getOrigin() {
        return this.origin_;
    }

    public final String getName() {
        return this.name_;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<DeviceInfo, DeviceInfo.Builder> implements ConfigHolder {

        public Builder() {
            super(DeviceInfo.getDefaultInstance());
        }
    }

}
