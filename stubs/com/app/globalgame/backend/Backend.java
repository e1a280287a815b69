// Stand-in for the app's REST backend, its chat socket and the outside services the app calls
// (geolocation lookup, icanhazip.com): a MockWebServer on 127.0.0.1 whose replies are computed
// from an in-memory Store. Each area of the API registers its routes from its own file.
package com.app.globalgame.backend;

import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.CountryApiInterface;
import com.app.globalgame.utils.Labels;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Backend {

    public interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    /** Thrown by Req.requireUser(); the reply becomes status "2". */
    static final class Expired extends RuntimeException {
    }

    public static final int PAGE_SIZE = 10;
    private static Backend instance;

    public final Store store = new Store();
    public final ChatSocket chat = new ChatSocket(this);
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<Req> log = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Route> routes = new HashMap<>();
    private final List<String> seeds = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private double latitude = 48.8566, longitude = 2.3522;
    /** The client the app's Retrofit services use once pointApp ran; tests wait on its dispatcher. */
    public static OkHttpClient client;

    private Backend() {
        seed("seed.json");
        route("geolocation/v1/geolocate", r -> geolocate());
        AccountApi.register(this);
        GroundApi.register(this);
        CommunityApi.register(this);
        ProfileApi.register(this);
        ChatApi.register(this);
        FaqApi.register(this);
        SupportApi.register(this);
        GroundHomeApi.register(this);
        EventApi.register(this);
        PlayerApi.register(this);
        PlayerGroundApi.register(this);
        TrainerApi.register(this);
        ShopApi.register(this);
    }

    public static synchronized Backend start() {
        if (instance == null) {
            Backend backend = new Backend();
            backend.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return backend.dispatch(request);
                }
            });
            try {
                backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = backend;
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            try {
                instance.server.shutdown();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = null;
        }
    }

    /** Forgets everything stored since start and loads the seed files again. */
    public static synchronized void reset() {
        Backend b = start();
        synchronized (b) {
            b.store.clear();
            b.files.clear();
            b.log.clear();
            b.chat.clear();
            for (String seed : b.seeds) b.load(seed);
        }
    }

    /** Points the app's Retrofit services, chat socket and geolocation lookup at this server. */
    public static Backend pointApp() {
        Backend b = start();
        client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(b.url(""))
                .client(client)
                // Retrofit calls back on the main thread only on Dalvik; under Robolectric too.
                // As Retrofit does on a device: callbacks run on the main looper.
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        ApiInterface.Creator.retrofit = retrofit;
        CountryApiInterface.Creator.retrofit = retrofit;
        Labels.socketUrl = "ws://127.0.0.1:" + b.server.getPort() + "/chat";
        Labels.LocationNotAllowThenGetLatLng = b.url("geolocation/v1/geolocate");
        // Plain-http calls to other hosts (SplashActivity's http://icanhazip.com/) go through this
        // server as their proxy; loopback addresses bypass a proxy by the JVM's default.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(b.server.getPort()));
        return b;
    }

    public static void setFallbackPosition(double latitude, double longitude) {
        Backend b = start();
        b.latitude = latitude;
        b.longitude = longitude;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Loads a JSON resource {"table": [records...]} from beside this class now and on every reset. */
    public void seed(String resource) {
        seeds.add(resource);
        load(resource);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }

    public String mediaUrl(String mediaName) {
        return mediaName == null || mediaName.isEmpty() ? "" : url("media/" + mediaName);
    }

    /** The last request recorded for a path, or null. */
    public Req last(String path) {
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).path.equals(path)) return log.get(i);
        }
        return null;
    }

    /** The time as the stand-in stores it in createdDate/updatedDate. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = reply("1", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    public static JsonObject fail(String message) {
        return reply("0", message);
    }

    public static JsonObject empty(String message) {
        return reply("6", message);
    }

    public static JsonObject expired() {
        return reply("2", "Session expired. Please login again.");
    }

    /** One page of items as reply data, with totalPages and totalRecords; status "6" when there are none. */
    public static JsonObject page(List<JsonObject> items, Req r) {
        int size = number(r.str("limit"), PAGE_SIZE);
        int page = number(r.str("page"), 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) data.add(items.get(i));
        JsonObject reply = items.isEmpty() ? empty("No record found") : ok("Success", null);
        reply.add("data", data);
        reply.addProperty("totalPages", String.valueOf((items.size() + size - 1) / size));
        reply.addProperty("totalRecords", String.valueOf(items.size()));
        return reply;
    }

    /** A new object with the given keys of a record, as strings ("" when absent). */
    public static JsonObject pick(JsonObject record, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.addProperty(key, Store.str(record, key));
        return out;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The real geolocation service estimates a position from what the request sends. This one
     * ignores the request and always answers the fallback position that setFallbackPosition last
     * set.
     */
    private JsonObject geolocate() {
        JsonObject location = new JsonObject();
        location.addProperty("lat", latitude);
        location.addProperty("lng", longitude);
        JsonObject reply = new JsonObject();
        reply.add("location", location);
        return reply;
    }

    private MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath();
        HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "http://127.0.0.1" + target : target);
        String host = url != null && !target.startsWith("/") ? url.host() : String.valueOf(request.getHeader("Host"));
        String path = url == null ? "" : url.encodedPath().substring(1);
        // icanhazip.com answers the caller's public address. This stub answers the address of the
        // connection to it instead, a loopback address, because the app's request reaches it
        // through the local proxy.
        if (host.startsWith("icanhazip.com")) {
            // MockWebServer names the thread serving a connection after the caller's address.
            String name = Thread.currentThread().getName();
            return new MockResponse().setBody(name.substring(name.indexOf('/') + 1, name.lastIndexOf(':')) + "\n");
        }
        if (path.equals("chat")) return new MockResponse().withWebSocketUpgrade(chat);
        synchronized (this) {
            if (path.startsWith("media/") && files.containsKey(path.substring(6))) {
                return new MockResponse().setBody(new Buffer().write(files.get(path.substring(6))));
            }
            Route route = routes.get(path);
            if (route == null) return json(404, fail("Unknown endpoint " + path));
            Req r = new Req(this, path, url, request);
            log.add(r);
            try {
                return json(200, route.handle(r));
            } catch (Expired e) {
                return json(200, expired());
            } catch (Exception e) {
                e.printStackTrace();
                return json(500, fail(e.toString()));
            }
        }
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private void load(String resource) {
        try (Reader reader = new InputStreamReader(Backend.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            JsonObject tables = new JsonParser().parse(reader).getAsJsonObject();
            for (String table : tables.keySet()) {
                for (JsonElement record : tables.getAsJsonArray(table)) store.insert(table, record.getAsJsonObject().deepCopy());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
