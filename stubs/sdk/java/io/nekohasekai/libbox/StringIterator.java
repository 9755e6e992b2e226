// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// a list of strings handed over one by one.
package io.nekohasekai.libbox;

public interface StringIterator {
    boolean hasNext();

    String next();
}
