/*
 * Tests the owner's event list, add, detail and edit screens against the backend store. Tapping,
 * photo taking and settling are borrowed from a GroundHomeTest instance, and its static helpers
 * build records, find dialogs and read all the text shown in a window. The main test saves an
 * event for tomorrow, checks that it sits in the upcoming tab while a past event sits in the past
 * tab, then searches, opens and edits it. Two shorter tests check form validation order and a
 * gallery pick that yields no file path.
 */
package com.app.globalgame;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import com.app.globalgame.Ground.event.GDAddEventActivity;
import com.app.globalgame.Ground.event.GDEditEventActivity;
import com.app.globalgame.Ground.event.GDEventActivity;
import com.app.globalgame.Ground.event.GDEventDetailActivity;
import com.app.globalgame.backend.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Calendar;

import static com.app.globalgame.GroundHomeTest.decor;
import static com.app.globalgame.GroundHomeTest.dialog;
import static com.app.globalgame.GroundHomeTest.record;
import static com.app.globalgame.GroundHomeTest.shown;
import static com.app.globalgame.GroundHomeTest.stadium;
import static com.app.globalgame.GroundHomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's events, upcoming and past with search, added, opened and edited. */
public class GroundEventTest extends ScreenTestBase {
    /**
     * Only used for its helper methods; the static helpers imported from the same class are given
     * this test's backend explicitly.
     */
    private final GroundHomeTest screens = new GroundHomeTest();

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void ownerAddsSearchesOpensAndEditsHisEvents() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        JsonObject ground = stadium(backend, owner, "Riverside Arena");
        // A past event dated 2020, in the unpadded year-month-day form the add form also stores,
        // so it lands in the past tab rather than the upcoming one.
        record(backend, "events", "userId", Store.str(owner, "id"), "stadiumId", Store.str(ground, "id"), "sportsId", "2",
                "title", "Winter League", "price", "5", "eventDate", "2020-1-5 18:00:00", "description", "Last season", "image", "");

        GDEventActivity events = start(GDEventActivity.class);
        // With only the past event stored, the upcoming tab starts empty.
        assertTrue(shown(decor(events)).contains("No event found"));
        screens.tap(events, R.id.ivAdd);
        GDAddEventActivity add = start(GDAddEventActivity.class, started(nextStarted(), GDAddEventActivity.class));
        screens.tap(add, R.id.img_pic_image);
        screens.takePhoto(add);
        screens.tap(add, R.id.tvStadium);
        screens.click(decor(dialog()), "Riverside Arena");
        screens.tap(add, R.id.tvSport);
        // Football is stored as sportsId "1", as checked after saving.
        screens.click(decor(dialog()), "Football");
        type(add, R.id.etTital, "Summer Cup");
        type(add, R.id.etPrice, "20");
        type(add, R.id.etDesc, "Five-a-side cup");
        screens.tap(add, R.id.tvdate);
        // Tomorrow keeps the new event upcoming whenever the test runs; the date picker sits in a
        // dialog under id tpTime.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ((DatePicker) dialog().findViewById(R.id.tpTime)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        screens.click(decor(dialog()), "OK");
        screens.tap(add, R.id.tvtime);
        ((TimePickerDialog) dialog()).updateTime(18, 30);
        ((TimePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.tap(add, R.id.btnCreate);
        JsonObject event = backend.store.first("events", "title", "Summer Cup");
        assertEquals(Store.str(ground, "id"), Store.str(event, "stadiumId"));
        assertEquals("1", Store.str(event, "sportsId"));
        assertEquals("20", Store.str(event, "price"));
        // Calendar months count from 0, hence the +1; January gives "1", with no zero padding on
        // month or day.
        assertEquals(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DATE) + " 18:30:00",
                Store.str(event, "eventDate"));
        // A non-empty image field shows that the photo was uploaded along with the event.
        assertFalse(Store.str(event, "image").isEmpty());
        assertTrue(add.isFinishing());

        // Restarting the list screen reloads it so that the new event appears.
        events = start(GDEventActivity.class);
        String upcoming = shown(decor(events));
        assertTrue(upcoming.contains("Summer Cup") && !upcoming.contains("Winter League"));
        screens.tap(events, R.id.llPastevent);
        String past = shown(decor(events));
        assertTrue(past.contains("Winter League") && !past.contains("Summer Cup"));
        screens.tap(events, R.id.llupcomin);
        // Stored after the list loaded, so it only shows up once a search or a reset reloads the
        // list.
        record(backend, "events", "userId", Store.str(owner, "id"), "stadiumId", Store.str(ground, "id"), "sportsId", "1",
                "title", "Autumn Trophy", "price", "8", "eventDate", "2099-9-1 10:00:00", "description", "Next year", "image", "");
        EditText search = events.findViewById(R.id.etSearch);
        search.setText("summer");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screens.settle();
        String found = shown(decor(events));
        assertTrue(found.contains("Summer Cup") && !found.contains("Autumn Trophy"));
        // Emptying the box without pressing search is expected to bring back the full list, now
        // including the later event.
        search.setText("");
        screens.settle();
        found = shown(decor(events));
        assertTrue(found.contains("Summer Cup") && found.contains("Autumn Trophy"));

        screens.click(decor(events), "Summer Cup");
        String detail = shown(decor(start(GDEventDetailActivity.class, started(nextStarted(), GDEventDetailActivity.class))));
        assertTrue(detail.contains("Summer Cup") && detail.contains("Football") && detail.contains("Riverside Arena"));

        // clickNear taps the edit icon of the row showing this title.
        screens.clickNear(decor(events), "Summer Cup", R.id.ivEdit);
        GDEditEventActivity edit = start(GDEditEventActivity.class, started(nextStarted(), GDEditEventActivity.class));
        assertEquals("Summer Cup", ((EditText) edit.findViewById(R.id.etTital)).getText().toString());
        type(edit, R.id.etTital, "Summer Cup Final");
        type(edit, R.id.etPrice, "25");
        screens.tap(edit, R.id.btnCreate);
        // The event object fetched earlier is read again without refetching, so the store is
        // expected to update it in place.
        assertEquals("25", Store.str(event, "price"));
        String edited = shown(decor(start(GDEventActivity.class)));
        // The list shows the price as "$ 25", with a space after the dollar sign.
        assertTrue(edited.contains("Summer Cup Final") && edited.contains("$ 25"));
    }

