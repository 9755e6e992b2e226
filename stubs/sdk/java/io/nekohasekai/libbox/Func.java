// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// a callback the Go side invokes (the app passes one to ExchangeContext.onCancel).
package io.nekohasekai.libbox;

public interface Func {
    void invoke() throws Exception;
}
