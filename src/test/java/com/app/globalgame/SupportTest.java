/*
 * Drives the FAQ, feedback, support-ticket, gallery and full-screen media screens under
 * Robolectric against the test backend. Each test logs a user in (or passes data in the intent),
 * starts a screen and uses local helpers to tap, search or return a camera photo, each followed by
 * settle(), then checks the views or the records the backend stored. Screens the app opens are
 * captured with nextStarted() and started by hand from that intent. Paging is tested by laying out
 * a list far enough to bind its later rows and counting what the adapter holds once requests
 * finish.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.globalgame.faq.FaqActivity;
import com.app.globalgame.faq.FaqDetailActivity;
import com.app.globalgame.faq.SearchFaqActivity;
import com.app.globalgame.model.StadiumDetails;
import com.app.globalgame.support.SupportActivity;
import com.app.globalgame.support.TicketChatListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FAQ, app feedback, support tickets, gallery and full-screen media. */
public class SupportTest extends ScreenTestBase {

    /**
     * A measure and layout at 1080 by 8000 binds rows down to about position 29; without layout
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Settling after the tap lets the request it sends and the update it posts finish before the
     * next assertion.
     */
    private void click(View view) {
        view.performClick();
        settle();
    }

    private void search(EditText box, String text) {
        box.setText(text);
        // The search box acts on the keyboard's search action, so setting text alone sends
        // nothing; the action triggers the request and settle() waits for it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Stores that many more booking questions beside the seeded three. */
    private void faqs(int count) {
        // All go into category "2", the category the second chip shows, so they appear with the
        // seeded questions on page one.
        for (int i = 0; i < count; i++) {
            JsonObject faq = new JsonObject();
            faq.addProperty("categoryId", "2");
            faq.addProperty("name", "Booking question " + i);
            faq.addProperty("description", "<p>An answer.</p>");
            backend.store.insert("faqs", faq);
        }
    }

    private static String dialogMessage() {
        // The message view is looked up in the latest dialog whatever its type; it must exist or
        // this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Answers the picture dialog with Camera and returns a small photo to the screen. */
    private void takePhoto(Activity screen) {
        click(screen.findViewById(R.id.mediaImg));
        // Item 1 is the second entry of the picture dialog, the Camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // A camera capture returns its thumbnail as a Bitmap under the "data" extra, so an 8 by 8
        // bitmap stands for the photo; the screen then sends it.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
    }

    @Test
    public void faqCategoriesQuestionsAnswerAndSearch() {
        login(user("paul@mail.com", "2", "4"));
        FaqActivity faq = start(FaqActivity.class);
        LinearLayout chips = faq.findViewById(R.id.llFaqCategory);
        // Two category chips, and the first category's list holds two questions.
        assertEquals(2, chips.getChildCount());
        assertEquals(2, count(faq, R.id.rvFaqList));
        assertEquals("How do I change my password?", text(row(faq, R.id.rvFaqList, 0), R.id.tvQue));
        // Tapping the second chip reloads the list with that category's single question.
        click(chips.getChildAt(1).findViewById(R.id.tvShort));
        assertEquals(1, count(faq, R.id.rvFaqList));
        click(row(faq, R.id.rvFaqList, 0).findViewById(R.id.rl_bs));
        Intent detail = nextStarted();
        // The detail screen receives the question's id as the string extra "ID".
        assertEquals("3", detail.getStringExtra("ID"));
        FaqDetailActivity answer = start(FaqDetailActivity.class, detail);
        assertEquals("How do I book an event?", ((TextView) answer.findViewById(R.id.tvQue)).getText().toString());

        click(faq.findViewById(R.id.ivSearch));
        SearchFaqActivity search = start(SearchFaqActivity.class, nextStarted());
        EditText box = search.findViewById(R.id.etSearch);
        search(box, "password");
        // Only one question matches "password".
        assertEquals(1, count(search, R.id.rvFaqList));
        assertEquals("How do I change my password?", text(row(search, R.id.rvFaqList, 0), R.id.tvQue));
        search(box, "zebra");
        // A search with no match shows the empty label instead of rows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals("No FAQ found", ((TextView) search.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void searchAfterASecondPageShowsOnlyItsResults() {
        login(user("paul@mail.com", "2", "4"));
        faqs(30);
        SearchFaqActivity search = start(SearchFaqActivity.class);
        // Laying the list out down to row 29 binds the end of page one, which makes the screen ask
        // for the next page; 30 added plus the three seeded questions give 33, so the counts imply
        // pages of thirty.
        row(search, R.id.rvFaqList, 29);
        settle();
        assertEquals(33, count(search, R.id.rvFaqList));
        EditText box = search.findViewById(R.id.etSearch);
        // The new search must replace both loaded pages, not append to them.
        search(box, "password");
        assertEquals(1, count(search, R.id.rvFaqList));
        assertEquals("How do I change my password?", text(row(search, R.id.rvFaqList, 0), R.id.tvQue));
    }

    @Test
    public void scrollingOnWhileAPageLoadsAsksForNoFurtherPage() {
        login(user("paul@mail.com", "2", "4"));
        faqs(60);
        SearchFaqActivity search = start(SearchFaqActivity.class);
        // Binding row 29 starts the request for page two, and the fake scroll arrives while it is
        // still in flight.
        row(search, R.id.rvFaqList, 29);
        scrolled(search.findViewById(R.id.rvFaqList));
        settle();
        // Sixty is two pages of thirty out of 63 questions, so the scroll during the load must not
        // have asked for a third page.
        assertEquals(60, count(search, R.id.rvFaqList));
    }

    @Test
    public void feedbackIsSavedAndShownOnTheNextVisit() {
        login(user("paul@mail.com", "2", "4"));
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(4);
        ((EditText) feedback.findViewById(R.id.etReview)).setText("Great pitches");
        click(feedback.findViewById(R.id.btnNext));
        // Saving the feedback closes the screen.
        assertTrue(feedback.isFinishing());
        JsonObject saved = backend.store.all("feedbacks").get(0);
        // The rating bar's float value is stored as text, so 4 becomes "4.0".
        assertEquals("4.0", saved.get("rating").getAsString());
        // A new screen loads the saved rating and review back into its fields.
        FeedbackActivity again = start(FeedbackActivity.class);
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals("Great pitches", ((EditText) again.findViewById(R.id.etReview)).getText().toString());
    }

    @Test
    public void feedbackNeedsRatingAndText() {
        login(user("paul@mail.com", "2", "4"));
        FeedbackActivity feedback = start(FeedbackActivity.class);
        click(feedback.findViewById(R.id.btnNext));
        // Without a rating the first check stops the save; with a rating but no text the second
        // check does.
        assertEquals(feedback.getString(R.string.selectRate), dialogMessage());
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(3);
        click(feedback.findViewById(R.id.btnNext));
        assertEquals(feedback.getString(R.string.enterReview), dialogMessage());
        // Neither failed attempt stores anything.
        assertEquals(0, backend.store.all("feedbacks").size());
    }

    @Test
    public void ticketIsOpenedAnsweredWithTextAndImageAndReopened() {
        login(user("paul@mail.com", "2", "4"));
        SupportActivity support = start(SupportActivity.class);
        assertEquals("You have no tickets yet", ((TextView) support.findViewById(R.id.tvEmpty)).getText().toString());
        ((EditText) support.findViewById(R.id.etTitle)).setText("Charged twice");
        ((EditText) support.findViewById(R.id.etDesc)).setText("My booking was charged twice.");
        click(support.findViewById(R.id.btnSubmit));
        // Submitting adds the new ticket to the list on the same screen.
        assertEquals(1, count(support, R.id.rvTicketList));
        assertEquals("Charged twice", text(row(support, R.id.rvTicketList, 0), R.id.tvTitle));
        assertEquals("Open", text(row(support, R.id.rvTicketList, 0), R.id.tvStatus));

        click(row(support, R.id.rvTicketList, 0));
        // The captured intent carries the ticket's id under "ticketId"; it is kept to start the
        // chat screen again later.
        Intent open = nextStarted();
        TicketChatListActivity ticket = start(TicketChatListActivity.class, open);
        assertEquals("My booking was charged twice.", ((TextView) ticket.findViewById(R.id.tvDesc)).getText().toString());
        ((EditText) ticket.findViewById(R.id.etReply)).setText("Any news?");
        click(ticket.findViewById(R.id.ivSent));
        // The typed reply appears in the chat after it is sent.
        assertEquals(1, count(ticket, R.id.rvChatList));
        assertEquals("Any news?", text(row(ticket, R.id.rvChatList, 0), R.id.tvSent));

        // The support desk answers; the user then sends a photo and sees both.
        JsonObject answer = new JsonObject();
        answer.addProperty("ticketId", open.getStringExtra("ticketId"));
        // An empty userId puts this reply on the receiving side of the chat, as row 1 below shows.
        answer.addProperty("userId", "");
        answer.addProperty("reply", "We refunded the second payment.");
        answer.addProperty("replyType", "1");
        answer.addProperty("createdDate", "01 Mar 2025, 10:00 AM");
        backend.store.insert("ticketReplies", answer);
        // Sending the photo reloads the chat, which now also shows the support answer inserted
        // above.
        takePhoto(ticket);
        // Three replies: the user's text, the support answer and the photo.
        assertEquals(3, count(ticket, R.id.rvChatList));
        assertEquals("We refunded the second payment.", text(row(ticket, R.id.rvChatList, 1), R.id.tvReceive));
        assertEquals(View.VISIBLE, row(ticket, R.id.rvChatList, 2).findViewById(R.id.relativeRightImg).getVisibility());
        // Reply index 2 is the photo, stored as a media URL of the backend.
        assertTrue(backend.store.all("ticketReplies").get(2).get("reply").getAsString().startsWith(backend.url("media/")));

        // Support closes it; the user reopens it.
        backend.store.find("tickets", open.getStringExtra("ticketId")).addProperty("status", "0");
        TicketChatListActivity closed = start(TicketChatListActivity.class, open);
        // A closed ticket hides the row that holds the reply box.
        assertEquals(View.GONE, ((View) closed.findViewById(R.id.etReply).getParent()).getVisibility());
        click(closed.findViewById(R.id.btnReopen));
        assertEquals(View.VISIBLE, ((View) closed.findViewById(R.id.etReply).getParent()).getVisibility());
        // Reopening shows the reply box again and sets the stored status back to "1".
        assertEquals("1", backend.store.find("tickets", open.getStringExtra("ticketId")).get("status").getAsString());
    }

    @Test
    public void ticketNeedsSubjectAndDescription() {
        login(user("paul@mail.com", "2", "4"));
        SupportActivity support = start(SupportActivity.class);
        click(support.findViewById(R.id.btnSubmit));
        assertEquals(support.getString(R.string.enter_ticket_title), dialogMessage());
        ((EditText) support.findViewById(R.id.etTitle)).setText("Charged twice");
        click(support.findViewById(R.id.btnSubmit));
        assertEquals(support.getString(R.string.enter_ticket_description), dialogMessage());
        // Neither failed submit stores a ticket.
        assertEquals(0, backend.store.all("tickets").size());
    }

    @Test
    public void endedSessionLogsOutOfSupport() {
        JsonObject user = login(user("paul@mail.com", "2", "4"));
        // Clears the token on the user record login() returned, so it no longer matches the token
        // saved on the device.
        user.addProperty("token", "");
        start(SupportActivity.class);
        // The support screen's request fails on the token, and the app opens the account type
        // screen.
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mediaOpensFullScreen() {
        // A ground's media, opened at the picked one, swiped on to a video.
        List<StadiumDetails> media = new ArrayList<>();
        // Three items, with only the third a video.
        for (String video : new String[]{"0", "0", "1"}) {
            StadiumDetails item = new StadiumDetails();
            item.setVideo(video);
            // media.size() is read before add, so the names run ground0.png, ground1.png,
            // ground2.mp4.
            item.setMediafullimage(backend.url("media/ground" + media.size() + (video.equals("1") ? ".mp4" : ".png")));
            media.add(item);
        }
        FullScreenImageActivity pager = start(FullScreenImageActivity.class, intent(FullScreenImageActivity.class)
                .putExtra(FullScreenImageActivity.STADIUM_DETAIL, Parcels.wrap(media)).putExtra(FullScreenImageActivity.POSITION, 1));
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(1, viewPager.getCurrentItem());
        viewPager.setCurrentItem(2);
        // Idling the main looper runs the page change setCurrentItem posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewPager.getCurrentItem());
        int videos = 0;
        // Counts the video icon over every page the pager currently holds; only the video page may
        // show it.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (viewPager.getChildAt(i).findViewById(R.id.videoEventImg).getVisibility() == View.VISIBLE) videos++;
        }
        assertEquals(1, videos);

        // An image in a support conversation opens alone.
        JsonObject user = login(user("paul@mail.com", "2", "4"));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("userId", user.get("id").getAsString());
        ticket.addProperty("title", "Photo");
        ticket.addProperty("description", "See the photo");
        ticket.addProperty("status", "1");
        // The ticket belongs to the logged-in user, and its single reply is an image sent by that
        // user.
        backend.store.insert("tickets", ticket);
        JsonObject photo = new JsonObject();
        photo.addProperty("ticketId", ticket.get("id").getAsString());
        photo.addProperty("userId", ticket.get("userId").getAsString());
        photo.addProperty("reply", backend.url("media/photo.png"));
        photo.addProperty("replyType", "2");
        backend.store.insert("ticketReplies", photo);
        TicketChatListActivity conversation = start(TicketChatListActivity.class,
                intent(TicketChatListActivity.class).putExtra("ticketId", ticket.get("id").getAsString()));
        // The image is on the user's side of the chat, and tapping it opens the full-screen viewer
        // for just that URL.
        click(row(conversation, R.id.rvChatList, 0).findViewById(R.id.imgRightSide));
        Intent single = nextStarted();
        assertEquals(backend.url("media/photo.png"), single.getStringExtra(FullScreenImageActivity.SINGLE_IMAGE));
        FullScreenImageActivity alone = start(FullScreenImageActivity.class, single);
        // Opened with a single image, the pager has one page.
        assertEquals(1, ((ViewPager) alone.findViewById(R.id.viewPager)).getAdapter().getCount());

        // A user's gallery, as his profile opens it: a photo first, then a video played full screen.
        String gallery = "{\"profileGallery\":[{\"media\":\"a.jpg\",\"mediaUrl\":\"" + backend.url("media/a.jpg")
                + "\",\"isVideo\":\"0\"},{\"media\":\"b.mp4\",\"mediaUrl\":\"" + backend.url("media/b.mp4") + "\",\"isVideo\":\"1\"}]}";
        GalleryActivity galleryScreen = start(GalleryActivity.class, intent(GalleryActivity.class)
                .putExtra(GalleryActivity.FROM_PROFILE, true).putExtra(GalleryActivity.USER_DATA, gallery));
        assertEquals(2, count(galleryScreen, R.id.recycleImage));
        // With the photo selected first, the play button stays hidden.
        assertEquals(View.GONE, galleryScreen.findViewById(R.id.playImg).getVisibility());
        // Selecting the video row shows the play button, and tapping it opens the video screen
        // with its URL.
        click(row(galleryScreen, R.id.recycleImage, 1).findViewById(R.id.cardView));
        click(galleryScreen.findViewById(R.id.playImg));
        Intent video = nextStarted();
        assertEquals(backend.url("media/b.mp4"), video.getStringExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL));
        start(FullScreenVideoActivity.class, video);
    }
}
