// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// one DNS query handed to the platform's LocalDNSTransport; it keeps the answer it is given.
package io.nekohasekai.libbox;

public class ExchangeContext {
    private Func cancel;
    private String addresses;
    private byte[] rawAnswer;
    private int errorCode;
    private int errnoCode;

    /** Registers what to run when the query is cancelled. */
    public void onCancel(Func cancel) {
        // Stored but never run here; libbox runs it when the query is cancelled.
        this.cancel = cancel;
    }

    /** Addresses, one per line. */
    public void success(String addresses) {
        this.addresses = addresses;
    }

    public void rawSuccess(byte[] answer) {
        this.rawAnswer = answer;
    }

    /** A DNS rcode. */
    public void errorCode(int code) {
        this.errorCode = code;
    }

    public void errnoCode(int code) {
        this.errnoCode = code;
    }
}
