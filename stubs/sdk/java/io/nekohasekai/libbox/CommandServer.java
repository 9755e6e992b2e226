// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the server the app's UI would query for logs and status. The stand-in opens no socket: it keeps
// the service it is given and the last log lines, up to the given count.
package io.nekohasekai.libbox;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class CommandServer {
    private static final AtomicInteger NEXT_REF = new AtomicInteger(1);

    public final int refnum = NEXT_REF.getAndIncrement();
    private final CommandServerHandler handler;
    private final int maxLines;
    private final ArrayDeque<String> log = new ArrayDeque<>();
    private BoxService service;
    private boolean started;

    public CommandServer(CommandServerHandler handler, int maxLines) {
        this.handler = handler;
        this.maxLines = maxLines;
    }

    public void start() throws Exception {
        started = true;
    }

    public void close() throws Exception {
        started = false;
    }

    public void setService(BoxService service) {
        this.service = service;
    }

    public synchronized void writeMessage(String message) {
        if (log.size() == maxLines) log.removeFirst();
        log.addLast(message);
    }

    public synchronized void resetLog() {
        log.clear();
    }
}
