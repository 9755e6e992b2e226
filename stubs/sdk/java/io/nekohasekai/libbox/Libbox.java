// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// its package-level functions and constants. There is no native engine behind them: setup and the
// tuning calls keep nothing, and newService returns a BoxService that only opens the tun.
package io.nekohasekai.libbox;

public abstract class Libbox {
    public static final int InterfaceTypeWIFI = 0;
    public static final int InterfaceTypeCellular = 1;
    public static final int InterfaceTypeEthernet = 2;
    public static final int InterfaceTypeOther = 3;

    private Libbox() {
    }

    public static void setup(SetupOptions options) throws Exception {
    }

    public static void redirectStderr(String path) throws Exception {
    }

    public static void setMemoryLimit(boolean enabled) {
    }

    public static void setLocale(String localeId) {
    }

    public static BoxService newService(String configContent, PlatformInterface platformInterface) throws Exception {
        // libbox rejects a bad config here; this stub parses it only in start().
        return new BoxService(configContent, platformInterface);
    }
}
