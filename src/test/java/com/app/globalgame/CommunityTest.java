/*
 * Drives the owner's community and cause screens through Robolectric, then checks both what each
 * screen shows and what lands in the backend store. The @Before hook logs in an owner and stores
 * one stadium for him, so the stadium pickers have a row 0 to choose. Each test starts the menu or
 * a form, acts through small helpers that settle after every tap, and gets each next screen by
 * draining started intents until one for the wanted class turns up. The menu activity and its list
 * views stay alive for a whole test, and the tests search again to reload those lists after a
 * change.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Ground.menu.fragment.community.CommunityMemberActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDAddCommunityActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDCommunityCommentActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDCommunityDetailActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDEditCommunityActivity;
import com.app.globalgame.Ground.menu.fragment.donation.GDDonationDetailActivity;
import com.app.globalgame.Ground.menu.fragment.donation.add.GDAddDonationActivity;
import com.app.globalgame.Ground.menu.fragment.donation.add.GDEditDonationActivity;
import com.app.globalgame.backend.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An owner's community, its feed, comments, likes and join requests, and an owner's causes. */
public class CommunityTest extends ScreenTestBase {

    /**
     * Logged-in owner record, shared by every test; the community test logs in a player part way
     * through and then switches back to this record.
     */
    private JsonObject owner;

    @Before
    public void owner() {
        owner = login(user("owner@example.com", "3", "1"));
        JsonObject stadium = new JsonObject();
        stadium.addProperty("name", "Arena");
        // Linking the stadium to the owner lets the add forms pick it as row 0, and it is why the
        // list row later reads "Community for -Arena".
        stadium.addProperty("userId", owner.get("id").getAsString());
        backend.store.insert("stadiums", stadium);
    }

    @Test
    public void ownerCreatesEditsPostsInAndDeletesACommunity() {
        GDMenuActivity menu = start(GDMenuActivity.class);
        click(menu.findViewById(R.id.llCommunity));
        click(menu.findViewById(R.id.tvAddCommunit));
        // The menu's add button only queues an intent, so started() finds it and start() builds
        // the form from it.
        GDAddCommunityActivity add = start(GDAddCommunityActivity.class, started(GDAddCommunityActivity.class));
        photo(add, R.id.img_pic_image);
        ((RadioButton) add.findViewById(R.id.btnPrivate)).setChecked(true);
        click(add.findViewById(R.id.tvStadium));
        pick(0);
        click(add.findViewById(R.id.tvCategory));
        pick(0);
        type(add, R.id.etTital, "Sunday league");
        type(add, R.id.etDesc, "Friendly games");
        click(add.findViewById(R.id.btnCreate));
        assertTrue(add.isFinishing());
        // The edit check further down reads this same object again without fetching it, so the
        // test expects the store to update records in place.
        JsonObject community = backend.store.first("communities", "title", "Sunday league");
        assertEquals("1", Store.str(community, "type"));

        // Switches the menu back to the community list before searching it.
        click(menu.findViewById(R.id.tvCommunity));
        // The lowercase keyword still matches "Sunday league", so the search is expected to ignore
        // case.
        RecyclerView list = search(menu, R.id.rvCommunityList, "sunday");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Community for -Arena", text(row(list, 0), R.id.tv_stadumname));
        // menu1 of the row's popup opens the edit form, filled in from the stored record.
        click(row(list, 0).findViewById(R.id.img_popup));
        menuItem(R.id.menu1);
        GDEditCommunityActivity edit = start(GDEditCommunityActivity.class, started(GDEditCommunityActivity.class));
        assertEquals("Sunday league", text(edit, R.id.etTital));
        type(edit, R.id.etTital, "Sunday cup");
        click(edit.findViewById(R.id.btnCreate));
        assertEquals("Sunday cup", Store.str(community, "title"));

        // Searching again reloads the list after the edit; `list` is still the same RecyclerView
        // that the menu holds.
        search(menu, R.id.rvCommunityList, "sunday");
        click(row(list, 0).findViewById(R.id.rl_bs));
        // Kept so that the player and the owner can each reopen the same community detail screen
        // later.
        Intent detailIntent = started(GDCommunityDetailActivity.class);
        GDCommunityDetailActivity detail = start(GDCommunityDetailActivity.class, detailIntent);
        assertEquals("Sunday cup", text(detail, R.id.tv_community));
        // The attached photo becomes the post's one media item, which is checked through the inner
        // rvMedia list.
        photo(detail, R.id.ivPicImgae);
        type(detail, R.id.etFeed, "First match on Sunday");
        click(detail.findViewById(R.id.ivSentFeed));
        RecyclerView posts = detail.findViewById(R.id.rvPost);
        assertEquals("First match on Sunday", text(row(posts, 0), R.id.tvFeed));
        assertEquals(1, ((RecyclerView) row(posts, 0).findViewById(R.id.rvMedia)).getAdapter().getItemCount());

        // Tapping a post row opens its comment screen.
        click(row(posts, 0));
        GDCommunityCommentActivity comments = start(GDCommunityCommentActivity.class, started(GDCommunityCommentActivity.class));
        type(comments, R.id.etComment, "See you there");
        click(comments.findViewById(R.id.ivSent));
        assertEquals("See you there", text(row(comments.findViewById(R.id.rvComment), 0), R.id.tvComment));
        // The like button toggles: one tap gives a count of 1 and one stored like, and a second
        // tap brings both back to 0.
        click(comments.findViewById(R.id.ivIsLike));
        assertEquals("1", text(comments, R.id.tvLikeLength));
        assertEquals(1, backend.store.all("communityFeedLikes").size());
        click(comments.findViewById(R.id.ivIsLike));
        assertEquals("0", text(comments, R.id.tvLikeLength));
        assertEquals(0, backend.store.all("communityFeedLikes").size());

        // Logs in as a player, who sees the join button when he opens the same detail intent.
        JsonObject player = login(user("player@example.com", "2", "1"));
        GDCommunityDetailActivity seen = start(GDCommunityDetailActivity.class, detailIntent);
        click(seen.findViewById(R.id.btnJoin));
        // Confirms the join dialog; the request label then becomes visible while the request
        // waits.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, seen.findViewById(R.id.lblRequest).getVisibility());
        login(owner);
        // As owner again, llImg on the detail screen opens the members screen, whose lblRequest
        // tab lists pending joins.
        click(start(GDCommunityDetailActivity.class, detailIntent).findViewById(R.id.llImg));
        CommunityMemberActivity members = start(CommunityMemberActivity.class, started(CommunityMemberActivity.class));
        click(members.findViewById(R.id.lblRequest));
        RecyclerView requests = members.findViewById(R.id.rvCommunityName);
        assertEquals("player Test", text(row(requests, 0), R.id.tvName));
        click(row(requests, 0).findViewById(R.id.acceptImg));
        // An accepted request leaves the request list, and the player's membership row is stored
        // with status "1".
        assertEquals(0, requests.getAdapter().getItemCount());
        assertEquals("1", Store.str(backend.store.first("communityMembers", "userId", player.get("id").getAsString()), "status"));

        // The menu's list still shows the community; menu2 asks for confirmation and then deletes
        // it from the list and from the store.
        click(row(list, 0).findViewById(R.id.img_popup));
        menuItem(R.id.menu2);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(backend.store.find("communities", Store.str(community, "id")));
    }

