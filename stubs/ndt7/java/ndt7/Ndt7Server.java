// Stand-in for the ndt7 locate API and an ndt7 server, on 127.0.0.1, for tests and local runs:
// GET /v2/nearest/ndt/ndt7 names this server's ws:// download and upload addresses, and the two
// websockets (RFC 6455, subprotocol net.measurementlab.ndt.v7) run the real tests. Download sends
// binary messages for the configured time; upload reads what the client sends. Both send JSON
// measurements every 250 ms from what this server really wrote and read: AppInfo counts message
// bytes, TCPInfo counts the bytes that went through the socket (Java has no kernel TCP_INFO, so
// BytesAcked is the bytes written). Not a measurement server: no BBR data, no access tokens.
package ndt7;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Ndt7Server implements AutoCloseable {
    public static final String PROTOCOL = "net.measurementlab.ndt.v7";
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int TEXT = 1, BINARY = 2, CLOSE = 8, PING = 9, PONG = 10;
    private static final long MEASURE_MILLIS = 250;
    private static final int FIRST_MESSAGE = 1 << 13, LAST_MESSAGE = 1 << 20;

    private final ServerSocket serverSocket;
    private final long durationMillis;
    private volatile boolean failing;

    /** Listens on 127.0.0.1:port (0 picks a free port); each test lasts durationMillis. */
    public Ndt7Server(int port, long durationMillis) throws IOException {
        this.durationMillis = durationMillis;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "ndt7-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The locate API's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** While set, every request is answered 503 Service Unavailable. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    /** Runs standalone: [port, default 8090] [test duration in ms, default 10000]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        long duration = args.length > 1 ? Long.parseLong(args[1]) : 10_000;
        Ndt7Server server = new Ndt7Server(port, duration);
        System.out.println("ndt7 stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread handler = new Thread(() -> handle(socket), "ndt7-conn");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            Connection c = new Connection(s);
            String[] requestLine = c.readLine().split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = c.readLine(); !line.isEmpty(); line = c.readLine()) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            String path = requestLine.length > 1 ? requestLine[1].split("\\?")[0] : "";
            if (failing) {
                c.respond("503 Service Unavailable", "application/json", "{\"error\":\"unavailable\"}");
            } else if (!"GET".equals(requestLine[0])) {
                c.respond("405 Method Not Allowed", "text/plain", "");
            } else if (path.equals("/v2/nearest/ndt/ndt7")) {
                c.respond("200 OK", "application/json", locateResponse());
            } else if (path.equals("/ndt/v7/download") || path.equals("/ndt/v7/upload")) {
                String key = headers.get("sec-websocket-key");
                String protocols = headers.getOrDefault("sec-websocket-protocol", "");
                // Only the key, the Upgrade header and the subprotocol are checked; RFC 6455 also
                // has a server refuse a handshake that lacks Sec-WebSocket-Version 13 or a
                // Connection header naming Upgrade.
                if (key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade")) || !protocols.contains(PROTOCOL)) {
                    c.respond("400 Bad Request", "text/plain", "ndt7 needs a websocket with subprotocol " + PROTOCOL);
                    return;
                }
                c.writeRaw("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept(key) + "\r\nSec-WebSocket-Protocol: " + PROTOCOL + "\r\n\r\n");
                String connectionInfo = "{\"Client\":\"" + s.getInetAddress().getHostAddress() + ":" + s.getPort()
                        + "\",\"Server\":\"" + s.getLocalAddress().getHostAddress() + ":" + s.getLocalPort()
                        + "\",\"UUID\":\"" + UUID.randomUUID() + "\"}";
                if (path.endsWith("download")) download(c, connectionInfo);
                else upload(c, connectionInfo);
            } else {
                c.respond("404 Not Found", "text/plain", "");
            }
        } catch (IOException | InterruptedException gone) {
            // The client went away or cancelled the test.
        }
    }

    private String locateResponse() {
        String base = "ws://127.0.0.1:" + port() + "/ndt/v7/";
        return "{\"results\":[{\"machine\":\"127.0.0.1\",\"location\":{\"city\":\"localhost\",\"country\":\"\"},"
                + "\"urls\":{\"ws:///ndt/v7/download\":\"" + base + "download\",\"ws:///ndt/v7/upload\":\"" + base + "upload\"}}]}";
    }

    private void download(Connection c, String connectionInfo) throws IOException {
        long start = System.nanoTime();
        byte[] payload = new byte[LAST_MESSAGE];
        new Random().nextBytes(payload);
        int size = FIRST_MESSAGE;
        long sent = 0, nextMeasurement = 0;
        boolean first = true;
        for (long elapsed = 0; elapsed < durationMillis * 1000; elapsed = (System.nanoTime() - start) / 1000) {
            c.writeFrame(BINARY, payload, size);
            sent += size;
            // As ndt7 servers do: a message grows once the bytes sent reach 16 times its size.
            if (size < LAST_MESSAGE && sent >= 16L * size) size *= 2;
            if (elapsed >= nextMeasurement) {
                c.writeText(measurement("download", elapsed, sent, first ? connectionInfo : null, c));
                first = false;
                nextMeasurement = elapsed + MEASURE_MILLIS * 1000;
            }
        }
        c.closeAndDrain();
    }

    private void upload(Connection c, String connectionInfo) throws IOException, InterruptedException {
        long start = System.nanoTime();
        AtomicLong received = new AtomicLong();
        Thread reporter = new Thread(() -> {
            try {
                boolean first = true;
                for (long elapsed = 0; elapsed < durationMillis * 1000; elapsed = (System.nanoTime() - start) / 1000) {
                    c.writeText(measurement("upload", elapsed, received.get(), first ? connectionInfo : null, c));
                    first = false;
                    Thread.sleep(Math.min(MEASURE_MILLIS, Math.max(1, durationMillis - elapsed / 1000)));
                }
                c.sendClose(1000);
            } catch (IOException | InterruptedException gone) {
                // The reader below ends the connection.
            }
        }, "ndt7-upload-measure");
        reporter.setDaemon(true);
        reporter.start();
        try {
            while (true) {
                Frame frame = c.readFrame();
                // Continuation frames (opcode 0) of a fragmented message are read but never
                // counted, so only a message's first fragment adds to NumBytes, although RFC 6455
                // lets a client split one message over several frames.
                if (frame.opcode == BINARY || frame.opcode == TEXT) {
                    received.addAndGet(frame.length);
                } else if (frame.opcode == PING) {
                    c.writeFrame(PONG, frame.data, frame.data.length);
                } else if (frame.opcode == CLOSE) {
                    c.sendClose(1000);
                    break;
                }
            }
        } finally {
            reporter.interrupt();
            reporter.join(1000);
        }
    }

    private static String measurement(String test, long elapsedMicros, long numBytes, String connectionInfo, Connection c) {
        return "{\"AppInfo\":{\"ElapsedTime\":" + elapsedMicros + ",\"NumBytes\":" + numBytes + "},"
                + (connectionInfo != null ? "\"ConnectionInfo\":" + connectionInfo + "," : "")
                + "\"Origin\":\"server\",\"Test\":\"" + test + "\","
                + "\"TCPInfo\":{\"BytesAcked\":" + c.written.get() + ",\"BytesReceived\":" + c.read.get()
                + ",\"ElapsedTime\":" + elapsedMicros + "}}";
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Frame {
        final int opcode;
        final long length;
        final byte[] data;

        Frame(int opcode, long length, byte[] data) {
            this.opcode = opcode;
            this.length = length;
            this.data = data;
        }
    }

    /** One client connection: byte-counting streams, HTTP lines and websocket frames. */
    private static final class Connection {
        final AtomicLong read = new AtomicLong(), written = new AtomicLong();
        private final DataInputStream in;
        private final OutputStream out;
        private final byte[] scratch = new byte[1 << 16];
        private boolean closeSent;

        Connection(Socket socket) throws IOException {
            InputStream raw = socket.getInputStream();
            in = new DataInputStream(new BufferedInputStream(new FilterInputStream(raw) {
                @Override
                public int read() throws IOException {
                    int b = super.read();
                    if (b >= 0) read.incrementAndGet();
                    return b;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    int n = super.read(b, off, len);
                    if (n > 0) read.addAndGet(n);
                    return n;
                }
            }));
            OutputStream rawOut = socket.getOutputStream();
            // BufferedOutputStream hands the socket whole arrays only, so this counts every byte.
            out = new BufferedOutputStream(new FilterOutputStream(rawOut) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    rawOut.write(b, off, len);
                    written.addAndGet(len);
                }
            }, 1 << 16);
            socket.setSoTimeout(30_000);
        }

        String readLine() throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b != '\n'; b = in.read()) {
                if (b < 0) throw new EOFException();
                if (b != '\r') line.write(b);
            }
            return line.toString(StandardCharsets.ISO_8859_1);
        }

        synchronized void writeRaw(String text) throws IOException {
            out.write(text.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        void respond(String status, String type, String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            writeRaw("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n" + new String(bytes, StandardCharsets.ISO_8859_1));
        }

        void writeText(String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            writeFrame(TEXT, bytes, bytes.length);
        }

        /** Server frames are not masked (RFC 6455, 5.1). */
        synchronized void writeFrame(int opcode, byte[] data, int length) throws IOException {
            out.write(0x80 | opcode);
            if (length < 126) {
                out.write(length);
            } else if (length < 65536) {
                out.write(126);
                out.write(length >>> 8);
                out.write(length);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) length >>> shift));
            }
            out.write(data, 0, length);
            out.flush();
        }

        synchronized void sendClose(int code) throws IOException {
            if (closeSent) return;
            closeSent = true;
            writeFrame(CLOSE, new byte[] {(byte) (code >>> 8), (byte) code}, 2);
        }

        /** Client frames are masked; binary payloads are read and counted, the others kept. */
        Frame readFrame() throws IOException {
            int first = in.readUnsignedByte(), second = in.readUnsignedByte();
            long length = second & 0x7f;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            byte[] mask = new byte[4];
            // A client frame without the mask bit is read as it stands, with no unmasking; RFC
            // 6455 has a server close the connection on any unmasked client frame.
            if ((second & 0x80) != 0) in.readFully(mask);
            int opcode = first & 0x0f;
            if (opcode == BINARY) {
                for (long left = length; left > 0; left -= Math.min(left, scratch.length)) {
                    in.readFully(scratch, 0, (int) Math.min(left, scratch.length));
                }
                return new Frame(opcode, length, new byte[0]);
            }
            byte[] data = new byte[(int) length];
            in.readFully(data);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            return new Frame(opcode, length, data);
        }

        /** Ends a download: sends close 1000 and reads until the client's close comes back. */
        void closeAndDrain() throws IOException {
            sendClose(1000);
            while (readFrame().opcode != CLOSE) {
                // Pongs or late messages from the client.
            }
        }
    }
}
