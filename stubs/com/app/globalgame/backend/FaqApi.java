// Stand-in backend, FAQ area: categories, questions by category or search text (paged) and one
// question's answer, from the seed data in seed-faq.json. A guest (no token) may read them too.
package com.app.globalgame.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class FaqApi {

    static void register(Backend b) {
        b.seed("seed-faq.json");
        b.route("api/common/getFaqCategory", FaqApi::getFaqCategory);
        b.route("api/common/faq", FaqApi::faq);
        b.route("api/common/faqDetails", FaqApi::faqDetails);
    }

    private static void checkSession(Req r) {
        if (!r.str("token").isEmpty()) r.requireUser();
    }

    static JsonObject getFaqCategory(Req r) {
        checkSession(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject category : r.store.all("faqCategories")) found.add(Backend.pick(category, "id", "name"));
        return Backend.page(found, r);
    }

    /** Questions of category_id (all when empty) whose question or answer holds the search text. */
    static JsonObject faq(Req r) {
        checkSession(r);
        String search = r.str("search").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject faq : r.store.all("faqs")) {
            if (!r.str("category_id").isEmpty() && !Store.str(faq, "categoryId").equals(r.str("category_id"))) continue;
            if (!(Store.str(faq, "name") + " " + Store.str(faq, "description")).toLowerCase().contains(search)) continue;
            found.add(Backend.pick(faq, "id", "categoryId", "name", "description"));
        }
        JsonObject reply = Backend.page(found, r);
        if (found.isEmpty()) reply.addProperty("message", "No FAQ found");
        return reply;
    }

    static JsonObject faqDetails(Req r) {
        checkSession(r);
        JsonObject faq = r.store.find("faqs", r.str("faqId"));
        if (faq == null) return fail("FAQ not found");
        return ok("Success", Backend.pick(faq, "id", "categoryId", "name", "description"));
    }
}
