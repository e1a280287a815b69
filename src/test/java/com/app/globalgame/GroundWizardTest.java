/*
 * Walks the ground owner's sign-up wizard, the edit wizard, subscription payment and the
 * my-grounds list under Robolectric against an in-process backend store. The current step's
 * activity is kept in the screen field, so the private helpers type, click and read inside
 * whatever step is current. next takes the following explicitly started intent, checks its class
 * and starts it, which means steps must be driven in the order the app opens them. Tests seed
 * stadium rows, run the screens, and then assert on the stored rows and on the profileStatus the
 * device saved.
 */
package com.app.globalgame;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.EditGround.GDEDGroundAvailabilityActivity;
import com.app.globalgame.Ground.EditGround.GDEDGroundInfoActivity;
import com.app.globalgame.Ground.EditGround.GDEDGroundLocationActivity;
import com.app.globalgame.Ground.EditGround.GDEDGroundPricingActivity;
import com.app.globalgame.Ground.EditGround.GDEDOtherInfoActivity;
import com.app.globalgame.Ground.EditGround.GDEDPhotoVideoActivity;
import com.app.globalgame.Ground.MyGroundListActivity;
import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Ground.signup.GDCompleteProfileActivity;
import com.app.globalgame.Ground.signup.GDGroundAvailabilityActivity;
import com.app.globalgame.Ground.signup.GDGroundInfoActivity;
import com.app.globalgame.Ground.signup.GDGroundLocationActivity;
import com.app.globalgame.Ground.signup.GDGroundPricingActivity;
import com.app.globalgame.Ground.signup.GDOtherInfoActivity;
import com.app.globalgame.Ground.signup.GDPhotoVideoActivity;
import com.app.globalgame.Ground.signup.GDUploadLogoActivity;
import com.app.globalgame.Player.ground_details.MyCardActivity;
import com.app.globalgame.backend.Backend;
import com.app.globalgame.backend.Store;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ground owner's sign-up wizard, edit wizard, ground subscription and my grounds. */
public class GroundWizardTest extends ScreenTestBase {

    /**
     * This is the current step. Every helper below acts on it, so start or next must set it before
     * any typing or clicking.
     */
    private Activity screen;

    /** The next screen started, past the permission requests. */
    private Intent started() {
        Intent intent = nextStarted();
        while (intent != null && intent.getComponent() == null) intent = nextStarted();
        return intent;
    }

    /** Starts the screen the last one opened, checking its class. */
    private void next(Class<? extends Activity> expected) {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The started step replaces screen, so later helpers act on the new step.
        screen = start(expected, intent);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // settle lets the step's requests and posted work finish before the next action.
        settle();
    }

    /** Clicks the row of the open picker dialog showing the text. */
    private void pick(String text) {
        // Picker dialogs list their choices in a RecyclerView with id recyclerview inside the
        // latest dialog.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), text);
        settle();
    }

    /** Fills the owner's contact and address, in Paris, and presses next. */
    private void saveProfile() {
        type(R.id.etContactNo, "5551234567");
        type(R.id.autocomplete, "12 Rue de Rivoli");
        type(R.id.etAdd2, "Gate B");
        type(R.id.etZipCode, "75001");
        // Each pick acts on the most recently shown dialog, so it has to come right after the tap
        // that opens that picker. The country is tapped twice before its pick.
        click(R.id.tvCountry);
        click(R.id.tvCountry);
        pick("France");
        click(R.id.tvState);
        pick("Ile-de-France");
        click(R.id.tvCity);
        pick("Paris");
        click(R.id.btnNext);
    }

    /** Fills the ground's address, in Paris, and presses next. */
    private void saveAddress() {
        type(R.id.etAdd1, "1 Quai de Seine");
        type(R.id.etCountry, "France");
        type(R.id.etState, "Ile-de-France");
        type(R.id.etCity, "Paris");
        type(R.id.etZip, "75019");
        click(R.id.btnNext);
    }

    /** Prices the ground for football at 45 a month and presses next. */
    private void savePrice() {
        click(R.id.tvSport);
        pick("Football");
        click(R.id.tvDuration);
        // The first test expects Month to be stored as priceDuration 2 with a price of 45.
        pick("Month");
        type(R.id.etPrice, "45");
        click(R.id.btnNext);
    }

