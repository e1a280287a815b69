/*
 * Tests the owner's profile, gallery, connections, transactions, settings, trainers and stats
 * screens against the backend store. Most tests log in the owner through loginOwner, which keeps
 * the record in a field so that later checks can read saved values straight from it. Records are
 * seeded with record(), screens are started, and helpers tap views and settle, lay out list rows
 * and pick entries from list dialogs. Other tests end the session by changing the owner's token
 * and expect a jump to the account type screen.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.menu_page.GDConnectActivity;
import com.app.globalgame.Ground.menu_page.GDMyProfileActivity;
import com.app.globalgame.Ground.menu_page.GDMyTrainersActivity;
import com.app.globalgame.Ground.menu_page.GDSettingActivity;
import com.app.globalgame.Ground.menu_page.GDStatsReportActivity;
import com.app.globalgame.Ground.menu_page.GDTransactionActivity;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's profile, gallery, connections, transactions, settings, trainers and stats pages. */
public class OwnerProfileTest extends ScreenTestBase {

    /**
     * Set by loginOwner; tests read saved fields such as phone, cityId, notification and
     * profileGallery straight from this object.
     */
    private JsonObject owner;

    private JsonObject loginOwner() {
        owner = login(user("owner@example.com", "3", "8"));
        return owner;
    }

