// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// whether a system proxy is available and enabled.
package io.nekohasekai.libbox;

public class SystemProxyStatus {
    private boolean available;
    private boolean enabled;

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
