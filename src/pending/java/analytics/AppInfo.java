/*
 * Message type holding two string fields, an app id and an app version, both empty by default. A
 * single shared default instance is registered with GeneratedMessage when the class loads.
 * dynamicMethod answers the base class's numbered requests for new instances, builders, field
 * layout, the default instance and a lazily made parser. Builders start from that default
 * instance.
 */
package analytics;

public final class AppInfo extends GeneratedMessage<AppInfo, AppInfo.Builder> implements ConfigHolder {

    /**
     * Created at most once, on the first request in dynamicMethod; volatile so the double-checked
     * lock publishes the finished parser to other threads.
     */
    private static volatile Parser<AppInfo> PARSER;
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    private int bitField;
    private String appId_ = "";
    private String appVersion_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodIdentifier) {
        // The identifier is shifted to a zero-based index into RetryOwner.ordinalMap, and the
        // mapped value picks the case; a value with no case reaches the default and throws.
        switch(RetryOwner.ordinalMap[methodIdentifier - 1]) {
            case 1: {
                return new AppInfo();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] fields = new Object[]{"", "", ""};
                return new MessageInfo(AppInfo.DEFAULT_INSTANCE, "", fields);
            }
            case 4: {
                return AppInfo.DEFAULT_INSTANCE;
            }
            case 5: {
                Parser parser = AppInfo.PARSER;
                if(parser == null) {
                    // Reads again inside the lock so that two racing threads cannot both install a
                    // parser.
                    synchronized(AppInfo.class) {
                        parser = AppInfo.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>();
                            AppInfo.PARSER = parser;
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

    public static AppInfo getDefaultInstance() {
        return AppInfo.DEFAULT_INSTANCE;
    }

    public final String getAppId() {
        return this.appId_;
    }

    public final String getAppVersion() {
        return this.appVersion_;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<AppInfo, AppInfo.Builder> implements ConfigHolder {

        public Builder() {
            super(AppInfo.getDefaultInstance());
        }
    }

}
