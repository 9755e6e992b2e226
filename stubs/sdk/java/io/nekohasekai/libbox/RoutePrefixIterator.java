// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the address prefixes of TunOptions handed over one by one.
package io.nekohasekai.libbox;

public interface RoutePrefixIterator {
    boolean hasNext();

    RoutePrefix next();
}
