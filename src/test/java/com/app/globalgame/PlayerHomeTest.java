/*
 * Drives the player's sign-up, home, community and sports screens end to end under Robolectric,
 * against the in-memory backend of ScreenTestBase. Each test seeds users and table rows, logs a
 * player in, starts an activity, then types, clicks and calls settle so queued work runs. It then
 * checks the views and the stored JSON records. The player field is the record that login returns,
 * and assertions read it after screen actions, so the screens write into that same object. Moves
 * between screens go through next, and list rows are read through row, which lays the RecyclerView
 * out so view holders exist.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Player.PLMySportsActivity;
import com.app.globalgame.Player.ground_details.PLGroundDetailActivity;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.Player.menu.fragment.community.PLAddCommunityActivity;
import com.app.globalgame.Player.menu.fragment.community.PLEditCommunityActivity;
import com.app.globalgame.Player.signup.PLCompleteProfileActivity;
import com.app.globalgame.Player.signup.PLSelectSportsActivity;
import com.app.globalgame.Player.signup.PLUploadPictureActivity;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's sign-up steps, home (search, playground, communities) and my sports. */
public class PlayerHomeTest extends ScreenTestBase {

    /**
     * The logged-in user record, set at the start of every test; its fields are read after actions
     * to see what a screen saved.
     */
    private JsonObject player;

