/*
 * Client-side plumbing for a gRPC service where each call sends one protobuf-lite request and gets
 * back one response. A caller creates AppsServiceStub over a Channel and calls one of its RPC
 * methods with a request message and a StreamObserver. That method fetches the matching
 * MethodDescriptor from a static getter, opens a ClientCall on the stub's channel with the stub's
 * CallOptions, and passes it to ClientCalls.asyncUnaryCall, which later delivers the reply or the
 * error to the observer. The getters share the public static volatile descriptor fields and one
 * lock, the class object, and most of them delegate construction to the private unary helper. No
 * call order is needed: any getter may run first, from any thread.
 */
package app.billing;

import io.grpc.Channel;
import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * Descriptors and async stub of the unary gRPC service clearvpn.apps.AppsService. Each
 * descriptor is built once on first use; the RPC helpers that build one themselves store it in
 * the same field under the same class lock.
 */
public final class AppsServiceGrpc {
    /**
     * Every descriptor's full name is this text, a slash and the method's wire name, so the server
     * must expose its service under exactly this string. getConnectMethod and getPingMethod write
     * the same text as a literal instead of reading this constant, so renaming it here leaves
     * those two unchanged.
     */
    public static final String SERVICE_NAME = "clearvpn.apps.AppsService";

    /**
     * Each field from here down caches one descriptor and stays null until its getter first runs.
     * Being volatile lets a thread that sees a non-null reference also see the fully built
     * descriptor, which each getter's unlocked first read relies on. Field names do not always
     * match the RPC they hold, so find the getter that reads a field before changing it. A getter
     * returns whatever non-null value it finds as is, so assigning a field replaces the descriptor
     * for every later call.
     */
    public static volatile MethodDescriptor<EmptyRequest, GuestCredentials> createGuestAccountMethod;
    public static volatile MethodDescriptor<GuestId, AuthTokens> signInWithGuestAccountMethod;
    public static volatile MethodDescriptor<SignInRequest, TokenPair> signInMethod;
    public static volatile MethodDescriptor<SignUpRequest, AuthTokens3> signUpMethod;
    public static volatile MethodDescriptor<SignOutRequest, EmptyMessage> signOutMethod;
    public static volatile MethodDescriptor<ClearRequest, TokenPair> oauthSignInMethod;
    public static volatile MethodDescriptor<RegistrationRequest, RegistrationResponse> diiaLoginMethod;
    public static volatile MethodDescriptor<EmailUpdate, EmptyResult> requestOneTimeCodeMethod;
    public static volatile MethodDescriptor<OneTimeCodeAuth, TokenPair> shortcutMethod;
    public static volatile MethodDescriptor<AuthRequest, TokenPair> upgradeGuestAccountMethod;
    public static volatile MethodDescriptor<EmptyMessage2, EmptyMessage5> resendVerificationEmailMethod;
    public static volatile MethodDescriptor<EmailUpdate, com.google.protobuf.Empty> accountMethod;
    public static volatile MethodDescriptor<PermTokenRequest, AuthTokens2> settingsMethod;
    public static volatile MethodDescriptor<EmptyMessage, PermanentTokenResponse> groupMethod;
    public static volatile MethodDescriptor<RefreshRequest, SessionTokens> refreshSessionMethod;
    public static volatile MethodDescriptor<PaymentDataOptions, UserProfileResponse> getProfileMethod;
    public static volatile MethodDescriptor<EmptyRequest2, ProfileLink> getProfileLinkMethod;
    public static volatile MethodDescriptor<NewsletterPreference, EmptyResponse> sessionMethod;
    public static volatile MethodDescriptor<RefreshToken, TerminationInfo> accountDeletionMethod;
    public static volatile MethodDescriptor<RemoveDeviceRequest, EmptyMessage3> protocolMethod;
    public static volatile MethodDescriptor<StoreReceipt, Session> restoreAccountByStoreReceiptMethod;
    public static volatile MethodDescriptor<RenewSubscriptionRequest, EmptyResponse2> renewSubscriptionMethod;
    public static volatile MethodDescriptor<ReceiptRequest, EmptyResponse2> registerPurchaseMethod;
    public static volatile MethodDescriptor<AppIdentityRequest, AppProductsResponse> getAppProductsMethod;
    public static volatile MethodDescriptor<Purchase2, ProductResponse> getProductMethod;
    public static volatile MethodDescriptor<ListProductsRequest, AppProductsResponse> getProductsMethod;
    public static volatile MethodDescriptor<EmptyResponse2, Link> getLinkMethod;
    public static volatile MethodDescriptor<FilterConfig, ShortcutsResponse> pickAllShortcutsV4Method;
    /**
     * The explicit null is the same as the default. This field holds the GetGeoIp descriptor and
     * is filled by getConnectMethod.
     */
    public static volatile MethodDescriptor<EmptyMessage4, Insights> appsMethod = null;
    /**
     * The explicit null is the same as the default. This field is filled by getPingMethod, which
     * builds its descriptor without the unary helper.
     */
    public static volatile MethodDescriptor<PingRequest, PingResponse> pingMethod = null;
    public static volatile MethodDescriptor<ConnectionReport, IssueResponse> reportIssueMethod;

