package app.billing;

public final class Link extends
        lc.w_2<
                Link,
                Link.LinkBuilder>
        implements lc.r0_2 {
    private static final Link DEFAULT_INSTANCE;
    public static final int LINK_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<Link> PARSER;
    private String link_ = "";

    static {
        Link defaultInstance = new Link();
        DEFAULT_INSTANCE = defaultInstance;
        lc.w_2.x(
                Link.class,
                defaultInstance);
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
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
                return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Link();
            case 4:
                return new LinkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<Link> parser = PARSER;
                if (parser == null) {
                    synchronized (Link.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<Link>(DEFAULT_INSTANCE);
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

    public static final class LinkBuilder extends lc.w_2.a_2<
            Link, LinkBuilder> implements lc.r0_2 {

        public LinkBuilder() {
            super(Link.getDefaultInstance());
        }
    }

}
