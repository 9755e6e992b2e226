// Stand-in backend replacement: a small working clearvpn.apps.AppsService on 127.0.0.1 for tests
// and local runs (in-memory accounts, sessions, devices, one-time codes, receipts; shortcut groups,
// products and an address table from backend/backend-data.json). It serves the app's own method
// descriptors from app.billing.AppsServiceGrpc.
package backend;

import app.billing.AccountState;
import app.billing.AccountType;
import app.billing.AppsServiceGrpc;
import app.billing.ConnectionReport;
import app.billing.ProductType;
import app.billing.Role;
import app.billing.ShortcutType;
import app.billing.ShortcutsAccess;
import app.billing.SubscriptionVendor;
import app.billing.VpnProtocol;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Grpc;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer implements AutoCloseable {
    private static final Context.Key<Metadata> HEADERS = Context.key("headers");
    private static final Context.Key<SocketAddress> REMOTE = Context.key("remote");
    private static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

    private final JsonObject data;
    private final int deviceLimit;
    private final Server server;
    private final SecureRandom random = new SecureRandom();
    private boolean printCodes;

    private final Map<String, Account> byEmail = new HashMap<>(), byGuestId = new HashMap<>();
    private final Map<String, Account> byReceipt = new HashMap<>(), byPermanentToken = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<ConnectionReport> issues = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();

    private static final class Account {
        final String id = "acc-" + UUID.randomUUID();
        final long created = System.currentTimeMillis();
        final Map<String, String[]> devices = new LinkedHashMap<>(); // id -> name, model, platform
        String guestId, email, password, subscriptionId, sku;
        boolean emailVerified, newsletters, renewable;
        long subscriptionEnd, terminationDate;
        JsonObject product;
    }

    private static final class Session {
        Account account;
        String deviceId, access, refresh;
        long accessEnd, refreshEnd;
    }

    private interface Handler<Q> {
        Wire handle(Q request, Wire.Read fields);
    }

    /** Starts the server on 127.0.0.1 and the given port (0 picks a free one). */
    public BackendServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        deviceLimit = data.get("deviceLimit").getAsInt();
        ServerInterceptor context = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
                Context c = Context.current().withValues(HEADERS, headers, REMOTE, call.getAttributes().get(Grpc.TRANSPORT_ATTR_REMOTE_ADDR));
                return Contexts.interceptCall(c, call, headers, next);
            }
        };
        server = OkHttpServerBuilder.forPort(new InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(service(), context)).build().start();
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() {
        server.shutdownNow();
    }

    /** The last one-time code issued for the email (what the server would have mailed). */
    public synchronized String issuedCode(String email) {
        return codes.get(email.trim().toLowerCase());
    }

    public synchronized List<ConnectionReport> reportedIssues() {
        return new ArrayList<>(issues);
    }

    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 50051);
        backend.printCodes = true;
        System.out.println("Backend stand-in listening on 127.0.0.1:" + backend.port());
        backend.server.awaitTermination();
    }

    private ServerServiceDefinition service() {
        ServerServiceDefinition.Builder b = ServerServiceDefinition.builder(AppsServiceGrpc.SERVICE_NAME);
        add(b, AppsServiceGrpc.getCreateGuestAccountMethod(), (q, r) -> {
            Account a = new Account();
            a.guestId = "guest-" + UUID.randomUUID();
            byGuestId.put(a.guestId, a);
            Session s = open(a);
            return new Wire().str(1, a.guestId).str(2, s.access).str(3, s.refresh);
        });
        add(b, AppsServiceGrpc.getSignInWithGuestAccountMethod(), (q, r) -> {
            Account a = byGuestId.get(r.str(1));
            if (a == null) throw error(Status.UNAUTHENTICATED, "unknown guest account");
            Session s = open(live(a));
            return new Wire().str(1, a.guestId).str(2, s.access).str(3, s.refresh);
        });
        add(b, AppsServiceGrpc.getSignInMethod(), (q, r) -> {
            Account a = byEmail.get(r.str(1).trim().toLowerCase());
            if (a == null || a.password == null || !a.password.equals(r.str(2))) throw error(Status.UNAUTHENTICATED, "wrong email or password");
            return tokens(open(live(a)));
        });
        add(b, AppsServiceGrpc.getSignUpMethod(), (q, r) -> tokens(open(signUp(null, r))));
        add(b, AppsServiceGrpc.getSignOutMethod(), (q, r) -> {
            Session s = byRefresh.containsKey(r.str(2)) ? byRefresh.get(r.str(2)) : auth();
            // Sign-out type 0 ends this session; any other (global) ends every session of the account.
            for (Session other : new ArrayList<>(byAccess.values())) {
                if (other == s || (r.num(1) != 0 && other.account == s.account)) end(other);
            }
            return null;
        });
        add(b, AppsServiceGrpc.getOauthSignInMethod(), (q, r) -> tokens(open(live(oauth(r)))));
        add(b, AppsServiceGrpc.getDiiaLoginMethod(), (q, r) ->
                new Wire().str(1, "diia://localhost/auth?account=" + auth().account.id + "&request=" + UUID.randomUUID()));
        add(b, AppsServiceGrpc.getRequestOneTimeCodeMethod(), (q, r) -> {
            issueCode(r.str(1));
            return null;
        });
        add(b, AppsServiceGrpc.getVerifyOneTimeCodeMethod(), (q, r) -> {
            checkCode(r.str(2), r.str(1));
            Account a = emailAccount(r.str(2));
            a.emailVerified = true;
            return tokens(open(live(a)));
        });
        add(b, AppsServiceGrpc.getUpgradeGuestAccountMethod(), (q, r) -> {
            Session s = auth();
            if (s.account.guestId == null) throw error(Status.FAILED_PRECONDITION, "not a guest account");
            if (r.has(1)) signUp(s.account, r.msg(1));
            else if (r.has(2)) attachEmail(s.account, oauthEmail(r.msg(2)), true);
            else if (r.has(3)) {
                checkCode(r.msg(3).str(2), r.msg(3).str(1));
                attachEmail(s.account, r.msg(3).str(2), true);
            } else throw error(Status.INVALID_ARGUMENT, "credentials required");
            return tokens(rotate(s));
        });
        add(b, AppsServiceGrpc.getResendVerificationEmailMethod(), (q, r) -> {
            Account a = auth().account;
            if (a.email == null) throw error(Status.FAILED_PRECONDITION, "no email on the account");
            issueCode(a.email);
            return null;
        });
        add(b, AppsServiceGrpc.getResetPasswordMethod(), (q, r) -> {
            passwordResets.add(r.str(1).trim().toLowerCase());
            return null;
        });
        add(b, AppsServiceGrpc.getLoginByPermanentTokenMethod(), (q, r) -> {
            Account a = byPermanentToken.get(r.str(1));
            if (a == null) throw error(Status.UNAUTHENTICATED, "unknown permanent token");
            return tokens(open(live(a)));
        });
        add(b, AppsServiceGrpc.getGeneratePermanentTokenFromSessionMethod(), (q, r) -> new Wire().str(1, permanentToken(auth().account)));
        add(b, AppsServiceGrpc.getRefreshSessionMethod(), (q, r) -> {
            Session s = byRefresh.get(r.str(1));
            if (s == null || s.refreshEnd < System.currentTimeMillis()) throw error(Status.UNAUTHENTICATED, "refresh token expired or unknown");
            live(s.account);
            return tokens(rotate(s));
        });
        add(b, AppsServiceGrpc.getGetProfileMethod(), (q, r) -> new Wire().msg(1, profile(auth().account)));
        add(b, AppsServiceGrpc.getGetProfileLinkMethod(), (q, r) ->
                new Wire().str(1, data.get("profileLink").getAsString() + "?token=" + permanentToken(auth().account)));
        add(b, AppsServiceGrpc.getUpdateAccountSettingsMethod(), (q, r) -> {
            auth().account.newsletters = r.bool(1);
            return null;
        });
        add(b, AppsServiceGrpc.getAccountDeletionMethod(), (q, r) -> {
            Session s = auth();
            Session named = byRefresh.get(r.str(1));
            if (!r.str(1).isEmpty() && (named == null || named.account != s.account)) throw error(Status.INVALID_ARGUMENT, "refresh token of another session");
            s.account.terminationDate = System.currentTimeMillis() + 30 * DAY;
            return new Wire().time(1, s.account.terminationDate);
        });
        add(b, AppsServiceGrpc.getRemoveDeviceMethod(), (q, r) -> {
            Account a = auth().account;
            if (a.devices.remove(r.str(1)) == null) throw error(Status.NOT_FOUND, "unknown device");
            for (Session s : new ArrayList<>(byAccess.values())) if (s.account == a && s.deviceId.equals(r.str(1))) end(s);
            return null;
        });
        add(b, AppsServiceGrpc.getRestoreAccountByStoreReceiptMethod(), (q, r) -> {
            Account a = byReceipt.get(r.str(1));
            if (a == null) throw error(Status.NOT_FOUND, "no account for this receipt");
            Session s = open(live(a));
            return new Wire().str(1, s.access).str(2, s.refresh).str(3, a.guestId).msg(4, profile(a));
        });
        add(b, AppsServiceGrpc.getRenewSubscriptionMethod(), (q, r) -> {
            Account a = auth().account;
            if (a.subscriptionId == null || !a.subscriptionId.equals(r.str(1))) throw error(Status.NOT_FOUND, "unknown subscription");
            a.renewable = true; // turns auto-renewal back on; the paid period itself comes only from a receipt
            return null;
        });
        add(b, AppsServiceGrpc.getRegisterPurchaseMethod(), (q, r) -> {
            registerReceipt(auth().account, r.str(2));
            return null;
        });
        add(b, AppsServiceGrpc.getGetAppProductsMethod(), (q, r) -> products());
        add(b, AppsServiceGrpc.getGetProductsMethod(), (q, r) -> products());
        add(b, AppsServiceGrpc.getGetProductMethod(), (q, r) -> {
            for (JsonElement p : data.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("sku").getAsString().equals(r.str(1))) return new Wire().msg(1, product(p.getAsJsonObject()));
            }
            throw error(Status.NOT_FOUND, "unknown product");
        });
        add(b, AppsServiceGrpc.getGetLinkMethod(), (q, r) -> new Wire().str(1, data.get("link").getAsString()));
        add(b, AppsServiceGrpc.getPickAllShortcutsV4Method(), (q, r) -> shortcuts(r.msg(1).nums(2)));
        add(b, AppsServiceGrpc.getConnectMethod(), (q, r) -> geoIp());
        add(b, AppsServiceGrpc.getPingMethod(), (q, r) -> null);
        add(b, AppsServiceGrpc.getReportIssueMethod(), (q, r) -> {
            issues.add(q);
            return null;
        });
        return b.build();
    }

    /** Registers a unary handler; a null reply stands for the empty response message. */
    @SuppressWarnings("unchecked")
    private <Q, R> void add(ServerServiceDefinition.Builder b, MethodDescriptor<Q, R> method, Handler<Q> handler) {
        R prototype = ((MethodDescriptor.PrototypeMarshaller<R>) method.getResponseMarshaller()).getMessagePrototype();
        b.addMethod(method, ServerCalls.asyncUnaryCall((request, reply) -> {
            R response;
            try {
                synchronized (this) {
                    Wire w = handler.handle(request, new Wire.Read((MessageLite) request));
                    response = (R) (w == null ? new Wire() : w).as((MessageLite) prototype);
                }
            } catch (StatusRuntimeException e) {
                reply.onError(e);
                return;
            }
            reply.onNext(response);
            reply.onCompleted();
        }));
    }

    private static StatusRuntimeException error(Status status, String message) {
        return status.withDescription(message).asRuntimeException();
    }

    private static String header(String... names) {
        Metadata headers = HEADERS.get();
        for (String name : names) {
            String v = headers == null ? null : headers.get(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER));
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** The session of the "authorization" header's access token (the app sends it bare; "Bearer " is accepted too). */
    private Session auth() {
        String token = header("authorization");
        if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || s.accessEnd < System.currentTimeMillis()) throw error(Status.UNAUTHENTICATED, "access token expired or unknown");
        live(s.account);
        return s;
    }

    /** An account marked for deletion answers as the app's ErrorMatcher.isAccountDeleted expects. */
    private static Account live(Account a) {
        if (a.terminationDate != 0) throw error(Status.PERMISSION_DENIED, "delete account");
        return a;
    }

    /** Opens a session on the calling device, registering the device within the account's limit. */
    private Session open(Account a) {
        String id = header("device-uuid", "x-device-id");
        if (id == null) id = "device-" + UUID.randomUUID();
        if (!a.devices.containsKey(id) && a.devices.size() >= deviceLimit) throw error(Status.RESOURCE_EXHAUSTED, "device limit");
        String name = header("device-name", "x-device-name");
        a.devices.put(id, new String[]{name == null ? "Device " + (a.devices.size() + 1) : name, header("device-model"), header("platform")});
        Session s = new Session();
        s.account = a;
        s.deviceId = id;
        return rotate(s);
    }

    private Session rotate(Session s) {
        end(s);
        s.access = "at-" + UUID.randomUUID();
        s.refresh = "rt-" + UUID.randomUUID();
        s.accessEnd = System.currentTimeMillis() + HOUR;
        s.refreshEnd = System.currentTimeMillis() + 30 * DAY;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    private void end(Session s) {
        if (s.access != null) byAccess.remove(s.access);
        if (s.refresh != null) byRefresh.remove(s.refresh);
    }

    private static Wire tokens(Session s) {
        return new Wire().str(1, s.access).str(2, s.refresh);
    }

    private void issueCode(String email) {
        email = email.trim().toLowerCase();
        if (!email.contains("@")) throw error(Status.INVALID_ARGUMENT, "invalid email");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        if (printCodes) System.out.println("One-time code for " + email + ": " + code);
    }

    /** A code is good once: the last one issued for the email. */
    private void checkCode(String email, String code) {
        email = email.trim().toLowerCase();
        if (code.isEmpty() || !code.equals(codes.get(email))) throw error(Status.INVALID_ARGUMENT, "invalid code");
        codes.remove(email);
    }

    private Account emailAccount(String email) {
        email = email.trim().toLowerCase();
        Account a = byEmail.get(email);
        if (a == null) attachEmail(a = new Account(), email, false);
        return a;
    }

    private void attachEmail(Account a, String email, boolean verified) {
        email = email.trim().toLowerCase();
        if (byEmail.containsKey(email) && byEmail.get(email) != a) throw error(Status.ALREADY_EXISTS, "email already registered");
        byEmail.put(email, a);
        if (a.guestId != null) byGuestId.remove(a.guestId);
        a.guestId = null;
        a.email = email;
        a.emailVerified |= verified;
    }

    /** Sign-up fields: email 1, password 2, newsletters 3, code 6. Without a code the email waits for verification. */
    private Account signUp(Account guest, Wire.Read r) {
        String email = r.str(1).trim().toLowerCase();
        if (!email.contains("@") || r.str(2).isEmpty()) throw error(Status.INVALID_ARGUMENT, "email and password required");
        Account existing = byEmail.get(email);
        if (existing != null && (existing.password != null || r.str(6).isEmpty())) throw error(Status.ALREADY_EXISTS, "email already registered");
        if (!r.str(6).isEmpty()) checkCode(email, r.str(6));
        Account a = guest != null ? guest : existing != null ? existing : new Account();
        attachEmail(a, email, !r.str(6).isEmpty());
        a.password = r.str(2);
        a.newsletters = r.bool(3);
        if (!a.emailVerified) issueCode(email);
        return a;
    }

    /** Any non-empty OAuth token stands for the provider's sign-in; the account is keyed by its email (field 6). */
    private static String oauthEmail(Wire.Read r) {
        if (r.str(1).isEmpty() && r.str(3).isEmpty()) throw error(Status.UNAUTHENTICATED, "oauth token required");
        if (!r.str(6).contains("@")) throw error(Status.INVALID_ARGUMENT, "oauth email required");
        return r.str(6);
    }

    private Account oauth(Wire.Read r) {
        Account a = emailAccount(oauthEmail(r));
        a.emailVerified = true;
        return a;
    }

    private String permanentToken(Account a) {
        String token = "pt-" + UUID.randomUUID();
        byPermanentToken.put(token, a);
        return token;
    }

    /** A receipt activates the product whose sku it names (as is, or Base64-encoded). */
    private void registerReceipt(Account a, String receipt) {
        if (receipt.isEmpty()) throw error(Status.INVALID_ARGUMENT, "receipt required");
        if (byReceipt.containsKey(receipt) && byReceipt.get(receipt) != a) throw error(Status.ALREADY_EXISTS, "receipt registered to another account");
        String text = receipt;
        try {
            text += new String(Base64.getMimeDecoder().decode(receipt.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            // a plain receipt
        }
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!text.contains(product.get("sku").getAsString())) continue;
            if (byReceipt.get(receipt) != a) { // a receipt counts once
                a.subscriptionEnd = System.currentTimeMillis() + product.get("months").getAsInt() * 30 * DAY;
            }
            byReceipt.put(receipt, a);
            a.product = product;
            a.sku = product.get("sku").getAsString();
            a.subscriptionId = "sub-" + Integer.toHexString(receipt.hashCode());
            a.renewable = true;
            return;
        }
        throw error(Status.INVALID_ARGUMENT, "receipt names no known product");
    }

    private Wire profile(Account a) {
        boolean active = a.subscriptionEnd > System.currentTimeMillis();
        AccountType type = a.guestId != null ? AccountType.AccountType_guest : active ? AccountType.AccountType_subscription : AccountType.AccountType_free;
        AccountState state = active ? AccountState.AccountState_active : a.product != null ? AccountState.AccountState_expired : AccountState.AccountState_new_account;
        Wire w = new Wire().str(1, a.id).str(3, a.email).bool(4, a.emailVerified)
                .num(8, type.getNumber()).num(9, state.getNumber()).bool(10, a.email != null).bool(12, a.password != null)
                .msg(13, new Wire().bool(1, a.newsletters)).bool(14, a.email != null && !a.emailVerified)
                .bool(20, a.terminationDate != 0).time(24, a.created).num(26, deviceLimit)
                .num(27, (a.guestId != null ? Role.Role_guest : Role.Role_user).getNumber());
        // A signed-up account's referral link carries its id; no sign-up through a link is recorded here, so the count stays 0.
        if (a.guestId == null) w.msg(21, new Wire().str(1, data.get("referralLink").getAsString() + "/" + a.id).num(3, data.get("referralLimit").getAsInt()));
        for (Map.Entry<String, String[]> d : a.devices.entrySet()) {
            w.msg(7, new Wire().str(1, d.getKey()).str(2, d.getValue()[0]).str(3, d.getValue()[2]).str(4, d.getValue()[1]));
        }
        if (a.product != null) {
            w.msg(6, new Wire().str(1, a.product.get("title").getAsString()).time(2, a.subscriptionEnd).bool(3, active)
                    .num(4, SubscriptionVendor.SubscriptionVendor_android.getNumber()).bool(5, active && a.renewable).bool(6, a.renewable)
                    .str(7, a.subscriptionId).str(8, a.sku).msg(9, price(a.product)).time(10, a.renewable ? a.subscriptionEnd : 0));
        }
        return w;
    }

    private static Map<String, String> en(JsonObject o, String key) {
        return o.has(key) ? Map.of("en", o.get(key).getAsString()) : Map.of();
    }

    private static Wire price(JsonObject product) {
        return new Wire().num(1, product.get("amount").getAsLong()).str(2, product.get("currency").getAsString());
    }

    private static Wire product(JsonObject p) {
        long perMonth = p.get("amount").getAsLong() / p.get("months").getAsLong();
        Wire info = new Wire().map(1, en(p, "title")).msg(8, price(p)).msg(12, price(p))
                .msg(13, new Wire().num(1, perMonth).str(2, p.get("currency").getAsString()));
        Wire w = new Wire().str(1, p.get("id").getAsString()).str(2, p.get("sku").getAsString())
                .num(3, ProductType.ProductType_subscription.getNumber()).msg(5, info).bool(6, p.get("best").getAsBoolean());
        for (JsonElement benefit : p.getAsJsonArray("benefits")) w.msg(4, new Wire().map(1, Map.of("en", benefit.getAsString())));
        return w;
    }

    private Wire products() {
        Wire w = new Wire();
        for (JsonElement p : data.getAsJsonArray("products")) w.msg(1, product(p.getAsJsonObject()));
        return w;
    }

    /** Shortcut groups from the data file; a protocol filter keeps only nodes offering one of its protocols. */
    private Wire shortcuts(List<Long> protocols) {
        Wire response = new Wire().num(2, data.get("cacheTtl").getAsLong());
        for (JsonElement g : data.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            Wire gw = new Wire().str(1, group.get("id").getAsString()).map(2, en(group, "title")).map(3, en(group, "description"))
                    .num(8, ShortcutsAccess.valueOf(group.get("access").getAsString()).getNumber())
                    .num(13, ShortcutType.valueOf(group.get("type").getAsString()).getNumber()).str(14, group.get("slug").getAsString());
            for (JsonElement s : group.getAsJsonArray("shortcuts")) {
                JsonObject shortcut = s.getAsJsonObject();
                Wire sw = new Wire().str(1, shortcut.get("id").getAsString()).map(2, en(shortcut, "title")).map(3, en(shortcut, "description"))
                        .num(5, ShortcutsAccess.valueOf(shortcut.get("access").getAsString()).getNumber()).str(7, shortcut.get("slug").getAsString());
                for (JsonElement n : shortcut.getAsJsonArray("nodes")) {
                    JsonObject node = n.getAsJsonObject();
                    Wire nw = new Wire().str(1, node.get("id").getAsString()).str(2, node.get("host").getAsString())
                            .msg(3, new Wire().str(1, node.get("country").getAsString()).map(2, en(node, "city"))
                                    .dbl(3, node.get("lat").getAsDouble()).dbl(4, node.get("lon").getAsDouble()))
                            .num(8, node.get("load").getAsLong()).num(9, node.get("capacity").getAsLong());
                    boolean any = false;
                    for (Map.Entry<String, JsonElement> p : node.getAsJsonObject("protocols").entrySet()) {
                        int number = VpnProtocol.valueOf(p.getKey()).getNumber();
                        if (!protocols.isEmpty() && !protocols.contains((long) number)) continue;
                        nw.msg(4, new Wire().num(6, p.getValue().getAsLong()).num(7, number));
                        any = true;
                    }
                    if (any) sw.msg(9, nw);
                }
                gw.msg(10, sw);
            }
            response.msg(1, gw);
        }
        return response;
    }

    /** The caller's address from the transport; loopback gets a fixed "local" entry, others a prefix-table country. */
    private Wire geoIp() {
        SocketAddress remote = REMOTE.get();
        InetAddress address = remote instanceof InetSocketAddress ? ((InetSocketAddress) remote).getAddress() : null;
        String ip = address == null ? "" : address.getHostAddress();
        Wire w = new Wire().str(6, ip);
        if (address != null && address.isLoopbackAddress()) {
            return w.msg(1, new Wire().str(1, "ZZ").map(2, Map.of("en", "Local network")))
                    .msg(4, new Wire().map(2, Map.of("en", "localhost"))).msg(5, new Wire().str(3, "loopback").str(4, "local"));
        }
        for (JsonElement e : data.getAsJsonArray("geo")) {
            JsonObject row = e.getAsJsonObject();
            if (ip.startsWith(row.get("prefix").getAsString())) {
                return w.msg(1, new Wire().str(1, row.get("country").getAsString()).map(2, en(row, "name"))).msg(4, new Wire().map(2, en(row, "city")));
            }
        }
        return w;
    }
}
