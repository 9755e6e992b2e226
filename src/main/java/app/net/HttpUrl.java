/*
 * Models an HTTP or HTTPS endpoint as scheme, host and optional port. The Builder renders the text
 * form, bracketing IPv6 hosts and leaving out default ports. The HttpUrl constructor keeps the
 * host, resolves the port and stores that rendered text, which alone drives equals, hashCode and
 * toString.
 */
package app.net;

public final class HttpUrl {

    public final String host;
    public final int port;
    public final String url;

    public HttpUrl(Builder builder) {
        String scheme = builder.scheme;
        String host = builder.host;
        int port = builder.port;
        this.host = host;
        // A port of -1 means unset and falls back to the scheme default, so https gives 443; any
        // other scheme stays -1.
        this.port = port != -1 ? port : defaultPort(scheme);
        this.url = builder.toString();
    }

    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        }
        return scheme.equals("https") ? 443 : -1;
    }

    /**
     * Maps one hex character to 0 to 15, in either case, for example 'B' to 11; anything else
     * gives -1.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A') + 10;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HttpUrl) && ((HttpUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }

    public static final class Builder {
        public String host;
        public int port = -1;
        public String scheme;

        @Override
        public final String toString() {
            int effectivePort;
            StringBuilder sb = new StringBuilder();
            sb.append(this.scheme);
            sb.append("://");
            // IPv6 hosts contain ':' and must be bracketed
            if (this.host.indexOf(58) != -1) {
                sb.append('[');
                sb.append(this.host);
                sb.append(']');
            } else {
                sb.append(this.host);
            }
            int explicitPort = this.port;
            if (explicitPort != -1) {
                effectivePort = explicitPort;
            } else {
                effectivePort = HttpUrl.defaultPort(this.scheme);
            }
            if (effectivePort != HttpUrl.defaultPort(this.scheme)) {
                sb.append(':');
                sb.append(effectivePort);
            }
            return sb.toString();
        }
    }
}
