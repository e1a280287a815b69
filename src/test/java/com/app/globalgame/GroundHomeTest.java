/*
 * Drives the ground owner's home, ground detail, feed, badge and drawer screens under Robolectric
 * against an in-process backend store. Each test seeds rows into backend tables, logs an owner in,
 * starts a screen, and then reads what the screen displays or what it wrote back to the store. The
 * static helpers build seed rows, lay a window out at a fixed large size, and walk its visible
 * view tree to collect or find text. The instance helpers tap views by text, id or row and then
 * call settle, so queued work finishes before the next assertion. Screens the app starts are
 * checked with started and then launched explicitly with start.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.event.GDEventDetailActivity;
import com.app.globalgame.Ground.ground_details.GDFollowerListActivity;
import com.app.globalgame.Ground.ground_details.GDGroundDetailActivity;
import com.app.globalgame.Ground.ground_details.NewFeedActivity;
import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Ground.notification.GDNotificationListActivity;
import com.app.globalgame.backend.Backend;
import com.app.globalgame.backend.Store;
import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ground owner's home, his ground's detail and tabs, its feed, badges and drawer. */
public class GroundHomeTest extends ScreenTestBase {

    /** A ground of the owner as the sign-up wizard leaves it, priced 50 a day, the owner subscribed. */
    static JsonObject stadium(Backend b, JsonObject owner, String name) {
        JsonObject stadium = new JsonObject();
        stadium.addProperty("userId", Store.str(owner, "id"));
        stadium.addProperty("name", name);
        stadium.addProperty("description", "Floodlit five-a-side pitch");
        stadium.addProperty("size", "2");
        stadium.addProperty("stadiumCategoryId", "1");
        stadium.addProperty("primarySports", "1");
        stadium.addProperty("secondarySports", "2");
        stadium.addProperty("shape", "1");
        stadium.addProperty("city", "Paris");
        stadium.addProperty("state", "Ile-de-France");
        stadium.addProperty("country", "France");
        // Store.str(stadium, "id") is read right after this insert, so the price and subscription
        // rows must be added after it.
        b.store.insert("stadiums", stadium);
        // A price of 50 with priceDuration 1 is what the first test expects the detail header to
        // show as "$ 50/" and "Day".
        record(b, "stadiumPrices", "stadiumId", Store.str(stadium, "id"), "sportsId", "1", "priceDuration", "1", "price", "50");
        // The expiry date lies far beyond any date the tests run on.
        record(b, "stadiumSubscriptions", "userId", Store.str(owner, "id"), "subscriptionId", "1", "number_of_ground", "3", "expiryDate", "2099-12-31");
        return stadium;
    }

