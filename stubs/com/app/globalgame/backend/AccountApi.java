// Stand-in backend, account area: sign-up, login, forgotten password, logout, the profile steps
// of sign-up (savePersonalInfo, avatars, sports) and media upload.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class AccountApi {

    private static final List<String> PROFILE_FIELDS = Arrays.asList("firstName", "lastName", "phone", "image",
            "description", "addressFirst", "addressSecond", "zipcode", "country", "state", "city",
            "countryId", "stateId", "cityId", "type", "profileStatus", "groundRole", "notification");
    private static final Random random = new Random();

    static void register(Backend b) {
        b.route("api/auth/signup", AccountApi::signup);
        b.route("api/auth/login", AccountApi::login);
        b.route("api/auth/forgotPassword", AccountApi::forgotPassword);
        b.route("api/auth/checkForgotCode", AccountApi::checkForgotCode);
        b.route("api/auth/resetPassword", AccountApi::resetPassword);
        b.route("api/auth/logout", AccountApi::logout);
        b.route("api/users/savePersonalInfo", AccountApi::savePersonalInfo);
        b.route("api/users/getAvatar", AccountApi::getAvatar);
        b.route("api/users/getSports", AccountApi::getSports);
        b.route("api/common/mediaUpload", AccountApi::mediaUpload);
    }

    /** The user record as the app stores it under "userData". */
    public static JsonObject userView(Backend b, JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("forgotCode");
        view.remove("forgotVerified");
        String image = b.mediaUrl(Store.str(user, "image"));
        view.addProperty("thumbImage", image);
        view.addProperty("profileimage", image);
        view.addProperty("fullimage", image);
        return view;
    }

    /** The code the last forgotPassword request made for this email (the real server mails it). */
    public static String lastForgotCode(String email) {
        return Store.str(Backend.start().store.first("users", "email", email), "forgotCode");
    }

    static JsonObject signup(Req r) {
        String email = r.str("email").trim().toLowerCase();
        if (email.isEmpty() || r.str("password").isEmpty()) return fail("Please enter email and password");
        if (r.store.first("users", "email", email) != null) return fail("Email already exists");
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", r.str("password"));
        user.addProperty("role", r.str("role"));
        for (String field : PROFILE_FIELDS) user.addProperty(field, r.str(field));
        user.addProperty("profileStatus", "0");
        user.addProperty("activeSubscription", "0");
        user.addProperty("token", UUID.randomUUID().toString());
        r.store.insert("users", user);
        return ok("Signup successfully", userView(r.backend, user));
    }

    static JsonObject login(Req r) {
        JsonObject user = r.store.first("users", "email", r.str("email").trim().toLowerCase());
        if (user == null || !Store.str(user, "password").equals(r.str("password"))) return fail("Invalid email or password");
        user.addProperty("token", UUID.randomUUID().toString());
        return ok("Login successfully", userView(r.backend, user));
    }

    static JsonObject forgotPassword(Req r) {
        JsonObject user = r.store.first("users", "email", r.str("email").trim().toLowerCase());
        if (user == null) return fail("Email does not exist");
        user.addProperty("forgotCode", String.format("%04d", random.nextInt(10000)));
        user.addProperty("forgotVerified", "0");
        return ok("A verification code has been sent to your email", Backend.pick(user, "email", "role"));
    }

    static JsonObject checkForgotCode(Req r) {
        JsonObject user = r.store.first("users", "email", r.str("email").trim().toLowerCase());
        if (user == null) return fail("Email does not exist");
        if (Store.str(user, "forgotCode").isEmpty() || !Store.str(user, "forgotCode").equals(r.str("code"))) {
            return fail("Invalid verification code");
        }
        user.addProperty("forgotVerified", "1");
        return ok("Code verified successfully", Backend.pick(user, "email", "role"));
    }

    static JsonObject resetPassword(Req r) {
        JsonObject user = r.store.first("users", "email", r.str("email").trim().toLowerCase());
        if (user == null) return fail("Email does not exist");
        if (!Store.str(user, "forgotVerified").equals("1")) return fail("Please verify the code sent to your email");
        if (r.str("newPassword").isEmpty()) return fail("Please enter your password");
        user.addProperty("password", r.str("newPassword"));
        user.remove("forgotCode");
        user.remove("forgotVerified");
        return ok("Password reset successfully", null);
    }

    static JsonObject logout(Req r) {
        r.requireUser().addProperty("token", "");
        return ok("Logout successfully", null);
    }

    /** Saves the profile fields sent (profileStatus only when not empty) and returns the user record. */
    static JsonObject savePersonalInfo(Req r) {
        JsonObject user = r.requireUser();
        for (String field : PROFILE_FIELDS) {
            if (r.data.has(field) && !(field.equals("profileStatus") && r.str(field).isEmpty())) user.addProperty(field, r.str(field));
        }
        if (r.data.has("profileGallery")) user.add("profileGallery", r.data.get("profileGallery"));
        return ok("Profile updated successfully", userView(r.backend, user));
    }

    static JsonObject getAvatar(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject avatar : r.store.all("avatars")) {
            JsonObject item = Backend.pick(avatar, "id", "image", "createdDate", "status");
            item.addProperty("fullimage", r.backend.mediaUrl(Store.str(avatar, "image")));
            item.addProperty("thumbImage", r.backend.mediaUrl(Store.str(avatar, "image")));
            data.add(item);
        }
        return ok("Success", data);
    }

    /** The sports of the sign-up pickers (ground and player). */
    static JsonObject getSports(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject sport : r.store.all("sports")) {
            JsonObject item = Backend.pick(sport, "id", "name");
            item.addProperty("fullimage", r.backend.mediaUrl(Store.str(sport, "image")));
            item.addProperty("fulllogoimage", r.backend.mediaUrl(Store.str(sport, "image")));
            data.add(item);
        }
        return ok("Success", data);
    }

    /** Keeps each file part under a new media name, served back at media/<name>. */
    static JsonObject mediaUpload(Req r) {
        if (r.files.isEmpty()) return fail("Please select a file to upload");
        JsonArray data = new JsonArray();
        for (Req.Part part : r.files) {
            JsonObject media = new JsonObject();
            media.addProperty("fileName", part.fileName);
            r.store.insert("media", media);
            String extension = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "";
            String name = "media" + Store.str(media, "id") + extension;
            media.addProperty("mediaName", name);
            r.backend.files.put(name, part.bytes);
            JsonObject item = new JsonObject();
            item.addProperty("mediaName", name);
            item.addProperty("medialThumUrl", r.backend.mediaUrl(name));
            item.addProperty("mediaBaseUrl", r.backend.mediaUrl(name));
            item.addProperty("videoThumbImgName", "");
            data.add(item);
        }
        JsonObject reply = ok("Media uploaded successfully", data);
        reply.addProperty("base_url", r.backend.url("media/"));
        return reply;
    }
}
