package app.billing;

public final class Link extends
        com.google.protobuf.GeneratedMessageLite<
                Link,
                Link.LinkBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Link DEFAULT_INSTANCE;
    public static final int LINK_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<Link> PARSER;
    private String link_ = "";

    static {
        Link defaultInstance = new Link();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Link.class,
                defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "link_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new Link();
            case 4:
                return new LinkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Link> parser = PARSER;
                if (parser == null) {
                    synchronized (Link.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Link>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getLink() {
        return link_;
    }

    public static Link getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Link defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class LinkBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<
            Link, LinkBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public LinkBuilder() {
            super(Link.getDefaultInstance());
        }
    }

}
