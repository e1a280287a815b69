/*
 * Robolectric tests that drive a player's view of one ground, its payment screens and a trainer's
 * profile against the in-memory `backend.store`. Each test starts from the rows inserted by
 * `ground()`, then clicks views and checks screen text or the rows written to the store.
 * Robolectric records launched screens without starting them. So `started()` pulls the intent for
 * the wanted screen from the launch queue, and `start(class, intent)` brings that screen up by
 * hand. `tab`, `click` and `row` make sure fragments, queued work and list rows are ready before
 * any check reads them.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Player.PLTransactionActivity;
import com.app.globalgame.Player.ground_details.EventSummeryActivity;
import com.app.globalgame.Player.ground_details.MyCardActivity;
import com.app.globalgame.Player.ground_details.PLGroundDetailActivity;
import com.app.globalgame.Player.ground_details.PLSubscriptionDetailActivity;
import com.app.globalgame.Player.ground_details.PLTrainerDetailActivity;
import com.app.globalgame.backend.Store;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A player at a ground (header, check-in, follow, tabs, rating, booking, donation, plan, paid community) and a trainer's profile. */
public class PlayerGroundTest extends ScreenTestBase {

    /**
     * Rows seeded by `ground()` before every test, so each test starts from the same records.
     */
    private JsonObject owner, player, trainer, stadium, card;

    @Before
    public void ground() {
        owner = user("owner@example.com", "3", "8");
        trainer = user("coach@example.com", "4", "5");
        // Only the player is logged in, so that player's id is the one the bookings, follows,
        // check-ins and payments below are checked against.
        player = login(user("player@example.com", "2", "5"));
        stadium = record("stadiums", "name", "Riverside Arena", "userId", id(owner), "primarySports", "1", "secondarySports", "2", "shape", "1",
                "stadiumCategoryId", "1", "description", "Floodlit grass pitch", "size", "2", "country", "France", "state", "Ile-de-France");
        // Two prices for the same sport: duration "2" at 30 is what the header and the first plan
        // are expected to show as Month, and duration "3" at 300 becomes the "Football Year" plan.
        record("stadiumPrices", "stadiumId", id(stadium), "sportsId", "1", "priceDuration", "2", "price", "30");
        record("stadiumPrices", "stadiumId", id(stadium), "sportsId", "1", "priceDuration", "3", "price", "300");
        // Media row with video "0": the test expects a click on it to leave the video overlay
        // hidden.
        record("stadiumMedia", "stadiumId", id(stadium), "media", "pitch.png", "videoThumbImgName", "", "video", "0", "type", "1", "status", "1",
                "createdDate", "2024-01-01 10:00:00", "updatedDate", "2024-01-01 10:00:00");
        // Media row with video "1": the test expects a click on it to show the video overlay.
        record("stadiumMedia", "stadiumId", id(stadium), "media", "match.mp4", "videoThumbImgName", "match.png", "video", "1", "type", "2", "status", "1",
                "createdDate", "2024-01-01 10:00:00", "updatedDate", "2024-01-01 10:00:00");
        record("stadiumSubscriptions", "userId", id(owner), "subscriptionId", "1", "number_of_ground", "3", "expiryDate", "2099-01-01");
        LocalDate today = LocalDate.now();
        // Dated today so it appears in the calendar tab; month and day are written unpadded, in
        // the same form as the other event row.
        record("events", "stadiumId", id(stadium), "title", "Night cup", "price", "15", "sportsId", "1",
                "eventDate", today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth() + " 18:00:00");
        record("causes", "userId", id(owner), "stadiumId", id(stadium), "title", "New nets");
        record("communities", "userId", id(owner), "stadiumId", id(stadium), "title", "Riverside runners", "price", "12", "type", "0");
        record("groundTrainers", "stadiumId", id(stadium), "trainerId", id(trainer), "status", "1");
        // Falls on the same day as the trainer date below, so choosing that date lists this event.
        record("events", "stadiumId", id(stadium), "title", "Coaching clinic", "price", "5", "sportsId", "1", "eventDate", "2030-3-7 17:30:00");
        record("trainerDates", "trainerId", id(trainer), "stadiumId", id(stadium), "date", "2030-03-07", "startTime", "17:00", "endTime", "19:00");
        card = record("cards", "userId", id(player), "holder_name", "Pat Player", "number", "XXXX XXXX XXXX 4242", "month", "12", "year", "2099");
        // Tests start the ground screen without extras, so the stadium it loads is expected to
        // come from this preference.
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", id(stadium));
    }

