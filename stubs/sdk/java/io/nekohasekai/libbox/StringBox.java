// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// a boxed string value.
package io.nekohasekai.libbox;

public class StringBox {
    public final String value;

    StringBox(String value) {
        this.value = value;
    }
}
