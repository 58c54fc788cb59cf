// Test stand-in: an in-memory replacement of the real Weltanor REST backend and of the hosted
// Pusher service, for the app's tests only. Not production code.
package io.weltanor.android.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.weltanor.android.stubs.BackendData.Change;
import io.weltanor.android.stubs.BackendData.Organisation;
import io.weltanor.android.stubs.BackendData.Resident;
import io.weltanor.android.stubs.BackendData.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * REST backend (JDK HttpServer) plus Pusher-protocol WebSocket server, both on 127.0.0.1 and free
 * ports. Usage: {@code new BackendReplacement(key, secret).start(); backend.pointAppHere();}.
 */
public final class BackendReplacement {

    /** Thrown by handlers to answer with a status code and {"detail": message}. */
    @SuppressWarnings("serial")
    private static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** A JSON (or empty, for null body) answer. */
    private record Reply(int status, JsonObject body) {}

    private record AccessToken(long userId, long expiresAtMillis) {}

    private static final Pattern RESIDENT = Pattern.compile("/v1/residents/(-?\\d+)/");
    private static final Pattern RESIDENT_CHANGES = Pattern.compile("/v1/residents/(-?\\d+)/changes/");
    private static final Pattern CHANGE = Pattern.compile("/v1/residents/changes/(-?\\d+)/(leakage/|reset/)?");
    private static final Pattern ORGANISATION = Pattern.compile("/v1/organisations/(-?\\d+)/");
    private static final Pattern ORG_CHANNEL = Pattern.compile("private-org-(-?\\d+)");
    private static final Pattern PATIENT_CHANNEL = Pattern.compile("private-patient-(-?\\d+)");

    private final String appKey;
    private final Path seedFile;
    private final PusherReplacement pusher;
    private final Map<String, AccessToken> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final List<String> passwordResetEmails = new ArrayList<>();
    private static final long ACCESS_TOKEN_LIFETIME_MILLIS = 3_600_000L;
    private BackendData data;
    private HttpServer http;
    private int httpPort;
    private ExecutorService executor;

    /** Seeds from stubs/server/seed.json, relative to the working directory (the Maven project root). */
    public BackendReplacement(String appKey, String appSecret) {
        this(appKey, appSecret, Path.of("stubs", "server", "seed.json"));
    }

    public BackendReplacement(String appKey, String appSecret, Path seedFile) {
        this.appKey = appKey;
        this.seedFile = seedFile;
        this.pusher = new PusherReplacement(appKey, appSecret);
    }

