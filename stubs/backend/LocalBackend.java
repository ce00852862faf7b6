// A local stand-in for the app's backend (https://api.appservice.example), which can't be had here:
// a small HTTP server on this machine (the JDK's own com.sun.net.httpserver) that answers the paths
// the app calls, in the shapes its response classes read (JSON keys are their property names).
// Reads come from one data file, stubs/backend/backend-data.json (the explore catalogue, one content
// entry per widget type, wallpapers, charging animations, themes, categories, popups); writes change what is kept in
// memory: SMS codes (printed to the log, no SMS is sent), users and their tokens, profiles, friends,
// locations, published and reported items, questionnaires, uploaded files. Payment and redeem
// answer unpaid: nothing here grants VIP.
// LocalBackend.start() starts it once per JVM on a free port of 127.0.0.1 and points the settings
// at it: api.base.url (the app's base URL) and the settings of the calls with no named path.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalBackend {
    /** The settings of the calls with no named path (each an absolute URL), and the path each gets here. */
    private static final String[][] SETTINGS = {
            {"invitation.code.url", "/local/invitation-code"},
            {"message.unread.url", "/local/message-unread"},
            {"wallpaper.list.url", "/local/wallpaper-list"},
            {"material.search.url", "/local/material-search"},
            {"upload.image.token.url", "/local/upload-token/image"},
            {"upload.video.token.url", "/local/upload-token/video"},
            {"upload.host", "/local/upload"},
            {"charging.publish.url", "/local/charging-publish"},
            {"bluetooth.popup.publish.url", "/local/bluetooth-popup-publish"},
            {"delivery.query.url", "/local/delivery-query"},
            {"pyramid.financial.url", "/local/pyramid-financial"},
            {"filmmusic.official.url", "/local/filmmusic-search"},
            {"lyric.search.url", "/local/lyric-search"},
            {"sharemusic.publish.url", "/local/sharemusic-publish"},
            {"lyric.get.url", "/local/lyric"},
            {"genshin.note.url", "/local/genshin-note"},
            {"genshin.note.intl.url", "/local/genshin-note"},
            {"trend.url", "/local/trend/"},
            {"car.api.url", "/local/car"},
            {"car.device.api.url", "/local/car"},
            {"google.token.url", "/local/google-token"},
            {"amap.regeo.url", "/local/amap-regeo"},
            {"weather.list.url", "/local/weather"},
    };
    private static final int PAGE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject data;

    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Google's part: the sign-in codes not yet exchanged (code to account email), and each account's id (email to sub). */
    private static final Map<String, String> googleCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> googleAccounts = new ConcurrentHashMap<>();
    /** Published items by kind ("wallpaper", "audio-photo", "bluetooth-popup", "charging-animation"). */
    private static final Map<String, List<JsonObject>> published = new LinkedHashMap<>();
    private static final List<JsonObject> questionnaires = new ArrayList<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    /** The log entries the app uploaded (/app_logs.upload), in arrival order. */
    private static final List<JsonObject> uploadedLogs = new ArrayList<>();
    private static int nextId = 1;

    /** One user as stored here: the User fields, and the lists that only this server keeps. */
    private static final class Account {
        final JsonObject user;
        final Set<String> friends = new LinkedHashSet<>();
        /** Users who asked to be friends and wait for this user's approval. */
        final Set<String> pending = new LinkedHashSet<>();
        final Set<String> reported = new LinkedHashSet<>();
        final Set<String> readPhotos = new LinkedHashSet<>();
        Set<String> musicVisible = null;
        /** The songs this user shared, newest first. */
        final List<JsonObject> sharedSongs = new ArrayList<>();
        double[] location;
        /** The Firebase user this account signs in as (Google sign-in), or null. */
        String firebaseUid;

        Account(JsonObject user) {
            this.user = user;
        }

        String id() {
            return user.get("id").getAsString();
        }
    }

    private LocalBackend() {
    }

    /**
     * Starts the server (once per JVM), points api.base.url and the settings of the calls with no
     * named path at it, and returns its base URL (no trailing slash).
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
        server.createContext("/", LocalBackend::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "local-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.base.url", baseUrl);
        for (String[] setting : SETTINGS) System.setProperty(setting[0], baseUrl + setting[1]);
        wallpaperPictures();
        log("started at " + baseUrl);
        return baseUrl;
    }

    /** The last SMS code sent to this phone number (null when none was sent). */
    public static String smsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    /**
     * The code Google's sign-in page hands the browser once the user picked this Google account
     * (the browser's part, which the host plays); the token exchange (google.token.url) takes it once.
     */
    public static String googleSignInCode(String email) {
        String code = "g" + newId() + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
        googleCodes.put(code, email);
        return code;
    }

    /** The questionnaires submitted so far (each the request body with its id and user), oldest first. */
    public static synchronized List<JsonObject> questionnaires() {
        return new ArrayList<>(questionnaires);
    }

    /** The log entries uploaded so far (each with content, error, level, tag, ts, extras). */
    public static synchronized List<JsonObject> uploadedLogs() {
        return new ArrayList<>(uploadedLogs);
    }

    /** The data file: -Dbackend.data, else stubs/backend/backend-data.json under the working directory or a parent. */
    private static File dataFile() {
        String set = System.getProperty("backend.data");
        if (set != null) return new File(set);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/backend/backend-data.json");
            if (file.isFile()) return file;
        }
        return new File("stubs/backend/backend-data.json");
    }

    private static void log(String message) {
        System.out.println("[backend] " + message);
    }

    // ---- the exchange ----

    /** One request as read here: the path, the query and body values, and the signed-in account. */
    private static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] raw;
        JsonElement body;
        Account account;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                raw = readAll(in);
            }
        }

        JsonElement body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                try {
                    body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            }
            return body;
        }

        /** A value from the JSON body or the query, as a string ("" when absent). */
        String param(String name) {
            JsonElement b = body();
            if (b.isJsonObject() && b.getAsJsonObject().has(name) && !b.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement value = b.getAsJsonObject().get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            String value = query.get(name);
            return value == null ? "" : value;
        }

        JsonElement json(String name) {
            JsonElement b = body();
            if (!b.isJsonObject()) return JsonNull.INSTANCE;
            JsonElement value = b.getAsJsonObject().get(name);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                // an object sent as a JSON string
                try {
                    JsonElement parsed = JsonParser.parseString(value.getAsString());
                    if (parsed.isJsonObject() || parsed.isJsonArray()) return parsed;
                } catch (RuntimeException ignored) {
                    // a plain string
                }
            }
            return value == null ? JsonNull.INSTANCE : value;
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    /** An answer other than 200: the status and its body. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final JsonElement body;

        Refusal(int status, String code, String message) {
            super(message, null, false, false);
            this.status = status;
            JsonObject b = new JsonObject();
            b.addProperty("code", code);
            b.addProperty("success", false);
            b.addProperty("message", message);
            b.addProperty("error", message);
            b.addProperty("toast", message);
            this.body = b;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonElement answer;
        int status = 200;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(exchange);
            synchronized (LocalBackend.class) {
                String token = call.header("x-jike-access-token");
                if (!token.isEmpty() && !call.path.equals("/app_auth_tokens.refresh")) {
                    String id = accessTokens.get(token);
                    if (id == null) throw new Refusal(401, "UNAUTHORIZED", "token expired");
                    call.account = accounts.get(id);
                }
                if (call.path.equals("/local/update.apk")) {
                    bytes = updateApk();
                    type = "application/vnd.android.package-archive";
                    answer = null;
                } else if (call.path.startsWith("/files/")) {
                    bytes = files.get(call.path.substring("/files/".length()));
                    if (bytes == null) throw new Refusal(404, "NOT_FOUND", "no such file");
                    type = "application/octet-stream";
                    answer = null;
                } else {
                    answer = route(call);
                }
            }
            log(call.method + " " + call.path + " -> 200");
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = refusal.body;
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status + " " + refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error("SERVER_ERROR", String.valueOf(e));
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 500 " + e);
            e.printStackTrace();
        }
        if (bytes == null) bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement route(Call call) {
        String p = call.path;
        switch (p) {
            // explore catalogue, search, recommendations
            case "/v1/explore": return explore(call);
            case "/v1/explore/premium": return premium();
            case "/v1/agg-recommend/get": return aggRecommend(call);
            case "/v1/search/create": return search(call);
            case "/v1/questionnaire/submit": return questionnaire(call);
            case "/v1/widget-slot/list": return withData(data.get("widgetSlots"));
            case "/v1/config": return data.get("config");
            case "/v1/daily-mood/week": return withData(new JsonArray());
            case "/v1/movieCalendar/get": return movieCalendar(call);
            case "/v1/popups/list": return withData(data.get("popups"));
            // login and users
            case "/v1/auth/sms/sendVerifyCode": return sendVerifyCode(call);
            case "/v1/auth/sms/loginOrSignup": return smsLogin(call, false);
            case "/v1/auth/sms/bind": return smsLogin(call, true);
            case "/v1/auth/firebase/loginOrSignup": return firebaseLogin(call);
            case "/v1/auth/loginAndAbortAccountCancellation":
                throw new Refusal(400, "INVALID_TOKEN", "no account cancellation is pending");
            case "/app_auth_tokens.refresh": return refresh(call);
            case "/v1/users/me": return signedIn(call).user;
            case "/v1/users/boot": return data.get("boot");
            case "/v1/users/check": signedIn(call); return success();
            case "/v1/users/search": return searchUser(call);
            case "/v1/users/updateProfile": return updateProfile(call);
            case "/v1/users/af/update": return success();
            case "/v1/users/updateLocation": return updateLocation(call);
            case "/v1/users/clearLocation": signedIn(call).location = null; return success();
            case "/v1/users/deleteDeviceToken": return logout(call);
            case "/v1/users/cancel/apply": signedIn(call); return loginAnswer(call.account, false);
            case "/v1/users/cancelNow": return cancelNow(call);
            case "/app_logs.upload": return uploadLogs(call);
            // friends, shared album, share music
            case "/v1/friends/list": return friendsList(call);
            case "/v1/friends/apply": return friendApply(call);
            case "/v1/friends/approve": return friendApprove(call);
            case "/v1/friends/remove": return friendRemove(call);
            case "/v1/sharedAlbums/list": return sharedAlbums(call);
            case "/v1/sharedAlbums/read": signedIn(call).readPhotos.add(call.param("id")); return success();
            case "/v1/sharedAlbums/publish": return publishAlbumPhoto(call);
            case "/v1/widgets/share-music/list": return shareMusicList(call);
            case "/v1/widgets/share-music/friends": return shareMusicFriends(call);
            case "/v1/widgets/share-music/updateFriendsVisibility": return musicVisibility(call);
            case "/v1/widgets/sentence/list": return sentenceList(call);
            case "/v1/widgets/distance/get": return distance(call);
            // square, wallpapers, themes, contributions
            case "/v1/square/featured": return page(call, materialItems(featured(call)), true);
            case "/v1/square/published": return page(call, materialItems(squareItems(call)), true);
            case "/v1/wallpaper/categories": return withData(categories("wallpaper"));
            case "/v1/wallpaper/details": return wallpaperDetails(call);
            case "/v1/wallpaper/publish": return publishWallpaper(call);
            case "/v1/report/wallpaper/create": return report(call);
            case "/v1/themes/list": return page(call, array(data.get("themes")), true);
            case "/v1/themes/detail": return themeDetail(call);
            case "/v1/widgets/audio-photo/publish": return publishAudioPhoto(call);
            case "/v1/widgets/audio-photo/redeem": return redeem(call, "audio-photo");
            case "/v1/widgets/bluetooth-popup/redeem": return redeem(call, "bluetooth-popup");
            // payment and shopping
            case "/v1/payment/UpdateTradePrice": return success();
            case "/v1/payment/products/vip/redeem":
                throw new Refusal(400, "INVALID_REDEEM_CODE", "this code can't be redeemed");
            case "/1.0/widget-pyramid/user/info/get": return pyramid(obj("taobaoSession", JsonNull.INSTANCE));
            case "/1.0/widget-pyramid/goods/searchAndPromotion": return pyramidGoods(call);
            case "/1.0/widget-pyramid/goods/promotion":
                return pyramid(obj("promotionUrl", baseUrl + "/local/promotion/" + call.param("id")));
            case "/1.0/widget-pyramid/transaction/withdraw":
                return pyramid(obj("withdrawAmount", 0, "withdrawMessage", "nothing to withdraw", "withdrawStatus", "FAILURE"));
            // the calls with no named path (their settings point here)
            case "/local/invitation-code": return invitationCode(call);
            case "/local/message-unread": return withData(obj("unreadCount", 0));
            case "/local/wallpaper-list": return page(call, wallpapers(call.param("category"), call.account), false);
            case "/local/material-search": return page(call, materialSearch(call), false);
            case "/local/upload-token/image":
            case "/local/upload-token/video": return uploadToken();
            case "/local/upload": return upload(call);
            case "/local/charging-publish": return publishWindow(call, "charging-animation");
            case "/local/bluetooth-popup-publish": return publishWindow(call, "bluetooth-popup");
            case "/local/delivery-query": return delivery();
            case "/local/pyramid-financial": return pyramid(data.get("pyramidFinancial"));
            case "/local/filmmusic-search": return filmMusicSearch(call);
            case "/local/lyric-search": return lyricSearch(call);
            case "/local/sharemusic-publish": return shareMusicPublish(call);
            case "/local/lyric": return lyric(call);
            case "/local/genshin-note": return genshinNote(call);
            case "/local/upgrade": return upgrade(call);
            case "/local/google-token": return googleToken(call);
            case "/local/amap-regeo": return amapRegeo(call);
            case "/local/weather": return weather(call);
            default: break;
        }
        if (p.startsWith("/local/trend/")) return trends(p.substring("/local/trend/".length()));
        if (p.startsWith("/local/car/")) return car(call, p.substring("/local/car".length()));
        if (p.startsWith("/v1/wallpaper/delete/")) return deleteWallpaper(call, p.substring("/v1/wallpaper/delete/".length()));
        if (p.startsWith("/v1/widgets/") && p.endsWith("/categories")) {
            return withData(categories(p.substring("/v1/widgets/".length(), p.length() - "/categories".length())));
        }
        if (p.startsWith("/v1/widgets/") && p.endsWith("/get")) {
            return widget(call, p.substring("/v1/widgets/".length(), p.length() - "/get".length()));
        }
        throw new Refusal(404, "NOT_FOUND", "no such path: " + p);
    }

    // ---- plain answers ----

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "");
        o.addProperty("success", true);
        o.addProperty("message", "");
        return o;
    }

    private static JsonObject error(String code, String message) {
        return new Refusal(400, code, message).body.getAsJsonObject();
    }

    private static JsonObject withData(JsonElement value) {
        JsonObject o = success();
        o.add("data", value == null ? new JsonArray() : value.deepCopy());
        return o;
    }

    private static JsonObject pyramid(JsonElement value) {
        JsonObject o = withData(value);
        o.addProperty("error", "");
        o.addProperty("msg", "");
        return o;
    }

    /** An object of the given key and value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static JsonArray array(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static synchronized String newId() {
        return Long.toString(System.currentTimeMillis(), 36) + (nextId++);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** One page of a list: {data, loadMoreKey}; the key is the index of the next page's first item. */
    private static JsonObject page(Call call, JsonArray all, boolean withSuccess) {
        int from = 0;
        try {
            from = Math.max(0, Integer.parseInt(call.param("loadMoreKey")));
        } catch (NumberFormatException ignored) {
            // first page
        }
        int limit = PAGE;
        try {
            limit = Math.max(1, Integer.parseInt(call.param("limit")));
        } catch (NumberFormatException ignored) {
            // default size
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) page.add(all.get(i));
        JsonObject o = withSuccess ? success() : new JsonObject();
        o.add("data", page);
        if (from + limit < all.size()) o.addProperty("loadMoreKey", String.valueOf(from + limit));
        else o.add("loadMoreKey", JsonNull.INSTANCE);
        return o;
    }

    // ---- explore catalogue and widget content ----

    private static JsonArray explore(Call call) {
        JsonArray categories = array(data.get("explore"));
        String category = call.param("category");
        if (category.isEmpty()) return categories;
        // the standby catalogue: its own categories, titled by the standby widget types
        return array(data.get("standby"));
    }

    private static List<JsonObject> catalogueItems() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement category : array(data.get("explore"))) {
            for (JsonElement item : array(category.getAsJsonObject().get("items"))) items.add(item.getAsJsonObject());
        }
        return items;
    }

    private static JsonArray premium() {
        JsonArray premium = new JsonArray();
        for (JsonObject item : catalogueItems()) {
            JsonObject config = item.getAsJsonObject("config");
            if (config != null && config.has("needVip") && config.get("needVip").getAsBoolean()) premium.add(item);
        }
        return premium;
    }

    private static JsonObject catalogueItem(String widgetType) {
        for (JsonObject item : catalogueItems()) {
            if (str(item, "widgetType").equals(widgetType) || str(item, "id").equals(widgetType)) return item.deepCopy();
        }
        return obj("id", widgetType, "type", "widget", "name", widgetType, "widgetType", widgetType, "widgetFamily", "small",
                "config", obj("description", widgetType, "previewImg", "", "needVip", false, "needPayment", false,
                        "vipFeatures", new String[0]));
    }

    /** The content entry of a widget type: one entry, or a list of which each day shows the next. */
    private static JsonObject content(String widgetType, int dayOffset) {
        JsonElement content = data.getAsJsonObject("widgets").get(widgetType);
        if (content == null) return null;
        if (content.isJsonArray()) {
            JsonArray list = content.getAsJsonArray();
            long day = (System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 86_400_000L;
            return list.get((int) Math.floorMod(day - dayOffset, (long) list.size())).getAsJsonObject().deepCopy();
        }
        return content.getAsJsonObject().deepCopy();
    }

    /**
     * The content entry for a location ("lng,lat"): of a list of places (each with its "location"),
     * the one nearest to it; any other content as {@link #content} gives it.
     */
    private static JsonObject nearestPlace(String widgetType, String location) {
        JsonElement content = data.getAsJsonObject("widgets").get(widgetType);
        String[] asked = location.split(",");
        if (content == null || !content.isJsonArray() || asked.length != 2) return content(widgetType, 0);
        JsonObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JsonElement place : content.getAsJsonArray()) {
            String[] at = str(place.getAsJsonObject(), "location").split(",");
            if (at.length != 2) return content(widgetType, 0);
            double dLng = Double.parseDouble(at[0]) - Double.parseDouble(asked[0]);
            double dLat = Double.parseDouble(at[1]) - Double.parseDouble(asked[1]);
            if (dLng * dLng + dLat * dLat < nearestDistance) {
                nearestDistance = dLng * dLng + dLat * dLat;
                nearest = place.getAsJsonObject();
            }
        }
        return nearest.deepCopy();
    }

    /** GET /v1/widgets/{type}/get: the catalogue item of the type with its content as entry. */
    private static JsonObject widget(Call call, String widgetType) {
        JsonObject answer = catalogueItem(widgetType);
        JsonObject entry = call.param("location").isEmpty() ? content(widgetType, 0) : nearestPlace(widgetType, call.param("location"));
        if (entry == null) entry = obj("remoteURL", "");
        if (widgetType.equals("sentence") || widgetType.equals("english-sentence")) {
            entry.addProperty("date", call.param("date").isEmpty() ? today() : call.param("date"));
        }
        if (widgetType.equals("weather")) datedFromToday(entry);
        if (widgetType.equals("share-music")) entry = latestMusic(call);
        if (widgetType.equals("drift-bottle") && entry.get("count").getAsInt() < entry.get("maxCount").getAsInt()) {
            long hour = 3_600_000L; // a bottle comes back at each full hour until the count is full
            entry.addProperty("nextRecoverAt", time(System.currentTimeMillis() / hour * hour + hour));
        }
        answer.add("entry", entry);
        answer.addProperty("success", true);
        return answer;
    }

    /** The weather's live report is today's and its forecasts run from today, one day each. */
    private static void datedFromToday(JsonObject weather) {
        JsonObject live = weather.getAsJsonObject("live");
        live.addProperty("reporttime", today() + str(live, "reporttime").substring(10));
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (JsonElement forecast : weather.getAsJsonArray("forecasts")) {
            forecast.getAsJsonObject().addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            forecast.getAsJsonObject().addProperty("week", String.valueOf((day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static JsonObject sentenceList(Call call) {
        JsonArray all = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 30; i++) {
            JsonObject sentence = content("sentence", i);
            if (sentence == null) break;
            sentence.addProperty("date", format.format(new Date(System.currentTimeMillis() - i * 86_400_000L)));
            sentence.addProperty("id", str(sentence, "id") + "-" + i);
            all.add(sentence);
        }
        return page(call, all, true);
    }

    private static JsonObject aggRecommend(Call call) {
        JsonObject recommend = data.getAsJsonObject("aggRecommend").deepCopy();
        recommend.add("widgets", new JsonArray());
        for (JsonElement id : array(recommend.remove("widgetTypes"))) recommend.getAsJsonArray("widgets").add(catalogueItem(id.getAsString()));
        recommend.add("materials", materialItems(wallpapers("", call.account)));
        return withData(recommend);
    }

    private static JsonObject search(Call call) {
        signedIn(call);
        String keyword = call.param("keyword").toLowerCase();
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> kind : published.entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject item : kind.getValue()) {
                String text = (str(item, "title") + " " + str(item, "subtitle") + " " + str(item, "description") + " " + str(item, "key")).toLowerCase();
                if (!keyword.isEmpty() && text.contains(keyword)) {
                    items.add(obj("id", str(item, "id"), "title", str(item, "title"), "key", str(item, "key"),
                            "subtitle", str(item, "subtitle"), "createdAt", str(item, "createdAt"), "audioUrl", str(item, "audioUrl"),
                            "photoUrl", item.has("photo") && item.get("photo").isJsonObject() ? str(item.getAsJsonObject("photo"), "picUrl") : "",
                            "shareText", str(item, "shareText"), "publisher", item.get("publisher")));
                }
            }
            if (items.size() > 0) groups.add(obj("type", kind.getKey(), "name", kind.getKey(), "items", items));
        }
        return withData(groups);
    }

    private static JsonObject questionnaire(Call call) {
        JsonObject stored = call.body().isJsonObject() ? call.body().getAsJsonObject().deepCopy() : new JsonObject();
        stored.addProperty("questionnaireId", newId());
        stored.addProperty("userId", call.account == null ? "" : call.account.id());
        questionnaires.add(stored);
        log("questionnaire " + stored);
        return withData(obj("questionnaireId", str(stored, "questionnaireId")));
    }

    private static JsonObject uploadLogs(Call call) {
        if (!call.body().isJsonArray()) throw new Refusal(400, "BAD_REQUEST", "a list of log entries is expected");
        for (JsonElement entry : call.body().getAsJsonArray()) {
            if (entry.isJsonObject()) uploadedLogs.add(entry.getAsJsonObject());
        }
        log("logs uploaded: " + call.body().getAsJsonArray().size());
        return success();
    }

    /** GET {trend.url}{source}: the trending titles of one source (weibo, zhihu, 36kr, bilibili). */
    private static JsonObject trends(String source) {
        JsonElement list = data.getAsJsonObject("trends").get(source);
        if (list == null) throw new Refusal(404, "NOT_FOUND", "no such trend source: " + source);
        return withData(list);
    }

    private static JsonObject movieCalendar(Call call) {
        JsonObject movie = content("movie-calendar", 0);
        if (movie == null) throw new Refusal(404, "NOT_FOUND", "no movie for this day");
        movie.addProperty("date", today());
        movie.addProperty("success", true);
        return movie;
    }

    // ---- login and users ----

    private static Account signedIn(Call call) {
        if (call.account == null) throw new Refusal(401, "UNAUTHORIZED", "please sign in");
        return call.account;
    }

    private static JsonObject sendVerifyCode(Call call) {
        String phone = call.param("phoneNumber");
        if (phone.isEmpty()) throw new Refusal(400, "INVALID_PHONE", "a phone number is needed");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return success();
    }

    private static JsonObject smsLogin(Call call, boolean bind) {
        String phone = call.param("phoneNumber");
        String code = call.param("verifyCode");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refusal(400, "INVALID_VERIFY_CODE", "the verification code is wrong");
        }
        smsCodes.remove(phone);
        Account account = null;
        for (Account a : accounts.values()) if (str(a.user, "phone").equals(phone)) account = a;
        boolean signUp = false;
        if (bind) {
            account = signedIn(call);
            account.user.addProperty("phone", phone);
            account.user.addProperty("isBindPhone", true);
        } else if (account == null) {
            signUp = true;
            String id = newId();
            JsonObject user = data.getAsJsonObject("newUser").deepCopy();
            user.addProperty("id", id);
            user.addProperty("nickname", str(user, "nickname") + " " + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("phone", phone);
            user.addProperty("isBindPhone", true);
            user.addProperty("inviteCode", shareKey().substring(0, 6));
            user.add("avatar", defaultAvatar());
            account = new Account(user);
            accounts.put(id, account);
        }
        issueTokens(call, account);
        return loginAnswer(account, signUp);
    }

    /**
     * POST {google.token.url} (a form: code, client_id, ...): Google's token exchange. A code from
     * googleSignInCode gives an id token (an unsigned JWT) naming its account: sub, email, name.
     */
    private static JsonObject googleToken(Call call) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        String email = googleCodes.remove(form.getOrDefault("code", ""));
        if (email == null) throw new Refusal(400, "invalid_grant", "the code is unknown or used");
        String sub = googleAccounts.computeIfAbsent(email, e -> String.valueOf(100_000_000L + RANDOM.nextInt(900_000_000)));
        JsonObject claims = obj("iss", "https://accounts.google.com", "aud", form.getOrDefault("client_id", ""),
                "sub", sub, "email", email, "name", email.substring(0, Math.max(0, email.indexOf('@'))));
        String header = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        String body = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return obj("id_token", header + "." + body + ".");
    }

    /**
     * POST /v1/auth/firebase/loginOrSignup {idToken}: the Firebase user the ID token names (its
     * claims: sub, name) signs in, its account made on first sign-in.
     */
    private static JsonObject firebaseLogin(Call call) {
        String[] parts = call.param("idToken").split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "INVALID_TOKEN", "the id token can't be read");
        }
        String uid = str(claims, "sub");
        if (uid.isEmpty()) throw new Refusal(400, "INVALID_TOKEN", "the id token names no user");
        Account account = null;
        for (Account a : accounts.values()) if (uid.equals(a.firebaseUid)) account = a;
        boolean signUp = account == null;
        if (signUp) {
            String id = newId();
            JsonObject user = data.getAsJsonObject("newUser").deepCopy();
            user.addProperty("id", id);
            if (!str(claims, "name").isEmpty()) user.addProperty("nickname", str(claims, "name"));
            user.addProperty("isBindPhone", false);
            user.addProperty("channel", "google");
            user.addProperty("inviteCode", shareKey().substring(0, 6));
            user.add("avatar", defaultAvatar());
            account = new Account(user);
            account.firebaseUid = uid;
            accounts.put(id, account);
        }
        issueTokens(call, account);
        return loginAnswer(account, signUp);
    }

    /**
     * Each data-file wallpaper, material, theme, share-music song and song's user with no picture gets a plain one: a small PNG of its
     * "color", made here and served from this server's files, its URL in the picture's, photo's, preview's, cover's, avatar's and item's
     * URL fields (a theme's previewImg).
     */
    private static void wallpaperPictures() {
        if (!data.has("wallpapers") || !data.get("wallpapers").isJsonArray()) return;
        List<JsonElement> items = new ArrayList<>();
        data.getAsJsonArray("wallpapers").forEach(items::add);
        for (Map.Entry<String, JsonElement> kind : data.getAsJsonObject("materials").entrySet()) kind.getValue().getAsJsonArray().forEach(items::add);
        if (data.has("themes")) data.getAsJsonArray("themes").forEach(items::add);
        // the share-music sample song's cover, and its user's avatar
        data.getAsJsonObject("widgets").getAsJsonArray("share-music").forEach(song -> items.addAll(List.of(song, song.getAsJsonObject().get("user"))));
        for (JsonElement item : items) {
            JsonObject wallpaper = item.getAsJsonObject();
            String key = str(wallpaper, "id") + ".png";
            String url = baseUrl + "/files/" + key;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(54, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(str(wallpaper, "color").isEmpty() ? "808080" : str(wallpaper, "color").substring(1), 16);
            for (int x = 0; x < 54; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(key, png.toByteArray());
            for (String part : new String[] {"picture", "photo", "preview", "cover", "avatar"}) {
                if (!wallpaper.has(part) || !str(wallpaper.getAsJsonObject(part), "picUrl").isEmpty()) continue;
                for (String field : new String[] {"picUrl", "thumbnailUrl", "smallPicUrl", "middlePicUrl"}) {
                    wallpaper.getAsJsonObject(part).addProperty(field, url);
                }
            }
            if (str(wallpaper, "previewImage").isEmpty()) wallpaper.addProperty("previewImage", url);
            if (wallpaper.has("previewImg") && str(wallpaper, "previewImg").isEmpty()) wallpaper.addProperty("previewImg", url);
            // the detail page reads the wallpaper's picture as "item"
            if (!wallpaper.has("item") && wallpaper.has("picture")) wallpaper.add("item", wallpaper.get("picture").deepCopy());
        }
    }

    /** A new account's picture: the data file's default avatar, served from this server's files. */
    private static JsonObject defaultAvatar() {
        files.computeIfAbsent("avatar-default.png", key -> java.util.Base64.getDecoder().decode(str(data, "defaultAvatar")));
        JsonObject picture = new JsonObject();
        String url = baseUrl + "/files/avatar-default.png";
        picture.addProperty("picUrl", url);
        picture.addProperty("thumbnailUrl", url);
        picture.addProperty("smallPicUrl", url);
        picture.addProperty("middlePicUrl", url);
        picture.addProperty("width", 48);
        picture.addProperty("height", 48);
        picture.addProperty("format", "png");
        return picture;
    }

    private static JsonObject loginAnswer(Account account, boolean signUp) {
        JsonObject o = success();
        o.addProperty("isSignUp", signUp);
        o.addProperty("needActive", false);
        o.addProperty("needUpdateProfile", str(account.user, "nickname").isEmpty());
        o.add("user", account.user.deepCopy());
        return o;
    }

    private static void issueTokens(Call call, Account account) {
        String access = "a" + newId() + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
        String refresh = "r" + newId() + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
        accessTokens.put(access, account.id());
        refreshTokens.put(refresh, account.id());
        call.exchange.getResponseHeaders().set("x-jike-access-token", access);
        call.exchange.getResponseHeaders().set("x-jike-refresh-token", refresh);
    }

    /** GET /app_auth_tokens.refresh: a known refresh token is swapped for new tokens, in the headers. */
    private static JsonObject refresh(Call call) {
        String id = refreshTokens.remove(call.header("x-jike-refresh-token"));
        if (id == null || !accounts.containsKey(id)) throw new Refusal(401, "UNAUTHORIZED", "please sign in again");
        accessTokens.values().removeIf(id::equals);
        issueTokens(call, accounts.get(id));
        return success();
    }

    private static JsonObject logout(Call call) {
        Account account = signedIn(call);
        accessTokens.values().removeIf(account.id()::equals);
        refreshTokens.values().removeIf(account.id()::equals);
        return success();
    }

    private static JsonObject cancelNow(Call call) {
        Account account = signedIn(call);
        for (Account other : accounts.values()) {
            other.friends.remove(account.id());
            other.pending.remove(account.id());
        }
        accounts.remove(account.id());
        accessTokens.values().removeIf(account.id()::equals);
        refreshTokens.values().removeIf(account.id()::equals);
        return loginAnswer(account, false);
    }

    private static JsonObject updateProfile(Call call) {
        Account account = signedIn(call);
        for (String field : new String[] {"nickname", "gender", "bio"}) {
            if (!call.param(field).isEmpty()) account.user.addProperty(field, call.param(field));
        }
        JsonElement avatar = call.json("avatar");
        if (avatar.isJsonObject()) account.user.add("avatar", avatar);
        return account.user;
    }

    private static JsonObject invitationCode(Call call) {
        signedIn(call);
        for (Account a : accounts.values()) {
            if (str(a.user, "inviteCode").equalsIgnoreCase(call.param("inviteCode"))) return success();
        }
        throw new Refusal(400, "INVALID_INVITE_CODE", "no user has this invitation code");
    }

    private static JsonObject searchUser(Call call) {
        Account me = signedIn(call);
        String key = call.param("key");
        for (Account a : accounts.values()) {
            if (a != me && (str(a.user, "inviteCode").equalsIgnoreCase(key) || str(a.user, "phone").equals(key) || a.id().equals(key))) {
                return userAs(a, me);
            }
        }
        throw new Refusal(404, "NOT_FOUND", "no user found");
    }

    /** A user as the viewer sees them (isFriend, friendCount). */
    private static JsonObject userAs(Account account, Account viewer) {
        JsonObject user = account.user.deepCopy();
        user.addProperty("isFriend", viewer != null && viewer.friends.contains(account.id()));
        user.addProperty("friendCount", account.friends.size());
        return user;
    }

    private static JsonObject updateLocation(Call call) {
        Account account = signedIn(call);
        JsonObject body = call.body().getAsJsonObject();
        account.location = new double[] {body.get("lng").getAsDouble(), body.get("lat").getAsDouble()};
        return success();
    }

    /**
     * GET genshin.note.url?uid=&region=: the player's real-time note (resin, tasks, expeditions) for a
     * request that carries the signed-in game cookie; without one, the message the game asks with.
     */
    private static JsonObject genshinNote(Call call) {
        if (call.header("Cookie").isEmpty()) return obj("message", "please sign in to the game first");
        return withData(data.get("genshinNote"));
    }

    // ---- the car service (car.api.url, car.device.api.url) ----

    /** The car service's access and refresh tokens, each to the car account's user id. */
    private static final Map<String, String> carTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> carRefreshTokens = new ConcurrentHashMap<>();

    /**
     * The car service of the car widgets: sign-in with the account's name and password hash, token
     * refresh, the account's vehicles (each with a placeholder picture) and a vehicle's last reported
     * status (backend-data.json "car").
     */
    private static JsonElement car(Call call, String path) {
        JsonObject car = data.getAsJsonObject("car");
        if (path.equals("/api/v1/user/login")) {
            for (JsonElement e : car.getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (str(account, "username").equals(call.param("username")) && str(account, "password").equals(call.param("password"))) {
                    return carLogin(str(account, "userId"));
                }
            }
            return obj("resultMessage", "Wrong user name or password");
        }
        if (path.equals("/auth/account/token")) {
            String userId = carRefreshTokens.remove(call.param("refreshToken"));
            return userId == null ? obj("resultMessage", "Invalid refresh token") : carLogin(userId);
        }
        String userId = carTokens.get(call.header("Authorization"));
        if (userId == null) throw new Refusal(401, "UNAUTHORIZED", "car token expired");
        if (path.equals("/device_platform/user/vehicle")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : car.getAsJsonArray("vehicles")) {
                JsonObject vehicle = e.getAsJsonObject().deepCopy();
                if (!str(vehicle, "owner").equals(userId)) continue;
                vehicle.remove("owner");
                vehicle.remove("status");
                // The car's picture: a plain placeholder this server serves from its files.
                files.computeIfAbsent("car.png", key -> java.util.Base64.getDecoder().decode(str(car, "photo")));
                vehicle.addProperty("vehiclePhotoSmall", baseUrl + str(vehicle, "vehiclePhotoSmall"));
                list.add(vehicle);
            }
            return obj("list", list);
        }
        String statusPath = "/geelyTCAccess/tcservices/vehicle/status/";
        if (path.startsWith(statusPath)) {
            String vin = path.substring(statusPath.length());
            for (JsonElement e : car.getAsJsonArray("vehicles")) {
                JsonObject vehicle = e.getAsJsonObject();
                if (str(vehicle, "vin").equals(vin) && str(vehicle, "owner").equals(userId)) return obj("data", vehicle.get("status"));
            }
            throw new Refusal(404, "NOT_FOUND", "no such vehicle");
        }
        throw new Refusal(404, "NOT_FOUND", "no such car path: " + path);
    }

    /** AMap's reverse geocoding (amap.regeo.url): the address of the place of "places" nearest the location ("lng,lat") asked. */
    private static JsonObject amapRegeo(Call call) {
        String[] asked = call.param("location").split(",");
        JsonObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JsonElement place : array(data.get("places"))) {
            String[] at = str(place.getAsJsonObject(), "location").split(",");
            double dLng = Double.parseDouble(at[0]) - Double.parseDouble(asked[0]);
            double dLat = Double.parseDouble(at[1]) - Double.parseDouble(asked[1]);
            if (dLng * dLng + dLat * dLat < nearestDistance) {
                nearestDistance = dLng * dLng + dLat * dLat;
                nearest = place.getAsJsonObject();
            }
        }
        return obj("status", "1", "info", "OK", "regeocode", obj("formatted_address", str(nearest, "formatted_address")));
    }

    private static JsonObject carLogin(String userId) {
        String access = shareKey(), refresh = shareKey();
        carTokens.put(access, userId);
        carRefreshTokens.put(refresh, userId);
        return obj("accessToken", access, "refreshToken", refresh, "expires_in", 7200, "userId", userId, "resultMessage", "Success");
    }

    /** GET /v1/widgets/distance/get: how far the target friend is, in metres. */
    private static JsonObject distance(Call call) {
        Account me = signedIn(call);
        Account target = accounts.get(call.param("targetUserId"));
        JsonObject entry;
        if (target == null || !me.friends.contains(target.id())) {
            entry = obj("success", false, "message", "this user is not your friend");
        } else if (me.location == null || target.location == null) {
            entry = obj("success", false, "message", (me.location == null ? "your" : "your friend's") + " location is not known");
        } else {
            double lat1 = Math.toRadians(me.location[1]), lat2 = Math.toRadians(target.location[1]);
            double dLat = lat2 - lat1, dLng = Math.toRadians(target.location[0] - me.location[0]);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            entry = obj("success", true, "distance", Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)) * 10) / 10.0);
        }
        JsonObject o = success();
        o.add("entry", entry);
        return o;
    }

    // ---- friends, shared album, share music ----

    private static Account other(Call call) {
        Account other = accounts.get(call.param("userId"));
        if (other == null) throw new Refusal(404, "NOT_FOUND", "no such user");
        return other;
    }

    private static JsonObject friendsList(Call call) {
        Account me = signedIn(call);
        JsonArray friends = new JsonArray();
        for (String id : me.friends) if (accounts.containsKey(id)) friends.add(userAs(accounts.get(id), me));
        JsonArray pending = new JsonArray();
        for (String id : me.pending) if (accounts.containsKey(id)) pending.add(userAs(accounts.get(id), me));
        JsonObject o = success();
        o.add("friends", friends);
        o.add("pendingFriends", pending);
        o.addProperty("friendCapacity", data.get("friendCapacity").getAsInt());
        return o;
    }

    private static JsonObject friendApply(Call call) {
        Account me = signedIn(call);
        Account other = other(call);
        if (other == me) throw new Refusal(400, "INVALID_USER", "you can't be your own friend");
        if (me.pending.remove(other.id())) {
            befriend(me, other); // both asked: they are friends
        } else if (!me.friends.contains(other.id())) {
            if (me.friends.size() >= data.get("friendCapacity").getAsInt()) throw new Refusal(400, "FRIEND_LIMIT", "your friends list is full");
            other.pending.add(me.id());
        }
        return userAs(other, me);
    }

    private static JsonObject friendApprove(Call call) {
        Account me = signedIn(call);
        Account other = other(call);
        if (!me.pending.remove(other.id())) throw new Refusal(400, "NO_REQUEST", "this user has not asked to be your friend");
        befriend(me, other);
        return success();
    }

    private static void befriend(Account a, Account b) {
        a.friends.add(b.id());
        b.friends.add(a.id());
        b.pending.remove(a.id());
    }

    private static JsonObject friendRemove(Call call) {
        Account me = signedIn(call);
        Account other = other(call);
        me.friends.remove(other.id());
        other.friends.remove(me.id());
        me.pending.remove(other.id());
        return success();
    }

    private static List<JsonObject> published(String kind) {
        return published.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private static JsonObject sharedAlbums(Call call) {
        Account me = signedIn(call);
        JsonArray items = new JsonArray();
        int unread = 0;
        List<JsonObject> photos = published("album");
        for (int i = photos.size() - 1; i >= 0; i--) {
            JsonObject photo = photos.get(i);
            String creator = str(photo.getAsJsonObject("creator"), "id");
            if (!creator.equals(me.id()) && !me.friends.contains(creator)) continue;
            JsonObject item = photo.deepCopy();
            boolean read = creator.equals(me.id()) || me.readPhotos.contains(str(photo, "id"));
            item.addProperty("hasRead", read);
            if (!read) unread++;
            items.add(item);
        }
        JsonObject o = page(call, items, true);
        o.add("items", o.remove("data"));
        o.addProperty("unreadCount", unread);
        if (me.friends.isEmpty()) o.addProperty("code", "NO_FRIEND");
        else if (items.size() == 0) o.addProperty("code", "NO_PHOTOS");
        return o;
    }

    private static JsonObject publishAlbumPhoto(Call call) {
        Account me = signedIn(call);
        JsonElement photo = call.body();
        if (!photo.isJsonObject()) throw new Refusal(400, "INVALID_PHOTO", "a photo is needed");
        published("album").add(obj("id", newId(), "photo", photo, "creator", me.user, "createdAt", now(), "hasRead", false, "readCount", 0));
        return success();
    }

    /**
     * The songs a user sees: one user's own shares when {@code owner} is given, else the shares of the
     * friends who let this user see them, newest first, then the data file's songs.
     */
    private static JsonArray sharedMusic(Account me, Account owner) {
        JsonArray songs = new JsonArray();
        if (owner != null) {
            for (JsonObject song : owner.sharedSongs) songs.add(song.deepCopy());
            return songs;
        }
        List<JsonObject> shared = new ArrayList<>();
        for (String id : me.friends) {
            Account friend = accounts.get(id);
            if (friend != null && (friend.musicVisible == null || friend.musicVisible.contains(me.id()))) shared.addAll(friend.sharedSongs);
        }
        shared.sort((a, b) -> str(b, "createdAt").compareTo(str(a, "createdAt")));
        for (JsonObject song : shared) songs.add(song.deepCopy());
        JsonElement content = data.getAsJsonObject("widgets").get("share-music");
        songs.addAll(content == null ? new JsonArray() : content.isJsonArray() ? array(content) : GSON.toJsonTree(List.of(content)).getAsJsonArray());
        return songs;
    }

    /** The signed-in user shares the song the player plays (ShareMusicData's fields; the cover as its address). */
    private static JsonObject shareMusicPublish(Call call) {
        Account me = signedIn(call);
        if (call.param("song").isEmpty()) throw new Refusal(400, "INVALID_PARAMS", "no song to share");
        JsonObject song = obj("code", JsonNull.INSTANCE, "id", newId(), "song", call.param("song"), "artist", call.param("artist"));
        JsonElement cover = call.json("cover");
        song.add("cover", obj("picUrl", cover.isJsonObject() && cover.getAsJsonObject().has("photo") // the upload's whole answer
                ? str(cover.getAsJsonObject().getAsJsonObject("photo"), "picUrl") : call.param("cover")));
        song.addProperty("shareRef", call.param("shareRef"));
        song.add("user", me.user.deepCopy());
        song.addProperty("createdAt", now());
        me.sharedSongs.add(0, song);
        return success();
    }

    private static JsonObject latestMusic(Call call) {
        Account me = signedIn(call);
        if (me.friends.isEmpty()) return obj("code", "NO_FRIENDS");
        JsonArray shared = sharedMusic(me, null);
        return shared.size() == 0 ? obj("code", "NO_MUSICS") : shared.get(0).getAsJsonObject();
    }

    private static JsonObject shareMusicList(Call call) {
        Account me = signedIn(call);
        String target = call.param("targetUserId");
        if (!target.isEmpty() && !target.equals(me.id()) && !me.friends.contains(target)) {
            return obj("code", "NO_PERMISSION", "data", new JsonArray(), "loadMoreKey", null);
        }
        if (me.friends.isEmpty()) return obj("code", "NO_FRIENDS", "data", new JsonArray(), "loadMoreKey", null);
        JsonObject o = page(call, sharedMusic(me, target.isEmpty() ? null : accounts.get(target)), true);
        if (o.getAsJsonArray("data").size() == 0) o.addProperty("code", "NO_MUSICS");
        return o;
    }

    private static JsonObject shareMusicFriends(Call call) {
        Account me = signedIn(call);
        JsonArray friends = new JsonArray();
        for (String id : me.friends) {
            Account friend = accounts.get(id);
            if (friend == null) continue;
            JsonObject user = userAs(friend, me);
            user.addProperty("canVisible", me.musicVisible == null || me.musicVisible.contains(id));
            friends.add(user);
        }
        JsonObject o = withData(friends);
        o.addProperty("hasNewFriendsRequest", !me.pending.isEmpty());
        return o;
    }

    private static JsonObject musicVisibility(Call call) {
        Account me = signedIn(call);
        me.musicVisible = new LinkedHashSet<>();
        for (JsonElement id : array(call.json("ids"))) me.musicVisible.add(id.getAsString());
        return success();
    }

    // ---- square, wallpapers, themes, contributions ----

    /** The data file's wallpapers and the published ones (newest first), less what the viewer reported. */
    private static JsonArray wallpapers(String category, Account viewer) {
        JsonArray all = new JsonArray();
        List<JsonObject> mine = published("wallpaper");
        List<JsonObject> items = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) items.add(mine.get(i));
        for (JsonElement item : array(data.get("wallpapers"))) items.add(item.getAsJsonObject());
        for (JsonObject item : items) {
            if (viewer != null && viewer.reported.contains(str(item, "id"))) continue;
            if (!category.isEmpty() && !str(item, "category").equals(category)) continue;
            all.add(item);
        }
        return all;
    }

    /** The square's lists: wallpapers, or the published items of one kind (type), newest first, then the data file's. */
    private static JsonArray squareItems(Call call) {
        String type = call.param("type");
        if (type.isEmpty() || type.equals("wallpaper")) return wallpapers(call.param("category"), call.account);
        JsonArray all = new JsonArray();
        List<JsonObject> items = new ArrayList<>(published(type));
        for (JsonElement item : array(data.getAsJsonObject("materials").get(type))) items.add(0, item.getAsJsonObject());
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i);
            if (call.account != null && call.account.reported.contains(str(item, "id"))) continue;
            if (!call.param("category").isEmpty() && !array(item.get("categories")).contains(GSON.toJsonTree(call.param("category")))) continue;
            all.add(item);
        }
        return all;
    }

    private static JsonArray featured(Call call) {
        JsonArray all = array(data.get("featured"));
        for (JsonElement item : wallpapers("", call.account)) all.add(item);
        return all;
    }

    /** Materials wrapped as the square lists send them: {item, itemType}. */
    private static JsonArray materialItems(JsonArray materials) {
        JsonArray items = new JsonArray();
        for (JsonElement material : materials) {
            items.add(obj("item", material, "itemType", str(material.getAsJsonObject(), "itemType")));
        }
        return items;
    }

    private static JsonArray categories(String kind) {
        JsonElement list = data.getAsJsonObject("categories").get(kind);
        if (list == null) throw new Refusal(404, "NOT_FOUND", "no categories of " + kind);
        return list.getAsJsonArray().deepCopy();
    }

    private static JsonObject findWallpaper(String id) {
        for (JsonElement item : wallpapers("", null)) if (str(item.getAsJsonObject(), "id").equals(id)) return item.getAsJsonObject();
        return null;
    }

    private static JsonObject wallpaperDetails(Call call) {
        JsonObject item = findWallpaper(call.param("id"));
        if (item == null) throw new Refusal(404, "NOT_FOUND", "no such wallpaper");
        return withData(item);
    }

    private static JsonObject publishWallpaper(Call call) {
        Account me = signedIn(call);
        JsonElement image = call.json("image");
        if (!image.isJsonObject()) throw new Refusal(400, "INVALID_IMAGE", "a picture is needed");
        if (image.getAsJsonObject().has("photo")) image = image.getAsJsonObject().get("photo"); // the upload's whole answer
        String id = newId();
        JsonElement categories = call.json("categories");
        String category = categories.isJsonArray() && categories.getAsJsonArray().size() > 0
                ? categories.getAsJsonArray().get(0).getAsString() : categories.isJsonPrimitive() ? categories.getAsString() : "";
        published("wallpaper").add(obj("id", id, "title", call.param("description"), "description", call.param("description"),
                "type", "wallpaper", "itemType", "wallpaper", "category", category, "picture", image, "photo", image, "item", image,
                "previewImage", str(image.getAsJsonObject(), "picUrl"), "publisher", me.user, "user", me.user,
                "status", "published"));
        log("wallpaper " + id + " published by " + me.id());
        return success();
    }

    private static JsonObject deleteWallpaper(Call call, String id) {
        Account me = signedIn(call);
        List<JsonObject> mine = published("wallpaper");
        for (JsonObject item : mine) {
            if (str(item, "id").equals(id)) {
                if (!str(item.getAsJsonObject("publisher"), "id").equals(me.id())) {
                    throw new Refusal(400, "NO_PERMISSION", "only its publisher can delete a wallpaper");
                }
                mine.remove(item);
                return success();
            }
        }
        throw new Refusal(404, "NOT_FOUND", "no such wallpaper");
    }

    private static JsonObject report(Call call) {
        Account me = signedIn(call);
        String target = call.param("targetId");
        if (target.isEmpty()) throw new Refusal(400, "INVALID_TARGET", "nothing to report");
        me.reported.add(target);
        log("wallpaper " + target + " reported by " + me.id() + ": " + call.param("reason"));
        return success();
    }

    private static JsonObject themeDetail(Call call) {
        for (JsonElement theme : array(data.get("themes"))) {
            JsonObject t = theme.getAsJsonObject();
            if (str(t, "id").equals(call.param("id"))) return withData(t.get("detail"));
        }
        // a wallpaper from the square opens in the same preview: a theme of its picture and no icons
        JsonObject wallpaper = findWallpaper(call.param("id"));
        if (wallpaper == null) throw new Refusal(404, "NOT_FOUND", "no such theme");
        JsonObject picture = wallpaper.has("picture") && wallpaper.get("picture").isJsonObject() ? wallpaper.getAsJsonObject("picture") : new JsonObject();
        return withData(obj("id", str(wallpaper, "id"), "title", str(wallpaper, "title"), "previewImg", str(picture, "picUrl"),
                "wallpaper", str(picture, "picUrl"), "description", str(wallpaper, "description"),
                "user", wallpaper.has("publisher") ? wallpaper.get("publisher") : new JsonObject(), "icons", new JsonArray()));
    }

    private static String shareKey() {
        return Long.toString(100_000_000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 900_000_000L, 36).toUpperCase();
    }

    private static JsonObject publishAudioPhoto(Call call) {
        Account me = signedIn(call);
        String key = shareKey();
        JsonObject photo = call.json("photo").isJsonObject() ? call.json("photo").getAsJsonObject() : new JsonObject();
        JsonObject audio = call.json("audio").isJsonObject() ? call.json("audio").getAsJsonObject() : new JsonObject();
        if (photo.has("photo")) photo = photo.getAsJsonObject("photo"); // the upload's whole answer
        if (audio.has("audio")) audio = audio.getAsJsonObject("audio");
        String text = "\u300c" + call.param("title") + "\u300d " + key;
        published("audio-photo").add(obj("id", newId(), "key", key, "title", call.param("title"), "subtitle", call.param("subtitle"),
                "photo", photo, "photoUrl", str(photo, "picUrl"), "audioUrl", str(audio, "url").isEmpty() ? str(audio, "picUrl") : str(audio, "url"),
                "categories", call.json("categories"), "publisher", me.user, "createdAt", now(), "shareText", text,
                "type", "audio-photo", "itemType", "audio-photo"));
        JsonObject o = success();
        o.addProperty("text", text);
        o.addProperty("key", key);
        return o;
    }

    /** The two "publish" settings of pop-up windows: the item is kept and can be redeemed by its key. */
    private static JsonObject publishWindow(Call call, String kind) {
        Account me = signedIn(call);
        JsonObject item = call.body().isJsonObject() ? call.body().getAsJsonObject().deepCopy() : new JsonObject();
        String key = shareKey();
        item.addProperty("id", newId());
        item.addProperty("key", key);
        item.addProperty("createdAt", now());
        item.addProperty("type", kind);
        item.addProperty("itemType", kind);
        item.add("publisher", me.user);
        item.addProperty("shareText", key);
        JsonObject photo = item.has("image") && item.get("image").isJsonObject() ? item.getAsJsonObject("image") : null;
        if (photo != null && photo.has("photo")) photo = photo.getAsJsonObject("photo"); // the upload's whole answer
        if (photo != null) {
            item.add("image", photo);
            item.add("picture", photo);
            item.addProperty("photoUrl", str(photo, "picUrl"));
        }
        published(kind).add(item);
        JsonObject o = success();
        o.addProperty("error", "");
        o.addProperty("toast", "");
        return o;
    }

    private static JsonObject redeem(Call call, String kind) {
        for (JsonObject item : published(kind)) {
            if (str(item, "key").equalsIgnoreCase(call.param("key"))) {
                JsonObject found = item.deepCopy();
                if (!found.has("bio")) found.addProperty("bio", str(found, "desc"));
                if (!found.has("backgroundTheme")) found.addProperty("backgroundTheme", str(found, "theme"));
                return withData(found);
            }
        }
        throw new Refusal(404, "NOT_FOUND", "no item has this key");
    }

    private static JsonArray materialSearch(Call call) {
        String keyword = call.param("keyword").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement item : wallpapers("", call.account)) {
            JsonObject o = item.getAsJsonObject();
            if (!keyword.isEmpty() && (str(o, "title") + " " + str(o, "description") + " " + str(o, "category")).toLowerCase().contains(keyword)) found.add(o);
        }
        return found;
    }

    // ---- uploads ----

    /** An upload token in the uploader's form: "accessKey:sign:policy" (URL-safe Base64 JSON with a scope). */
    private static JsonObject uploadToken() {
        String policy = obj("scope", "uploads", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        String token = "local:" + newId() + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36) + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        JsonObject o = success();
        o.addProperty("token", token);
        return o;
    }

    /** The upload server: a multipart form (token, file); the answer names the stored file as photo, video and audio. */
    private static JsonObject upload(Call call) {
        String boundary = call.header("Content-Type").replaceFirst(".*boundary=", "");
        Map<String, byte[]> parts = multipart(call.raw, boundary);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        if (!uploadTokens.contains(token)) throw new Refusal(401, "INVALID_TOKEN", "the upload token is not known");
        byte[] file = parts.get("file");
        if (file == null) throw new Refusal(400, "NO_FILE", "no file was sent");
        String key = newId();
        files.put(key, file);
        call.exchange.getResponseHeaders().set("X-Reqid", key); // the uploader counts an answer without it as failed
        String url = baseUrl + "/files/" + key;
        int width = 0, height = 0;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException | RuntimeException ignored) {
            // not a picture
        }
        JsonObject picture = obj("id", key, "picUrl", url, "width", width, "height", height, "thumbnailUrl", url,
                "smallPicUrl", url, "middlePicUrl", url, "cropperPosX", 0.5, "cropperPosY", 0.5, "format", "", "userId", "", "size", file.length);
        JsonObject o = obj("key", key, "hash", key);
        o.add("photo", picture);
        o.add("video", obj("url", url, "previewUrl", url, "width", width, "height", height, "photo", picture));
        o.add("audio", obj("url", url, "picUrl", url, "size", file.length));
        return o;
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length + 2;
            int next = indexOf(body, marker, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            parts.put(name, content);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- shopping, delivery, film music ----

    private static JsonObject pyramidGoods(Call call) {
        String text = call.param("text").toLowerCase();
        for (JsonElement goods : array(data.get("pyramidGoods"))) {
            if (!text.isEmpty() && text.contains(str(goods.getAsJsonObject(), "name").toLowerCase())) {
                JsonObject found = goods.getAsJsonObject().deepCopy();
                found.remove("name");
                return pyramid(found);
            }
        }
        return pyramid(obj("source", call.param("platformType"), "itemId", "", "promotionCount", 0));
    }

    private static JsonObject delivery() {
        JsonObject o = obj("errorCode", 0, "errorMsg", "");
        o.add("data", obj("list", new JsonArray()));
        return o;
    }

    /** The newest version (the data file's "upgrade"): newer than the asking build's versionCode, it names the APK here. */
    private static JsonObject upgrade(Call call) {
        JsonObject latest = data.getAsJsonObject("upgrade");
        String build = call.param("versionCode").isEmpty() ? call.header("App-BuildNo") : call.param("versionCode");
        boolean newer = build.isEmpty() || latest.get("versionCode").getAsInt() > Integer.parseInt(build);
        JsonObject o = obj("availableVersion", str(latest, "availableVersion"), "hasUpdate", newer,
                "forceUpdate", latest.get("forceUpdate").getAsBoolean(), "releaseNotes", str(latest, "releaseNotes"));
        o.addProperty("downloadUrl", newer ? baseUrl + "/local/update.apk" : null);
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(updateApk())) md5.append(String.format("%02x", b));
            o.addProperty("md5", newer ? md5.toString() : null);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return withData(o);
    }

    /** The update's APK: a zip archive holding the version it stands for (no real build can be served). */
    private static byte[] updateApk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("version.txt");
            entry.setTime(0L); // the same bytes (and md5) on every call
            zip.putNextEntry(entry);
            zip.write(str(data.getAsJsonObject("upgrade"), "availableVersion").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject filmMusicSearch(Call call) {
        String keyword = call.param("keyword").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement song : array(data.get("filmMusic"))) {
            if (song.toString().toLowerCase().contains(keyword)) found.add(song);
        }
        return obj("data", obj("responseData", found));
    }

    /** The songs of the lyric catalogue whose name holds the keyword, as the music cloud's search answers. */
    private static JsonObject lyricSearch(Call call) {
        String keyword = call.param("keyword").toLowerCase();
        JsonArray records = new JsonArray();
        for (JsonElement song : array(data.get("lyrics"))) {
            if (!str(song.getAsJsonObject(), "name").toLowerCase().contains(keyword)) continue;
            JsonObject record = song.getAsJsonObject().deepCopy();
            record.remove("lyric");
            records.add(record);
        }
        return obj("data", obj("responseData", obj("records", records)));
    }

    /** The lyric of one song of the catalogue, by the songId the lyric request's body carries. */
    private static JsonObject lyric(Call call) {
        JsonElement biz = call.json("bizContentJson");
        String id = biz.isJsonObject() ? str(biz.getAsJsonObject(), "songId") : "";
        for (JsonElement song : array(data.get("lyrics"))) {
            if (str(song.getAsJsonObject(), "id").equals(id)) {
                return obj("data", obj("responseData", obj("lyric", str(song.getAsJsonObject(), "lyric"))));
            }
        }
        throw new Refusal(404, "NOT_FOUND", "no lyric for song " + id);
    }

    /** The weather host's listWeather for one city of the app's city list: its day from the data file's "weather", by city id. */
    private static JsonObject weather(Call call) {
        JsonElement day = data.getAsJsonObject("weather").get(call.param("cityIds"));
        if (day == null) throw new Refusal(404, "NOT_FOUND", "no weather for city " + call.param("cityIds"));
        JsonArray hours = new JsonArray();
        hours.add(day);
        JsonArray value = new JsonArray();
        value.add(obj("weatherDetailsInfo", obj("weather3HoursDetailsInfos", hours)));
        return obj("code", "200", "value", value);
    }

    // ---- small helpers ----

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
