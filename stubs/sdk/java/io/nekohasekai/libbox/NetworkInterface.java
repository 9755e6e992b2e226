// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// one network interface as the platform describes it (type is one of Libbox.InterfaceType*).
package io.nekohasekai.libbox;

public class NetworkInterface {
    public String name;
    public int index;
    public int mtu;
    public int type;
    public int flags;
    public boolean metered;
    public StringIterator addresses;
    public StringIterator dnsServer;
}
