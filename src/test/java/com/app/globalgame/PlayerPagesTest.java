/*
 * Covers the player's settings, transactions, connections, orders, trainers, notifications and
 * stats screens under Robolectric, using the in-memory backend of ScreenTestBase. Each test logs a
 * player in through loginPlayer, seeds table rows with record, starts an activity and drives it
 * with clicks followed by settle. It then checks both the views and the JSON objects that login
 * and record returned, which the screens change in place. Two tests seed twelve rows and lay out
 * position 9 to bring a next page into the list. A blank token and a backend reset cover the
 * logged-out and empty cases.
 */
package com.app.globalgame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Player.PLConnectActivity;
import com.app.globalgame.Player.PLMyOrderActivity;
import com.app.globalgame.Player.PLMyOrderDetailActivity;
import com.app.globalgame.Player.PLMyTrainersActivity;
import com.app.globalgame.Player.PLSettingActivity;
import com.app.globalgame.Player.PLStatsReportActivity;
import com.app.globalgame.Player.PLTransactionActivity;
import com.app.globalgame.Player.notification.PLNotificationListActivity;
import com.app.globalgame.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's settings, transactions, connections, orders, trainers, notifications and stats pages. */
public class PlayerPagesTest extends ScreenTestBase {

    /**
     * The logged-in user record; tests read fields such as password, notification and
     * locationBasedNoti from it after saving.
     */
    private JsonObject player;

    /**
     * Every test calls this first; the returned record becomes player.
     */
    private void loginPlayer() {
        player = login(user("paul@example.com", "2", "4"));
    }

    /**
     * Builds an object from alternating key and value strings, for example ("orders",
     * "order_amount", "55") gives {order_amount: 55}, and inserts it into the table. Tests read
     * the id from what insert returns. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private JsonObject record(String table, String... keyValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) record.addProperty(keyValues[i], keyValues[i + 1]);
        return backend.store.insert(table, record);
    }

    private static String id(JsonObject record) {
        return record.get("id").getAsString();
    }

    /**
     * settle after each click lets the queued work finish before the test checks the screen or the
     * store.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, the root of the whole window, rather than from the
     * content view.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Lays the list out at 1080 by 4000 pixels so holders are created and bound; without it
     * findViewHolderForAdapterPosition returns null. A position that does not fit has no holder,
     * and reading itemView then throws NullPointerException.
     */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View row(Activity activity, int id, int pos) {
        return row((RecyclerView) activity.findViewById(id), pos);
    }

    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Fine location is granted and a last known GPS fix is set. The player gets one saved place in
     * notificationlocationData, which must show as row 0 of gridLocation once the setting is on.
     */
    @Test
    public void savesLocationSettingAndChangesPassword() {
        loginPlayer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, StartApp.fix(48.85, 2.35));
        JsonObject place = new JsonObject();
        place.addProperty("location", "1 Rue de Rivoli, Paris");
        place.addProperty("latitude", "48.85");
        place.addProperty("longitude", "2.35");
        player.add("notificationlocationData", new JsonArray());
        player.getAsJsonArray("notificationlocationData").add(place);

