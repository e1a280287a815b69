// Stand-in backend: one request as the routes see it (its "data" object, query and multipart parts).
package com.app.globalgame.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Req {

    public static final class Part {
        public final String name, fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String path;
    /** The body's "data" object; query parameters and multipart text parts are added as strings. */
    public final JsonObject data = new JsonObject();
    /** The file parts of a multipart request. */
    public final List<Part> files = new ArrayList<>();
    public final Backend backend;
    public final Store store;

    Req(Backend backend, String path, HttpUrl url, RecordedRequest request) {
        this.backend = backend;
        this.store = backend.store;
        this.path = path;
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.startsWith("multipart/")) {
            readParts(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""),
                    request.getBody().clone().readString(StandardCharsets.ISO_8859_1));
        } else {
            String body = request.getBody().clone().readUtf8().trim();
            if (body.startsWith("{")) {
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                JsonElement inner = json.get("data");
                JsonObject source = inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : json;
                for (String key : source.keySet()) data.add(key, source.get(key));
            }
        }
        if (url != null) {
            for (String name : url.queryParameterNames()) if (!data.has(name)) data.addProperty(name, url.queryParameter(name));
        }
    }

    /** A data field as a string, "" when absent. */
    public String str(String key) {
        return Store.str(data, key);
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        String token = str("token");
        return token.isEmpty() ? null : store.first("users", "token", token);
    }

    /** The calling user; an unknown token ends the request with status "2". */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw new Backend.Expired();
        return user;
    }

    private void readParts(String boundary, String body) {
        for (String chunk : body.split(Pattern.quote("--" + boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            byte[] bytes = chunk.substring(split + 4, Math.max(split + 4, chunk.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(head, "filename");
            if (fileName == null) data.addProperty(attribute(head, "name"), new String(bytes, StandardCharsets.UTF_8));
            else files.add(new Part(attribute(head, "name"), fileName, bytes));
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
