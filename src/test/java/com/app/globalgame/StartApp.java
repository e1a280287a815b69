/*
 * Runs the app the way its launcher would and follows each screen it moves to, printing the
 * visible texts of each one. Fine-location permission and a last known GPS fix are set before the
 * first screen, so the app finds both ready. Each loop step builds the activity the current intent
 * names, waits for backend requests and delayed work, collects the shown texts, and then takes the
 * next intent the app started. The walk ends when no intent is queued or the intent names no
 * component.
 */
package com.app.globalgame;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (`mvn test -Dtest=StartApp`): the app as its host runs it, against the backend stand-in,
 * with the location permission granted and a last known GPS fix. Prints each screen reached.
 */
public class StartApp extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(43.6047, 1.4442));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An intent without a component has no activity class to build, so the walk stops there as
        // well as on null.
        while (intent != null && intent.getComponent() != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            // Moving the main looper's clock three seconds ahead runs work posted with a delay of
            // up to that long, such as a timed move to another screen. The second settle then
            // waits for any requests that work began.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
            List<String> shown = new ArrayList<>();
            texts(screen.getWindow().getDecorView(), shown);
            System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + shown);
            // Only the next queued intent is taken. If a screen started several, the rest stay
            // queued and are read in later rounds.
            intent = nextStarted();
        }
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, like a fresh reading; the coordinates are in
        // degrees.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void texts(View view, List<String> shown) {
        // isShown is false when the view or any ancestor is not visible, so hidden and empty texts
        // are left out. Parents are listed before their children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
