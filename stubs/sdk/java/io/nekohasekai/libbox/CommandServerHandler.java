// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// what the command server asks of the service hosting the box.
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    SystemProxyStatus getSystemProxyStatus();

    void postServiceClose();

    void serviceReload() throws Exception;

    void setSystemProxyEnabled(boolean isEnabled) throws Exception;
}
