// Stand-in backend, support area: the app feedback of a user, and support tickets with their
// replies (support's own replies and closing a ticket are done on the store, as the support desk would).
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.empty;
import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class SupportApi {

    static void register(Backend b) {
        b.route("api/common/getMyAppFeedback", SupportApi::getMyAppFeedback);
        b.route("api/common/setAppFeedback", SupportApi::setAppFeedback);
        b.route("api/common/getTicket", SupportApi::getTicket);
        b.route("api/common/setTicket", SupportApi::setTicket);
        b.route("api/common/getSingleTicketWithReply", SupportApi::getSingleTicketWithReply);
        b.route("api/common/setTicketReply", SupportApi::setTicketReply);
        b.route("api/common/reopenTicket", SupportApi::reopenTicket);
    }

    static String now() {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
    }

    static JsonObject getMyAppFeedback(Req r) {
        JsonObject feedback = r.store.first("feedbacks", "userId", Store.str(r.requireUser(), "id"));
        if (feedback == null) return empty("No feedback given yet");
        return ok("Success", Backend.pick(feedback, "rating", "feedback"));
    }

    static JsonObject setAppFeedback(Req r) {
        String userId = Store.str(r.requireUser(), "id");
        if (r.str("rating").isEmpty() || r.str("feedback").trim().isEmpty()) return fail("Please give a rating and your feedback");
        JsonObject feedback = r.store.first("feedbacks", "userId", userId);
        if (feedback == null) {
            feedback = new JsonObject();
            feedback.addProperty("userId", userId);
            r.store.insert("feedbacks", feedback);
        }
        feedback.addProperty("rating", r.str("rating"));
        feedback.addProperty("feedback", r.str("feedback"));
        return ok("Thank you for your feedback", null);
    }

    static JsonObject ticketView(JsonObject ticket) {
        return Backend.pick(ticket, "id", "title", "description", "status", "createdDate");
    }

    /** The user's tickets, newest first; status "1" open, "0" closed. */
    static JsonObject getTicket(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ticket : r.store.where("tickets", "userId", Store.str(r.requireUser(), "id"))) found.add(0, ticketView(ticket));
        JsonObject reply = Backend.page(found, r);
        if (found.isEmpty()) reply.addProperty("message", "You have no tickets yet");
        return reply;
    }

    static JsonObject setTicket(Req r) {
        JsonObject user = r.requireUser();
        if (r.str("title").trim().isEmpty() || r.str("description").trim().isEmpty()) return fail("Please enter the subject and the description");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("userId", Store.str(user, "id"));
        ticket.addProperty("title", r.str("title").trim());
        ticket.addProperty("description", r.str("description").trim());
        ticket.addProperty("status", "1");
        ticket.addProperty("createdDate", now());
        r.store.insert("tickets", ticket);
        return ok("Ticket created successfully", ticketView(ticket));
    }

    private static JsonObject ownTicket(Req r) {
        JsonObject ticket = r.store.find("tickets", r.str("ticketId"));
        return ticket != null && Store.str(ticket, "userId").equals(Store.str(r.requireUser(), "id")) ? ticket : null;
    }

    /** The ticket with its replies: type "2" the user's, "1" support's; desc is the text or image URL, status its time. */
    static JsonObject getSingleTicketWithReply(Req r) {
        JsonObject ticket = ownTicket(r);
        if (ticket == null) return fail("Ticket not found");
        JsonArray replies = new JsonArray();
        for (JsonObject each : r.store.where("ticketReplies", "ticketId", Store.str(ticket, "id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("desc", Store.str(each, "reply"));
            row.addProperty("status", Store.str(each, "createdDate"));
            row.addProperty("type", Store.str(each, "userId").equals(Store.str(ticket, "userId")) ? "2" : "1");
            row.addProperty("replyType", Store.str(each, "replyType"));
            replies.add(row);
        }
        JsonObject data = ticketView(ticket);
        data.add("reply", replies);
        return ok("Success", data);
    }

    static JsonObject setTicketReply(Req r) {
        JsonObject ticket = ownTicket(r);
        if (ticket == null) return fail("Ticket not found");
        if (!Store.str(ticket, "status").equals("1")) return fail("This ticket is closed");
        if (r.str("reply").trim().isEmpty()) return fail("Please enter a reply");
        JsonObject reply = new JsonObject();
        reply.addProperty("ticketId", Store.str(ticket, "id"));
        reply.addProperty("userId", Store.str(ticket, "userId"));
        reply.addProperty("reply", r.str("reply"));
        reply.addProperty("replyType", r.str("replyType").equals("2") ? "2" : "1");
        reply.addProperty("createdDate", now());
        r.store.insert("ticketReplies", reply);
        return ok("Reply sent", null);
    }

    static JsonObject reopenTicket(Req r) {
        JsonObject ticket = ownTicket(r);
        if (ticket == null) return fail("Ticket not found");
        ticket.addProperty("status", "1");
        return ok("Ticket reopened", ticketView(ticket));
    }
}
