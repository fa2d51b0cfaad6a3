package backend;

// Stand-in for the app's backend (not the real server): answers every endpoint of
// app.network.api.AppApi under /api/, in the request/response encryption format of
// app.core.support.EncryptionHelper with the same key. Texts and config come from data.json beside
// this file; the other answers are computed from the requests. Flags are one placeholder image under
// /flags/. Detection and translation are plain stand-ins computed from the image or text sent.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LensBackend {
    private static final byte[] KEY = new Base64().decode("YOUR_BASE64_SECRET_KEY".getBytes());

    public final JsonObject data;
    /** The one placeholder image that every flag URL serves. */
    private final byte[] flagPng;
    private final HttpServer server;
    /** Bearer token -> device id, as issued by register. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Purchases that exist (purchase token -> product id); only {@link #addPurchase} makes one. */
    private final Map<String, String> purchases = new ConcurrentHashMap<>();
    /** Devices whose receipt was verified. */
    private final Map<String, Boolean> proDevices = new ConcurrentHashMap<>();
    /** Last decrypted request body per endpoint, for tests and logs. */
    public final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();

    public LensBackend(int port) throws IOException {
        try (InputStream in = LensBackend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = LensBackend.class.getResourceAsStream("flag.png")) {
            flagPng = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/flags/", this::flag);
    }

    public LensBackend start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/"; }

    /** A purchase made in the store: only a test's own call makes one. */
    public void addPurchase(String purchaseToken, String productId) { purchases.put(purchaseToken, productId); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String device = auth == null ? null : devices.get(auth.replace("Bearer ", ""));
        JsonElement result;
        int status = 200;
        String error = null;
        try {
            JsonObject body = new JsonObject();
            Map<String, byte[]> parts = new java.util.HashMap<>();
            if (type.startsWith("multipart/")) {
                parts = multipart(raw, type.substring(type.indexOf("boundary=") + 9));
                if (parts.containsKey("request")) body = decryptRequest(new String(parts.get("request"), StandardCharsets.UTF_8));
            } else if (raw.length > 0) {
                body = decryptRequest(JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject().get("request").getAsString());
            }
            lastRequests.put(path, body);
            result = answer(path, body, parts, device);
        } catch (Exception e) {
            result = null;
            status = 400;
            error = String.valueOf(e.getMessage());
        }
        if (result == null && error == null) { status = 404; error = "Unknown endpoint " + path; }
        JsonObject meta = new JsonObject();
        meta.addProperty("request_id", Long.toHexString(System.nanoTime()));
        meta.addProperty("http_status_code", status);
        meta.addProperty("error_message", error);
        meta.addProperty("error_code", status == 200 ? 0 : status);
        JsonObject envelope = new JsonObject();
        envelope.add("meta", meta);
        envelope.add("result", result);
        byte[] out = ("{\"response\":\"" + encrypt(envelope.toString()) + "\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Every flag is the same placeholder image, flag.png beside this file. */
    private void flag(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, flagPng.length);
        ex.getResponseBody().write(flagPng);
        ex.close();
    }

    private String flagUrl(String code) { return baseUrl().replace("/api/", "/flags/") + code + ".png"; }

    private JsonElement answer(String path, JsonObject body, Map<String, byte[]> parts, String device) throws Exception {
        switch (path) {
            case "register": {
                String deviceId = body.get("client_device_code").getAsString();
                String token = hex(sha256(("token:" + deviceId).getBytes(StandardCharsets.UTF_8))).substring(0, 32);
                devices.put(token, deviceId);
                int appVersion = Integer.parseInt(body.get("app_version").getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("token", token);
                r.addProperty("localization_version", data.getAsJsonObject("localization").get("id").getAsInt());
                r.addProperty("force_update", appVersion < data.get("min_app_version").getAsInt());
                r.addProperty("soft_update", appVersion < data.get("latest_app_version").getAsInt());
                r.add("adjust_settings", data.get("adjust_settings"));
                return r;
            }
            case "localization": return data.get("localization");
            case "languages": {
                JsonObject languages = data.getAsJsonObject("languages").deepCopy();
                for (JsonElement l : languages.getAsJsonArray("list")) l.getAsJsonObject().addProperty("flag", flagUrl(l.getAsJsonObject().get("lang").getAsString()));
                return languages;
            }
            case "app-config": return data.get("app_config");
            case "subscription-pages": return data.get("subscription_pages");
            case "packages": return data.get("packages");
            case "firebase":
            case "notification-token": return new JsonObject();
            case "contact": {
                for (String field : new String[]{"name", "email", "message"}) {
                    if (!body.has(field) || body.get(field).getAsString().trim().isEmpty()) throw new IllegalArgumentException(field + " is empty");
                }
                JsonObject r = new JsonObject();
                r.addProperty("message", data.get("contact_reply").getAsString().replace("{name}", body.get("name").getAsString()));
                return r;
            }
            case "adjust": {
                JsonObject params = body.getAsJsonObject("adjust_params");
                boolean campaign = params != null && params.has("campaign") && !params.get("campaign").getAsString().isEmpty();
                JsonObject r = new JsonObject();
                r.addProperty("deep_link_scenario_active", campaign);
                r.add("adjust_package_config", campaign ? data.getAsJsonObject("subscription_pages").getAsJsonArray("package_list").get(0) : null);
                return r;
            }
            case "receipt/check": {
                JsonObject receipt = body.getAsJsonObject("receipt_android");
                String product = purchases.get(receipt.get("purchaseToken").getAsString());
                boolean verified = product != null && product.equals(receipt.get("productId").getAsString());
                if (!verified) throw new IllegalArgumentException("The purchase could not be verified");
                if (device != null) proDevices.put(device, true);
                return proStatus(true);
            }
            case "receipt/check-user-is-pro": return proStatus(device != null && proDevices.containsKey(device));
            case "web-detector": return webDetector(body, parts);
            case "nation-detector": return nationDetector(body);
            case "translate": return translate(body);
            default: return null;
        }
    }

    private JsonObject proStatus(boolean pro) {
        JsonObject r = new JsonObject();
        r.addProperty("is_pro", pro);
        r.addProperty("is_trial_used", pro);
        return r;
    }

    /** Celebrity or object: the labels are picked by the image's bytes, the first one as the result. */
    private JsonObject webDetector(JsonObject body, Map<String, byte[]> parts) throws Exception {
        byte[] image = null;
        for (Map.Entry<String, byte[]> part : parts.entrySet()) if (!part.getKey().equals("request")) image = part.getValue();
        if (image == null || image.length == 0) throw new IllegalArgumentException("no image");
        boolean celebrity = body.has("type") && body.get("type").getAsString().equals("celebrity");
        JsonArray names = data.getAsJsonArray(celebrity ? "celebrities" : "objects");
        byte[] digest = sha256(image);
        String target = body.has("target") ? body.get("target").getAsString() : "en";
        JsonArray translated = new JsonArray();
        JsonArray labels = new JsonArray();
        for (int i = 0; i < 3; i++) {
            String name = names.get((digest[i] & 0xff) % names.size()).getAsString();
            JsonObject t = new JsonObject();
            t.addProperty("source_text", name);
            t.addProperty("result_text", translateWord(name, target));
            t.addProperty("target", target);
            translated.add(t);
            labels.add(name);
        }
        JsonObject r = new JsonObject();
        r.addProperty("is_success", true);
        r.add("translated", translated);
        r.add("label_list", labels);
        return r;
    }

    /** Four countries picked by the image's bytes, with ratios that add up to 100. */
    private JsonObject nationDetector(JsonObject body) throws Exception {
        byte[] image = Base64.decodeBase64(body.get("imageBase64").getAsString());
        if (image.length == 0) throw new IllegalArgumentException("no image");
        JsonArray countries = data.getAsJsonArray("countries");
        byte[] digest = sha256(image);
        int first = 40 + (digest[0] & 0xff) % 40, second = (100 - first) / 2, third = (100 - first - second) * 2 / 3;
        int[] ratios = {first, second, third, 100 - first - second - third};
        JsonArray list = new JsonArray();
        List<Integer> used = new ArrayList<>();
        for (int i = 0; list.size() < 4; i++) {
            int index = (digest[i + 1] & 0xff) % countries.size();
            if (used.contains(index)) continue;
            used.add(index);
            JsonObject c = countries.get(index).getAsJsonObject().deepCopy();
            c.addProperty("ratio", ratios[list.size()]);
            c.addProperty("flag", flagUrl(c.get("code").getAsString()));
            list.add(c);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        r.add("nationalities", list);
        return r;
    }

    private JsonObject translate(JsonObject body) {
        String to = body.get("to").getAsString();
        JsonArray translated = new JsonArray();
        for (JsonElement text : body.getAsJsonArray("text")) {
            StringBuilder out = new StringBuilder();
            for (String word : text.getAsString().trim().split("\\s+")) out.append(out.length() > 0 ? " " : "").append(translateWord(word, to));
            JsonObject t = new JsonObject();
            t.addProperty("source_text", text.getAsString());
            t.addProperty("result_text", out.toString());
            t.addProperty("target", to);
            translated.add(t);
        }
        JsonObject r = new JsonObject();
        r.addProperty("is_success", true);
        r.add("translated", translated);
        return r;
    }

    /** The data file's dictionary for the target language; unknown words stay as they are. */
    private String translateWord(String word, String to) {
        JsonObject dictionary = data.getAsJsonObject("dictionary").getAsJsonObject(to);
        String key = word.toLowerCase(Locale.ROOT);
        return dictionary != null && dictionary.has(key) ? dictionary.get(key).getAsString() : word;
    }

    private static JsonObject decryptRequest(String request) throws Exception {
        JsonObject payload = JsonParser.parseString(new String(Base64.decodeBase64(request), StandardCharsets.UTF_8)).getAsJsonObject();
        String iv = payload.get("iv").getAsString(), value = payload.get("value").getAsString();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        if (!new String(Hex.encodeHex(mac.doFinal((iv + value).getBytes()))).equals(payload.get("mac").getAsString())) {
            throw new SecurityException("bad mac");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Base64.decodeBase64(iv)));
        String plain = new String(cipher.doFinal(Base64.decodeBase64(value)), StandardCharsets.UTF_8);
        return plain.isEmpty() ? new JsonObject() : JsonParser.parseString(plain).getAsJsonObject();
    }

    static String encrypt(String plain) throws IOException {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            String value = Base64.encodeBase64String(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
            String ivText = Base64.encodeBase64String(iv);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            JsonObject payload = new JsonObject();
            payload.addProperty("iv", ivText);
            payload.addProperty("value", value);
            payload.addProperty("mac", new String(Hex.encodeHex(mac.doFinal((ivText + value).getBytes()))));
            return Base64.encodeBase64String(payload.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static Map<String, byte[]> multipart(byte[] raw, String boundary) {
        Map<String, byte[]> parts = new java.util.HashMap<>();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(split + 4, part.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] sha256(byte[] bytes) throws Exception { return MessageDigest.getInstance("SHA-256").digest(bytes); }

    private static String hex(byte[] bytes) { return new String(Hex.encodeHex(bytes)); }

    public static void main(String[] args) throws Exception {
        LensBackend backend = new LensBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }
}