    /**
     * Asynchronous stub: each RPC method returns at once, and the outcome arrives later on the
     * observer passed in. A stub never changes its channel or options. The with... methods
     * inherited from the grpc stub base class create a changed copy through build.
     */
    public static final class AppsServiceStub extends io.grpc.stub.AbstractAsyncStub<AppsServiceStub> {
        /**
         * The base class keeps the channel and options, and getChannel and getCallOptions read
         * them back on every call. A deadline or other option set here therefore applies to each
         * call made through this instance.
         */
        public AppsServiceStub(Channel managedChannel, CallOptions callOptions) {
            super(managedChannel, callOptions);
        }

        /**
         * The stub base class calls this when a with... method derives a new stub, so the copy
         * keeps this concrete type. It returns a fresh instance, so the original stub keeps its
         * own options.
         */
        @Override
        protected AppsServiceStub build(Channel channel, CallOptions callOptions) {
            return new AppsServiceStub(channel, callOptions);
        }

        /**
         * Sends an EmptyRequest as CreateGuestAccount. asyncUnaryCall sends the single message and
         * half-closes the call. The observer then gets one GuestCredentials through onNext
         * followed by onCompleted, or only onError if the call fails. Each invocation opens a new
         * ClientCall, so calls made back to back run concurrently and their replies may arrive in
         * any order.
         */
        public void createGuestAccount(EmptyRequest request, StreamObserver<GuestCredentials> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getCreateGuestAccountMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a GuestId as SignInWithGuestAccount and answers with AuthTokens, a different reply
         * type from the TokenPair returned by signIn.
         */
        public void signInWithGuestAccount(GuestId request, StreamObserver<AuthTokens> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getSignInWithGuestAccountMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends SignIn. Its TokenPair reply is the same type returned by oauthSignIn,
         * verifyOneTimeCode and upgradeGuestAccount, so one response handler can serve all four.
         */
        public void signIn(SignInRequest request, StreamObserver<TokenPair> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getSignInMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends SignUp and answers with AuthTokens3, which is not the TokenPair type that the
         * sign-in calls return.
         */
        public void signUp(SignUpRequest request, StreamObserver<AuthTokens3> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getSignUpMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends SignOut. The reply type EmptyMessage is also the request type of
         * generatePermanentTokenFromSession.
         */
        public void signOut(SignOutRequest request, StreamObserver<EmptyMessage> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getSignOutMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a ClearRequest under the wire name OauthSignIn and answers with a TokenPair.
         */
        public void oauthSignIn(ClearRequest request, StreamObserver<TokenPair> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getOauthSignInMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The wire name is DIIALogin, in exactly that letter case. gRPC matches method names
         * case-sensitively, so that exact string is what the server receives.
         */
        public void diiaLogin(RegistrationRequest request, StreamObserver<RegistrationResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getDiiaLoginMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends RequestOneTimeCode. resetPassword takes the same EmailUpdate request type, and
         * only the wire name tells the two calls apart.
         */
        public void requestOneTimeCode(EmailUpdate request, StreamObserver<EmptyResult> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRequestOneTimeCodeMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a OneTimeCodeAuth as VerifyOneTimeCode and answers with a TokenPair. The
         * descriptor is cached in the shortcutMethod field.
         */
        public void verifyOneTimeCode(OneTimeCodeAuth request, StreamObserver<TokenPair> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getVerifyOneTimeCodeMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends an AuthRequest as UpgradeGuestAccount. The reply is the same TokenPair type that
         * the sign-in calls use.
         */
        public void upgradeGuestAccount(AuthRequest request, StreamObserver<TokenPair> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getUpgradeGuestAccountMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends ResendVerificationEmail with distinct request and response types, EmptyMessage2
         * and EmptyMessage5.
         */
        public void resendVerificationEmail(EmptyMessage2 request, StreamObserver<EmptyMessage5> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getResendVerificationEmailMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends ResetPassword. The reply is the protobuf library's own Empty message, not one of
         * this package's types.
         */
        public void resetPassword(EmailUpdate request, StreamObserver<com.google.protobuf.Empty> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a PermTokenRequest as LoginByPermanentToken and answers with AuthTokens2.
         */
        public void loginByPermanentToken(PermTokenRequest request, StreamObserver<AuthTokens2> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getLoginByPermanentTokenMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends an EmptyMessage as GeneratePermanentTokenFromSession and answers with a
         * PermanentTokenResponse.
         */
        public void generatePermanentTokenFromSession(EmptyMessage request, StreamObserver<PermanentTokenResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGeneratePermanentTokenFromSessionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a RefreshRequest as RefreshSession and answers with SessionTokens.
         */
        public void refreshSession(RefreshRequest request, StreamObserver<SessionTokens> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRefreshSessionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends GetProfile, whose request type is PaymentDataOptions, and answers with a
         * UserProfileResponse.
         */
        public void getProfile(PaymentDataOptions request, StreamObserver<UserProfileResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetProfileMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends an EmptyRequest2 as GetProfileLink and answers with a ProfileLink.
         */
        public void getProfileLink(EmptyRequest2 request, StreamObserver<ProfileLink> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetProfileLinkMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a NewsletterPreference under the wire name UpdateAccountSettings and answers with
         * an EmptyResponse.
         */
        public void updateAccountSettings(NewsletterPreference request, StreamObserver<EmptyResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getUpdateAccountSettingsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a RefreshToken as AccountDeletion and answers with a TerminationInfo.
         */
        public void accountDeletion(RefreshToken request, StreamObserver<TerminationInfo> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getAccountDeletionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends RemoveDevice. The reply type EmptyMessage3 declares no fields, so success carries
         * no data beyond onNext followed by onCompleted.
         */
        public void removeDevice(RemoveDeviceRequest request, StreamObserver<EmptyMessage3> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRemoveDeviceMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The Java name differs from the wire name RestoreAccountByStoreReceipt. Build the
         * StoreReceipt through its builder; setStoreReceipt throws NullPointerException on a null
         * string. In the Session reply, getProfile returns the default Account when no profile was
         * sent.
         */
        public void restoreAccount(StoreReceipt request, StreamObserver<Session> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRestoreAccountByStoreReceiptMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a RenewSubscriptionRequest as RenewSubscription and answers with an
         * EmptyResponse2.
         */
        public void renewSubscription(RenewSubscriptionRequest request, StreamObserver<EmptyResponse2> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRenewSubscriptionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a ReceiptRequest as RegisterPurchase and answers with the same EmptyResponse2 type
         * as renewSubscription.
         */
        public void registerPurchase(ReceiptRequest request, StreamObserver<EmptyResponse2> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getRegisterPurchaseMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The Java name differs from the wire name GetAppProducts. The request is an
         * AppIdentityRequest.
         */
        public void listAppProducts(AppIdentityRequest request, StreamObserver<AppProductsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetAppProductsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a Purchase2 as GetProduct and answers with a single ProductResponse.
         */
        public void getProduct(Purchase2 request, StreamObserver<ProductResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetProductMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a ListProductsRequest as GetProducts. The reply is the same AppProductsResponse
         * type as listAppProducts, reached from a different request type.
         */
        public void getProducts(ListProductsRequest request, StreamObserver<AppProductsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetProductsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends GetLink. The request type is EmptyResponse2, the same type that renewSubscription
         * and registerPurchase return.
         */
        public void getLink(EmptyResponse2 request, StreamObserver<Link> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetLinkMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a FilterConfig as PickAllShortcutsV4. Its nested ProtocolFilter turns protocol
         * numbers this client does not know into VpnProtocol.UNRECOGNIZED instead of null. The
         * reply gives OauthProvider groups through getShortcutGroupsList and a long cache TTL
         * through getCacheTtl.
         */
        public void pickAllShortcutsV4(FilterConfig request, StreamObserver<ShortcutsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getPickAllShortcutsV4Method(), getCallOptions()), request, responseObserver);
        }

        /**
         * The Java name matches the wire name GetGeoIp, but the descriptor comes from
         * getConnectMethod. It sends an EmptyMessage4 and answers with Insights.
         */
        public void getGeoIp(EmptyMessage4 request, StreamObserver<Insights> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getConnectMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends Ping. PingRequest declares no fields, so PingRequest.getDefaultInstance() serves
         * as a complete request.
         */
        public void ping(PingRequest request, StreamObserver<PingResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getPingMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a ConnectionReport as ReportIssue and answers with an IssueResponse.
         */
        public void reportIssue(ConnectionReport request, StreamObserver<IssueResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getReportIssueMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Req and Resp are inferred from the two prototype messages, so a descriptor's type parameters
     * always match its marshallers. The prototypes only supply a parser and a type; their field
     * values are never sent.
     */
    private static <Req extends com.google.protobuf.MessageLite, Resp extends com.google.protobuf.MessageLite>
            MethodDescriptor<Req, Resp> unary(String methodName, Req request, Resp response) {
        // A new builder is made on each call. The getters call this only while holding the class
        // lock and only when their field is still null.
        MethodDescriptor.Builder<Req, Resp> builder = MethodDescriptor.newBuilder();
        // UNARY matches asyncUnaryCall, which sends one request and expects exactly one response.
        builder.setType(MethodDescriptor.MethodType.UNARY);
        // The name passed in becomes the part after the slash: "SignIn" gives SERVICE_NAME, a
        // slash, then SignIn.
        builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, methodName));
        // Flags calls of this method for sampling by gRPC's local tracing.
        builder.setSampledToLocalTracing(true);
        // ProtoLiteUtils.marshaller decodes bytes with the prototype's parser. Passing the default
        // instance of any other type would parse messages into the wrong class.
        builder.setRequestMarshaller(ProtoLiteUtils.marshaller(request));
        // Replies are decoded into Resp through that type's parser.
        builder.setResponseMarshaller(ProtoLiteUtils.marshaller(response));
        // build checks that the type, name and both marshallers are set; all four were set above.
        return builder.build();
    }

    /**
     * The first getter shows the pattern that each getter below repeats, differing only in the
     * field, the wire name and the prototypes.
     */
    public static MethodDescriptor<EmptyRequest, GuestCredentials> getCreateGuestAccountMethod() {
        // One volatile read into a local. Once the field is set, this is the only cost of a call.
        MethodDescriptor<EmptyRequest, GuestCredentials> methodDescriptor = createGuestAccountMethod;
        if (methodDescriptor == null) {
            // Every getter locks the same class object, so building any descriptor briefly blocks
            // the others.
            synchronized (AppsServiceGrpc.class) {
                // Read the field again, because another thread may have built and stored the
                // descriptor while this one waited for the lock. Without this, two threads could
                // each build their own.
                methodDescriptor = createGuestAccountMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("CreateGuestAccount", EmptyRequest.getDefaultInstance(), GuestCredentials.getDefaultInstance());
                    // Published only after build has returned, so unlocked readers never see a
                    // half-built descriptor.
                    createGuestAccountMethod = methodDescriptor;
                }
            }
        }
        // Returning the local avoids a second volatile read and returns the same object that was
        // checked.
        return methodDescriptor;
    }

    /**
     * Caches SignInWithGuestAccount in signInWithGuestAccountMethod.
     */
    public static MethodDescriptor<GuestId, AuthTokens> getSignInWithGuestAccountMethod() {
        MethodDescriptor<GuestId, AuthTokens> methodDescriptor = signInWithGuestAccountMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = signInWithGuestAccountMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("SignInWithGuestAccount", GuestId.getDefaultInstance(), AuthTokens.getDefaultInstance());
                    signInWithGuestAccountMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches SignIn in signInMethod. The request prototype is SignInRequest's default instance.
     */
    public static MethodDescriptor<SignInRequest, TokenPair> getSignInMethod() {
        MethodDescriptor<SignInRequest, TokenPair> methodDescriptor = signInMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = signInMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("SignIn", SignInRequest.getDefaultInstance(), TokenPair.getDefaultInstance());
                    signInMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches SignUp in signUpMethod, with AuthTokens3 as the response prototype.
     */
    public static MethodDescriptor<SignUpRequest, AuthTokens3> getSignUpMethod() {
        MethodDescriptor<SignUpRequest, AuthTokens3> methodDescriptor = signUpMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = signUpMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("SignUp", SignUpRequest.getDefaultInstance(), AuthTokens3.getDefaultInstance());
                    signUpMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches SignOut in signOutMethod. The EmptyMessage prototype also serves
     * getGeneratePermanentTokenFromSessionMethod.
     */
    public static MethodDescriptor<SignOutRequest, EmptyMessage> getSignOutMethod() {
        MethodDescriptor<SignOutRequest, EmptyMessage> methodDescriptor = signOutMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = signOutMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("SignOut", SignOutRequest.getDefaultInstance(), EmptyMessage.getDefaultInstance());
                    signOutMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches OauthSignIn in oauthSignInMethod, with ClearRequest as the request prototype.
     */
    public static MethodDescriptor<ClearRequest, TokenPair> getOauthSignInMethod() {
        MethodDescriptor<ClearRequest, TokenPair> methodDescriptor = oauthSignInMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = oauthSignInMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("OauthSignIn", ClearRequest.getDefaultInstance(), TokenPair.getDefaultInstance());
                    oauthSignInMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches DIIALogin in diiaLoginMethod. The letter case of the wire name matters.
     */
    public static MethodDescriptor<RegistrationRequest, RegistrationResponse> getDiiaLoginMethod() {
        MethodDescriptor<RegistrationRequest, RegistrationResponse> methodDescriptor = diiaLoginMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = diiaLoginMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("DIIALogin", RegistrationRequest.getDefaultInstance(), RegistrationResponse.getDefaultInstance());
                    diiaLoginMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RequestOneTimeCode in requestOneTimeCodeMethod, with the same EmailUpdate request
     * prototype as getResetPasswordMethod.
     */
    public static MethodDescriptor<EmailUpdate, EmptyResult> getRequestOneTimeCodeMethod() {
        MethodDescriptor<EmailUpdate, EmptyResult> methodDescriptor = requestOneTimeCodeMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = requestOneTimeCodeMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RequestOneTimeCode", EmailUpdate.getDefaultInstance(), EmptyResult.getDefaultInstance());
                    requestOneTimeCodeMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches VerifyOneTimeCode in the field named shortcutMethod, not in a field named after this
     * RPC.
     */
    public static MethodDescriptor<OneTimeCodeAuth, TokenPair> getVerifyOneTimeCodeMethod() {
        MethodDescriptor<OneTimeCodeAuth, TokenPair> methodDescriptor = shortcutMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = shortcutMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("VerifyOneTimeCode", OneTimeCodeAuth.getDefaultInstance(), TokenPair.getDefaultInstance());
                    shortcutMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches UpgradeGuestAccount in upgradeGuestAccountMethod.
     */
    public static MethodDescriptor<AuthRequest, TokenPair> getUpgradeGuestAccountMethod() {
        MethodDescriptor<AuthRequest, TokenPair> methodDescriptor = upgradeGuestAccountMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = upgradeGuestAccountMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("UpgradeGuestAccount", AuthRequest.getDefaultInstance(), TokenPair.getDefaultInstance());
                    upgradeGuestAccountMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches ResendVerificationEmail in resendVerificationEmailMethod, with EmptyMessage2 and
     * EmptyMessage5 as prototypes.
     */
    public static MethodDescriptor<EmptyMessage2, EmptyMessage5> getResendVerificationEmailMethod() {
        MethodDescriptor<EmptyMessage2, EmptyMessage5> methodDescriptor = resendVerificationEmailMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = resendVerificationEmailMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("ResendVerificationEmail", EmptyMessage2.getDefaultInstance(), EmptyMessage5.getDefaultInstance());
                    resendVerificationEmailMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches ResetPassword in the field named accountMethod. The response prototype is the
     * protobuf library's Empty.
     */
    public static MethodDescriptor<EmailUpdate, com.google.protobuf.Empty> getResetPasswordMethod() {
        MethodDescriptor<EmailUpdate, com.google.protobuf.Empty> methodDescriptor = accountMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = accountMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("ResetPassword", EmailUpdate.getDefaultInstance(), com.google.protobuf.Empty.getDefaultInstance());
                    accountMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches LoginByPermanentToken in the field named settingsMethod.
     */
    public static MethodDescriptor<PermTokenRequest, AuthTokens2> getLoginByPermanentTokenMethod() {
        MethodDescriptor<PermTokenRequest, AuthTokens2> methodDescriptor = settingsMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = settingsMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("LoginByPermanentToken", PermTokenRequest.getDefaultInstance(), AuthTokens2.getDefaultInstance());
                    settingsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GeneratePermanentTokenFromSession in the field named groupMethod.
     */
    public static MethodDescriptor<EmptyMessage, PermanentTokenResponse> getGeneratePermanentTokenFromSessionMethod() {
        MethodDescriptor<EmptyMessage, PermanentTokenResponse> methodDescriptor = groupMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = groupMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GeneratePermanentTokenFromSession", EmptyMessage.getDefaultInstance(), PermanentTokenResponse.getDefaultInstance());
                    groupMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RefreshSession in refreshSessionMethod.
     */
    public static MethodDescriptor<RefreshRequest, SessionTokens> getRefreshSessionMethod() {
        MethodDescriptor<RefreshRequest, SessionTokens> methodDescriptor = refreshSessionMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = refreshSessionMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RefreshSession", RefreshRequest.getDefaultInstance(), SessionTokens.getDefaultInstance());
                    refreshSessionMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetProfile in getProfileMethod. The request prototype is PaymentDataOptions.
     */
    public static MethodDescriptor<PaymentDataOptions, UserProfileResponse> getGetProfileMethod() {
        MethodDescriptor<PaymentDataOptions, UserProfileResponse> methodDescriptor = getProfileMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getProfileMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetProfile", PaymentDataOptions.getDefaultInstance(), UserProfileResponse.getDefaultInstance());
                    getProfileMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetProfileLink in getProfileLinkMethod.
     */
    public static MethodDescriptor<EmptyRequest2, ProfileLink> getGetProfileLinkMethod() {
        MethodDescriptor<EmptyRequest2, ProfileLink> methodDescriptor = getProfileLinkMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getProfileLinkMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetProfileLink", EmptyRequest2.getDefaultInstance(), ProfileLink.getDefaultInstance());
                    getProfileLinkMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches UpdateAccountSettings in the field named sessionMethod, with NewsletterPreference as
     * the request prototype.
     */
    public static MethodDescriptor<NewsletterPreference, EmptyResponse> getUpdateAccountSettingsMethod() {
        MethodDescriptor<NewsletterPreference, EmptyResponse> methodDescriptor = sessionMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = sessionMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("UpdateAccountSettings", NewsletterPreference.getDefaultInstance(), EmptyResponse.getDefaultInstance());
                    sessionMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches AccountDeletion in accountDeletionMethod, with RefreshToken as the request prototype.
     */
    public static MethodDescriptor<RefreshToken, TerminationInfo> getAccountDeletionMethod() {
        MethodDescriptor<RefreshToken, TerminationInfo> methodDescriptor = accountDeletionMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = accountDeletionMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("AccountDeletion", RefreshToken.getDefaultInstance(), TerminationInfo.getDefaultInstance());
                    accountDeletionMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RemoveDevice in the field named protocolMethod.
     */
    public static MethodDescriptor<RemoveDeviceRequest, EmptyMessage3> getRemoveDeviceMethod() {
        MethodDescriptor<RemoveDeviceRequest, EmptyMessage3> methodDescriptor = protocolMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = protocolMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RemoveDevice", RemoveDeviceRequest.getDefaultInstance(), EmptyMessage3.getDefaultInstance());
                    protocolMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RestoreAccountByStoreReceipt in restoreAccountByStoreReceiptMethod. The stub method
     * that uses it is named restoreAccount.
     */
    public static MethodDescriptor<StoreReceipt, Session> getRestoreAccountByStoreReceiptMethod() {
        MethodDescriptor<StoreReceipt, Session> methodDescriptor = restoreAccountByStoreReceiptMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = restoreAccountByStoreReceiptMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RestoreAccountByStoreReceipt", StoreReceipt.getDefaultInstance(), Session.getDefaultInstance());
                    restoreAccountByStoreReceiptMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RenewSubscription in renewSubscriptionMethod.
     */
    public static MethodDescriptor<RenewSubscriptionRequest, EmptyResponse2> getRenewSubscriptionMethod() {
        MethodDescriptor<RenewSubscriptionRequest, EmptyResponse2> methodDescriptor = renewSubscriptionMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = renewSubscriptionMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RenewSubscription", RenewSubscriptionRequest.getDefaultInstance(), EmptyResponse2.getDefaultInstance());
                    renewSubscriptionMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches RegisterPurchase in registerPurchaseMethod. It shares the EmptyResponse2 response
     * prototype with RenewSubscription.
     */
    public static MethodDescriptor<ReceiptRequest, EmptyResponse2> getRegisterPurchaseMethod() {
        MethodDescriptor<ReceiptRequest, EmptyResponse2> methodDescriptor = registerPurchaseMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = registerPurchaseMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("RegisterPurchase", ReceiptRequest.getDefaultInstance(), EmptyResponse2.getDefaultInstance());
                    registerPurchaseMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetAppProducts in getAppProductsMethod. It is used by the stub method
     * listAppProducts.
     */
    public static MethodDescriptor<AppIdentityRequest, AppProductsResponse> getGetAppProductsMethod() {
        MethodDescriptor<AppIdentityRequest, AppProductsResponse> methodDescriptor = getAppProductsMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getAppProductsMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetAppProducts", AppIdentityRequest.getDefaultInstance(), AppProductsResponse.getDefaultInstance());
                    getAppProductsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetProduct in getProductMethod, with Purchase2 as the request prototype.
     */
    public static MethodDescriptor<Purchase2, ProductResponse> getGetProductMethod() {
        MethodDescriptor<Purchase2, ProductResponse> methodDescriptor = getProductMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getProductMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetProduct", Purchase2.getDefaultInstance(), ProductResponse.getDefaultInstance());
                    getProductMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetProducts in getProductsMethod. Its response prototype is the same
     * AppProductsResponse as GetAppProducts.
     */
    public static MethodDescriptor<ListProductsRequest, AppProductsResponse> getGetProductsMethod() {
        MethodDescriptor<ListProductsRequest, AppProductsResponse> methodDescriptor = getProductsMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getProductsMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetProducts", ListProductsRequest.getDefaultInstance(), AppProductsResponse.getDefaultInstance());
                    getProductsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches GetLink in getLinkMethod. Here EmptyResponse2 is the request prototype rather than a
     * response.
     */
    public static MethodDescriptor<EmptyResponse2, Link> getGetLinkMethod() {
        MethodDescriptor<EmptyResponse2, Link> methodDescriptor = getLinkMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = getLinkMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("GetLink", EmptyResponse2.getDefaultInstance(), Link.getDefaultInstance());
                    getLinkMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches PickAllShortcutsV4 in pickAllShortcutsV4Method.
     */
    public static MethodDescriptor<FilterConfig, ShortcutsResponse> getPickAllShortcutsV4Method() {
        MethodDescriptor<FilterConfig, ShortcutsResponse> methodDescriptor = pickAllShortcutsV4Method;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = pickAllShortcutsV4Method;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("PickAllShortcutsV4", FilterConfig.getDefaultInstance(), ShortcutsResponse.getDefaultInstance());
                    pickAllShortcutsV4Method = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    // Its callers know this descriptor as the connect method.
    public static MethodDescriptor<EmptyMessage4, Insights> getConnectMethod() {
        // The cache field read here is appsMethod.
        MethodDescriptor<EmptyMessage4, Insights> methodDescriptor = appsMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = appsMethod;
                if (methodDescriptor == null) {
                    // Builds the descriptor inline instead of calling unary. Type, tracing flag
                    // and marshallers are set the same way, so the result has the same shape.
                    MethodDescriptor.Builder<EmptyMessage4, Insights> builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The literal equals SERVICE_NAME, so the full name is that service name, a
                    // slash and GetGeoIp.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "GetGeoIp"));
                    builder.setSampledToLocalTracing(true);
                    // The request prototype comes from EmptyMessage4.getInstance() rather than a
                    // getDefaultInstance call.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage4.getInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(Insights.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    appsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    public static MethodDescriptor<PingRequest, PingResponse> getPingMethod() {
        MethodDescriptor<PingRequest, PingResponse> methodDescriptor = pingMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = pingMethod;
                if (methodDescriptor == null) {
                    // Built inline like getConnectMethod rather than through unary, with the same
                    // unary settings.
                    MethodDescriptor.Builder<PingRequest, PingResponse> builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The service name is again a literal matching SERVICE_NAME, followed by the
                    // wire name Ping.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "Ping"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(PingRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(PingResponse.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    pingMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Caches ReportIssue in reportIssueMethod, with ConnectionReport and IssueResponse as
     * prototypes.
     */
    public static MethodDescriptor<ConnectionReport, IssueResponse> getReportIssueMethod() {
        MethodDescriptor<ConnectionReport, IssueResponse> methodDescriptor = reportIssueMethod;
        if (methodDescriptor == null) {
            synchronized (AppsServiceGrpc.class) {
                methodDescriptor = reportIssueMethod;
                if (methodDescriptor == null) {
                    methodDescriptor = unary("ReportIssue", ConnectionReport.getDefaultInstance(), IssueResponse.getDefaultInstance());
                    reportIssueMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