        PLSettingActivity settings = start(PLSettingActivity.class);
        click(settings, R.id.llLocation);
        // Before the toggle is switched on, the ll section is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ll).getVisibility());
        click(settings, R.id.btnToggle);
        click(settings, R.id.btnNext);
        assertEquals("Location setting saved successfully", ShadowToast.getTextOfLatestToast());
        // Toggle plus Next store locationBasedNoti as 1. The reopened screen then shows the toggle
        // checked and the ll section visible.
        assertEquals("1", player.get("locationBasedNoti").getAsString());
        PLSettingActivity reopened = start(PLSettingActivity.class);
        click(reopened, R.id.llLocation);
        assertTrue(((ToggleButton) reopened.findViewById(R.id.btnToggle)).isChecked());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll).getVisibility());
        assertEquals("1 Rue de Rivoli, Paris", text(row(reopened, R.id.gridLocation, 0), R.id.title));

        // Validation order: with the confirm field empty, the confirm alert comes first. With it
        // filled but a wrong old password, the old-password alert follows. With the correct old
        // password, the new one is stored in the player record.
        click(reopened, R.id.llChngPwd);
        type(reopened, R.id.etOldPwd, "wrong-one");
        type(reopened, R.id.etNewPwd, "newsecret1");
        click(reopened, R.id.btnUpdate);
        assertEquals("Please enter your confirm password.", alertMessage());
        type(reopened, R.id.etConfirmPwd, "newsecret1");
        click(reopened, R.id.btnUpdate);
        assertEquals("Old password is incorrect", alertMessage());
        type(reopened, R.id.etOldPwd, "secret1");
        click(reopened, R.id.btnUpdate);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("newsecret1", player.get("password").getAsString());
    }

    /**
     * Tapping onSwitchImg changes lblMsg, and Update saves notification as 0; a reopened screen
     * then shows offSwitchImg.
     */
    @Test
    public void turnsNotificationsOff() {
        loginPlayer();
        PLSettingActivity settings = start(PLSettingActivity.class);
        click(settings, R.id.llNotification);
        click(settings, R.id.onSwitchImg);
        assertEquals("Notifications are off", text(settings, R.id.lblMsg));
        click(settings, R.id.btnUpdate);
        assertEquals("0", player.get("notification").getAsString());
        PLSettingActivity reopened = start(PLSettingActivity.class);
        click(reopened, R.id.llNotification);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.offSwitchImg).getVisibility());
    }

    @Test
    public void transactionsShowEachKindOfPayment() {
        loginPlayer();
        // The payments array and the tabs array must stay in the same order. Tab i must show
        // payments[i]: for example tab 0, tvFundDonate, shows $25 and a transaction id ending in "
        // ID - TX-cause".
        String[][] payments = {{"cause", "25"}, {"community", "40"}, {"stadiumSubscription", "15"}, {"product", "80"}, {"subscription", "9"}};
        for (String[] p : payments) {
            record("payments", "kind", p[0], "userId", id(player), "ownerId", "99", "amount", p[1], "transactionNumber", "TX-" + p[0], "createdDate", "2024-05-01");
        }
        PLTransactionActivity transactions = start(PLTransactionActivity.class);
        int[] tabs = {R.id.tvFundDonate, R.id.tvCommunity, R.id.tvSportPass, R.id.tvShopping, R.id.tvSubscription};
        for (int i = 0; i < tabs.length; i++) {
            click(transactions, tabs[i]);
            View row = row(transactions, R.id.recyclerview, 0);
            assertEquals("$" + payments[i][1], text(row, R.id.tvAmount));
            assertTrue(text(row, R.id.transId).endsWith(" ID - TX-" + payments[i][0]));
        }
        // After Backend.reset the player must log in again and has no payments, so the screen
        // shows No record found.
        Backend.reset();
        loginPlayer();
        PLTransactionActivity empty = start(PLTransactionActivity.class);
        assertEquals("No record found", text(empty, R.id.tvMsg));
    }

    /**
     * pierre sent the player a request and the player sent zoe one, both with status 0.
     */
    @Test
    public void acceptsReceivedRequestAndSeesSentOne() {
        loginPlayer();
        JsonObject pierre = user("pierre@example.com", "2", "4");
        JsonObject zoe = user("zoe@example.com", "2", "4");
        record("connections", "userId", id(pierre), "friendId", id(player), "status", "0");
        record("connections", "userId", id(player), "friendId", id(zoe), "status", "0");

        PLConnectActivity connect = start(PLConnectActivity.class);
        click(connect, R.id.llReceived);
        View received = row(connect, R.id.recyclerview, 0);
        assertEquals("pierre Test", text(received, R.id.txtName));
        // Accepting pierre's request sets its status to 1 and leaves the received tab empty. The
        // sent tab shows zoe with the accept button hidden.
        received.findViewById(R.id.ivAccept).performClick();
        settle();
        assertEquals("1", backend.store.first("connections", "userId", id(pierre)).get("status").getAsString());
        assertEquals("No record found", text(connect, R.id.tvMsg));
        click(connect, R.id.llRequest);
        View sent = row(connect, R.id.recyclerview, 0);
        assertEquals("zoe Test", text(sent, R.id.txtName));
        assertEquals(View.GONE, sent.findViewById(R.id.ivAccept).getVisibility());
    }

    @Test
    public void connectionsLoadTheirNextPageAndAnEndedSessionLogsOut() {
        loginPlayer();
        // Twelve accepted connections, each to a newly created user.
        for (int i = 0; i < 12; i++) {
            record("connections", "userId", id(player), "friendId", id(user("friend" + i + "@example.com", "2", "4")), "status", "1");
        }
        RecyclerView list = start(PLConnectActivity.class).findViewById(R.id.recyclerview);
        // Laying out position 9 and settling must bring the next page in, so row 11 exists and
        // shows friend11.
        row(list, 9);
        settle();
        assertEquals("friend11 Test", text(row(list, 11), R.id.txtName));

        // With the token blanked, starting the screen again must start
        // AccountTypeSelectionActivity.
        player.addProperty("token", "");
        start(PLConnectActivity.class);
        assertEquals(AccountTypeSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void opensOrderAndCancelsIt() {
        loginPlayer();
        // One order of 55 holding a single item with quantity 2 at 25; the list shows the total
        // formatted as "$ 55.00".
        JsonObject order = record("orders", "userId", id(player), "order_amount", "55", "order_status", "0", "createdDate", "2024-05-01");
        record("orderItems", "orderId", id(order), "productId", "1", "shade_name", "White", "qty", "2", "price", "25");

        PLMyOrderActivity orders = start(PLMyOrderActivity.class);
        assertEquals("$ 55.00", text(orders, R.id.lblTotalAmount));
        row(orders, R.id.orderRecycle, 0).findViewById(R.id.relative).performClick();
        // The detail screen is started with the intent the row click fired, so it receives the
        // order's id.
        PLMyOrderDetailActivity detail = start(PLMyOrderDetailActivity.class, nextStarted());
        assertEquals("Order number #" + id(order), text(detail, R.id.lblOrderNumber));
        assertEquals("Match football", text(row(detail, R.id.rvOrderItems, 0), R.id.lblProductName));
        assertEquals("Quantity : 2", text(row(detail, R.id.rvOrderItems, 0), R.id.lblProductQuantity));
        click(detail, R.id.btnCancelOrder);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("4", order.get("order_status").getAsString());
        assertEquals("Cancelled", text(detail, R.id.lblOrderStatus));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCancelOrder).getVisibility());
    }

    @Test
    public void unfollowsTrainerAndReadsNotifications() {
        loginPlayer();
        JsonObject theo = user("theo@example.com", "4", "5");
        record("trainerFollows", "userId", id(player), "trainerId", id(theo));
        JsonObject note = record("notifications", "userId", id(player), "title", "Your booking is confirmed", "status", "0", "createdDate", "2024-05-01");

        PLMyTrainersActivity trainers = start(PLMyTrainersActivity.class);
        View trainer = row(trainers, R.id.rvMyTrainers, 0);
        assertEquals("theo Test", text(trainer, R.id.lblTrName));
        // The latest popup menu's listener is called directly with its action_un item, and the
        // confirmation dialog is then accepted; no trainerFollows rows remain.
        trainer.findViewById(R.id.rlMore).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_un));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, backend.store.all("trainerFollows").size());

        PLNotificationListActivity notifications = start(PLNotificationListActivity.class);
        assertEquals("Your booking is confirmed", text(row(notifications, R.id.rvNotificationList, 0), R.id.notificationTitle));
        // An unread note, status 0, has its readLine hidden. Mark as read sets status to 1 and
        // makes the line visible.
        assertEquals(View.GONE, row(notifications, R.id.rvNotificationList, 0).findViewById(R.id.readLine).getVisibility());
        click(notifications, R.id.txtMarkAsRead);
        assertEquals("1", note.get("status").getAsString());
        assertEquals(View.VISIBLE, row(notifications, R.id.rvNotificationList, 0).findViewById(R.id.readLine).getVisibility());
    }

    @Test
    public void notificationsLoadTheirNextPageAfterAllAreMarkedRead() {
        loginPlayer();
        // Twelve unread notes inserted as Note 0 to Note 11.
        for (int i = 0; i < 12; i++) {
            record("notifications", "userId", id(player), "title", "Note " + i, "status", "0", "createdDate", "2024-05-01");
        }
        PLNotificationListActivity notifications = start(PLNotificationListActivity.class);
        click(notifications, R.id.txtMarkAsRead);
        RecyclerView list = notifications.findViewById(R.id.rvNotificationList);
        // After all are marked read, laying out position 9 loads the next page. Row 11 must hold
        // Note 0, the first note inserted.
        row(list, 9);
        settle();
        assertEquals("Note 0", text(row(list, 11), R.id.notificationTitle));
    }

    @Test
    public void statsAndReportsTabsOpen() {
        loginPlayer();
        // tvMsg reads Statistics on the first tab and Reports after llReports is clicked.
        PLStatsReportActivity stats = start(PLStatsReportActivity.class);
        assertEquals("Statistics", text(stats, R.id.tvMsg));
        click(stats, R.id.llReports);
        assertEquals("Reports", text(stats, R.id.tvMsg));
    }
}