    /** Lays the list out and clicks its row showing the text. */
    private void clickRow(RecyclerView list, String text) {
        // The 1000 by 5000 layout makes the RecyclerView bind its rows, and only attached children
        // are searched, so a row laid out past 5000 pixels is never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            // findViewsWithText matches case-insensitive substrings, so "4242" finds the card row
            // and "Paris" would also match "Paris Saclay". The first matching row in child order
            // wins.
            list.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                // The row view itself is clicked, so the row must carry its own click listener.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Takes a photo with the camera item of the screen's picture dialog. */
    private void takePhoto(int id) {
        // Both overloads go through the picture dialog, and the default width is 4.
        takePhoto(id, 4);
    }

    /** Takes a photo of the given width, so that two photos differ. */
    private void takePhoto(int id, int width) {
        click(id);
        // Item 1 of the appcompat AlertDialog's list is taken as the camera choice. Any other
        // dialog type fails on this cast.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen's pending camera request is answered with a bitmap of the given width by 4,
        // so two shots with different widths produce different files.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888)));
        settle();
    }

    private String alert() {
        // Returns the message line of the latest dialog, where validation warnings appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** A ground of the owner with a price and a photo, as the sign-up leaves it. */
    private JsonObject ground(JsonObject owner, String name) {
        JsonObject stadium = new JsonObject();
        stadium.addProperty("userId", owner.get("id").getAsString());
        stadium.addProperty("name", name);
        // All five choice ids are set to "1".
        for (String key : new String[]{"stadiumCategoryId", "primarySports", "secondarySports", "shape", "size"}) stadium.addProperty(key, "1");
        // Text fields read "key of name", so for example city becomes "city of Old Court", which
        // the edit-location test reads back.
        for (String key : new String[]{"description", "addressFirst", "country", "state", "city", "instruction"}) stadium.addProperty(key, key + " of " + name);
        stadium.addProperty("zipcode", "75001");
        backend.store.insert("stadiums", stadium);
        JsonObject price = new JsonObject();
        price.addProperty("stadiumId", stadium.get("id").getAsString());
        price.addProperty("sportsId", "1");
        // A price of 40 with duration 2 is what the edit pricing step shows before it is changed.
        price.addProperty("priceDuration", "2");
        price.addProperty("price", "40");
        backend.store.insert("stadiumPrices", price);
        JsonObject media = new JsonObject();
        media.addProperty("stadiumId", stadium.get("id").getAsString());
        // One stored photo, which the edit wizard must keep untouched.
        media.addProperty("media", "ground.png");
        media.addProperty("video", "0");
        backend.store.insert("stadiumMedia", media);
        return stadium;
    }

    /** The sign-up step the device stored, which a relaunch routes by. */
    private String reached() {
        return SharedPref.getString(RuntimeEnvironment.getApplication(), "profileStatus", "");
    }

    @Test
    public void newOwnerSignsUpEveryStepAndLandsOnTheMenu() {
        JsonObject owner = login(user("owner@ground.test", "3", "0"));
        // A granted permission and a last known GPS location at 48.86, 2.35 give the wizard a
        // position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, StartApp.fix(48.86, 2.35));
        screen = start(GDUploadLogoActivity.class);
        takePhoto(R.id.img_pic_image);
        click(R.id.radioOwner);
        click(R.id.btnUpLogoNext);

        next(GDCompleteProfileActivity.class);
        saveProfile();

        next(GDGroundInfoActivity.class);
        type(R.id.etGroundName, "Riverside Park");
        type(R.id.etDesc, "Two pitches by the river");
        click(R.id.tvCategory);
        pick("Outdoor");
        click(R.id.tvPrimary);
        pick("Football");
        click(R.id.tvSecondary);
        pick("Tennis");
        click(R.id.tvShape);
        pick("Oval");
        click(R.id.tvSize);
        pick("Medium");
        click(R.id.btnNext);

        // Once the ground info is saved the stored step is 3, and each later step raises it by
        // one, up to 8 after the other info step.
        assertEquals("3", reached());
        next(GDGroundLocationActivity.class);
        saveAddress();

        assertEquals("4", reached());
        next(GDGroundPricingActivity.class);
        savePrice();

        assertEquals("5", reached());
        next(GDGroundAvailabilityActivity.class);
        // The availability toggle is expected to end up stored as available "1".
        click(R.id.toggle);
        click(R.id.btnNext);

        assertEquals("6", reached());
        next(GDPhotoVideoActivity.class);
        takePhoto(R.id.img_pic_image);
        // This second shot is 6 pixels wide, so the two uploaded files differ, as checked further
        // down.
        takePhoto(R.id.img_pic_image, 6);
        click(R.id.btnNext);

        assertEquals("7", reached());
        next(GDOtherInfoActivity.class);
        type(R.id.etDesc, "Bring your own ball");
        click(R.id.btnNext);
        Intent menu = started();
        assertEquals(GDMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("8", reached());

        JsonObject stadium = backend.store.first("stadiums", "userId", owner.get("id").getAsString());
        assertEquals("Riverside Park", Store.str(stadium, "name"));
        // The picked Outdoor, Tennis and Medium are expected to be saved as ids 2, 3 and 2.
        assertEquals("2", Store.str(stadium, "stadiumCategoryId"));
        assertEquals("3", Store.str(stadium, "secondarySports"));
        assertEquals("2", Store.str(stadium, "size"));
        assertEquals("Paris", Store.str(stadium, "city"));
        assertEquals("1", Store.str(stadium, "available"));
        assertEquals("Bring your own ball", Store.str(stadium, "instruction"));
        JsonObject price = backend.store.first("stadiumPrices", "stadiumId", Store.str(stadium, "id"));
        assertEquals("45", Store.str(price, "price"));
        assertEquals("2", Store.str(price, "priceDuration"));
        List<JsonObject> media = backend.store.where("stadiumMedia", "stadiumId", Store.str(stadium, "id"));
        assertEquals(2, media.size());
        assertFalse(Arrays.equals(backend.files.get(Store.str(media.get(0), "media")), backend.files.get(Store.str(media.get(1), "media"))));
        assertEquals("5551234567", Store.str(owner, "phone"));
        assertEquals("1", Store.str(owner, "cityId"));
        assertEquals("1", Store.str(owner, "groundRole"));
        // The owner's image is stored as an uploaded path under media rather than left empty.
        assertTrue(Store.str(owner, "image").startsWith("media"));
        assertEquals("8", Store.str(owner, "profileStatus"));
    }

    @Test
    public void profileWithoutAPositionSavesThePickedCityBesideALongerName() {
        JsonObject owner = login(user("owner@ground.test", "3", "1"));
        // An extra city whose name contains "Paris" sits in state 1 beside the plain Paris row,
        // and no last location is set.
        JsonObject city = new JsonObject();
        city.addProperty("stateId", "1");
        city.addProperty("name", "Paris Saclay");
        backend.store.insert("cities", city);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = start(GDCompleteProfileActivity.class);
        saveProfile();
        assertEquals(GDGroundInfoActivity.class.getName(), started().getComponent().getClassName());
        // cityId 1 shows that the plain Paris row was saved even though "Paris Saclay" also
        // matches the picked text.
        assertEquals("1", Store.str(owner, "cityId"));
    }

    @Test
    public void requiredFieldsLeftEmptyShowTheirMessageAndStay() {
        login(user("owner@ground.test", "3", "2"));
        screen = start(GDUploadLogoActivity.class);
        click(R.id.btnUpLogoNext);
        assertEquals("Please select role", alert());
        screen = start(GDGroundInfoActivity.class);
        type(R.id.etDesc, "No name");
        click(R.id.btnNext);
        assertEquals("Please enter ground name.", alert());
        screen = start(GDPhotoVideoActivity.class);
        click(R.id.btnNext);
        assertEquals("Please add photo or video", alert());
        // None of the three warnings moved on to another step.
        assertNull(started());
    }

    @Test
    public void ownerEditsNamePriceAndInstructionsFromMyGrounds() {
        JsonObject owner = login(user("owner@ground.test", "3", "8"));
        JsonObject stadium = ground(owner, "Old Court");
        // A stored position in preferences lets the edit location step start without a fix.
        SharedPref.setString(RuntimeEnvironment.getApplication(), Labels.lat, "48.85");
        SharedPref.setString(RuntimeEnvironment.getApplication(), Labels.longi, "2.35");
        // IS_EDIT set to true makes a tap on a ground row open the edit wizard.
        screen = start(MyGroundListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGroundListActivity.class)
                .putExtra(MyGroundListActivity.IS_EDIT, true));
        clickRow(screen.findViewById(R.id.rvGround), "Old Court");

        next(GDEDGroundInfoActivity.class);
        assertEquals("Old Court", ((EditText) screen.findViewById(R.id.etGroundName)).getText().toString());
        type(R.id.etGroundName, "New Court");
        click(R.id.btnNext);
        next(GDEDGroundLocationActivity.class);
        // The location step is passed through unchanged.
        click(R.id.btnNext);
        next(GDEDGroundPricingActivity.class);
        assertEquals("40", ((EditText) screen.findViewById(R.id.etPrice)).getText().toString());
        type(R.id.etPrice, "55");
        click(R.id.btnNext);
        next(GDEDGroundAvailabilityActivity.class);
        click(R.id.btnNext);
        next(GDEDPhotoVideoActivity.class);
        click(R.id.btnNext);
        next(GDEDOtherInfoActivity.class);
        type(R.id.etDesc, "Floodlights until 10pm");
        click(R.id.btnNext);
        assertEquals(GDMenuActivity.class.getName(), started().getComponent().getClassName());

        assertEquals("New Court", Store.str(stadium, "name"));
        assertEquals("Floodlights until 10pm", Store.str(stadium, "instruction"));
        assertEquals("55", Store.str(backend.store.first("stadiumPrices", "stadiumId", Store.str(stadium, "id")), "price"));
        // The price is updated in place, so there is still exactly one price row.
        assertEquals(1, backend.store.where("stadiumPrices", "stadiumId", Store.str(stadium, "id")).size());
        // The media step was passed without changes, so the seeded photo remains.
        assertEquals("ground.png", Store.str(backend.store.first("stadiumMedia", "stadiumId", Store.str(stadium, "id")), "media"));
    }

    @Test
    public void groundAddressWithoutAFixSavesTheStoredPosition() {
        JsonObject stadium = ground(login(user("owner@ground.test", "3", "3")), "Old Court");
        // The sign-up steps read the ground from stadiumID, while the edit steps read MystadiumID.
        SharedPref.setString(RuntimeEnvironment.getApplication(), "stadiumID", Store.str(stadium, "id"));
        SharedPref.setString(RuntimeEnvironment.getApplication(), Labels.lat, "48.85");
        SharedPref.setString(RuntimeEnvironment.getApplication(), Labels.longi, "2.35");
        GDGroundLocationActivity location = start(GDGroundLocationActivity.class);
        screen = location;
        // What the map does once ready after a tap on the location row; it has no map here.
        location.setData(true, location.latitude, location.longitude);
        saveAddress();
        // With no map fix, the position saved is the one stored in preferences.
        assertEquals("48.85", Store.str(stadium, "latitude"));
        assertEquals("2.35", Store.str(stadium, "longitude"));
    }

    @Test
    public void addressStepStopsItsLocationUpdatesWhenClosed() {
        login(user("owner@ground.test", "3", "3"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        ActivityController<GDGroundLocationActivity> step = Robolectric.buildActivity(GDGroundLocationActivity.class).setup();
        settle();
        // The running step registers a location listener, and destroying it must remove every
        // listener.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        step.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void pricingAGroundWithoutAPriceOffersTheSports() {
        JsonObject stadium = ground(login(user("owner@ground.test", "3", "8")), "Old Court");
        // Removing the seeded price makes the edit pricing step start with no price for the
        // ground.
        backend.store.delete("stadiumPrices", Store.str(backend.store.first("stadiumPrices", "stadiumId", Store.str(stadium, "id")), "id"));
        SharedPref.setString(RuntimeEnvironment.getApplication(), "stadiumID", Store.str(stadium, "id"));
        // Both keys are set, so whichever one the step reads, it points to this ground.
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", Store.str(stadium, "id"));
        screen = start(GDEDGroundPricingActivity.class);
        savePrice();
        assertEquals("45", Store.str(backend.store.first("stadiumPrices", "stadiumId", Store.str(stadium, "id")), "price"));
    }

    @Test
    public void mediaThatFailToLoadCloseTheEditStepWithItsMessage() {
        JsonObject stadium = ground(login(user("owner@ground.test", "3", "8")), "Old Court");
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", Store.str(stadium, "id"));
        // With the backend stopped, the media load fails when the step starts. The step closes
        // itself, and its toast names the loopback address the backend listened on.
        Backend.stop();
        screen = start(GDEDPhotoVideoActivity.class);
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void editLocationWithoutAStoredPositionShowsTheGroundsAddress() {
        JsonObject stadium = ground(login(user("owner@ground.test", "3", "8")), "Old Court");
        SharedPref.setString(RuntimeEnvironment.getApplication(), "MystadiumID", Store.str(stadium, "id"));
        screen = start(GDEDGroundLocationActivity.class);
        // With no lat or longi stored, the fields show the ground's saved address, for example
        // "city of Old Court".
        assertEquals("city of Old Court", ((EditText) screen.findViewById(R.id.etCity)).getText().toString());
    }

    @Test
    public void secondGroundAsksForSubscriptionPaidByCardThenMyGrounds() {
        JsonObject owner = login(user("owner@ground.test", "3", "6"));
        ground(owner, "First Field");
        // The owner already has two grounds, and finishing the other info step for the second one
        // is expected to lead to the subscription screen.
        JsonObject second = ground(owner, "Second Field");
        SharedPref.setString(RuntimeEnvironment.getApplication(), "stadiumID", Store.str(second, "id"));
        screen = start(GDOtherInfoActivity.class);
        click(R.id.btnNext);

        next(SubscriptionActivity.class);
        // The subscription screen receives the new ground's id in its "stadium_id" extra.
        assertEquals(Store.str(second, "id"), screen.getIntent().getStringExtra("stadium_id"));
        clickRow(screen.findViewById(R.id.recyclerSubscriptionPlan), "Club");
        click(R.id.btnSubscribe);

        next(MyCardActivity.class);
        // The Club plan is expected to cost $25, which reaches the card screen as the amount to
        // pay.
        assertEquals("$25", ((TextView) screen.findViewById(R.id.lblAmount)).getText().toString());
        click(R.id.relativeAddCard);
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.txtCNumber)).setText("4242424242424242");
        ((EditText) card.findViewById(R.id.txtCName)).setText("Owner Test");
        ((EditText) card.findViewById(R.id.txtMonth)).setText("12");
        ((EditText) card.findViewById(R.id.txtYear)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2));
        ((EditText) card.findViewById(R.id.txtCVV)).setText("123");
        card.findViewById(R.id.txtSave).performClick();
        settle();
        // Every shown dialog with an OK button is confirmed, closing whatever messages the card
        // save raised.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.txtOk) != null) shown.findViewById(R.id.txtOk).performClick();
        clickRow(screen.findViewById(R.id.recyclerCard), "4242");
        click(R.id.btnPayNow);

        next(MyGroundListActivity.class);
        // The Club plan passes a ground allowance of 10 to my grounds, which lists both grounds.
        assertEquals("10", screen.getIntent().getStringExtra(MyGroundListActivity.NUM_OF_GROUND));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvGround)).getAdapter().getItemCount());
        JsonObject payment = backend.store.first("payments", "userId", owner.get("id").getAsString());
        // The payment row links the saved card's id and the amount of 25.
        assertEquals(Store.str(backend.store.first("cards", "userId", owner.get("id").getAsString()), "id"), Store.str(payment, "cardId"));
        assertEquals("25", Store.str(payment, "amount"));
        assertEquals("8", Store.str(owner, "profileStatus"));
    }

    @Test
    public void myGroundsShowsTheEmptyMessageAndLogsOutAnEndedSession() {
        login(user("owner@ground.test", "3", "8"));
        screen = start(MyGroundListActivity.class);
        assertEquals("No record found", ((TextView) screen.findViewById(R.id.tvMsg)).getText().toString());
        // The stored token is replaced with one the backend did not issue, so reopening the list
        // is expected to log the owner out.
        SharedPref.setString(RuntimeEnvironment.getApplication(), "token", "ended");
        screen = start(MyGroundListActivity.class);
        assertEquals(AccountTypeSelectionActivity.class.getName(), started().getComponent().getClassName());
    }
}
