/*
 * STAND-IN SERVER, part of StubServer: the common host's purchase verification (/pay/gp) and the
 * review check (/api/check). Both speak the common-host protocol through commonRequest and
 * commonReply (signed and encrypted for /pay/gp, plain for the review check).
 *
 * /pay/gp checks what can be checked here: the user (uid and token), a product id, and a purchase
 * token in the Play Billing stand-in's format that names that product. It records the purchase and
 * grants VIP to that user. Codes: 0 verified, 82 this purchase was verified before, 81 invalid
 * purchase token, 2 no product, 1 not logged in, 3 bad signature.
 *
 * The review check answers "not under review" unless a test sets it (setUnderReview).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonEndpoints {
    public static final String PAY_PATH = "/pay/gp";
    public static final String REVIEW_CHECK_PATH = "/api/check";

    /** The prefix of the purchase tokens that the Play Billing stand-in hands out. */
    static final String TOKEN_PREFIX = "stub-purchase-token-";

    public static final int CODE_OK = 0;
    public static final int CODE_INVALID_TOKEN = 81;
    public static final int CODE_ALREADY_VERIFIED = 82;

    /** A verified purchase. */
    public static final class Purchase {
        public final String uid;
        public final String productId;
        public final String orderId;
        public final int type;

        Purchase(String uid, String productId, String orderId, int type) {
            this.uid = uid;
            this.productId = productId;
            this.orderId = orderId;
            this.type = type;
        }
    }

    private final StubServer server;
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private boolean underReview;
    private int reviewChecks;

    CommonEndpoints(StubServer server) {
        this.server = server;
        server.register("POST", PAY_PATH, this::pay);
        server.register("POST", REVIEW_CHECK_PATH, this::reviewCheck);
    }

    /** The verified purchases by purchase token. */
    public synchronized Map<String, Purchase> purchases() {
        return new LinkedHashMap<>(purchases);
    }

    /** What the review check answers from now on. */
    public synchronized void setUnderReview(boolean underReview) {
        this.underReview = underReview;
    }

    private synchronized Object pay(StubServer.Req req) throws Exception {
        JsonObject request = server.commonRequest(req);
        if (request == null) {
            return server.commonReply(req, 3, null, "bad signature");
        }
        StubServer.User user = server.userById(str(request, "uid"));
        if (user == null || !user.token.equals(str(request, "token"))) {
            return server.commonReply(req, StubServer.CODE_NOT_LOGGED_IN, null, "not logged in");
        }
        String productId = str(request, "product_id");
        if (productId.isEmpty()) {
            return server.commonReply(req, StubServer.CODE_BAD_PARAMS, null, "product_id is required");
        }
        String token = str(request, "iap_token");
        if (!token.startsWith(TOKEN_PREFIX + productId + "-")) {
            return server.commonReply(req, CODE_INVALID_TOKEN, null, "invalid purchase token");
        }
        Purchase known = purchases.get(token);
        if (known != null && !known.uid.equals(user.uid)) {
            return server.commonReply(req, CODE_INVALID_TOKEN, null, "purchase token belongs to another user");
        }
        if (known == null) {
            int type = request.has("type") ? request.get("type").getAsInt() : 0;
            purchases.put(token, new Purchase(user.uid, productId, str(request, "order_id"), type));
            server.grantVip(user.uid);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_vip", user.isVip());
        return server.commonReply(req, known == null ? CODE_OK : CODE_ALREADY_VERIFIED, data, "");
    }

    private synchronized Object reviewCheck(StubServer.Req req) throws Exception {
        JsonObject request = server.commonRequest(req);
        if (request == null) {
            return server.commonReply(req, 3, null, "bad signature");
        }
        reviewChecks++;
        JsonObject data = new JsonObject();
        data.addProperty("counter", reviewChecks);
        data.addProperty("is_under_reviewed", underReview);
        return server.commonReply(req, CODE_OK, data, "");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