    /**
     * Runs before each test: the GPS and network providers are both disabled on the shadow
     * location manager, and a fixed latitude and longitude are stored in SharedPref under the
     * Labels keys, so every test starts from the same stored position.
     */
    @Before
    public void gpsOff() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SharedPref.setString(app, String.valueOf(Labels.lat), "48.85");
        SharedPref.setString(app, String.valueOf(Labels.longi), "2.35");
    }

    /**
     * Builds an object from alternating key and value strings and inserts it into the table; for
     * example ("stadiums", "name", "Park Field", "city", "Lyon") stores {name: Park Field, city:
     * Lyon}. Tests read the id from what insert returns. An odd number of strings throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private JsonObject record(String table, String... keyValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) record.addProperty(keyValues[i], keyValues[i + 1]);
        return backend.store.insert(table, record);
    }

    /**
     * Throws NullPointerException when the record has no id property.
     */
    private static String id(JsonObject record) {
        return record.get("id").getAsString();
    }

    /**
     * Every click is followed by settle, so the work the click queues has run before the test
     * inspects the screen or the store.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * The view is cast to TextView, so the id must name a TextView or a subclass such as EditText
     * or Button.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * No settle follows, so the value only matters once a later click submits or reads the form.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Measures and lays the list out at 1080 by 4000 pixels so the RecyclerView creates and binds
     * holders. Without layout, findViewHolderForAdapterPosition returns null. A position that does
     * not fit in 4000 pixels also has no holder, and reading itemView then throws
     * NullPointerException.
     */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View row(Activity activity, int id, int pos) {
        return row((RecyclerView) activity.findViewById(id), pos);
    }

    /**
     * Counts adapter items rather than laid-out rows, so it works without layout.
     */
    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Works only when the newest dialog has an android.R.id.message view, as an AlertDialog with a
     * message does.
     */
    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Presses the positive button of the newest dialog, which must be an androidx AlertDialog.
     */
    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Picks the named entry of the country, state, city or facility list dialog the view opens. */
    private void pick(Activity activity, int id, String name) {
        // Opens the dialog, then compares each row's tvCountry text with the name and clicks every
        // exact match, laying the list out again for each position. If nothing matches, no row is
        // clicked and no error is raised, so a later assertion is what fails.
        click(activity, id);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tvCountry).equals(name)) row(list, i).performClick();
        }
        settle();
    }

    /** The list of an androidx popup menu's window. */
    private static ListView listIn(View view) {
        // Depth-first search: returns the view itself when it is a ListView, otherwise the first
        // ListView found among its children in child order, or null when the tree holds none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /**
     * Takes the intent the last screen started and fails unless it targets the given class. It
     * then starts that class with the same intent, so the extras it carries reach the next screen.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /**
     * Sign-up order checked here: upload picture, gallery, complete profile, subscription plan,
     * select sports, then the home menu, each reached through next.
     */
    @Test
    public void newPlayerSignsUpToTheHome() {
        player = login(user("paul@example.com", "2", "0"));
        PLUploadPictureActivity picture = start(PLUploadPictureActivity.class);
        click(row(picture, R.id.recyclerAvtar, 0));
        click(picture, R.id.btnNext);
        // Choosing avatar row 0 and pressing Next stores avatar1.png and sets profileStatus to 1.
        assertEquals("avatar1.png", player.get("image").getAsString());
        assertEquals("1", player.get("profileStatus").getAsString());
        UploadGalleryActivity gallery = next(UploadGalleryActivity.class);
        click(gallery, R.id.btnNext);

        PLCompleteProfileActivity profile = next(PLCompleteProfileActivity.class);
        // An empty first name stops the form at the first-name alert before any other field is
        // filled.
        type(profile, R.id.etFstNm, "");
        click(profile, R.id.btnNext);
        assertEquals("Please enter your first name.", alertMessage());
        type(profile, R.id.etFstNm, "Paul");
        type(profile, R.id.etContactNo, "0612345678");
        type(profile, R.id.autocomplete, "1 Rue de Rivoli");
        type(profile, R.id.etZipCode, "75001");
        // tvCountry is clicked once here, and pick clicks it again to open the list dialog;
        // country, state and city are then picked in that order.
        click(profile, R.id.tvCountry);
        pick(profile, R.id.tvCountry, "France");
        pick(profile, R.id.tvState, "Ile-de-France");
        pick(profile, R.id.tvCity, "Paris");
        click(profile, R.id.btnNext);
        assertEquals("Paris", player.get("city").getAsString());

        TRSubscriptionActivity plan = next(TRSubscriptionActivity.class);
        click(plan, R.id.btnFinish);
        PLSelectSportsActivity sports = next(PLSelectSportsActivity.class);
        click(sports, R.id.btnNext);
        // Next with no sport chosen shows the primary-sport alert.
        assertEquals("Please select your primary sport.", alertMessage());
        // Selecting sports row 1 and interests row 0 is expected to save primarySports as 2 and
        // interests as 1.
        click(row(sports, R.id.rvSports, 1).findViewById(R.id.rl_bs));
        click(row(sports, R.id.rvInterests, 0).findViewById(R.id.rlIntNm));
        click(sports, R.id.btnNext);
        assertEquals("2", player.get("primarySports").getAsString());
        assertEquals("1", player.get("interests").getAsString());
        next(PLMenuActivity.class);
    }

    @Test
    public void searchesLikesAndSeesLikedGroundInPlayground() {
        // One owner with two active stadiums, plus one more user whose name the trainers tab
        // shows.
        player = login(user("paul@example.com", "2", "4"));
        JsonObject owner = user("owner@example.com", "3", "8");
        record("stadiums", "userId", id(owner), "name", "City Arena", "city", "Paris", "status", "1");
        JsonObject park = record("stadiums", "userId", id(owner), "name", "Park Field", "city", "Lyon", "status", "1");
        user("theo@example.com", "4", "5");

        PLMenuActivity home = start(PLMenuActivity.class);
        assertEquals(2, rows(home, R.id.recyclerGround));
        // The search is fired through the field's IME search action and then settled; the grounds
        // list goes from 2 rows to 1.
        type(home, R.id.etSearch, "park");
        ((EditText) home.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(home, R.id.recyclerGround));
        View ground = row(home, R.id.recyclerGround, 0);
        assertEquals("Park Field", text(ground, R.id.tvName));
        // The heart tap is checked by exactly one stadiumLikes row for Park Field's id.
        click(ground.findViewById(R.id.ivFav));
        assertEquals(1, backend.store.where("stadiumLikes", "stadiumId", id(park)).size());
        click(home, R.id.tvTrainers);
        assertEquals("theo Test", text(row(home, R.id.recyclerTrainer, 0), R.id.lblTrainerName));

        // A second PLMenuActivity repeats the search, so the heart shown for the liked ground
        // comes from a freshly started screen and must be the ic_fav drawable.
        PLMenuActivity reloaded = start(PLMenuActivity.class);
        type(reloaded, R.id.etSearch, "park");
        ((EditText) reloaded.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ImageView heart = row(reloaded, R.id.recyclerGround, 0).findViewById(R.id.ivFav);
        assertEquals(R.drawable.ic_fav, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The playground tab lists only the liked ground. Tapping it starts PLGroundDetailActivity
        // and stores the stadium id in SharedPref under MystadiumID.
        click(reloaded, R.id.llPlayground);
        assertEquals(1, rows(reloaded, R.id.recyclerview));
        View liked = row(reloaded, R.id.recyclerview, 0);
        assertEquals("Park Field", text(liked, R.id.tvName));
        click(liked);
        assertEquals(PLGroundDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(id(park), SharedPref.getString(reloaded, "MystadiumID", ""));
    }

    /**
     * Seeds one community owned by another user at City Arena, then covers creating, editing,
     * joining and leaving.
     */
    @Test
    public void createsEditsJoinsAndLeavesCommunities() {
        player = login(user("paul@example.com", "2", "4"));
        JsonObject owner = user("owner@example.com", "3", "8");
        JsonObject arena = record("stadiums", "userId", id(owner), "name", "City Arena", "city", "Paris");
        JsonObject club = record("communities", "userId", id(owner), "title", "Arena club", "type", "2", "stadiumId", id(arena), "sportsId", "1");

        PLMenuActivity home = start(PLMenuActivity.class);
        click(home, R.id.llCommunity);
        click(home, R.id.tvAddCommunit);
        PLAddCommunityActivity add = next(PLAddCommunityActivity.class);
        // Create with no image stops at the image alert.
        click(add, R.id.btnCreate);
        assertEquals("Please upload community image.", alertMessage());
        click(add, R.id.img_pic_image);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        settle();
        // btnPublic is clicked without settle, before the stadium and category are picked.
        add.findViewById(R.id.btnPublic).performClick();
        pick(add, R.id.tvStadium, "City Arena");
        pick(add, R.id.tvCategory, "Tennis");
        type(add, R.id.etTital, "Tennis friends");
        type(add, R.id.etDesc, "Doubles on Sundays");
        click(add, R.id.btnCreate);
        // The new community is found by its title. Its stadiumId must be City Arena's, and its
        // image name must be a key in the backend's files.
        JsonObject mine = backend.store.first("communities", "title", "Tennis friends");
        assertEquals(id(arena), mine.get("stadiumId").getAsString());
        assertTrue(backend.files.containsKey(mine.get("image").getAsString()));

        click(home, R.id.tvCommunity);
        // Under tvCommunity, row 0 is the community just created. Its popup's first item opens
        // PLEditCommunityActivity, which must show Tennis as the category.
        View row = row(home, R.id.rvCommunityList, 0);
        click(row.findViewById(R.id.img_popup));
        // The popup window's content view is searched for its ListView, because the item click
        // must be made on that list.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        PLEditCommunityActivity edit = next(PLEditCommunityActivity.class);
        assertEquals("Tennis", text(edit.getWindow().getDecorView(), R.id.tvCategory));
        type(edit, R.id.etTital, "Tennis doubles");
        click(edit, R.id.btnCreate);
        // mine is the object the store returned, and the edit shows up in it without a new lookup.
        assertEquals("Tennis doubles", mine.get("title").getAsString());

        click(home, R.id.tvAll);
        // Under tvAll the seeded Arena club sits at position 1. Subscribing and confirming stores
        // a communityMembers row with status 1 for the player.
        View other = row(home, R.id.rvCommunityList, 1);
        assertEquals("Arena club", text(other, R.id.tv_tital));
        click(other.findViewById(R.id.tvSubscribe));
        yes();
        assertEquals("1", backend.store.first("communityMembers", "userId", id(player)).get("status").getAsString());
        click(home, R.id.tvSubscribed);
        // Under tvSubscribed the joined club is row 0 and offers Unsubscribe; confirming leaves no
        // member rows for that club.
        View joined = row(home, R.id.rvCommunityList, 0);
        assertEquals("Unsubscribe", text(joined, R.id.tvSubscribe));
        click(joined.findViewById(R.id.tvSubscribe));
        yes();
        assertEquals(0, backend.store.where("communityMembers", "communityId", id(club)).size());
    }

    @Test
    public void mySportsSavesNewSportAndLogsOut() {
        player = login(user("paul@example.com", "2", "4"));
        // The edited record is logged in again, so the sports screen opens with primarySports 1
        // and interests 2, and row 0 shows its check mark.
        player.addProperty("primarySports", "1");
        player.addProperty("interests", "2");
        login(player);
        PLMySportsActivity mySports = start(PLMySportsActivity.class);
        assertEquals(View.VISIBLE, row(mySports, R.id.rvSports, 0).findViewById(R.id.ivCheck).getVisibility());
        // Choosing row 2 and pressing Next saves primarySports as 3, sets profileStatus to 4,
        // shows the saved toast and finishes the screen.
        click(row(mySports, R.id.rvSports, 2).findViewById(R.id.rl_bs));
        click(mySports, R.id.btnNext);
        assertEquals("3", player.get("primarySports").getAsString());
        assertEquals("4", player.get("profileStatus").getAsString());
        assertEquals("Sports saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(mySports.isFinishing());

        PLMenuActivity home = start(PLMenuActivity.class);
        // Confirming logout empties the stored token and starts IntroActivity.
        click(home, R.id.ll_logout);
        yes();
        assertEquals("", player.get("token").getAsString());
        assertEquals(com.app.globalgame.tutorial.IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