    /**
     * Takes keys and values in alternating pairs, so an odd count runs past the end of the array;
     * it returns whatever the store's insert returns.
     */
    private JsonObject record(String table, String... keyValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) record.addProperty(keyValues[i], keyValues[i + 1]);
        return backend.store.insert(table, record);
    }

    private static String id(JsonObject record) {
        return record.get("id").getAsString();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Row pos of a list, laid out first. */
    private static View row(RecyclerView list, int pos) {
        // The list is laid out in a fixed 1080 by 4000 box, so only rows that fit in that height
        // get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Picks the named entry of the country, state or city list dialog the view opens. */
    private void pick(Activity activity, int id, String name) {
        click(activity, id);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tvCountry).equals(name)) row(list, i).performClick();
        }
        settle();
    }

    /** The list of a shown popup menu. */
    private static ListView listIn(View view) {
        // Searches the view tree depth first and returns the first ListView it finds, or null when
        // there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Fills the owner's profile with Marc Durand in Paris and saves it. */
    private void saveProfile(GDMyProfileActivity profile) {
        // The saved values are read back field by field from the reopened profile in the first
        // test.
        type(profile, R.id.etFstNm, "Marc");
        type(profile, R.id.etLstNm, "Durand");
        type(profile, R.id.etContactNo, "0612345678");
        type(profile, R.id.autocomplete, "1 Rue de Rivoli");
        type(profile, R.id.etZipCode, "75001");
        pick(profile, R.id.tvCountry, "France");
        pick(profile, R.id.tvState, "Ile-de-France");
        pick(profile, R.id.tvCity, "Paris");
        click(profile, R.id.btnNext);
    }

    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void ownerEditsProfileAndAddsTwoPhotosToGallery() throws Exception {
        loginOwner();
        GDMyProfileActivity profile = start(GDMyProfileActivity.class);
        saveProfile(profile);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());

        GDMyProfileActivity reopened = start(GDMyProfileActivity.class);
        assertEquals("Marc", text(reopened.getWindow().getDecorView(), R.id.etFstNm));
        // The saved phone is read from the owner object without refetching it.
        assertEquals("0612345678", owner.get("phone").getAsString());
        int[] ids = {R.id.etLstNm, R.id.autocomplete, R.id.tvCountry, R.id.tvState, R.id.tvCity};
        String[] shown = {"Durand", "1 Rue de Rivoli", "France", "Ile-de-France", "Paris"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(reopened.getWindow().getDecorView(), ids[i]));

        // The profile shows its gallery button to players only; the owner's gallery is the same screen.
        UploadGalleryActivity gallery = start(UploadGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadGalleryActivity.class).putExtra("is_edit", true));
        for (int i = 0; i < 2; i++) {
            // The list is looked up again on each pass; the plus tile is always its last cell.
            RecyclerView grid = gallery.findViewById(R.id.rvGallery);
            row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.rlPlus).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            File photo = File.createTempFile("photo", ".jpg");
            // Four bytes with a different last byte on each pass, so the stored media can be
            // checked by length.
            Files.write(photo.toPath(), new byte[]{1, 2, 3, (byte) i});
            shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
        }
        // Two photos plus the plus tile make three cells.
        assertEquals(3, rows(gallery, R.id.rvGallery));
        click(gallery, R.id.btnNext);
        assertEquals(2, owner.getAsJsonArray("profileGallery").size());
        String media = owner.getAsJsonArray("profileGallery").get(1).getAsJsonObject().get("media").getAsString();
        // The second gallery entry's media name looks up the uploaded bytes, which must be the
        // four written.
        assertEquals(4, backend.files.get(media).length);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void profileSavesThePickedCityWhenAnotherCityNameContainsIt() {
        loginOwner();
        JsonObject paris = backend.store.first("cities", "name", "Paris");
        // The new city's name contains "Paris" as a substring, so the test checks that the saved
        // cityId is still the picked city's id.
        record("cities", "stateId", "1", "name", "Cormeilles-en-Parisis");
        GDMyProfileActivity profile = start(GDMyProfileActivity.class);
        saveProfile(profile);
        assertEquals(id(paris), owner.get("cityId").getAsString());
    }

    @Test
    public void ownerAcceptsFindsOpensAndRemovesPlayerConnection() {
        loginOwner();
        JsonObject player = user("pierre@example.com", "2", "4");
        JsonObject zoe = user("zoe@example.com", "2", "4");
        // A pending request from the player to the owner (status "0") and an accepted connection
        // with the other user (status "1").
        record("connections", "userId", id(player), "friendId", id(owner), "status", "0");
        record("connections", "userId", id(owner), "friendId", id(zoe), "status", "1");

        GDConnectActivity connect = start(GDConnectActivity.class);
        // The first tab lists only the accepted connection.
        assertEquals(1, rows(connect, R.id.recyclerview));
        click(connect, R.id.llReceived);
        RecyclerView received = connect.findViewById(R.id.recyclerview);
        assertEquals("pierre Test", text(row(received, 0), R.id.txtName));
        row(received, 0).findViewById(R.id.ivAccept).performClick();
        settle();
        assertEquals("1", backend.store.first("connections", "userId", id(player)).get("status").getAsString());

        click(connect, R.id.llConnections);
        // After accepting, the connections tab holds both users, and searching for "pier" narrows
        // it to the one player.
        assertEquals(2, rows(connect, R.id.recyclerview));
        type(connect, R.id.etSearch, "pier");
        ((EditText) connect.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView connections = connect.findViewById(R.id.recyclerview);
        assertEquals(1, connections.getAdapter().getItemCount());
        assertEquals("pierre Test", text(row(connections, 0), R.id.txtName));

        row(connections, 0).performClick();
        PlayerProfileActivity profile = start(PlayerProfileActivity.class, nextStarted());
        assertEquals("pierre Test", text(profile.getWindow().getDecorView(), R.id.txtName));
        // The player's profile page shows the connection as accepted.
        assertEquals("Connected", text(profile.getWindow().getDecorView(), R.id.btnConnect));

        row(connections, 0).findViewById(R.id.img_popup).performClick();
        // The row's popup menu appears as a popup window, so its list is found in that window's
        // view tree; item 0 removes the connection after the yes button.
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        assertNull(backend.store.first("connections", "userId", id(player)));
        // With the connection deleted and the search still active, the tab shows its empty
        // message.
        assertEquals("No record found", text(connect.getWindow().getDecorView(), R.id.tvMsg));
    }

    @Test
    public void playerProfileSendsConnectionRequest() {
        loginOwner();
        JsonObject player = user("pierre@example.com", "2", "4");
        PlayerProfileActivity profile = start(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("user_id", id(player)));
        click(profile, R.id.btnConnect);
        // The request is stored with the owner as userId and the player as friendId.
        assertEquals(id(owner), backend.store.first("connections", "friendId", id(player)).get("userId").getAsString());
        assertEquals("Request sent", text(profile.getWindow().getDecorView(), R.id.btnConnect));
    }

    @Test
    public void donationsAndCommunityPaymentsShowInTransactions() {
        loginOwner();
        JsonObject player = user("pierre@example.com", "2", "4");
        record("payments", "kind", "cause", "userId", id(player), "ownerId", id(owner), "amount", "25", "transactionNumber", "TX-1", "createdDate", "2024-05-01");
        record("payments", "kind", "community", "userId", id(player), "ownerId", id(owner), "amount", "40", "transactionNumber", "TX-2", "createdDate", "2024-05-02");

        GDTransactionActivity transactions = start(GDTransactionActivity.class);
        View donation = row(transactions.findViewById(R.id.recyclerDonation), 0);
        assertEquals("$25", text(donation, R.id.tvAmount));
        assertEquals("pierre Test", text(donation, R.id.txtName));
        assertEquals("Transaction ID - TX-1", text(donation, R.id.txtTranId));
        // The community tab reuses recyclerDonation for community payments, and the subscription
        // tab shows the empty message because none are seeded.
        click(transactions, R.id.tvCommunity);
        View community = row(transactions.findViewById(R.id.recyclerDonation), 0);
        assertEquals("$40", text(community, R.id.tvAmount));
        assertEquals("Transaction ID - TX-2", text(community, R.id.txtTranId));
        click(transactions, R.id.tvSubscription);
        assertEquals("No record found", text(transactions.getWindow().getDecorView(), R.id.tvMsg));
    }

    @Test
    public void changesPasswordAndTurnsNotificationsOff() throws Exception {
        loginOwner();
        GDSettingActivity settings = start(GDSettingActivity.class);
        click(settings, R.id.btnUpdate);
        // Checks run in order: an empty old password is reported first, then a wrong old password
        // once all three fields are filled.
        assertEquals("Please enter your old password.", alertMessage());
        type(settings, R.id.etOldPwd, "wrong-one");
        type(settings, R.id.etNewPwd, "newsecret1");
        type(settings, R.id.etConfirmPwd, "newsecret1");
        click(settings, R.id.btnUpdate);
        assertEquals("Old password is incorrect", alertMessage());
        // The correct old password here is "secret1", the one the seeded account accepts.
        type(settings, R.id.etOldPwd, "secret1");
        click(settings, R.id.btnUpdate);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.llNotification);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.onSwitchImg).getVisibility());
        // Switching notifications off is only saved by the update button, which stores "0" on the
        // owner record.
        click(settings, R.id.onSwitchImg);
        assertEquals("Notifications are off", text(settings.getWindow().getDecorView(), R.id.lblMsg));
        click(settings, R.id.btnUpdate);
        assertEquals("0", owner.get("notification").getAsString());
        click(settings, R.id.llChngPwd);
        // Reopening the notification panel shows the off switch, so the saved setting was loaded
        // back.
        click(settings, R.id.llNotification);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.offSwitchImg).getVisibility());
        JsonObject login = new JsonObject();
        login.add("data", new JsonObject());
        login.getAsJsonObject("data").addProperty("email", "owner@example.com");
        login.getAsJsonObject("data").addProperty("password", "newsecret1");
        // Logs in again through the API service with the new password; a status of "1" in the
        // reply body shows the change was stored.
        Object reply = ApiInterface.Creator.newFullTeamService().logIn(login).execute().body();
        assertEquals("1", ((Map<?, ?>) reply).get("status"));
    }

    @Test
    public void trainerRequestIsAcceptedThenRemoved() {
        loginOwner();
        JsonObject trainer = user("theo@example.com", "4", "5");
        JsonObject stadium = record("stadiums", "userId", id(owner), "name", "Arena");
        record("groundTrainers", "stadiumId", id(stadium), "trainerId", id(trainer), "status", "0");

        GDMyTrainersActivity trainers = start(GDMyTrainersActivity.class);
        // The trainers tab is empty at first because the request is still pending with status "0".
        assertEquals("No record found", text(trainers.getWindow().getDecorView(), R.id.tvMsg));
        click(trainers, R.id.llReq);
        row(trainers.findViewById(R.id.recyclerview), 0).findViewById(R.id.ivAccept).performClick();
        settle();
        assertEquals("1", backend.store.first("groundTrainers", "trainerId", id(trainer)).get("status").getAsString());

        // Once accepted, the trainer shows in the trainers tab; closing the row and confirming yes
        // deletes the link and empties the list.
        click(trainers, R.id.llTr);
        View row = row(trainers.findViewById(R.id.recyclerview), 0);
        assertEquals("theo Test", text(row, R.id.txtName));
        row.findViewById(R.id.ivClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        assertNull(backend.store.first("groundTrainers", "trainerId", id(trainer)));
        assertEquals(0, rows(trainers, R.id.recyclerview));
    }

    @Test
    public void statsAndReportsTabsOpen() {
        loginOwner();
        GDStatsReportActivity stats = start(GDStatsReportActivity.class);
        assertEquals("Statistics", text(stats.getWindow().getDecorView(), R.id.lblPage));
        click(stats, R.id.llReports);
        assertEquals("Reports", text(stats.getWindow().getDecorView(), R.id.lblPage));
    }

    @Test
    public void endedSessionOnEitherConnectionTabLogsOut() {
        loginOwner().addProperty("token", "expired");
        start(GDConnectActivity.class);
        // An expired token at start-up sends the owner to the account type screen.
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh token logs the owner in so the screen loads; ending it afterwards makes the
        // received tab's request start the account type screen.
        owner.addProperty("token", "renewed");
        login(owner);
        GDConnectActivity connect = start(GDConnectActivity.class);
        owner.addProperty("token", "ended");
        click(connect, R.id.llReceived);
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void endedSessionLogsOut() {
        // The same ended-session jump is checked on the transactions screen.
        login(user("owner@example.com", "3", "8")).addProperty("token", "expired");
        start(GDTransactionActivity.class);
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
