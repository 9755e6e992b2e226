package app.billing;

public final class TerminationInfo extends lc.w_2<TerminationInfo,TerminationInfo.TerminationInfoBuilder> implements lc.r0_2{
    TerminationInfo() {
    }

    private static final TerminationInfo DEFAULT_INSTANCE = new TerminationInfo();
    private  lc.j1_2 terminationDate_;

    public static final class TerminationInfoBuilder extends lc.w_2.a_2<TerminationInfo, TerminationInfoBuilder>
            implements lc.r0_2{
        public TerminationInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:{
                return (byte) 1;
            }
            case 1:{
                return null;
            }
            case 2:{
                Object[] objects = {"terminationDate_",};
                String info =
                        "";
                return new lc.c1_2(DEFAULT_INSTANCE,info,objects);
            }
            case 3:
                return new TerminationInfo();
            case 4:
                return new TerminationInfo.TerminationInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:{
                lc.y0_2<TerminationInfo> parser = PARSER;
                if (parser == null){
                    synchronized (TerminationInfo.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new lc.w_2.b_2<TerminationInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw new UnsupportedOperationException();
        }
    }
    private static volatile lc.y0_2<TerminationInfo> PARSER ;
    public static final int TERMINATION_DATE_FIELD_NUMBER = 1;
    public static TerminationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static TerminationInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        lc.w_2.x(TerminationInfo.class,DEFAULT_INSTANCE);
    }
}
