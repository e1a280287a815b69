package com.app.globalgame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Trainer.chat.TRUserChatListActivity;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.Trainer.signUp.MyCardTRActivity;
import com.app.globalgame.Trainer.signUp.SelectGDForTrainingActivity;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.backend.Store;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.app.globalgame.PlayerGroundTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A new trainer pays a plan with a new card, picks grounds, and uses his home and drawer. */
public class TrainerTest extends ScreenTestBase {

    @Test
    public void trainerPaysPlanPicksGroundsAndUsesHisHome() {
        JsonObject owner = user("owner@example.com", "3", "8");
        // Stadiums need an owning user id, so the owner is stored before them.
        for (String name : new String[]{"North Field", "South Park", "East Court"}) stadium(owner, name);
        JsonObject trainer = login(user("coach@example.com", "4", "3"));

        TRSubscriptionActivity plans = start(TRSubscriptionActivity.class);
        click(row(plans.findViewById(R.id.recyclerSubscriptionPlan), 0));
        click(plans.findViewById(R.id.btnFinish));
        // started consumes queued intents until it finds this screen's, so it must be called
        // before any later screen's lookup.
        MyCardTRActivity pay = start(MyCardTRActivity.class, started(MyCardTRActivity.class));
        click(pay.findViewById(R.id.relativeAddCard));
        // The newest dialog is the card form the add-card click opened. It is refilled for each
        // attempt below.
        Dialog form = ShadowDialog.getLatestDialog();
        fillCard(form, "4242 4242 4242", "12", "2099");
        // alertMessage reads the newest dialog, so each check must follow its own fillCard
        // directly.
        assertEquals("Enter a valid card number", alertMessage());
        fillCard(form, "4242424242424242", "1", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        assertEquals("Enter a valid expiry date", alertMessage());
        fillCard(form, "4242424242424242", "12", "2099");
        // After the valid save, the first card row is the card just added. payWithCard selects it
        // and pays.
        payWithCard(pay);
        JsonObject payment = backend.store.first("payments", "kind", "subscription");
        assertEquals("10", Store.str(payment, "amount"));
        // The payment must reference the card the form stored for this trainer, which is found by
        // its userId.
        assertEquals(Store.str(backend.store.first("cards", "userId", id(trainer)), "id"), Store.str(payment, "cardId"));

        SelectGDForTrainingActivity grounds = start(SelectGDForTrainingActivity.class, started(SelectGDForTrainingActivity.class));
        RecyclerView list = grounds.findViewById(R.id.rvGround);
        click(row(list, 0).findViewById(R.id.ivCheckItem));
        click(row(list, 1).findViewById(R.id.ivCheckItem));
        click(grounds.findViewById(R.id.btnNext));
        assertEquals(2, backend.store.where("groundTrainers", "trainerId", id(trainer)).size());
        assertEquals("5", trainer.get("profileStatus").getAsString());
        // The North Field link is approved directly in the store, with no screen involved. The
        // home list then has one approved and one unapproved ground, and row 1 is expected to be
        // the unapproved one.
        backend.store.first("groundTrainers", "stadiumId", id(backend.store.first("stadiums", "name", "North Field"))).addProperty("status", "1");

        // Under Robolectric, starting another screen only queues its intent. So home stays live,
        // and its views are clicked again further down.
        TRMenuActivity home = start(TRMenuActivity.class, started(TRMenuActivity.class));
        RecyclerView mine = home.findViewById(R.id.rvTrainerGround);
        assertEquals(2, mine.getAdapter().getItemCount());
        click(row(mine, 1).findViewById(R.id.card));
        assertEquals("Sorry Ground Hasn't Approved you yet.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        EditText search = home.findViewById(R.id.etSearch);
        search.setText("east");
        // This fires the editor-action listener as the keyboard's search key would. It needs its
        // own settle because it does not go through click.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView near = home.findViewById(R.id.rvTrainerGDNear);
        assertEquals(1, near.getAdapter().getItemCount());
        // The lower-case query "east" is expected to match "East Court" and nothing else.
        assertEquals("East Court", ((TextView) row(near, 0).findViewById(R.id.tvName)).getText().toString());
        click(row(near, 0).findViewById(R.id.ivFav));
        assertNotNull(backend.store.first("stadiumLikes", "userId", id(trainer)));

        click(home.findViewById(R.id.llSubscription));
        TRSubscriptionActivity edit = start(TRSubscriptionActivity.class, started(TRSubscriptionActivity.class));
        click(row(edit.findViewById(R.id.recyclerSubscriptionPlan), 1));
        click(edit.findViewById(R.id.btnFinish));
        payWithCard(start(MyCardTRActivity.class, started(MyCardTRActivity.class)));
        // Choosing plan row 1 and paying changes the trainer's subscriptionId in the store, and
        // the app returns to the menu.
        assertEquals("2", trainer.get("subscriptionId").getAsString());
        assertNotNull(started(TRMenuActivity.class));
        // The edit screen is built with IS_EDIT set explicitly, since no started intent is taken
        // here. The positive button of the confirm dialog cancels the plan.
        edit = start(TRSubscriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), TRSubscriptionActivity.class).putExtra(TRSubscriptionActivity.IS_EDIT, true));
        click(edit.findViewById(R.id.lblCancelSubscription));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("0", trainer.get("activeSubscription").getAsString());
        assertNotNull(started(TRMenuActivity.class));
        click(home.findViewById(R.id.llSubscription));
        edit = start(TRSubscriptionActivity.class, started(TRSubscriptionActivity.class));
        click(row(edit.findViewById(R.id.recyclerSubscriptionPlan), 0));
        click(edit.findViewById(R.id.btnFinish));
        payWithCard(start(MyCardTRActivity.class, started(MyCardTRActivity.class)));
        assertNotNull(started(TRMenuActivity.class));
        click(home.findViewById(R.id.llSubscription));
        edit = start(TRSubscriptionActivity.class, started(TRSubscriptionActivity.class));
        // After cancelling and buying again, the cancel label must show once more.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.lblCancelSubscription).getVisibility());

        click(home.findViewById(R.id.llChat));
        assertNotNull(started(TRUserChatListActivity.class));
        click(home.findViewById(R.id.llShop));
        Intent toShop = started(ShoppingActivity.class);
        assertNotNull(toShop);
        ShoppingActivity shop = start(ShoppingActivity.class, toShop);
        assertTrue(((RecyclerView) shop.findViewById(R.id.brandRecycle)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void expiredSessionOnThePlanPaymentLogsOut() {
        JsonObject trainer = login(user("coach@example.com", "4", "3"));
        TRSubscriptionActivity plans = start(TRSubscriptionActivity.class);
        // Finish is clicked with no plan row chosen. The card screen is still expected to open.
        click(plans.findViewById(R.id.btnFinish));
        MyCardTRActivity pay = start(MyCardTRActivity.class, started(MyCardTRActivity.class));
        trainer.addProperty("token", "");
        click(pay.findViewById(R.id.relativeAddCard));
        fillCard(ShadowDialog.getLatestDialog(), "4242424242424242", "12", "2099");
        assertNotNull(started(AccountTypeSelectionActivity.class));
        assertEquals("", SharedPref.getString(RuntimeEnvironment.getApplication(), "userData", ""));
    }

    @Test
    public void groundUncheckedAgainIsNotRequested() {
        JsonObject owner = user("owner@example.com", "3", "8");
        for (String name : new String[]{"North Field", "South Park"}) stadium(owner, name);
        JsonObject trainer = login(user("coach@example.com", "4", "4"));
        SelectGDForTrainingActivity grounds = start(SelectGDForTrainingActivity.class);
        RecyclerView list = grounds.findViewById(R.id.rvGround);
        click(row(list, 0).findViewById(R.id.ivCheckItem));
        click(row(list, 1).findViewById(R.id.ivCheckItem));
        // A second click on row 1 unchecks it, so only North Field may be sent.
        click(row(list, 1).findViewById(R.id.ivCheckItem));
        click(grounds.findViewById(R.id.btnNext));
        JsonObject north = backend.store.first("stadiums", "name", "North Field");
        assertEquals(1, backend.store.where("groundTrainers", "trainerId", id(trainer)).size());
        assertEquals(id(north), Store.str(backend.store.first("groundTrainers", "trainerId", id(trainer)), "stadiumId"));
    }

    /**
     * The store is expected to give the stadium an id on insert. The owner's id ties the stadium
     * to its owner.
     */
    private void stadium(JsonObject owner, String name) {
        JsonObject stadium = new JsonObject();
        stadium.addProperty("name", name);
        stadium.addProperty("userId", id(owner));
        backend.store.insert("stadiums", stadium);
    }

    private static String id(JsonObject record) {
        // A record without an "id" fails here with a NullPointerException.
        return record.get("id").getAsString();
    }

    private void payWithCard(MyCardTRActivity pay) {
        // The unselected marker of the first card row selects that card before Pay Now.
        click(row(pay.findViewById(R.id.recyclerCard), 0).findViewById(R.id.unselectedCard));
        click(pay.findViewById(R.id.btnPayNow));
    }

    private void fillCard(Dialog form, String number, String month, String year) {
        ((EditText) form.findViewById(R.id.txtCNumber)).setText(number);
        ((EditText) form.findViewById(R.id.txtCName)).setText("Chris Coach");
        ((EditText) form.findViewById(R.id.txtMonth)).setText(month);
        ((EditText) form.findViewById(R.id.txtYear)).setText(year);
        ((EditText) form.findViewById(R.id.txtCVV)).setText("123");
        // Save submits the form. The name and CVV are fixed, so only number and expiry vary
        // between tests.
        click(form.findViewById(R.id.txtSave));
    }

    private void click(View view) {
        // Settling after every click lets requests and their callbacks finish before the caller
        // asserts.
        view.performClick();
        settle();
    }

    private static String alertMessage() {
        // android.R.id.message is the view holding an AlertDialog's message text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent started(Class<?> screen) {
        // Intents for other screens are dropped for good while searching. A screen checked later
        // must therefore be searched for in the order it was started, and null comes back when
        // none matches by class name.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }
}
