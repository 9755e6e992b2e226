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
        com.google.protobuf.GeneratedMessageLite.x(
                Link.class,
                defaultInstance);
    }

    @Override
    public final Object q(com.google.protobuf.GeneratedMessageLite.f_2 method) {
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
                return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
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
                            parser = new com.google.protobuf.GeneratedMessageLite.b_2<Link>(DEFAULT_INSTANCE);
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

    public static final class LinkBuilder extends com.google.protobuf.GeneratedMessageLite.a_2<
            Link, LinkBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public LinkBuilder() {
            super(Link.getDefaultInstance());
        }
    }

}