    @Test
    public void eventWithARequiredFieldLeftEmptyShowsItsMessageAndSendsNothing() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        stadium(backend, owner, "Riverside Arena");
        GDAddEventActivity add = start(GDAddEventActivity.class);
        // Validation runs in order: the image is checked first, and the title only after the
        // image, stadium and sport are given.
        screens.tap(add, R.id.btnCreate);
        assertTrue(shown(decor(dialog())).contains("Please upload facility/field image."));
        screens.tap(add, R.id.img_pic_image);
        screens.takePhoto(add);
        screens.tap(add, R.id.tvStadium);
        screens.click(decor(dialog()), "Riverside Arena");
        screens.tap(add, R.id.tvSport);
        screens.click(decor(dialog()), "Football");
        screens.tap(add, R.id.btnCreate);
        assertTrue(shown(decor(dialog())).contains("Please enter title."));
        // No setEvent call was recorded, so the form sent nothing while fields were missing.
        assertNull(backend.last("api/users/setEvent"));
    }

    @Test
    public void aGalleryPictureWithoutAFilePathLeavesTheEventFormOpen() {
        JsonObject owner = login(user("owner@test.com", "3", "8"));
        stadium(backend, owner, "Riverside Arena");
        // A gallery whose rows carry no file path column, as document providers give.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME});
                cursor.addRow(new Object[]{"pitch.jpg"});
                return cursor;
            }
            public String getType(Uri uri) { return "image/jpeg"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        GDAddEventActivity add = start(GDAddEventActivity.class);
        screens.tap(add, R.id.img_pic_image);
        // Gallery starts an activity for result, which is answered here with a URI under the
        // external images collection.
        screens.click(decor(dialog()), "Gallery");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        screens.settle();
        // Without a file path the picture is not kept, so the form repeats the image message and
        // stays open.
        screens.tap(add, R.id.btnCreate);
        assertTrue(shown(decor(dialog())).contains("Please upload facility/field image."));
        assertFalse(add.isFinishing());
    }
}