    /**
     * Builds one row from alternating key and value arguments and inserts it into the named table.
     * For example, record(b, "ratings", "rating", "4") inserts {rating: "4"}. An odd number of
     * arguments throws ArrayIndexOutOfBoundsException when the last key has no value. It returns
     * whatever insert returns, which the feed seed uses to attach an empty media array.
     */
    static JsonObject record(Backend b, String table, String... keyValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) record.addProperty(keyValues[i], keyValues[i + 1]);
        return b.store.insert(table, record);
    }

    /**
     * The decor view holds the whole window tree, including list rows, so the text searches start
     * from it.
     */
    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Lays the screen out on a tall window, so lists draw all their rows. */
    static void layout(View root) {
        // The EXACTLY specs of 1080 by 8000 force one measure and layout pass over a very tall
        // area, so a RecyclerView or ListView binds rows for the whole height instead of just a
        // phone screen. Without a layout the tree has no size and the lists hold no children to
        // search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    /** The texts the user sees on a screen or dialog, one a line. */
    static String shown(View root) {
        // The layout has to come first, so that list rows exist before the walk.
        layout(root);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    /**
     * Walks the tree depth first in child order and appends each visible TextView's text. A view
     * that is not VISIBLE is skipped together with its whole subtree. EditTexts and Buttons are
     * TextViews, so their text is included as well.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Returns the first visible TextView, depth first, whose whole text equals the argument.
     * Partial matches don't count, so "27" finds a day cell showing 27 but not a label containing
     * "2024-2-27".
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the row or list item holding it). */
    void click(View root, String text) {
        layout(root);
        View view = find(root, text);
        // This fails with the missing text named, instead of a NullPointerException further down.
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // performItemClick fires the list's OnItemClickListener with the row's position and
            // adapter id, as a real tap on the row would.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Lets responses and posted work complete, so the caller's next assertion sees the result
        // of the tap.
        settle();
    }

    /** Taps the view with the id in the row showing the text. */
    void clickNear(View root, String text, int id) {
        layout(root);
        View view = find(root, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        view.findViewById(id).performClick();
        settle();
    }

    /**
     * Clicks by id in the activity's content. findViewById returns the first match, so with
     * repeated row ids the first row is the one tapped.
     */
    void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static Dialog dialog() {
        // This is the most recently shown dialog of any screen, so it must be read right after the
        // tap that opens it.
        return ShadowDialog.getLatestDialog();
    }

    static Intent started(Intent intent, Class<?> screen) {
        // The intent has to name its screen explicitly; one without a component fails here on
        // getComponent. It is returned so the caller can start it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Takes a photo with the camera the screen asked for (the Camera item of its picture dialog). */
    void takePhoto(Activity activity) {
        // The picture dialog must already be open. Choosing Camera makes the screen start an
        // activity for a result, which is answered below with an 8 by 8 bitmap under the "data"
        // extra, the form a camera thumbnail result takes.
        click(decor(dialog()), "Camera");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
    }

    @Test
    public void ownerHomeListsHisGroundsAndTheGroundDetailTabsShowItsData() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        JsonObject ground = stadium(backend, owner, "Riverside Arena");
        // This is another owner's ground, which the home list must leave out.
        stadium(backend, user("other@test.com", "3", "8"), "Hilltop Park");
        String id = Store.str(ground, "id");
        // The pattern has no zero padding, so a date such as 2024-3-7 matches the eventDate style
        // of the other seeded event. The time of 23:59 on the same day places the event on today.
        String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
        record(backend, "events", "userId", Store.str(owner, "id"), "stadiumId", id, "sportsId", "1", "title", "Morning Cup",
                "price", "10", "eventDate", today + " 23:59:00", "description", "Five-a-side cup", "image", "");
        record(backend, "communities", "userId", Store.str(owner, "id"), "stadiumId", id, "sportsId", "1", "title", "Riverside Runners",
                "type", "2", "price", "0", "description", "Runs every week", "image", "");
        JsonObject player = user("paula@test.com", "2", "5");
        record(backend, "ratings", "stadiumId", id, "userId", Store.str(player, "id"), "rating", "4", "review", "Great pitch");
        record(backend, "groundTrainers", "stadiumId", id, "trainerId", Store.str(user("tom@test.com", "4", "5"), "id"), "status", "1");
        record(backend, "stadiumFeeds", "stadiumId", id, "feed", "Open day on Sunday", "createdDate", "2024-03-07 10:00:00").add("media", new JsonArray());
        // Twelve followers are two more than the first page of ten that the follower list holds at
        // the end of the test.
        for (int i = 1; i <= 12; i++) {
            record(backend, "stadiumFollows", "stadiumId", id, "userId", Store.str(user("fan" + i + "@test.com", "2", "5"), "id"));
        }

        GDMenuActivity home = start(GDMenuActivity.class);
        String grounds = shown(decor(home));
        assertTrue(grounds.contains("Riverside Arena"));
        assertFalse(grounds.contains("Hilltop Park"));
        // Tapping a ground row stores its id under MystadiumID and starts the detail screen, which
        // reads that key.
        click(decor(home), "Riverside Arena");
        assertEquals(id, SharedPref.getString(home, "MystadiumID", ""));
        GDGroundDetailActivity detail = start(GDGroundDetailActivity.class, started(nextStarted(), GDGroundDetailActivity.class));
        String header = shown(decor(detail));
        // "$ 50/" and "Day" come from the seeded price, while "Followers ( 12 )" counts the twelve
        // follow rows.
        assertTrue(header, header.contains("Riverside Arena") && header.contains("$ 50/") && header.contains("Day")
                && header.contains("Floodlit five-a-side pitch") && header.contains("Open day on Sunday") && header.contains("Followers ( 12 )"));

        // Each tab icon swaps the lower pane. The checks follow the seeded rows in turn: event,
        // community, rating review, trainer, and then the feed after ivAddEvent.
        tap(detail, R.id.ivMnCal);
        assertTrue(shown(decor(detail)).contains("Morning Cup"));
        tap(detail, R.id.ivMnCommunity);
        assertTrue(shown(decor(detail)).contains("Riverside Runners"));
        tap(detail, R.id.ivMnRating);
        assertTrue(shown(decor(detail)).contains("Great pitch"));
        tap(detail, R.id.ivMnTrainers);
        assertTrue(shown(decor(detail)).contains("tom Test"));
        tap(detail, R.id.ivAddEvent);
        assertTrue(shown(decor(detail)).contains("Open day on Sunday"));
        tap(detail, R.id.ivMnEvent);
        click(decor(detail), "Morning Cup");
        Intent event = started(nextStarted(), GDEventDetailActivity.class);
        assertEquals("Morning Cup", event.getStringExtra("eventname"));
        // The event row has sportsId 1, which the event detail is expected to show as "Football".
        assertTrue(shown(decor(start(GDEventDetailActivity.class, event))).contains("Football"));

        // This returns to the stadium pane, where the followers link lblView sits.
        tap(detail, R.id.ivMnStadium);
        tap(detail, R.id.lblView);
        GDFollowerListActivity followers = start(GDFollowerListActivity.class, started(nextStarted(), GDFollowerListActivity.class));
        RecyclerView list = followers.findViewById(R.id.recycleFollower);
        // The first load holds 10 followers. Scrolling far past the end triggers the next page,
        // after which all 12 are held.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void groundDetailIsShownAgainWhenTheScreenIsRecreated() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", Store.str(stadium(backend, owner, "Riverside Arena"), "id"));
        // setup runs create, start and resume, and the detail screen picks its ground from the
        // MystadiumID stored just before.
        ActivityController<GDGroundDetailActivity> detail = Robolectric.buildActivity(GDGroundDetailActivity.class).setup();
        settle();
        // recreate rebuilds the activity as a configuration change would, and the description must
        // be shown again afterwards.
        detail.recreate();
        settle();
        assertTrue(shown(decor(detail.get())).contains("Floodlit five-a-side pitch"));
    }

    @Test
    public void aDayOfTheNeighbouringMonthInTheCalendarWeekListsItsOwnEvents() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        String id = Store.str(stadium(backend, owner, "Riverside Arena"), "id");
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", id);
        record(backend, "events", "userId", Store.str(owner, "id"), "stadiumId", id, "sportsId", "1", "title", "Leap Cup",
                "price", "10", "eventDate", "2024-2-27 18:00:00", "description", "Five-a-side cup", "image", "");

        GDGroundDetailActivity detail = start(GDGroundDetailActivity.class);
        tap(detail, R.id.ivMnCal);
        tap(detail, R.id.txtDate);
        // Picks Friday 1 March 2024 in the dialog's calendar, whose week begins in February.
        CalendarView calendar = dialog().findViewById(R.id.calendarView);
        // The date listener is held privately by CalendarView's delegate, so it is fetched by
        // reflection and called directly, as a user's pick would call it.
        CalendarView.OnDateChangeListener pick = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        pick.onSelectedDayChange(calendar, 2024, Calendar.MARCH, 1);
        click(decor(dialog()), "OK");
        // Only 1 March is picked, so Leap Cup on 27 February stays hidden until that day is tapped
        // in the week strip.
        assertFalse(shown(decor(detail)).contains("Leap Cup"));
        click(decor(detail), "27");
        assertTrue(shown(decor(detail)).contains("Leap Cup"));
    }

    @Test
    public void ownerWithoutGroundsSeesTheEmptyMessageAndAnEndedSessionLogsOut() {
        login(user("owner@test.com", "3", "8"));
        GDMenuActivity home = start(GDMenuActivity.class);
        assertTrue(shown(decor(home)).contains("No record found"));

        // This is a second owner who logs in and whose token is then emptied on the backend row,
        // so the home screen meets an ended session.
        JsonObject owner = user("gone@test.com", "3", "8");
        login(owner);
        owner.addProperty("token", "");
        start(GDMenuActivity.class);
        // The ended session must send the user to account type selection and clear the stored
        // userData.
        started(nextStarted(), AccountTypeSelectionActivity.class);
        assertEquals("", SharedPref.getString(RuntimeEnvironment.getApplication(), "userData", ""));
    }

    @Test
    public void ownerPostsEditsAndDeletesHisGroundsFeed() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        String id = Store.str(stadium(backend, owner, "Riverside Arena"), "id");
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", id);

        tap(start(GDGroundDetailActivity.class), R.id.tvAddFeed);
        NewFeedActivity post = start(NewFeedActivity.class, started(nextStarted(), NewFeedActivity.class));
        // Uploading with neither text nor photo must show the warning dialog.
        tap(post, R.id.txtupload);
        assertTrue(shown(decor(dialog())).contains("You need to add at least one field"));
        // No request reached the setStadiumFeed endpoint.
        assertNull(backend.last("api/users/setStadiumFeed"));
        ((EditText) post.findViewById(R.id.txtDescription)).setText("Open day on Sunday");
        tap(post, R.id.img_pic_image);
        takePhoto(post);
        tap(post, R.id.txtupload);
        JsonObject feed = backend.store.first("stadiumFeeds", "stadiumId", id);
        assertEquals("Open day on Sunday", Store.str(feed, "feed"));
        assertEquals(1, feed.getAsJsonArray("media").size());
        // A successful post closes the new-feed screen.
        assertTrue(post.isFinishing());

        GDGroundDetailActivity detail = start(GDGroundDetailActivity.class);
        assertTrue(shown(decor(detail)).contains("Open day on Sunday"));
        // The single photo taken shows as one item in the feed card's image list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerViewImage)).getAdapter().getItemCount());
        feedMenu(detail, "Edit");
        NewFeedActivity edit = start(NewFeedActivity.class, started(nextStarted(), NewFeedActivity.class));
        EditText text = edit.findViewById(R.id.txtDescription);
        assertEquals("Open day on Sunday", text.getText().toString());
        text.setText("Open day moved to Saturday");
        tap(edit, R.id.txtupload);
        feed = backend.store.first("stadiumFeeds", "stadiumId", id);
        assertEquals("Open day moved to Saturday", Store.str(feed, "feed"));
        // Editing only the text keeps the one photo attached.
        assertEquals(1, feed.getAsJsonArray("media").size());

        detail = start(GDGroundDetailActivity.class);
        assertTrue(shown(decor(detail)).contains("Open day moved to Saturday"));
        feedMenu(detail, "Delete");
        click(decor(dialog()), "Yes");
        assertNull(backend.store.first("stadiumFeeds", "stadiumId", id));
        // After deleting, the feed row is gone from the store, a toast confirms it, and the card
        // disappears from the screen.
        assertEquals("Feed removed successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(decor(detail)).contains("Open day moved to Saturday"));
    }

    /** Picks an item of the feed card's more menu. */
    void feedMenu(Activity detail, String item) {
        // moreImg opens a PopupWindow, which Robolectric records on the application's shadow, and
        // the item is clicked inside its content view.
        tap(detail, R.id.moreImg);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), item);
    }

    @Test
    public void badgesShowTheUnreadCountsAndTheBellListsTheNotifications() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        String ownerId = Store.str(owner, "id");
        // There are two unread notifications (status 0) and one read notification, plus one unread
        // message. The badges are expected to read 2 and 1, while the bell list shows all three
        // notifications.
        record(backend, "notifications", "userId", ownerId, "title", "Paula booked Morning Cup", "status", "0", "createdDate", "2024-03-07 10:00:00");
        record(backend, "notifications", "userId", ownerId, "title", "Tom asked to train at Riverside Arena", "status", "0", "createdDate", "2024-03-08 10:00:00");
        record(backend, "notifications", "userId", ownerId, "title", "Welcome to Sports Grounds", "status", "1", "createdDate", "2024-03-01 10:00:00");
        record(backend, "messages", "sender", Store.str(user("paula@test.com", "2", "5"), "id"), "recipient", ownerId, "type", "1",
                "message", "Hello", "read", "0");

        GDMenuActivity home = start(GDMenuActivity.class);
        assertEquals("2", ((TextView) home.findViewById(R.id.lblNotiCount)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.lblChatCount)).getText().toString());
        tap(home, R.id.ivNotifications);
        GDNotificationListActivity bell = start(GDNotificationListActivity.class, started(nextStarted(), GDNotificationListActivity.class));
        String list = shown(decor(bell));
        assertTrue(list.contains("Paula booked Morning Cup") && list.contains("Tom asked to train at Riverside Arena")
                && list.contains("Welcome to Sports Grounds"));
    }

    @Test
    public void logoutFromTheDrawerClearsTheLoginAndLeavesTheAccount() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        GDMenuActivity home = start(GDMenuActivity.class);
        tap(home, R.id.ll_logout);
        assertTrue(shown(decor(dialog())).contains("Are you sure you want to logout?"));
        click(decor(dialog()), "Yes");
        // Logging out empties the token on the backend row and clears the stored userData before
        // the intro screen starts.
        assertEquals("", Store.str(owner, "token"));
        assertEquals("", SharedPref.getString(home, "userData", ""));
        started(nextStarted(), IntroActivity.class);
    }

    @Test
    public void aboutTermsAndInviteFriendsOpenFromTheDrawer() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        GDMenuActivity home = start(GDMenuActivity.class);
        tap(home, R.id.txt_about_us);
        // Each drawer item starts its own screen, which is launched and checked for a phrase of
        // its text.
        assertTrue(shown(decor(start(AboutUsActivity.class, started(nextStarted(), AboutUsActivity.class)))).contains("brings players, trainers"));
        tap(home, R.id.txt_terms_and_conditions);
        assertTrue(shown(decor(start(TermsConditionsActivity.class, started(nextStarted(), TermsConditionsActivity.class)))).contains("By using Sports Grounds"));
        tap(home, R.id.txt_invite_friends);
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, started(nextStarted(), InviteFriendsActivity.class));
        EditText email = invite.findViewById(R.id.etEmail);
        email.setText("friend");
        tap(invite, R.id.btnInvite);
        // An address without an @ part is rejected with a toast and nothing is sent.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        email.setText("friend@test.com");
        tap(invite, R.id.btnInvite);
        assertEquals("Invitation sent successfully", ShadowToast.getTextOfLatestToast());
        // A valid address stores an invites row carrying the inviting owner's id.
        assertEquals(Store.str(owner, "id"), Store.str(backend.store.first("invites", "email", "friend@test.com"), "userId"));
    }
}
