// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// DNS resolution the platform offers to the box.
package io.nekohasekai.libbox;

public interface LocalDNSTransport {
    /** True when exchange() takes raw DNS messages. */
    boolean raw();

    void exchange(ExchangeContext ctx, byte[] message) throws Exception;

    void lookup(ExchangeContext ctx, String network, String domain) throws Exception;
}
