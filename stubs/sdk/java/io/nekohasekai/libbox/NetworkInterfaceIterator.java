// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the platform's network interfaces handed over one by one.
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
