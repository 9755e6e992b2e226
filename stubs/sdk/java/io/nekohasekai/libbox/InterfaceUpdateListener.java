// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the platform reports its default network interface through it.
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