    /**
     * The cause flow mirrors the community flow: validation, create, search, edit, detail with one
     * donor, and delete.
     */
    @Test
    public void ownerAddsEditsOpensAndDeletesACause() {
        GDMenuActivity menu = start(GDMenuActivity.class);
        click(menu.findViewById(R.id.llDonation));
        click(menu.findViewById(R.id.tvAddDonations));
        GDAddDonationActivity add = start(GDAddDonationActivity.class, started(GDAddDonationActivity.class));
        photo(add, R.id.img_pic_image);
        click(add.findViewById(R.id.tvStadium));
        pick(0);
        // With a photo and a stadium but no name, the form shows its name message, and
        // backend.last finds no setCause call.
        click(add.findViewById(R.id.btnCreate));
        assertEquals("Please enter donation/cause name.", alertMessage());
        assertNull(backend.last("api/users/setCause"));
        type(add, R.id.etDonation, "New goals");
        click(add.findViewById(R.id.tvCategory));
        // The second category row is stored as causeCategoryId "2", and the list shows it as
        // "Equipment".
        pick(1);
        type(add, R.id.etDesc, "Goals for the youth team");
        click(add.findViewById(R.id.btnCreate));
        assertTrue(add.isFinishing());
        JsonObject cause = backend.store.first("causes", "title", "New goals");
        assertEquals("2", Store.str(cause, "causeCategoryId"));

        RecyclerView list = search(menu, R.id.rvDonationList, "goals");
        assertEquals("Category -Equipment", text(row(list, 0), R.id.tv_categoryname));
        click(row(list, 0).findViewById(R.id.img_popup));
        menuItem(R.id.menu1);
        GDEditDonationActivity edit = start(GDEditDonationActivity.class, started(GDEditDonationActivity.class));
        type(edit, R.id.etDonation, "New goals and nets");
        click(edit.findViewById(R.id.btnCreate));
        assertEquals("New goals and nets", Store.str(cause, "title"));

        // A payment is put straight into the store for this cause, so the detail page has one
        // donor and a total; amount "25" is shown as "Total raised - $25".
        JsonObject donation = new JsonObject();
        donation.addProperty("kind", "cause");
        donation.addProperty("itemId", Store.str(cause, "id"));
        donation.addProperty("ownerId", owner.get("id").getAsString());
        donation.addProperty("userId", user("fan@example.com", "2", "1").get("id").getAsString());
        donation.addProperty("amount", "25");
        donation.addProperty("transactionNumber", "TXN42");
        backend.store.insert("payments", donation);
        // Searching again reloads the list so that its row opens the edited cause.
        search(menu, R.id.rvDonationList, "goals");
        click(row(list, 0).findViewById(R.id.rl_bs));
        GDDonationDetailActivity detail = start(GDDonationDetailActivity.class, started(GDDonationDetailActivity.class));
        assertEquals("New goals and nets", text(detail, R.id.tv_cusetitel));
        assertEquals("Total raised - $25", text(detail, R.id.tvTotal));
        assertEquals("fan Test", text(row(detail.findViewById(R.id.rvDonation), 0), R.id.txtName));

        click(row(list, 0).findViewById(R.id.img_popup));
        menuItem(R.id.menu2);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(backend.store.find("causes", Store.str(cause, "id")));
    }

