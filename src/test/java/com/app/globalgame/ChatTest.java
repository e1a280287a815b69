/*
 * Drives the player, owner and trainer chat screens under Robolectric against a backend whose
 * message store and chat connections the tests read and write directly. Each user gets one socket,
 * opened on first login and kept in sockets; as makes it the app's Labels.rxWebSocket so screens
 * started afterwards talk as that user. waitFor pumps the main looper until a condition holds or
 * 10 seconds pass, which lets socket frames reach the screens. The tests cover a full exchange
 * with an image and both kinds of delete, empty input, routing from the trainer inbox, checkbox
 * state across redraws, unreadable frames, and a closed conversation not reloading into a new one.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.chat.GDChatActivity;
import com.app.globalgame.Ground.chat.GDUserChatListActivity;
import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.Player.chat.PLUserChatListActivity;
import com.app.globalgame.Trainer.chat.TRChatActivity;
import com.app.globalgame.Trainer.chat.TRUserChatListActivity;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.Labels;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import hu.agta.rxwebsocket.RxWebSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat between a player and an owner over real sockets to the stand-in. */
public class ChatTest extends ScreenTestBase {

    /**
     * Keyed by user id, so switching back to a user reuses his open connection and the backend
     * keeps both users online.
     */
    private final Map<String, RxWebSocket> sockets = new HashMap<>();

    /** Logs the user in on the device and makes his own socket the app's, opening it the first time. */
    private void as(JsonObject user) {
        login(user);
        String id = user.get("id").getAsString();
        // The socket OpenWebSocket opens is taken from Labels.rxWebSocket once the backend sees
        // the user online.
        if (!sockets.containsKey(id)) {
            ChatWebSocket.OpenWebSocket(RuntimeEnvironment.getApplication());
            waitFor(() -> backend.chat.online(id));
            sockets.put(id, Labels.rxWebSocket);
        }
        // Screens already subscribed keep the socket they subscribed to, so a chat opened as one
        // user still receives that user's frames after a switch.
        Labels.rxWebSocket = sockets.get(id);
    }

    private void waitFor(BooleanSupplier condition) {
        // 10000 ms deadline; the looper is idled on each 10 ms pass so socket callbacks posted to
        // the main thread run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        settle();
    }

