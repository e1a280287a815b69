// Stand-in backend, donation area: causes (dropdown, an owner's or a ground's list, create/edit,
// delete) and the donations made to them (the "payments" of kind "cause", itemId the cause).
package com.app.globalgame.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class CauseApi {

    static void register(Backend b) {
        b.seed("seed-cause.json");
        b.route("api/users/getCausedropdown", CauseApi::dropdown);
        b.route("api/users/getMyCauseList", CauseApi::myCauses);
        b.route("api/users/setCause", CauseApi::setCause);
        b.route("api/users/deleteCause", CauseApi::deleteCause);
        b.route("api/users/getCauseTransaction", CauseApi::causeTransaction);
    }

    /** A cause with its stadium's and category's names and its image URLs. */
    public static JsonObject causeView(Req r, JsonObject cause) {
        JsonObject view = Backend.pick(cause, "id", "userId", "stadiumId", "causeCategoryId", "title", "description",
                "image", "createdDate", "updatedDate", "status");
        view.addProperty("stadiumName", r.store.name("stadiums", Store.str(cause, "stadiumId")));
        view.addProperty("causeCategoryName", r.store.name("causeCategories", Store.str(cause, "causeCategoryId")));
        view.addProperty("fullimage", r.backend.mediaUrl(Store.str(cause, "image")));
        view.addProperty("thumbImage", r.backend.mediaUrl(Store.str(cause, "image")));
        return view;
    }

    static JsonObject dropdown(Req r) {
        JsonObject data = new JsonObject();
        data.add("stadium", CommunityApi.ownStadiums(r, r.requireUser()));
        data.add("causecategory", CommunityApi.idNames(r, "causeCategories"));
        return ok("Success", data);
    }

    /** A ground's causes when stadiumId is sent, else the caller's own, filtered by keyword. */
    static JsonObject myCauses(Req r) {
        String keyword = r.str("keyword").trim().toLowerCase();
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> causes = r.str("stadiumId").isEmpty() ? r.store.where("causes", "userId", Store.str(r.requireUser(), "id"))
                : r.store.where("causes", "stadiumId", r.str("stadiumId"));
        for (JsonObject cause : causes) {
            if (Store.str(cause, "title").toLowerCase().contains(keyword)) items.add(causeView(r, cause));
        }
        Collections.reverse(items);
        return Backend.page(items, r);
    }

    /** Creates a cause or, with an id, updates the caller's own. */
    static JsonObject setCause(Req r) {
        JsonObject user = r.requireUser();
        if (r.str("title").trim().isEmpty()) return fail("Please enter donation/cause name");
        boolean edit = !r.str("id").isEmpty();
        JsonObject cause = edit ? r.store.find("causes", r.str("id")) : new JsonObject();
        if (cause == null || edit && !Store.str(cause, "userId").equals(Store.str(user, "id"))) return fail("Cause not found");
        for (String field : new String[]{"stadiumId", "causeCategoryId", "title", "description", "image"}) {
            if (r.data.has(field)) cause.addProperty(field, r.str(field));
        }
        cause.addProperty("updatedDate", Backend.now());
        if (edit) return ok("Cause updated successfully", causeView(r, cause));
        cause.addProperty("userId", Store.str(user, "id"));
        cause.addProperty("status", "1");
        cause.addProperty("createdDate", Backend.now());
        r.store.insert("causes", cause);
        return ok("Cause added successfully", causeView(r, cause));
    }

    static JsonObject deleteCause(Req r) {
        JsonObject cause = r.store.find("causes", r.str("id"));
        if (cause == null || !Store.str(cause, "userId").equals(Store.str(r.requireUser(), "id"))) return fail("Cause not found");
        r.store.delete("causes", r.str("id"));
        return ok("Cause deleted successfully", null);
    }

    /**
     * One page of the donations, newest first, to the cause causeId (with the cause and its total),
     * or without causeId those the caller received or made.
     */
    static JsonObject causeTransaction(Req r) {
        String me = Store.str(r.requireUser(), "id");
        JsonObject cause = r.store.find("causes", r.str("causeId"));
        if (!r.str("causeId").isEmpty() && cause == null) return fail("Cause not found");
        List<JsonObject> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject payment : r.store.where("payments", "kind", "cause")) {
            if (cause != null ? !Store.str(payment, "itemId").equals(r.str("causeId"))
                    : !Store.str(payment, "ownerId").equals(me) && !Store.str(payment, "userId").equals(me)) continue;
            JsonObject payer = r.store.find("users", Store.str(payment, "userId"));
            JsonObject item = Backend.pick(payment, "id", "itemId", "amount", "transactionNumber");
            item.addProperty("subscriptionId", Store.str(payment, "transactionNumber"));
            item.addProperty("formatedDate", Store.str(payment, "createdDate"));
            item.addProperty("firstName", Store.str(payer, "firstName"));
            item.addProperty("lastName", Store.str(payer, "lastName"));
            items.add(0, item);
            total = total.add(new BigDecimal(Store.str(payment, "amount")));
        }
        JsonObject reply = Backend.page(items, r);
        if (cause != null) reply.add("cause", causeView(r, cause));
        reply.addProperty("totalAmount", total.stripTrailingZeros().toPlainString());
        return reply;
    }
}