    /** Loads the seed (change times relative to now) and starts both servers; returns once both listen. */
    public synchronized BackendReplacement start() throws Exception {
        data = new BackendData(seedFile, System.currentTimeMillis() / 1000);
        pusher.startAndWait();
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-replacement");
            thread.setDaemon(true);
            return thread;
        });
        serveHttp(0);
        return this;
    }

    private void serveHttp(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        httpPort = http.getAddress().getPort();
    }

    /** The REST server goes down (connections refused) until {@link #resumeHttp()}; state is kept. */
    public synchronized void pauseHttp() {
        http.stop(0);
    }

    /** The REST server answers again, on the same address. */
    public synchronized void resumeHttp() throws IOException {
        serveHttp(httpPort);
    }

    public synchronized void stop() throws InterruptedException {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        pusher.stop(1000);
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort;
    }

    public int pusherPort() {
        return pusher.getPort();
    }

    /** Sets the system properties the app reads to use this replacement instead of the real services. */
    public void pointAppHere() {
        System.setProperty("weltanor.baseUrl", baseUrl());
        System.setProperty("weltanor.pusher.host", "127.0.0.1");
        System.setProperty("weltanor.pusher.port", String.valueOf(pusherPort()));
        System.setProperty("weltanor.pusher.tls", "false");
    }

    /** Makes every access token issued so far expired (answered with 401), so the app must refresh. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Forgets every refresh token, so the next refresh is refused with 401 (the app signs out). */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** E-mails of the accepted password reset requests, oldest first. */
    public synchronized List<String> passwordResetEmails() {
        return List.copyOf(passwordResetEmails);
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (HttpError e) {
            reply = new Reply(e.status, detail(e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException
                 | NumberFormatException e) {
            reply = new Reply(400, detail("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            reply = new Reply(500, detail(e.toString()));
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (reply.body() == null) {
            exchange.sendResponseHeaders(reply.status(), -1);
        } else {
            byte[] bytes = reply.body().toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange, String body) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
        Matcher m;

        // The auth endpoints take no Bearer token.
        if (path.equals("/v1/auth/token/")) return only("POST", method, () -> token(json(body)));
        if (path.equals("/v1/auth/reset_password/")) return only("POST", method, () -> resetPassword(json(body)));
        boolean knownPath = path.equals("/v1/users/me/") || path.equals("/v1/residents/")
                || path.equals("/v1/residents/changes/") || path.equals("/v1/pusher/auth/")
                || ORGANISATION.matcher(path).matches() || RESIDENT.matcher(path).matches()
                || RESIDENT_CHANGES.matcher(path).matches() || CHANGE.matcher(path).matches();
        if (!knownPath) throw new HttpError(404, "Not found.");

        User user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/v1/users/me/")) return only("GET", method, () -> new Reply(200, data.userJson(user, baseUrl())));
        if (path.equals("/v1/pusher/auth/")) return only("POST", method, () -> pusherAuth(user, decodeForm(body)));
        if (path.equals("/v1/residents/")) return only("GET", method, () -> residents(user, query));
        if (path.equals("/v1/residents/changes/")) return only("GET", method, () -> changes(user, query));
        if ((m = ORGANISATION.matcher(path)).matches()) {
            long id = Long.parseLong(m.group(1));
            return only("GET", method, () -> new Reply(200, BackendData.organisationJson(organisationOf(user, id))));
        }
        if ((m = RESIDENT_CHANGES.matcher(path)).matches()) {
            Resident resident = residentOf(user, Long.parseLong(m.group(1)));
            return only("POST", method, () -> createChange(resident, json(body)));
        }
        if ((m = RESIDENT.matcher(path)).matches()) {
            Resident resident = residentOf(user, Long.parseLong(m.group(1)));
            if (method.equals("GET")) return new Reply(200, data.residentJson(resident));
            return only("PATCH", method, () -> updateNotes(resident, json(body)));
        }
        m = CHANGE.matcher(path);
        m.matches();
        int changeId = Integer.parseInt(m.group(1));
        Resident resident = data.residentOfChange(changeId);
        if (resident == null) throw new HttpError(404, "Not found.");
        residentOf(user, resident.id);
        Change change = BackendData.findChange(resident, changeId);
        String action = m.group(2) == null ? "" : m.group(2);
        return switch (action + method) {
            case "PUT" -> updateChange(resident, change, json(body));
            case "DELETE" -> {
                resident.changes.remove(change);
                notifyResident(resident);
                yield new Reply(204, null);
            }
            case "leakage/POST", "leakage/DELETE" -> {
                change.isLeakage = method.equals("POST");
                notifyResident(resident);
                yield new Reply(200, changeJson(change));
            }
            case "reset/POST" -> {
                if (change.isPending) {
                    change.isPending = false;
                    if ("PENDING".equals(change.cause)) change.cause = "URINE";
                    notifyResident(resident);
                }
                yield new Reply(200, changeJson(change));
            }
            default -> throw new HttpError(405, "Method \"" + method + "\" not allowed.");
        };
    }

    private interface Handler { Reply run(); }

    private static Reply only(String allowed, String method, Handler handler) {
        if (!allowed.equals(method)) throw new HttpError(405, "Method \"" + method + "\" not allowed.");
        return handler.run();
    }

    private static JsonObject json(String body) {
        JsonObject json = BackendData.GSON.fromJson(body, JsonObject.class);
        if (json == null) throw new HttpError(400, "JSON body expected.");
        return json;
    }

    private static JsonObject detail(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("detail", message);
        return json;
    }

    private static JsonObject changeJson(Change change) {
        return BackendData.GSON.toJsonTree(change).getAsJsonObject();
    }

    /** Decodes "a=1&b=x" (query strings and form bodies); the first value of a name wins. */
    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.putIfAbsent(name, value);
        }
        return values;
    }

    private static String encodeQuery(Map<String, String> params) {
        return params.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    // ---- authentication -----------------------------------------------------------------------

    /** Credentials or refresh token, told apart by the body's keys. */
    private Reply token(JsonObject body) {
        User user;
        if (body.has("username") || body.has("password")) {
            String username = string(body, "username");
            String password = string(body, "password");
            user = data.users.stream()
                    .filter(u -> u.username.equals(username) && u.password.equals(password))
                    .findFirst().orElseThrow(() -> new HttpError(400, "Unable to log in with provided credentials."));
        } else if (body.has("refresh_token")) {
            Long userId = refreshTokens.remove(string(body, "refresh_token")); // rotation: old token dies
            if (userId == null) throw new HttpError(401, "Invalid refresh token.");
            user = data.users.stream().filter(u -> u.id == userId).findFirst().orElseThrow();
        } else {
            throw new HttpError(400, "username and password, or refresh_token, required.");
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new AccessToken(user.id, System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MILLIS));
        refreshTokens.put(refresh, user.id);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", access);
        json.addProperty("refresh_token", refresh);
        json.addProperty("expires_in", ACCESS_TOKEN_LIFETIME_MILLIS);
        json.addProperty("token_type", "Bearer");
        return new Reply(200, json);
    }

    private Reply resetPassword(JsonObject body) {
        String email = string(body, "email");
        if (data.users.stream().noneMatch(u -> u.email.equalsIgnoreCase(email))) {
            throw new HttpError(400, "No user with this e-mail address.");
        }
        passwordResetEmails.add(email);
        return new Reply(200, new JsonObject());
    }

    /** 401 for a missing, unknown or expired access token. */
    private User authenticate(String header) {
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        AccessToken access = token == null ? null : accessTokens.get(token);
        if (access == null || System.currentTimeMillis() >= access.expiresAtMillis()) {
            throw new HttpError(401, "Authentication credentials were not provided or are invalid.");
        }
        return data.users.stream().filter(u -> u.id == access.userId()).findFirst().orElseThrow();
    }

    private Reply pusherAuth(User user, Map<String, String> form) {
        String socketId = form.get("socket_id");
        String channel = form.get("channel_name");
        if (socketId == null || channel == null) throw new HttpError(400, "socket_id and channel_name required.");
        Matcher org = ORG_CHANNEL.matcher(channel);
        Matcher patient = PATIENT_CHANNEL.matcher(channel);
        boolean allowed;
        if (org.matches()) {
            allowed = user.organisations.contains(Long.parseLong(org.group(1)));
        } else if (patient.matches()) {
            Resident resident = data.resident(Long.parseLong(patient.group(1)));
            allowed = resident != null && user.organisations.contains(resident.organisation);
        } else {
            allowed = false;
        }
        if (!allowed) throw new HttpError(403, "Not allowed to subscribe to " + channel + ".");
        JsonObject json = new JsonObject();
        json.addProperty("auth", pusher.auth(socketId, channel));
        return new Reply(200, json);
    }

    // ---- data endpoints -----------------------------------------------------------------------

    private Organisation organisationOf(User user, long id) {
        if (!user.organisations.contains(id)) throw new HttpError(403, "Not a member of organisation " + id + ".");
        Organisation organisation = data.organisation(id);
        if (organisation == null) throw new HttpError(404, "Not found.");
        return organisation;
    }

    private Resident residentOf(User user, long id) {
        Resident resident = data.resident(id);
        if (resident == null) throw new HttpError(404, "Not found.");
        if (!user.organisations.contains(resident.organisation)) throw new HttpError(403, "Not your resident.");
        return resident;
    }

    private Reply residents(User user, Map<String, String> query) {
        String orgParam = query.get("org");
        if (orgParam == null) throw new HttpError(400, "org required.");
        Organisation org = organisationOf(user, Long.parseLong(orgParam));
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        Predicate<Resident> matches = r -> q.isEmpty() || r.name.toLowerCase(Locale.ROOT).contains(q)
                || (r.firstName != null && r.firstName.toLowerCase(Locale.ROOT).contains(q))
                || (r.lastName != null && r.lastName.toLowerCase(Locale.ROOT).contains(q));
        Comparator<Resident> order = switch (query.getOrDefault("o", "")) {
            case "priority" -> Comparator.comparingInt((Resident r) -> r.priority);
            case "name" -> Comparator.comparing((Resident r) -> r.name, String.CASE_INSENSITIVE_ORDER);
            default -> (a, b) -> 0;
        };
        List<JsonObject> results = data.residents.stream()
                .filter(r -> r.organisation == org.id).filter(matches)
                .sorted(order.thenComparingLong(r -> r.id))
                .map(data::residentJson).collect(Collectors.toList());
        return page(results, query, "/v1/residents/", 50);
    }

    private Reply changes(User user, Map<String, String> query) {
        String residentParam = query.get("resident");
        if (residentParam == null) throw new HttpError(400, "resident required.");
        Resident resident = residentOf(user, Long.parseLong(residentParam));
        Predicate<Change> filter = c -> true;
        String cause = query.get("cause");
        if (cause != null && !cause.isEmpty()) filter = filter.and(c -> cause.equals(c.cause));
        String leakage = query.get("is_leakage");
        if (leakage != null && !leakage.isEmpty()) {
            boolean wanted = leakage.equals("1") || leakage.equalsIgnoreCase("true");
            filter = filter.and(c -> c.isLeakage == wanted);
        }
        String at = query.get("at");
        if (at != null && !at.isEmpty()) {
            LocalDate day = localDate(Long.parseLong(at));
            filter = filter.and(c -> localDate(c.timestamp).equals(day));
        }
        List<JsonObject> results = resident.changes.stream().filter(filter).sorted(BackendData.NEWEST_FIRST)
                .map(BackendReplacement::changeJson).collect(Collectors.toList());
        return page(results, query, "/v1/residents/changes/", 25);
    }

    /** The local calendar day (JVM default time zone, as the app's date picker) of epoch seconds. */
    private static LocalDate localDate(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** {results, next}: next is an absolute URL with every given parameter and page=N+1, or null. */
    private Reply page(List<JsonObject> all, Map<String, String> query, String path, int defaultSize) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("page_size", String.valueOf(defaultSize)));
        if (page < 1 || size < 1) throw new HttpError(400, "page and page_size must be positive.");
        long from = (long) (page - 1) * size;
        JsonObject json = new JsonObject();
        json.add("results", BackendData.GSON.toJsonTree(all.stream().skip(from).limit(size).collect(Collectors.toList())));
        if (from + size < all.size()) {
            Map<String, String> next = new LinkedHashMap<>(query);
            next.put("page", String.valueOf(page + 1));
            json.addProperty("next", baseUrl() + path + "?" + encodeQuery(next));
        } else {
            json.add("next", null);
        }
        json.addProperty("count", all.size());
        return new Reply(200, json);
    }

    private Reply updateNotes(Resident resident, JsonObject body) {
        JsonObject profile = body.getAsJsonObject("profile");
        if (profile == null || !profile.has("notes") || profile.get("notes").isJsonNull()) {
            throw new HttpError(400, "profile.notes required.");
        }
        resident.notes = profile.get("notes").getAsString();
        notifyResident(resident);
        return new Reply(200, data.residentJson(resident));
    }

    private Reply createChange(Resident resident, JsonObject body) {
        Change change = readChange(resident, body);
        change.id = data.newChangeId();
        resident.changes.add(change);
        notifyResident(resident);
        return new Reply(201, changeJson(change));
    }

    /** PUT replaces every field but the id. */
    private Reply updateChange(Resident resident, Change change, JsonObject body) {
        Change sent = readChange(resident, body);
        change.timestamp = sent.timestamp;
        change.humidityLevel = sent.humidityLevel;
        change.stoolTexture = sent.stoolTexture;
        change.orgIkp = sent.orgIkp;
        change.cause = sent.cause;
        change.isLeakage = sent.isLeakage;
        change.isPending = sent.isPending;
        notifyResident(resident);
        return new Reply(200, changeJson(change));
    }

    /** A DiaperChangeRequest; its id is ignored. 400 for an unknown cause or product. */
    private Change readChange(Resident resident, JsonObject body) {
        if (!body.has("timestamp")) throw new HttpError(400, "timestamp required.");
        Change change = BackendData.GSON.fromJson(body, Change.class);
        if (change.cause == null || change.cause.isEmpty()) change.cause = "URINE";
        if (!BackendData.CAUSES.contains(change.cause)) throw new HttpError(400, "Unknown cause " + change.cause + ".");
        if (change.stoolTexture == null) change.stoolTexture = "";
        Integer ikp = change.orgIkp;
        if (ikp != null && data.organisation(resident.organisation).ikps.stream().noneMatch(i -> i.id == ikp)) {
            throw new HttpError(400, "Unknown org_ikp " + ikp + ".");
        }
        return change;
    }

    /** patient-update on the resident's organisation and resident channels. */
    private void notifyResident(Resident resident) {
        pusher.trigger("private-org-" + resident.organisation, "patient-update");
        pusher.trigger("private-patient-" + resident.id, "patient-update");
    }

    private static String string(JsonObject body, String key) {
        if (!body.has(key) || body.get(key).isJsonNull()) throw new HttpError(400, key + " required.");
        return body.get(key).getAsString();
    }
}
