// Stand-in backend, ground owner's events: saving an event (new or edited), the owner's upcoming
// and past events (by the event date against now, searched by title) and one event's detail.
package com.app.globalgame.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class EventApi {

    private static final String[] FIELDS = {"stadiumId", "sportsId", "title", "price", "eventDate", "description", "image"};

    static void register(Backend b) {
        b.route("api/users/setEvent", EventApi::setEvent);
        b.route("api/users/getMyUpCommingEventList", r -> myEvents(r, true));
        b.route("api/users/getMyPastEventList", r -> myEvents(r, false));
        b.route("api/users/getEventDetail", EventApi::getEventDetail);
    }

    /** An event as the lists and the detail read it. */
    static JsonObject view(Req r, JsonObject event) {
        JsonObject item = Backend.pick(event, "id", "userId", "stadiumId", "sportsId", "title", "price", "eventDate",
                "description", "image", "status", "createdDate", "updatedDate");
        Date at = GroundHomeApi.date(Store.str(event, "eventDate"));
        item.addProperty("stadiumName", r.store.name("stadiums", Store.str(event, "stadiumId")));
        item.addProperty("sportsName", r.store.name("sports", Store.str(event, "sportsId")));
        item.addProperty("fullimage", r.backend.mediaUrl(Store.str(event, "image")));
        item.addProperty("thumbImage", r.backend.mediaUrl(Store.str(event, "image")));
        item.addProperty("formatedEventDate", at == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(at));
        item.addProperty("formateETime", at == null ? "" : new SimpleDateFormat("hh:mm a", Locale.US).format(at));
        return item;
    }

    /** Saves a new event, or the owner's event whose "id" is sent. */
    static JsonObject setEvent(Req r) {
        JsonObject user = r.requireUser();
        for (String field : FIELDS) if (r.str(field).trim().isEmpty()) return fail("Please enter " + field);
        if (GroundHomeApi.date(r.str("eventDate")) == null) return fail("Please enter a valid event date");
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        if (stadium == null || !Store.str(stadium, "userId").equals(Store.str(user, "id"))) return fail("Facility not found");
        JsonObject event = r.str("id").isEmpty() ? null : r.store.find("events", r.str("id"));
        if (!r.str("id").isEmpty() && (event == null || !Store.str(event, "userId").equals(Store.str(user, "id")))) {
            return fail("Event not found");
        }
        if (event == null) {
            event = new JsonObject();
            event.addProperty("userId", Store.str(user, "id"));
            event.addProperty("status", "1");
            event.addProperty("createdDate", Backend.now());
            r.store.insert("events", event);
        }
        for (String field : FIELDS) event.addProperty(field, r.str(field).trim());
        event.addProperty("updatedDate", Backend.now());
        return ok(r.str("id").isEmpty() ? "Event added successfully" : "Event updated successfully", null);
    }

    /** The owner's events still to come (soonest first) or gone (latest first) whose title has the keyword. */
    static JsonObject myEvents(Req r, boolean upcoming) {
        JsonObject user = r.requireUser();
        Date now = new Date();
        String keyword = r.str("keyword").trim().toLowerCase(Locale.US);
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : r.store.all("events")) {
            // The owner's own events, or for a player the events he booked.
            if (!Store.str(event, "userId").equals(Store.str(user, "id"))
                    && !PlayerGroundApi.has(r, "bookings", "userId", Store.str(user, "id"), "eventId", Store.str(event, "id"))) continue;
            Date at = GroundHomeApi.date(Store.str(event, "eventDate"));
            if (at != null && at.after(now) == upcoming && Store.str(event, "title").toLowerCase(Locale.US).contains(keyword)) {
                events.add(event);
            }
        }
        events.sort((a, b) -> GroundHomeApi.date(Store.str(a, "eventDate")).compareTo(GroundHomeApi.date(Store.str(b, "eventDate"))) * (upcoming ? 1 : -1));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject event : events) items.add(view(r, event));
        JsonObject reply = Backend.page(items, r);
        return items.isEmpty() ? Backend.empty("No event found") : reply;
    }

    static JsonObject getEventDetail(Req r) {
        r.requireUser();
        JsonObject event = r.store.find("events", r.str("eventId"));
        return event == null ? fail("Event not found") : ok("Success", view(r, event));
    }
}
