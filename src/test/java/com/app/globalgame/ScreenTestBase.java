package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.backend.AccountApi;
import com.app.globalgame.backend.Backend;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** Robolectric screens against the backend stand-in: a fresh stand-in per test, helpers to log in and wait. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.pointApp();
        Backend.reset();
    }

    /** A user stored by the stand-in, with its token. */
    protected JsonObject user(String email, String role, String profileStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", "secret1");
        user.addProperty("role", role);
        user.addProperty("firstName", email.substring(0, email.indexOf('@')));
        user.addProperty("lastName", "Test");
        user.addProperty("profileStatus", profileStatus);
        user.addProperty("activeSubscription", "0");
        user.addProperty("token", UUID.randomUUID().toString());
        return backend.store.insert("users", user);
    }

    /** Stores the login of a stand-in user on the device, as LoginActivity does. */
    protected JsonObject login(JsonObject user) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharedPref.setString(c, "userData", AccountApi.userView(backend, user).toString());
        SharedPref.setString(c, "token", user.get("token").getAsString());
        SharedPref.setString(c, "userRole", user.get("role").getAsString());
        SharedPref.setString(c, "profileStatus", user.get("profileStatus").getAsString());
        return user;
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs the main looper until no request to the stand-in is in flight and nothing is left to do. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Backend.client.dispatcher().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Backend.client.dispatcher().runningCallsCount() == 0) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("requests to the stand-in still running");
    }

    /** Tells the list's scroll listeners it moved, as a swipe at its end does. */
    protected static void scrolled(RecyclerView list) {
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        for (RecyclerView.OnScrollListener listener : new ArrayList<>(listeners)) listener.onScrolled(list, 1, 1);
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
