/*
 * STAND-IN SERVER (not the product's backend). The app's real backend cannot be reached from
 * here, so this small server on the JDK's own HTTP server plays it on this machine, for the tests
 * and the start command. It serves every business endpoint the app calls (business host:
 * /api/v1/..., /api/v2/...; common host: visitor login; uploads and files), keeps what it receives
 * in memory and answers from it. Roles come from stubserver/roles.json (shipped beside this file).
 * VIP is true only after a verified purchase: only the purchase verification (/pay/gp, in
 * CommonEndpoints) may call grantVip.
 *
 * Run standalone: java -cp <test classes + gson> stubserver.StubServer [port]   (0 = a free port)
 * Later additions (chat stream, translate, /pay/gp, the review check) register their handlers
 * with register(method, path, handler); see Handler, Req and the state accessors below.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** Business error codes (the "code" of {code, msg, data}). */
    public static final int CODE_NOT_LOGGED_IN = 1;
    public static final int CODE_BAD_PARAMS = 2;
    public static final int CODE_NOT_FOUND = 4;

    /** Common-host protocol (Zenvivik RequestSender): header names and the signing key. */
    public static final String KEY_HEADER = "X-Yolo-Auth";
    public static final String SIGN_HEADER = "Authorization";
    public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    public static final String VISITOR_LOGIN_PATH = "/api/v1/login/visitor";
    /** The app's streaming client (help/StreamHttpClient) signs its bodies with this key. */
    public static final String STREAM_SIGN_KEY = "YOUR_HMAC_MD5_KEY";

    /** Handles one request; returns a {@link Reply}, or the data of a business answer {code:0}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler for a business error answer {code, msg}. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class User {
        public final String uid;
        public final String token;
        public final Map<String, JsonElement> profile = new LinkedHashMap<>();
        public final Map<String, JsonObject> customRoles = new LinkedHashMap<>();
        public final Set<String> usedCustomRoles = new LinkedHashSet<>();
        public final Set<String> likedRoles = new LinkedHashSet<>();
        public final Map<String, String> roleImages = new LinkedHashMap<>();
        public String facebookId;
        private boolean vip;

        User(String uid, String token) {
            this.uid = uid;
            this.token = token;
        }

        public boolean isVip() {
            return vip;
        }
    }

    /** One HTTP request as a handler sees it. */
    public final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final HttpExchange exchange;
        public final byte[] body;
        private JsonObject json;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = exchange.getRequestBody().readAllBytes();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body (the query parameters for a GET). */
        public JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                query.forEach(json::addProperty);
                if (body.length > 0) {
                    JsonElement parsed = JsonParser.parseString(bodyText());
                    if (parsed.isJsonObject()) {
                        json = parsed.getAsJsonObject();
                    }
                }
            }
            return json;
        }

        public String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The user the common parameters (uid, token) name, or null. */
        public User user() {
            User user = users.get(str("uid"));
            return user != null && user.token.equals(str("token")) ? user : null;
        }

        public User requireUser() throws ApiError {
            User user = user();
            if (user == null) {
                throw new ApiError(CODE_NOT_LOGGED_IN, "not logged in");
            }
            return user;
        }
    }

    /** A raw HTTP answer. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** When set, the body is these pieces, each sent and flushed on its own a moment apart. */
        List<String> pieces;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply streamed(String contentType, List<String> pieces) {
            Reply reply = new Reply(200, contentType, new byte[0]);
            reply.pieces = pieces;
            return reply;
        }
    }

    private static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String url;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final String uploadSecret = UUID.randomUUID().toString();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> facebookAccounts = new HashMap<>();
    private final List<JsonObject> roles = new ArrayList<>();
    private final Map<String, Integer> likeCounts = new HashMap<>();
    private final Map<String, List<String>> conversationRecords = new LinkedHashMap<>();
    private final Map<String, String> editedMessages = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> feedback = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private int messageCount;
    /** /pay/gp and the review check (CommonEndpoints). */
    public final CommonEndpoints common;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        loadRoles();
        registerBusinessEndpoints();
        common = new CommonEndpoints(this);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at this port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private static StubServer shared;

    /**
     * The one server of this JVM, started on a free port, with the app's hosts pointed at it (the
     * whisper.server.url setting) before the app starts.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("whisper.server.url", shared.url());
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening on " + s.url());
        Thread.currentThread().join();
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces the handler of one method and path. */
    public synchronized void register(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler of one method and path (to wrap it, e.g. to fail once), or null. */
    public synchronized Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** Adds a handler for every path that starts with this prefix. */
    public synchronized void registerPrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    public Gson gson() {
        return gson;
    }

    public synchronized User userById(String uid) {
        return users.get(uid);
    }

    /** The role (of roles.json) with this id, or null. */
    public synchronized JsonObject role(String roleId) {
        for (JsonObject role : roles) {
            if (role.get("role_id").getAsString().equals(roleId)) {
                return role.deepCopy();
            }
        }
        return null;
    }

    /** All texts recorded for conversations (POST conversation/record), in order. */
    public synchronized List<String> recordedMessages() {
        List<String> all = new ArrayList<>();
        conversationRecords.values().forEach(all::addAll);
        return all;
    }

    /** Answers edited by users (POST conversation/message), by "conversation_id/message_id". */
    public synchronized Map<String, String> editedMessages() {
        return new LinkedHashMap<>(editedMessages);
    }

    /** Only for the verification of a real purchase (/pay/gp). */
    public synchronized void grantVip(String uid) {
        users.get(uid).vip = true;
    }

    /** A business answer {code:0, msg:"", data}. */
    public Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", gson.toJsonTree(data == null ? new JsonObject() : data));
        return Reply.json(200, o.toString());
    }

    public Reply error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return Reply.json(200, o.toString());
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            Handler handler = find(req.method + " " + req.path);
            if (handler == null) {
                reply = Reply.json(404, "{\"code\":404,\"msg\":\"no such endpoint\"}");
            } else {
                Object result;
                synchronized (this) {
                    result = handler.handle(req);
                }
                reply = result instanceof Reply ? (Reply) result : ok(result);
            }
        } catch (ApiError e) {
            reply = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (reply.contentType != null) {
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        }
        if (reply.pieces != null) {
            exchange.sendResponseHeaders(reply.status, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (String piece : reply.pieces) {
                    out.write(piece.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    try {
                        Thread.sleep(120);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            return;
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Handler find(String key) {
        Handler handler = routes.get(key);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
            if (key.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    // ---- the endpoints ----

    private void registerBusinessEndpoints() {
        register("GET", "/api/v2/chat/role/list", req -> rolesData(filterRoles("", ""), req.user()));
        register("POST", "/api/v2/chat/role/hot", req -> rolesData(filterRoles(req.str("interest"), req.str("keyword")), req.user()));
        register("POST", "/api/v1/chat/customize/role/list", req -> {
            JsonArray list = new JsonArray();
            req.requireUser().customRoles.values().forEach(list::add);
            return roleList(list);
        });
        register("POST", "/api/v1/chat/customize/role/used", this::customRoleUsed);
        register("POST", "/api/v1/chat/customize/role/update", this::customRoleUpdate);
        register("POST", "/api/v1/chat/customize/role/delete", req -> {
            if (req.requireUser().customRoles.remove(req.str("role_id")) == null) {
                throw new ApiError(CODE_NOT_FOUND, "role not found");
            }
            return null;
        });
        register("POST", "/api/v1/chat/role/action", this::roleAction);
        register("GET", "/api/v1/chat/user/message/recommend", this::recommend);
        register("POST", "/api/v1/chat/user/role/push_message", this::pushMessage);
        register("POST", "/api/v1/chat/user/role/push_image", req -> {
            JsonObject role = anyRole(req.str("role_id"));
            JsonObject image = new JsonObject();
            JsonArray avatars = role.getAsJsonArray("role_avatars");
            image.addProperty("image", avatars.get(avatars.size() - 1).getAsString());
            image.addProperty("preview", image.get("image").getAsString().replaceFirst("(\\.\\w+)$", "_preview$1"));
            JsonObject data = new JsonObject();
            data.add("image", image);
            return data;
        });
        register("POST", "/api/v1/chat/user/role/image", req -> {
            req.requireUser().roleImages.put(req.str("role_id"), req.str("image_url"));
            return null;
        });
        register("POST", "/api/v1/chat/user/conversation/record", req -> {
            req.requireUser();
            List<String> record = conversationRecords.computeIfAbsent(req.str("conversation_id"), k -> new ArrayList<>());
            req.json().getAsJsonArray("messages").forEach(m -> record.add(m.getAsString()));
            return null;
        });
        register("POST", "/api/v1/chat/user/conversation/message", req -> {
            req.requireUser();
            editedMessages.put(req.str("conversation_id") + "/" + req.str("message_id"), req.str("content"));
            return null;
        });
        register("POST", "/api/v1/chat/user/update", req -> {
            User user = req.requireUser();
            for (String key : new String[]{"name", "interests", "pronoun", "role_id", "role_name", "role_image",
                    "is_first_open", "locale", "gender", "avatar_url", "show_gender"}) {
                if (req.json().has(key)) {
                    user.profile.put(key, req.json().get(key));
                }
            }
            return null;
        });
        register("POST", "/api/v1/login/facebook", this::facebookLogin);
        register("POST", "/api/v1/login/status", req -> {
            User user = req.user();
            JsonObject data = new JsonObject();
            data.addProperty("is_login", user != null && user.facebookId != null);
            return data;
        });
        register("POST", "/api/v1/vip/status", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_vip", req.requireUser().isVip());
            return data;
        });
        register("POST", "/api/v1/chat/user/qa", req -> {
            req.requireUser();
            List<JsonObject> list = feedback.computeIfAbsent(feedbackKey(req), k -> new ArrayList<>());
            for (JsonElement m : req.json().getAsJsonArray("messages")) {
                JsonObject message = new JsonObject();
                message.addProperty("text", m.getAsJsonObject().has("text") ? m.getAsJsonObject().get("text").getAsString() : "");
                message.addProperty("image", m.getAsJsonObject().has("image") ? m.getAsJsonObject().get("image").getAsString() : "");
                message.addProperty("comment_time", System.currentTimeMillis() / 1000);
                message.addProperty("message_type", "user");
                list.add(message);
            }
            return null;
        });
        register("POST", "/api/v1/chat/user/qa/list", req -> {
            req.requireUser();
            JsonObject data = new JsonObject();
            data.add("messages", gson.toJsonTree(feedback.getOrDefault(feedbackKey(req), List.of())));
            return data;
        });
        register("POST", "/api/v1/chat/user/qa/unread", req -> {
            req.requireUser();
            long lastTs = req.json().has("last_ts") ? req.json().get("last_ts").getAsLong() : 0;
            int unread = 0;
            for (JsonObject m : feedback.getOrDefault(feedbackKey(req), List.of())) {
                if (!"user".equals(m.get("message_type").getAsString()) && m.get("comment_time").getAsLong() > lastTs) {
                    unread++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("unread", unread);
            data.addProperty("feedback_banner", "");
            return data;
        });
        register("POST", "/api/v1/upload/sign_url", this::signUrl);
        registerPrefix("PUT", "/upload/", this::upload);
        registerPrefix("GET", "/files/", this::file);
        register("POST", VISITOR_LOGIN_PATH, this::visitorLogin);
        register("POST", "/api/v2/chat/chat_stream", this::chatStream);
        register("POST", "/api/v1/conversation/translate", this::translate);
    }

    private void loadRoles() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/roles.json")) {
            if (in == null) {
                throw new IOException("stubserver/roles.json is not on the class path");
            }
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement role : data.getAsJsonArray("roles")) {
                roles.add(JsonParser.parseString(role.toString().replace("{host}", url)).getAsJsonObject());
            }
        }
    }

    /** Roles of the interest (empty = all) whose name, tags or description hold the keyword. */
    private List<JsonObject> filterRoles(String interest, String keyword) {
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject role : roles) {
            boolean interestOk = interest.isEmpty() || role.getAsJsonArray("interests").contains(new JsonPrimitive(interest));
            String text = (role.get("role_name").getAsString() + " " + role.get("role_tags") + " "
                    + role.get("role_description").getAsString()).toLowerCase(Locale.ROOT);
            if (interestOk && (word.isEmpty() || text.contains(word))) {
                list.add(role.deepCopy());
            }
        }
        list.sort((a, b) -> b.get("weight").getAsInt() - a.get("weight").getAsInt());
        return list;
    }

    private JsonObject rolesData(List<JsonObject> list, User user) {
        JsonArray array = new JsonArray();
        for (JsonObject role : list) {
            String id = role.get("role_id").getAsString();
            role.addProperty("like_count", likeCounts.getOrDefault(id, 0));
            role.addProperty("is_liked", user != null && user.likedRoles.contains(id));
            array.add(role);
        }
        return roleList(array);
    }

    private static JsonObject roleList(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("roles", list);
        return data;
    }

    private JsonObject anyRole(String roleId) throws ApiError {
        JsonObject role = role(roleId);
        if (role == null) {
            throw new ApiError(CODE_NOT_FOUND, "role not found");
        }
        return role;
    }

    private Object customRoleUsed(Req req) throws ApiError {
        User user = req.requireUser();
        int modified = 0;
        for (JsonElement id : req.json().getAsJsonArray("role_ids")) {
            if (user.customRoles.containsKey(id.getAsString()) && user.usedCustomRoles.add(id.getAsString())) {
                modified++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("modified", modified);
        return data;
    }

    private Object customRoleUpdate(Req req) throws ApiError {
        User user = req.requireUser();
        String name = req.str("role_name").trim();
        if (name.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAMS, "role_name is required");
        }
        String roleId = req.str("role_id");
        JsonObject role = user.customRoles.get(roleId);
        if (role == null) {
            if (!roleId.isEmpty()) {
                throw new ApiError(CODE_NOT_FOUND, "role not found");
            }
            roleId = "c" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            role = new JsonObject();
            role.addProperty("role_id", roleId);
            role.addProperty("role_type", "custom");
            role.addProperty("is_custom_role", true);
            role.addProperty("ct", System.currentTimeMillis() / 1000);
        }
        role.addProperty("role_name", name);
        role.addProperty("role_system", req.str("role_system"));
        role.addProperty("gender", req.json().has("gender") && !req.str("gender").isEmpty() ? Integer.parseInt(req.str("gender")) : 0);
        JsonObject prologue = new JsonObject();
        prologue.addProperty("text", req.str("prologue"));
        role.add("prologue", prologue);
        role.addProperty("role_icon", req.str("role_icon"));
        role.addProperty("role_image", req.str("role_icon"));
        role.add("role_avatars", req.json().has("role_avatars") ? req.json().get("role_avatars") : new JsonArray());
        user.customRoles.put(roleId, role);
        JsonObject data = new JsonObject();
        data.add("role", role);
        return data;
    }

    private Object roleAction(Req req) throws ApiError {
        User user = req.requireUser();
        String roleId = anyRole(req.str("role_id")).get("role_id").getAsString();
        boolean like = "1".equals(req.str("action"));
        boolean changed = like ? user.likedRoles.add(roleId) : user.likedRoles.remove(roleId);
        if (changed) {
            likeCounts.merge(roleId, like ? 1 : -1, Integer::sum);
        }
        return null;
    }

    /** Suggestions made from the role's own questions and prologue. */
    private Object recommend(Req req) throws ApiError {
        JsonObject role = anyRole(req.str("role_id"));
        JsonObject suggestion = new JsonObject();
        suggestion.add("one", role.getAsJsonArray("questions"));
        JsonArray two = new JsonArray();
        two.add("Tell me more about " + role.get("scenario").getAsString().replaceAll("\\.$", "").toLowerCase(Locale.ROOT));
        two.add("What do you like most, " + role.get("role_name").getAsString() + "?");
        suggestion.add("two", two);
        JsonObject messages = new JsonObject();
        messages.add(role.get("role_id").getAsString(), suggestion);
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        return data;
    }

    /** A message from the user's first liked role, else from the top hot role: that role's prologue. */
    private Object pushMessage(Req req) {
        User user = req.user();
        String roleId = user != null && !user.likedRoles.isEmpty() ? user.likedRoles.iterator().next()
                : filterRoles("", "").get(0).get("role_id").getAsString();
        JsonObject role = role(roleId);
        JsonObject message = new JsonObject();
        message.addProperty("role_id", roleId);
        JsonArray texts = new JsonArray();
        texts.add(role.getAsJsonObject("prologue").get("text").getAsString());
        message.add("messages", texts);
        message.addProperty("image", role.get("role_image").getAsString());
        message.addProperty("preview", role.get("role_icon").getAsString());
        JsonObject data = new JsonObject();
        data.add("messages", message);
        return data;
    }

    private Object facebookLogin(Req req) throws ApiError {
        String ftoken = req.str("ftoken");
        if (ftoken.isEmpty()) {
            throw new ApiError(CODE_BAD_PARAMS, "ftoken is required");
        }
        String facebookId = "fb-" + Integer.toHexString(ftoken.hashCode());
        User current = req.user();
        User user = users.get(facebookAccounts.get(facebookId));
        boolean isNew = user == null;
        if (isNew) {
            user = current != null ? current : newUser();
            user.facebookId = facebookId;
            facebookAccounts.put(facebookId, user.uid);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Facebook user " + facebookId.substring(3));
        profile.addProperty("plat", "Facebook");
        profile.addProperty("is_visitor", "0");
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.uid);
        data.addProperty("token", user.token);
        data.addProperty("is_new_user", isNew ? 1 : 0);
        data.add("facebook", profile);
        return data;
    }

    private static String feedbackKey(Req req) {
        return req.str("uid") + "/" + req.str("conversation_id");
    }

    // ---- uploads and files ----

    private Object signUrl(Req req) throws Exception {
        User user = req.requireUser();
        String type = req.str("business_type");
        if (!List.of("user_avatar", "feedback", "user_role").contains(type)) {
            throw new ApiError(CODE_BAD_PARAMS, "unknown business_type");
        }
        String suffix = req.str("suffix_name").replaceAll("^\\.", "");
        String key = type + "/" + user.uid + "/" + UUID.randomUUID() + (suffix.isEmpty() ? "" : "." + suffix);
        JsonObject data = new JsonObject();
        data.addProperty("upload_url", url + "/upload/" + key + "?sign=" + hmac("HmacSHA256", uploadSecret, key));
        data.addProperty("view_url", url + "/files/" + key);
        return data;
    }

    /** The PUT a signed URL points to; like the real store it checks the signature and the size range. */
    private Object upload(Req req) throws Exception {
        String key = req.path.substring("/upload/".length());
        // Checks an HMAC-SHA256 of the object key under a secret made when this server starts,
        // sent as the sign query parameter. Google Cloud Storage signed URLs carry their signature
        // in X-Goog-Signature with other X-Goog- parameters instead, so only URLs made by this
        // server's signUrl pass this check.
        if (!hmac("HmacSHA256", uploadSecret, key).equals(req.query.get("sign"))) {
            return Reply.json(403, "{\"error\":\"SignatureDoesNotMatch\"}");
        }
        String range = req.header("X-Goog-Content-Length-Range");
        if (range != null) {
            String[] bounds = range.split(",");
            if (req.body.length < Long.parseLong(bounds[0].trim()) || req.body.length > Long.parseLong(bounds[1].trim())) {
                return Reply.json(400, "{\"error\":\"EntityTooLarge or EntityTooSmall\"}");
            }
        }
        String type = req.header("Content-Type");
        uploads.put(key, new Upload(type == null ? "application/octet-stream" : type, req.body));
        return new Reply(200, null, new byte[0]);
    }

    private Object file(Req req) {
        String key = req.path.substring("/files/".length());
        Upload upload = uploads.get(key);
        if (upload != null) {
            return new Reply(200, upload.contentType, upload.bytes);
        }
        if (key.startsWith("roles/") && role(key.split("/")[1]) != null) {
            return new Reply(200, "image/png", png(key.hashCode()));
        }
        return Reply.json(404, "{\"error\":\"NoSuchKey\"}");
    }

    /** An 8x8 PNG of one colour, so that role images exist without shipping picture files. */
    private static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[1024];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- chat stream and translation: the inverse of the app's StreamHttpClient ----

    /**
     * The JSON of a StreamHttpClient request: the body is Base64 of the JSON encrypted with the key
     * in the key header, signed (HMAC-MD5 of the Base64 text) in the sign header. Null when the
     * signature does not match.
     */
    private JsonObject streamRequest(Req req) throws Exception {
        String key = req.header(KEY_HEADER);
        if (key == null || !hmac("HmacMD5", STREAM_SIGN_KEY, req.bodyText()).equals(req.header(SIGN_HEADER))) {
            return null;
        }
        byte[] json = aes(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(req.bodyText()));
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private User streamUser(JsonObject request) {
        User user = users.get(request.has("uid") ? request.get("uid").getAsString() : "");
        return user != null && request.has("token") && user.token.equals(request.get("token").getAsString()) ? user : null;
    }

    /** The reply streams as plain UTF-8 text in pieces; its id and the question's id are headers. */
    private Object chatStream(Req req) throws Exception {
        JsonObject request = streamRequest(req);
        if (request == null) {
            return Reply.json(401, "{\"code\":3,\"msg\":\"bad signature\"}");
        }
        User user = streamUser(request);
        String roleId = request.has("role_id") ? request.get("role_id").getAsString() : "";
        JsonObject role = user != null && user.customRoles.containsKey(roleId) ? user.customRoles.get(roleId) : role(roleId);
        if (user == null || role == null) {
            return Reply.json(user == null ? 401 : 404, "{\"code\":" + (user == null ? CODE_NOT_LOGGED_IN : CODE_NOT_FOUND) + "}");
        }
        String question = request.has("content") ? request.get("content").getAsString() : "";
        List<String> record = conversationRecords.computeIfAbsent(request.get("conversation_id").getAsString(), k -> new ArrayList<>());
        boolean again = request.has("reply_again") && request.get("reply_again").getAsBoolean();
        String answer = standInReply(role, question, again, record.size() / 2);
        record.add(question);
        record.add(answer);
        List<String> pieces = new ArrayList<>();
        String[] words = answer.split("(?<= )");
        int size = Math.max(1, (words.length + 3) / 4);
        for (int i = 0; i < words.length; i += size) {
            pieces.add(String.join("", Arrays.copyOfRange(words, i, Math.min(words.length, i + size))));
        }
        messageCount++;
        return Reply.streamed("text/plain; charset=utf-8", pieces)
                .header("messageid", "m" + messageCount).header("usermessageid", "u" + messageCount);
    }

    /**
     * STAND-IN FOR THE MODEL, not a model: a reply made from the user's message and the role's own
     * data (name, prologue, intro, description, scenario, questions). Asked for a photo, a video or
     * a voice message, it adds a link to one on this server's /files (the photo in its preview form).
     */
    private String standInReply(JsonObject role, String question, boolean again, int turn) {
        String id = role.get("role_id").getAsString();
        String lower = question.toLowerCase(Locale.ROOT);
        StringBuilder text = new StringBuilder(again ? "Let me say that another way. " : "");
        if (turn == 0 || lower.matches("(?s).*\\b(hi|hello|hey)\\b.*")) {
            text.append(field(role.getAsJsonObject("prologue"), "text")).append(' ');
        }
        text.append("You said \"").append(question.trim()).append("\". ");
        String[] about = {field(role, "role_description"), field(role, "scenario"), field(role, "role_system")};
        String line = about[Math.floorMod(question.hashCode() + turn, about.length)];
        text.append(line.isEmpty() ? "I'm " + field(role, "role_name") + "." : line);
        JsonArray questions = role.has("questions") ? role.getAsJsonArray("questions") : new JsonArray();
        if (lower.contains("?") && questions.size() > 0) {
            text.append(" Now tell me: ").append(questions.get(turn % questions.size()).getAsString());
        }
        String files = url + "/files/roles/" + id + "/";
        if (lower.matches("(?s).*\\b(photo|picture|pic|selfie|image)s?\\b.*")) {
            text.append("\nHere is one for you.\n").append(files).append("photo_").append(turn + 1).append("_preview.png");
        } else if (lower.matches("(?s).*\\b(video|clip)s?\\b.*")) {
            text.append("\nWatch this.\n").append(files).append("clip_").append(turn + 1).append(".mp4");
        } else if (lower.matches("(?s).*\\b(voice|audio|hear|sing)\\b.*")) {
            text.append("\nListen.\n").append(files).append("voice_").append(turn + 1).append(".mp3");
        }
        return text.toString();
    }

    private static String field(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** A plain stand-in for translation: the text marked with the target locale. */
    private Object translate(Req req) throws Exception {
        JsonObject request = streamRequest(req);
        if (request == null) {
            return error(3, "bad signature");
        }
        String locale = field(request, "locale");
        JsonObject data = new JsonObject();
        data.addProperty("from_lang", "en");
        data.addProperty("to_lang", locale);
        data.addProperty("text", "[" + locale + "] " + field(request, "text"));
        return data;
    }

    // ---- common host (visitor login): the inverse of the app's RequestSender ----

    private User newUser() {
        User user = new User("u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12), UUID.randomUUID().toString());
        users.put(user.uid, user);
        return user;
    }

    private Object visitorLogin(Req req) throws Exception {
        JsonObject request = commonRequest(req);
        if (request == null) {
            return commonReply(req, 3, null, "bad signature");
        }
        User user = newUser();
        user.profile.put("did", request.get("did"));
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Visitor " + user.uid.substring(1, 7));
        profile.add("plat", new JsonArray());
        profile.addProperty("is_visitor", "1");
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.uid);
        data.addProperty("token", user.token);
        data.add("profile", profile);
        return commonReply(req, 0, data, "");
    }

    /**
     * The request of the common host: plain JSON, or (with the key header) Base64 of the JSON
     * encrypted with that key, signed in the sign header. Null when the signature does not match.
     */
    public JsonObject commonRequest(Req req) throws Exception {
        String key = req.header(KEY_HEADER);
        if (key == null || key.isEmpty()) {
            return req.json();
        }
        if (!hmac("HmacMD5", SIGN_KEY, req.bodyText()).equals(req.header(SIGN_HEADER))) {
            return null;
        }
        byte[] encrypted = Base64.getMimeDecoder().decode(req.bodyText());
        return JsonParser.parseString(new String(aes(Cipher.DECRYPT_MODE, key, encrypted), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An answer of the common host {error, msg, data}, encrypted with the request's key if it had one. */
    public Reply commonReply(Req req, int error, JsonElement data, String msg) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        String key = req.header(KEY_HEADER);
        if (key == null || key.isEmpty()) {
            return Reply.json(200, o.toString());
        }
        byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key, o.toString().getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "text/plain; charset=utf-8", Base64.getEncoder().encode(encrypted)).header(KEY_HEADER, key);
    }

    /** AES/ECB/PKCS5Padding under the 16-character key (the app's Triseriate and Croup ciphers). */
    public static byte[] aes(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(input);
    }

    public static String hmac(String algorithm, String key, String text) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