    @Test
    public void playerSeesTheGroundChecksInFollowsAndEachTab() {
        PLGroundDetailActivity ground = start(PLGroundDetailActivity.class);
        assertEquals("Riverside Arena", text(ground, R.id.tvStadium));
        // The header shows the 30 price with its duration as a separate label.
        assertEquals("  $ 30/", text(ground, R.id.tv_price));
        assertEquals(" Month  ", text(ground, R.id.txtDay));
        assertEquals("Floodlit grass pitch", text(ground, R.id.tvOverView));
        View overlay = ground.findViewById(R.id.flvideoview);
        assertEquals(View.GONE, overlay.getVisibility());
        click(row(ground.findViewById(R.id.rvStadium), 0).findViewById(R.id.ivMedia));
        assertEquals(View.GONE, overlay.getVisibility());
        click(row(ground.findViewById(R.id.rvStadium), 1).findViewById(R.id.ivMedia));
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // The test expects confirming `txtCheckOut` to create an active check-in with count 1, and
        // confirming `txtCheckIn` afterwards to set it back to "0".
        click(ground.findViewById(R.id.txtCheckOut));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("1", text(ground, R.id.txtTotalCheck));
        assertEquals("1", Store.str(backend.store.first("checkins", "userId", id(player)), "active"));
        click(ground.findViewById(R.id.txtCheckIn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("0", Store.str(backend.store.first("checkins", "userId", id(player)), "active"));

        click(ground.findViewById(R.id.btnFollow));
        assertEquals("Unfollow", text(ground, R.id.btnFollow));
        assertNotNull(backend.store.first("stadiumFollows", "userId", id(player)));

        tab(ground, R.id.ivMnCal);
        assertEquals("Night cup", text(row(ground.findViewById(R.id.recyclerViewEvent), 0), R.id.lblName));
        tab(ground, R.id.ivMnCommunity);
        assertEquals("Riverside runners", text(row(ground.findViewById(R.id.rvCommunity), 0), R.id.tvCommunityName));
        tab(ground, R.id.ivMnEvent);
        assertEquals("Night cup", text(row(ground.findViewById(R.id.recyclerview), 0), R.id.tvEventName));
        tab(ground, R.id.ivMnDonation);
        assertEquals("New nets", text(row(ground.findViewById(R.id.recyclerview), 0), R.id.tv_cusetitel));
        tab(ground, R.id.ivMnSubscription);
        // The trainer appears by a name the test expects to be built from the address's local
        // part.
        assertEquals("Football Month", text(row(ground.findViewById(R.id.recyclerview), 0), R.id.lblPlanNo));
        tab(ground, R.id.ivMnTrainers);
        assertEquals("coach Test", text(row(ground.findViewById(R.id.recyclerview), 0), R.id.lblTrName));
    }

    @Test
    public void groundDetailIsShownAgainWhenTheScreenIsRecreated() {
        // `setup()` runs the full create, start and resume sequence, so `recreate()` rebuilds a
        // fully shown screen.
        ActivityController<PLGroundDetailActivity> ground = Robolectric.buildActivity(PLGroundDetailActivity.class).setup();
        settle();
        ground.recreate();
        settle();
        assertEquals("Floodlit grass pitch", text(ground.get(), R.id.tvOverView));
    }

    @Test
    public void playerRatesBooksDonatesSubscribesAndJoinsPaidCommunity() {
        PLGroundDetailActivity ground = start(PLGroundDetailActivity.class);
        tab(ground, R.id.ivMnRating);
        ((RatingBar) ground.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) ground.findViewById(R.id.etReview)).setText("Great pitch");
        click(ground.findViewById(R.id.btnSubmit));
        // One rating of 4 gives an average of 4.0 over 1 review.
        assertEquals("Rating 4.0 (1)", text(ground, R.id.tvAvgRating));
        assertEquals("Great pitch", text(row(ground.findViewById(R.id.recyclerview), 0), R.id.txtReview));

        tab(ground, R.id.ivMnEvent);
        click(row(ground.findViewById(R.id.recyclerview), 0));
        // The row click only queues the summary screen's intent, so the test starts it from that
        // intent.
        EventSummeryActivity summary = start(EventSummeryActivity.class, started(EventSummeryActivity.class));
        click(summary.findViewById(R.id.btnPayNow));
        pay(start(MyCardActivity.class, started(MyCardActivity.class)));
        JsonObject booking = backend.store.first("bookings", "userId", id(player));
        assertEquals("1", Store.str(booking, "seat"));
        // The 15 event price is expected back as "15.0", while the typed donation below stays
        // "25".
        assertPaid("event", "15.0");

        tab(ground, R.id.ivMnDonation);
        click(row(ground.findViewById(R.id.recyclerview), 0));
        AlertDialog amount = (AlertDialog) ShadowDialog.getLatestDialog();
        // The amount dialog's input has no known id, so `field` searches its decor view for the
        // first text box.
        field(amount.getWindow().getDecorView()).setText("25");
        click(amount.getButton(DialogInterface.BUTTON_POSITIVE));
        MyCardActivity donate = start(MyCardActivity.class, started(MyCardActivity.class));
        assertEquals("Donate $25", text(donate, R.id.btnPayNow));
        pay(donate);
        assertTrue(donate.isFinishing());
        assertPaid("cause", "25");

        tab(ground, R.id.ivMnSubscription);
        click(ground.findViewById(R.id.btnViewPlans));
        PLSubscriptionDetailActivity plans = start(PLSubscriptionDetailActivity.class, started(PLSubscriptionDetailActivity.class));
        // Row 1 is the 300 yearly price, so the amount screen shows "$300".
        click(row(plans.findViewById(R.id.rvPlanTitle), 1));
        assertEquals("Football Year", text(plans, R.id.title));
        click(plans.findViewById(R.id.btnSubscribeNow));
        MyCardActivity subscribe = start(MyCardActivity.class, started(MyCardActivity.class));
        assertEquals("$300", text(subscribe, R.id.lblAmount));
        pay(subscribe);
        // After paying, the subscription flow is expected to return to the ground screen.
        assertNotNull(started(PLGroundDetailActivity.class));
        JsonObject subscription = backend.store.first("stadiumSubscriptions", "userId", id(player));
        assertEquals(id(stadium), Store.str(subscription, "stadiumId"));
        // The new subscription links to its payment through `paymentId`, and that payment must
        // name the seeded card.
        assertEquals(id(card), Store.str(backend.store.find("payments", Store.str(subscription, "paymentId")), "cardId"));
        PLTransactionActivity transactions = start(PLTransactionActivity.class);
        tab(transactions, R.id.tvSportPass);
        assertEquals("$300", text(row(transactions.findViewById(R.id.recyclerview), 0), R.id.tvAmount));

        JsonObject community = backend.store.first("communities", "title", "Riverside runners");
        // The join flow is started with a hand-built intent carrying the community id and its
        // price of 12.
        MyCardActivity join = start(MyCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)
                .putExtra(MyCardActivity.IS_JOIN_COMMUNITY, true).putExtra(MyCardActivity.COMMUNITY_ID, id(community))
                .putExtra(MyCardActivity.TOTAL_AMOUNT, "12"));
        pay(join);
        // The join screen starts the success screen for a result; the test starts it from that
        // intent, taps Done and hands its result back with RESULT_OK, after which the join screen
        // must finish.
        Intent success = shadowOf(join).getNextStartedActivityForResult().intent;
        JoinSuccessCommunityActivity joined = start(JoinSuccessCommunityActivity.class, success);
        click(joined.findViewById(R.id.btnDone));
        shadowOf(join).receiveResult(success, Activity.RESULT_OK, shadowOf(joined).getResultIntent());
        assertTrue(join.isFinishing());
        assertPaid("community", "12");
    }

