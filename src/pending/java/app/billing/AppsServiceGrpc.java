package app.billing;

import app.insets.ManagedChannel;
import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class AppsServiceGrpc {
    public static volatile MethodDescriptor<EmptyMessage4, Insights> appsMethod = null;
    public static volatile MethodDescriptor<PingRequest, ProductMeta> pingMethod = null;
    public static volatile MethodDescriptor<AlfaRequest, com.google.protobuf.Empty> alfaMethod;
    public static volatile MethodDescriptor<BravoRequest, BravoResponse> bravoMethod;
    public static volatile MethodDescriptor<CharlieRequest, CharlieResponse> charlieMethod;
    public static volatile MethodDescriptor<DeltaRequest, DeltaResponse> deltaMethod;
    public static volatile MethodDescriptor<EchoRequest, EchoResponse> echoMethod;
    public static volatile MethodDescriptor<FoxtrotRequest, FoxtrotResponse> foxtrotMethod;
    public static volatile MethodDescriptor<GolfRequest, GolfResponse> golfMethod;
    public static volatile MethodDescriptor<HotelRequest, com.google.protobuf.Empty> hotelMethod;
    public static volatile MethodDescriptor<IndiaRequest, IndiaResponse> indiaMethod;
    public static volatile MethodDescriptor<JuliettRequest, JuliettResponse> juliettMethod;
    public static volatile MethodDescriptor<KiloRequest, KiloResponse> kiloMethod;
    public static volatile MethodDescriptor<LimaRequest, LimaResponse> limaMethod;
    public static volatile MethodDescriptor<MikeRequest, MikeResponse> mikeMethod;
    public static volatile MethodDescriptor<NovemberRequest, NovemberResponse> novemberMethod;
    public static volatile MethodDescriptor<OscarRequest, OscarResponse> oscarMethod;
    public static volatile MethodDescriptor<PapaRequest, PapaResponse> papaMethod;
    public static volatile MethodDescriptor<QuebecRequest, QuebecResponse> quebecMethod;
    public static volatile MethodDescriptor<StoreReceipt, Session> storeReceiptMethod;
    public static volatile MethodDescriptor<FilterConfig, ShortcutsResponse> shortcutsMethod;
    public static volatile MethodDescriptor<RomeoRequest, RomeoResponse> romeoMethod;
    public static volatile MethodDescriptor<SierraRequest, SierraResponse> sierraMethod;
    public static volatile MethodDescriptor<TangoRequest, TangoResponse> tangoMethod;
    public static volatile MethodDescriptor<UniformRequest, UniformResponse> uniformMethod;
    public static volatile MethodDescriptor<VictorRequest, VictorResponse> victorMethod;
    public static volatile MethodDescriptor<WhiskeyRequest, WhiskeyResponse> whiskeyMethod;
    public static volatile MethodDescriptor<XrayRequest, XrayResponse> xrayMethod;
    public static volatile MethodDescriptor<EmptyMessage3, EmptyMessage3Response> emptyMessage3Method;
    public static volatile MethodDescriptor<YankeeRequest, YankeeResponse> yankeeMethod;
    public static volatile MethodDescriptor<ZuluRequest, ZuluResponse> zuluMethod;

    public static final class AppsServiceStub extends io.grpc.stub.AbstractAsyncStub<AppsServiceStub> {
        public AppsServiceStub(ManagedChannel managedChannel, CallOptions callOptions) {
            super(managedChannel, callOptions);
        }
    }

    public static MethodDescriptor<EmptyMessage4, Insights> getAppsMethod() {
        MethodDescriptor<EmptyMessage4, Insights> methodDescriptor = appsMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = appsMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<EmptyMessage4, Insights> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(EmptyMessage4.getInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(Insights.getDefaultInstance());
                    methodDescriptor = builder.build();
                    appsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    public static MethodDescriptor<PingRequest, ProductMeta> getPingMethod() {
        MethodDescriptor<PingRequest, ProductMeta> methodDescriptor = pingMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = pingMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<PingRequest, ProductMeta> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "Ping");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(PingRequest.getDefaultInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(ProductMeta.getDefaultInstance());
                    methodDescriptor = builder.build();
                    pingMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