    @Test
    public void emptyCommunityFormEmptyFeedAndEndedSession() {
        // Pressing Create on an empty form reports the missing image first, before any other
        // field.
        GDAddCommunityActivity add = start(GDAddCommunityActivity.class);
        click(add.findViewById(R.id.btnCreate));
        assertEquals("Please upload community image.", alertMessage());

        JsonObject community = new JsonObject();
        community.addProperty("userId", owner.get("id").getAsString());
        community.addProperty("title", "Quiet club");
        // The id read back on the next line is expected to be set on this object by the insert.
        backend.store.insert("communities", community);
        // The detail screen reads the extras "id" and "tital" as they are spelled here.
        Intent intent = new Intent().putExtra("id", Store.str(community, "id")).putExtra("tital", "Quiet club");
        GDCommunityDetailActivity detail = start(GDCommunityDetailActivity.class, intent);
        // A community with no posts shows the empty feed message.
        assertEquals("No record found", text(detail, R.id.tvMsg));

        // Once the token on the owner record has changed, reopening the detail screen is expected
        // to start the account type screen.
        owner.addProperty("token", "ended");
        start(GDCommunityDetailActivity.class, intent);
        assertTrue(started(AccountTypeSelectionActivity.class) != null);
    }

    @Test
    public void galleryPickWithoutAFilePathKeepsAskingForTheCommunityImage() {
        GDAddCommunityActivity add = start(GDAddCommunityActivity.class);
        // A documents-provider content URI, served by a cursor that has no file path column.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(add.getContentResolver()).setCursor(picked, documentWithoutPath());
        click(add.findViewById(R.id.img_pic_image));
        // Item 0 of the picture dialog is Gallery; photo() uses item 1, Camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // With no file path to read, no image is kept, so Create still asks for one.
        click(add.findViewById(R.id.btnCreate));
        assertEquals("Please upload community image.", alertMessage());
    }

    /** What a documents provider answers for a picked image: one row, no file path column. */
    private static BaseCursor documentWithoutPath() {
        // moveToFirst reports one row, getColumnIndex returns -1 for every column so no path
        // column is found, and close does nothing so the screen can close the cursor after
        // reading.
        return new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return -1;
            }

            @Override
            public void close() {
            }
        };
    }

    /**
     * Settling after each tap runs the work that the tap queued, so the next assertion sees its
     * result.
     */
    private void click(View view) {
        view.performClick();
        settle();
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message view of the latest dialog, so this only works while an alert with a
     * message is on top.
     */
    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Types a keyword into the home tab's search box and presses the keyboard's search key. */
    private RecyclerView search(Activity menu, int listId, String keyword) {
        EditText search = menu.findViewById(R.id.etSearch);
        search.setText(keyword);
        // Calling onEditorAction fires the screen's editor listener just as the keyboard's search
        // key would; the list is looked up after settling.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return menu.findViewById(listId);
    }

    /** Lays the list out in full and returns the row's view. */
    private View row(RecyclerView list, int position) {
        // An exact width with an unspecified height lets the list measure itself for all its rows;
        // the layout pass then binds them, so findViewHolderForAdapterPosition returns a holder
        // rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a row of the open CountryDialog. */
    private void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each picker row is clicked through its rl_bs view.
        click(row(dialog.findViewById(R.id.recyclerview), position).findViewById(R.id.rl_bs));
    }

    private void menuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the menu item, so the menu never has to
        // be shown.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        settle();
    }

    /** Taps the picture button, chooses Camera and returns a photo to the screen. */
    private void photo(Activity screen, int id) {
        click(screen.findViewById(id));
        // Item 1 is Camera; the result carries an 8x8 bitmap in the "data" extra, as a camera
        // thumbnail would.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** The next started screen of the given class, skipping others. */
    private Intent started(Class<?> screen) {
        // Intents for other screens are used up along the way and cannot be fetched again; null is
        // returned once none are left.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }
}