    @Test
    public void cardWithShortNumberOrPastExpiryShowsItsMessage() {
        MyCardActivity screen = start(MyCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)
                .putExtra(MyCardActivity.IS_DONATION, true).putExtra(MyCardActivity.CAUSE_ID, "1").putExtra(MyCardActivity.TOTAL_AMOUNT, "5"));
        click(screen.findViewById(R.id.relativeAddCard));
        Dialog form = ShadowDialog.getLatestDialog();
        // A 13-digit number is expected to be rejected.
        fillCard(form, "4242424242424", "12", "2099");
        assertEquals("Enter a valid card number", alertMessage());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Month 1 of the current year is expected to be rejected as an expiry.
        fillCard(form, "4242424242424242", "1", String.valueOf(year));
        assertEquals("Enter a valid expiry date", alertMessage());
        // Only the seeded card remains, so neither rejected form saved a card.
        assertEquals(1, backend.store.where("cards", "userId", id(player)).size());

        // Paying with no card selected is expected to show a prompt instead of paying.
        click(screen.findViewById(R.id.btnPayNow));
        assertEquals("Select card.", alertMessage());
    }

    @Test
    public void expiredSessionOnTheGroundLogsOut() {
        // The session token is emptied before start; the ground screen is expected to send the
        // user to account type selection.
        player.addProperty("token", "");
        start(PLGroundDetailActivity.class);
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void playerOpensTrainerFollowsHimAndSeesHisAvailability() {
        PLGroundDetailActivity ground = start(PLGroundDetailActivity.class);
        tab(ground, R.id.ivMnTrainers);
        click(row(ground.findViewById(R.id.recyclerview), 0));
        // Inserted after the row click but before the profile starts, so the profile loads with
        // one follower; following then makes the count "(2 users)".
        record("trainerFollows", "userId", id(owner), "trainerId", id(trainer));
        PLTrainerDetailActivity profile = start(PLTrainerDetailActivity.class, started(PLTrainerDetailActivity.class));
        assertEquals("coach Test", text(profile, R.id.lblTrainerName));
        assertEquals("(1 user)", text(profile, R.id.lblTotalUser));
        assertEquals("Riverside Arena", text(row(profile.findViewById(R.id.rvTrainerGround), 0), R.id.lblGdName));

        click(profile.findViewById(R.id.btnFollow));
        assertEquals("Unfollow", text(profile, R.id.btnFollow));
        assertEquals("(2 users)", text(profile, R.id.lblTotalUser));

        click(profile.findViewById(R.id.lblCheckAvailable));
        TrainerAvailabilityActivity availability = start(TrainerAvailabilityActivity.class, started(TrainerAvailabilityActivity.class));
        TextView date = (TextView) row(availability.findViewById(R.id.rvDates), 0);
        // The stored 17:00 and 19:00 are expected in 12-hour form as 05:00 PM and 07:00 PM.
        assertEquals("07 Mar 2030  Riverside Arena  05:00 PM - 07:00 PM", date.getText().toString());
        click(date);
        assertEquals("Coaching clinic", text(row(availability.findViewById(R.id.recyclerViewEvent), 0), R.id.lblName));
    }

    @Test
    public void followOrChatOnATrainerProfileThatFailedToLoadIsIgnored() {
        // With the trainer's user row gone the profile cannot load, and follow and chat must then
        // do nothing: no follow row and no screen started.
        backend.store.delete("users", id(trainer));
        PLTrainerDetailActivity profile = start(PLTrainerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PLTrainerDetailActivity.class)
                .putExtra(PLTrainerDetailActivity.TRAINER_ID, id(trainer)));
        click(profile.findViewById(R.id.btnFollow));
        click(profile.findViewById(R.id.chatImg));
        assertNull(backend.store.first("trainerFollows", "userId", id(player)));
        assertNull(nextStarted());
    }

    /**
     * Fields come as name, value pairs; an odd count throws at `fields[i + 1]`.
     */
    private JsonObject record(String table, String... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) record.addProperty(fields[i], fields[i + 1]);
        // Callers rely on the returned row carrying the "id" that `id` reads.
        return backend.store.insert(table, record);
    }

    private static String id(JsonObject record) {
        // Throws a NullPointerException if the row has no "id".
        return record.get("id").getAsString();
    }

    /**
     * Checks the last payment of this kind, since the loop keeps overwriting `payment`, against
     * the given amount and the seeded card.
     */
    private void assertPaid(String kind, String amount) {
        JsonObject payment = null;
        for (JsonObject p : backend.store.where("payments", "kind", kind)) payment = p;
        assertEquals(amount, Store.str(payment, "amount"));
        assertEquals(id(card), Store.str(payment, "cardId"));
    }

    /** Picks the saved card and pays. */
    private void pay(MyCardActivity screen) {
        // Row 0 is the only card the player has, the seeded one; clicking it selects it before
        // paying.
        click(row(screen.findViewById(R.id.recyclerCard), 0).findViewById(R.id.unselectedCard));
        click(screen.findViewById(R.id.btnPayNow));
    }

    private void fillCard(Dialog form, String number, String month, String year) {
        ((EditText) form.findViewById(R.id.txtCNumber)).setText(number);
        ((EditText) form.findViewById(R.id.txtCName)).setText("Pat Player");
        ((EditText) form.findViewById(R.id.txtMonth)).setText(month);
        ((EditText) form.findViewById(R.id.txtYear)).setText(year);
        ((EditText) form.findViewById(R.id.txtCVV)).setText("123");
        click(form.findViewById(R.id.txtSave));
    }

    private void tab(FragmentActivity screen, int id) {
        click(screen.findViewById(id));
        // Runs the tab's fragment change now, so the fragment's views exist when the test looks
        // them up.
        screen.getSupportFragmentManager().executePendingTransactions();
        settle();
    }

    private void click(View view) {
        // `settle()` follows every click, so the next check sees what the click caused.
        view.performClick();
        settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search that returns the first `EditText` in the tree, or null if there is none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        // A leaf that is not a `ViewGroup` fails the loop test at once, so only groups are
        // searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the list out in full and returns the row's view. */
    static View row(RecyclerView list, int position) {
        // Height is UNSPECIFIED, so the list can bind every row instead of only those that fit a
        // fixed height; the view holder for any valid position then exists. A position past the
        // end gives a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next started screen of the given class, skipping others. */
    private Intent started(Class<?> screen) {
        // Launched intents for other screens are used up and dropped; returns null once the queue
        // is empty.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            // Intents with no component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }
}