    /** A row of a list, bound again for the user now logged in and laid out. */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Rebinding and a fixed 1080 by 8000 pixel layout make the view holder exist;
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        rv.getAdapter().notifyDataSetChanged();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen, int list) {
        // Counts the adapter's items, not laid-out rows, so no layout pass is needed.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Idling runs work the click posted, such as dialogs or callbacks queued on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screens use both the appcompat and the platform AlertDialog; each exposes getButton
        // for BUTTON_POSITIVE and the like.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            click(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
        } else {
            click(((android.app.AlertDialog) dialog).getButton(which));
        }
    }

    private void pickItem(int position) {
        // Expects an appcompat list dialog; the item click is sent with a null view.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<JsonObject> messages() {
        return backend.store.all("messages");
    }

    private void message(JsonObject from, JsonObject to, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("sender", from.get("id").getAsString());
        message.addProperty("recipient", to.get("id").getAsString());
        // Stored as an unread text message, type "1".
        message.addProperty("type", "1");
        message.addProperty("message", text);
        message.addProperty("createdDate", "1700000000");
        message.addProperty("read", "0");
        backend.store.insert("messages", message);
    }

    /** Opens the conversation with the user on the screen, as its inbox does. */
    private static ActivityController<? extends Activity> conversation(Class<? extends Activity> screen, JsonObject with) {
        // Type "group" is not "user", so the screen asks for its history with chatmessagelist and
        // the given id.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("groupId", with.get("id").getAsString()).putExtra("type", "group")).setup();
    }

    private static boolean ticked(Activity screen, int position) {
        return ((CheckBox) row(screen, R.id.rvChatList, position).findViewById(R.id.chatCheckbox)).isChecked();
    }

    @Test
    public void playerAndOwnerTalkSendAnImageAndDelete() {
        JsonObject player = user("paul@mail.com", "2", "4");
        JsonObject owner = user("olga@mail.com", "3", "8");
        JsonObject trainer = user("tom@mail.com", "4", "5");
        JsonObject earlier = new JsonObject();
        earlier.addProperty("sender", trainer.get("id").getAsString());
        earlier.addProperty("recipient", owner.get("id").getAsString());
        earlier.addProperty("type", "1");
        earlier.addProperty("message", "Hello from Tom");
        earlier.addProperty("createdDate", "1700000000");
        earlier.addProperty("read", "1");
        // Gives the owner a second chat, which the inbox search and the final chat delete depend
        // on.
        backend.store.insert("messages", earlier);

        // The player finds the owner by name from his inbox and writes to him.
        as(player);
        PLUserChatListActivity playerInbox = start(PLUserChatListActivity.class);
        click(playerInbox.findViewById(R.id.llSearch));
        Intent search = nextStarted();
        SearchUserActivity searchUser = start(SearchUserActivity.class, search);
        ((EditText) searchUser.findViewById(R.id.etSearch)).setText("olga");
        settle();
        assertEquals("olga Test", text(row(searchUser, R.id.rvUserList, 0), R.id.txtUserName));
        click(row(searchUser, R.id.rvUserList, 0));
        Intent open = nextStarted();
        assertEquals(PLChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(owner.get("id").getAsString(), open.getStringExtra("groupId"));
        PLChatActivity playerChat = start(PLChatActivity.class, open);
        waitFor(() -> ((TextView) playerChat.findViewById(R.id.tvPageTitle)).getText().toString().equals("olga Test"));
        ((EditText) playerChat.findViewById(R.id.editMsgSend)).setText("Hi Olga, is the pitch free?");
        click(playerChat.findViewById(R.id.ivSent));
        waitFor(() -> count(playerChat, R.id.rvChatList) == 1);
        assertEquals("Hi Olga, is the pitch free?", text(row(playerChat, R.id.rvChatList, 0), R.id.tvSent));
        // Index 1 because index 0 is the earlier message seeded above.
        assertEquals(player.get("id").getAsString(), messages().get(1).get("sender").getAsString());

        // The owner's inbox shows it first with its unread count; searching keeps only that chat.
        as(owner);
        GDUserChatListActivity ownerInbox = start(GDUserChatListActivity.class);
        waitFor(() -> count(ownerInbox, R.id.rvChatList) == 2);
        View first = row(ownerInbox, R.id.rvChatList, 0);
        assertEquals("paul Test", text(first, R.id.txtUserName));
        assertEquals("Hi Olga, is the pitch free?", text(first, R.id.tvDesc));
        // The player's message arrived unread, so the owner's inbox shows a count of 1.
        assertEquals("1", text(first, R.id.tvUnread));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvUnread).getVisibility());
        EditText inboxSearch = ownerInbox.findViewById(R.id.txtSearch);
        inboxSearch.setText("tom");
        waitFor(() -> count(ownerInbox, R.id.rvChatList) == 1);
        assertEquals("tom Test", text(row(ownerInbox, R.id.rvChatList, 0), R.id.txtUserName));
        inboxSearch.setText("");
        waitFor(() -> count(ownerInbox, R.id.rvChatList) == 2);

        // He opens the conversation and answers with a photo from the camera.
        click(row(ownerInbox, R.id.rvChatList, 0).findViewById(R.id.rl_bs));
        ActivityController<GDChatActivity> ownerChatScreen = Robolectric.buildActivity(GDChatActivity.class, nextStarted()).setup();
        GDChatActivity ownerChat = ownerChatScreen.get();
        waitFor(() -> count(ownerChat, R.id.rvChatList) == 1);
        assertEquals("Hi Olga, is the pitch free?", text(row(ownerChat, R.id.rvChatList, 0), R.id.tvReceive));
        click(ownerChat.findViewById(R.id.mediaImg));
        // Item 1 of the picture dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(ownerChat).getNextStartedActivityForResult();
        // The result carries an 8 by 8 bitmap in "data", the extra onActivityResult reads for
        // camera shots; it is uploaded and sent as a type "2" message.
        shadowOf(ownerChat).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        waitFor(() -> count(ownerChat, R.id.rvChatList) == 2);
        String image = messages().get(2).get("message").getAsString();
        assertEquals("2", messages().get(2).get("type").getAsString());
        // The stored message is the upload's base URL followed by its media name.
        assertTrue(image, image.startsWith(backend.url("media/")));
        // Destroying disposes the owner's subscription before the test switches user.
        ownerChatScreen.pause().destroy();

        // The player sees the photo, then deletes his own message: it is gone on both sides.
        as(player);
        // playerChat still listens on the player's socket, so the photo reaches it without
        // reopening.
        waitFor(() -> count(playerChat, R.id.rvChatList) == 2);
        assertEquals(View.VISIBLE, row(playerChat, R.id.rvChatList, 1).findViewById(R.id.relativeRightImg).getVisibility());
        // A long click starts selection mode and shows the delete bar; the checkbox click then
        // ticks the row.
        row(playerChat, R.id.rvChatList, 0).findViewById(R.id.rlSent).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, playerChat.findViewById(R.id.llChatDelete).getVisibility());
        click(row(playerChat, R.id.rvChatList, 0).findViewById(R.id.chatCheckbox));
        click(playerChat.findViewById(R.id.deleteImg));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // The store drops the message and the player's list reloads to one row.
        waitFor(() -> messages().size() == 2 && count(playerChat, R.id.rvChatList) == 1);
        assertEquals(image, messages().get(1).get("message").getAsString());
        as(owner);
        click(row(ownerInbox, R.id.rvChatList, 0).findViewById(R.id.rl_bs));
        GDChatActivity ownerAgain = Robolectric.buildActivity(GDChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> count(ownerAgain, R.id.rvChatList) == 1);
        // On the owner's side the remaining photo sits on the received, left side.
        assertEquals(View.VISIBLE, row(ownerAgain, R.id.rvChatList, 0).findViewById(R.id.relativeLeftImg).getVisibility());

        // Deleting the chat from the inbox removes it there and closes both conversations.
        row(ownerInbox, R.id.rvChatList, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the inbox row's menu deletes the chat, confirmed by the positive button.
        pickItem(0);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // The deletechat frame finishes both open conversations, and the inbox keeps only the
        // other chat.
        waitFor(() -> count(ownerInbox, R.id.rvChatList) == 1 && ownerAgain.isFinishing() && playerChat.isFinishing());
        assertEquals("tom Test", text(row(ownerInbox, R.id.rvChatList, 0), R.id.txtUserName));
        // Only the message seeded at the start is left.
        assertEquals(1, messages().size());
    }

    @Test
    public void emptyMessageAsksForTextAndSendsNothing() {
        JsonObject player = user("paul@mail.com", "2", "4");
        JsonObject owner = user("olga@mail.com", "3", "8");
        as(player);
        // Type "user" takes the usermessagelist path in connectChat.
        PLChatActivity chat = start(PLChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), PLChatActivity.class)
                .putExtra("groupId", owner.get("id").getAsString()).putExtra("type", "user"));
        // moreImg shows once a frame with the group has arrived, so the screen is ready before the
        // tap.
        waitFor(() -> chat.findViewById(R.id.moreImg).getVisibility() == View.VISIBLE);
        click(chat.findViewById(R.id.ivSent));
        assertEquals("Enter Message", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        settle();
        // Nothing reached the store after settling.
        assertEquals(0, messages().size());
    }

    @Test
    public void trainerInboxOpensTheTrainerConversation() {
        JsonObject trainer = user("tom@mail.com", "4", "5");
        JsonObject player = user("paul@mail.com", "2", "4");
        JsonObject message = new JsonObject();
        message.addProperty("sender", player.get("id").getAsString());
        message.addProperty("recipient", trainer.get("id").getAsString());
        message.addProperty("type", "1");
        message.addProperty("message", "Can you train me?");
        message.addProperty("createdDate", "1700000000");
        message.addProperty("read", "0");
        backend.store.insert("messages", message);
        as(trainer);
        TRUserChatListActivity inbox = start(TRUserChatListActivity.class);
        waitFor(() -> count(inbox, R.id.rvChatList) == 1);
        click(row(inbox, R.id.rvChatList, 0).findViewById(R.id.rl_bs));
        Intent open = nextStarted();
        assertEquals(TRChatActivity.class.getName(), open.getComponent().getClassName());
        // The inbox passes the other user's id, not a chat id, as groupId.
        assertEquals(player.get("id").getAsString(), open.getStringExtra("groupId"));
    }

    @Test
    public void aTickedMessageStaysTickedOnItsOwnRowWhenTheListIsRedrawn() {
        JsonObject trainer = user("tom@mail.com", "4", "5");
        JsonObject player = user("paul@mail.com", "2", "4");
        // Six messages from the trainer, so on screens opened as the trainer every row is a sent
        // row with rlSent.
        for (int i = 0; i < 6; i++) message(trainer, player, "Message " + i);
        as(trainer);
        for (Class<? extends Activity> screen : Arrays.asList(TRChatActivity.class, PLChatActivity.class, GDChatActivity.class)) {
            ActivityController<? extends Activity> controller = conversation(screen, player);
            Activity chat = controller.get();
            waitFor(() -> count(chat, R.id.rvChatList) == 6);
            // The long click opens selection on row 0, then only row 1 is ticked; row() rebinds
            // the list before each check, so each box must keep the state of its own message.
            row(chat, R.id.rvChatList, 0).findViewById(R.id.rlSent).performLongClick();
            click(row(chat, R.id.rvChatList, 1).findViewById(R.id.chatCheckbox));
            assertFalse(screen.getSimpleName(), ticked(chat, 0));
            assertTrue(screen.getSimpleName(), ticked(chat, 1));
            controller.pause().destroy();
        }
    }

    @Test
    public void aMessageThatCannotBeReadLeavesTheConversationListening() {
        JsonObject trainer = user("tom@mail.com", "4", "5");
        JsonObject player = user("paul@mail.com", "2", "4");
        message(player, trainer, "Can you train me?");
        as(trainer);
        for (Class<? extends Activity> screen : Arrays.asList(TRChatActivity.class, PLChatActivity.class, GDChatActivity.class)) {
            ActivityController<? extends Activity> controller = conversation(screen, player);
            Activity chat = controller.get();
            waitFor(() -> count(chat, R.id.rvChatList) == 1);
            // The first frame's data has an object as its id, unlike the string ids of real
            // messages; the second is a valid message.
            JsonObject unreadable = new JsonObject(), answer = new JsonObject(), data = new JsonObject();
            unreadable.addProperty("hookMethod", Labels.message);
            unreadable.add("data", new JsonObject());
            unreadable.getAsJsonObject("data").add("id", new JsonObject());
            data.addProperty("id", "99");
            data.addProperty("sender", player.get("id").getAsString());
            data.addProperty("type", "1");
            data.addProperty("message", "Are you there?");
            data.addProperty("createdDate", "1700000000");
            answer.addProperty("hookMethod", Labels.message);
            answer.add("data", data);
            backend.chat.send(trainer.get("id").getAsString(), unreadable);
            backend.chat.send(trainer.get("id").getAsString(), answer);
            // Reaching two rows shows the unreadable frame was skipped without ending the
            // subscription.
            waitFor(() -> count(chat, R.id.rvChatList) == 2);
            controller.pause().destroy();
        }
    }

    @Test
    public void aConversationLeftEarlierDoesNotReloadIntoTheOneOpenNow() {
        JsonObject trainer = user("tom@mail.com", "4", "5");
        JsonObject player = user("paul@mail.com", "2", "4");
        message(player, trainer, "Can you train me?");
        as(trainer);
        for (Class<? extends Activity> screen : Arrays.asList(TRChatActivity.class, PLChatActivity.class)) {
            ActivityController<? extends Activity> left = conversation(screen, player);
            waitFor(() -> count(left.get(), R.id.rvChatList) == 1);
            // The first screen is destroyed before the second opens, so only its disposal keeps it
            // from answering later frames.
            left.pause().destroy();
            ActivityController<? extends Activity> controller = conversation(screen, player);
            Activity chat = controller.get();
            waitFor(() -> count(chat, R.id.rvChatList) == 1);
            ((EditText) chat.findViewById(R.id.editMsgSend)).setText("Yes");
            click(chat.findViewById(R.id.ivSent));
            waitFor(() -> count(chat, R.id.rvChatList) == 2);
            row(chat, R.id.rvChatList, 1).findViewById(R.id.rlSent).performLongClick();
            click(row(chat, R.id.rvChatList, 1).findViewById(R.id.chatCheckbox));
            click(chat.findViewById(R.id.deleteImg));
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            // Waiting 1500 ms past the store change gives any reload triggered by the
            // deletemessage frame time to arrive before the rows are counted.
            long reloaded = System.currentTimeMillis() + 1500;
            waitFor(() -> messages().size() == 1 && System.currentTimeMillis() > reloaded);
            // The conversation must show only the original message.
            assertEquals(screen.getSimpleName(), 1, count(chat, R.id.rvChatList));
            controller.pause().destroy();
        }
    }
}
