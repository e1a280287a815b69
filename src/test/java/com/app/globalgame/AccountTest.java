/*
 * Robolectric tests that drive the account screens end to end against the backend field of
 * ScreenTestBase. Each test prepares stored users or preferences, starts a screen, types into
 * fields and clicks. It then checks the next started activity with assertStarted, the preferences
 * through pref, and the backend's stored rows. Splash routing is reached by advancing the main
 * looper's clock two seconds, so tests that pass through Splash check the next screen only after
 * that.
 */
package com.app.globalgame;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Ground.signup.GDCompleteProfileActivity;
import com.app.globalgame.Player.signup.PLCompleteProfileActivity;
import com.app.globalgame.Player.signup.PLUploadPictureActivity;
import com.app.globalgame.Trainer.signUp.SelectGDForTrainingActivity;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.backend.AccountApi;
import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, account type, sign up, log in, forgot password, session end, and the Splash check. */
public class AccountTest extends ScreenTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Splash as the launcher starts it, with the permission and a GPS fix given; 2 s later it routes. */
    private SplashActivity launch() {
        // Grants the permission and sets a last known GPS position, so Splash finds a location
        // without asking; the launcher intent is checked to point at SplashActivity before it is
        // started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, StartApp.fix(43.6, 1.44));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private String pref(String key) {
        // Missing keys read as "", so an assertion against "" covers both absent and cleared
        // values.
        return SharedPref.getString(app, key, "");
    }

    private void assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        // When nothing was started, null is compared with the expected name, and the assertion
        // fails with that name in its message.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(Activity screen, int id) {
        // settle follows each click, before any assertion reads the result.
        screen.findViewById(id).performClick();
        settle();
    }

    private String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when the latest dialog is no longer showing, so an alert that has been
        // dismissed does not count.
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : "";
    }

    @Test
    public void freshInstallGoesFromSplashToIntro() {
        SplashActivity splash = launch();
        // Reads the title from the second child of the layout's root view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sports Grounds", ((TextView) layout.getChildAt(1)).getText().toString());
        // The latitude 43.6 is stored as the string "43.6" under "lat".
        assertEquals("43.6", pref("lat"));
        assertStarted(IntroActivity.class);
        assertTrue(splash.isFinishing());
        start(IntroActivity.class).findViewById(R.id.btnGetStarted).performClick();
        assertStarted(AccountTypeSelectionActivity.class);
    }

    @Test
    public void storedLoginRoutesByRoleAndProfileStatus() {
        // Each row is role, profile status and expected screen; role "3" with status "8", for
        // example, goes to GDMenuActivity, and role "4" with status "1" to
        // PLCompleteProfileActivity.
        Object[][] cases = {{"3", "1", GDCompleteProfileActivity.class}, {"2", "2", TRSubscriptionActivity.class},
                {"4", "4", SelectGDForTrainingActivity.class}, {"3", "8", GDMenuActivity.class}, {"4", "1", PLCompleteProfileActivity.class}};
        for (Object[] c : cases) {
            login(user("u" + c[0] + c[1] + "@mail.com", (String) c[0], (String) c[1]));
            assertTrue(launch().isFinishing());
            assertStarted((Class<?>) c[2]);
        }
    }

    @Test
    public void gpsOffAndDeclinedStoresTheFallbackPosition() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With the provider off and a fallback set on the backend, cancelling the dialog must
        // leave the fallback as the stored position.
        com.app.globalgame.backend.Backend.setFallbackPosition(40.4168, -3.7038);
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Polls for up to 500 × 10 ms = 5 s, sleeping in real time and then running whatever has
        // been posted to the main looper, because the fallback does not arrive through the
        // looper's clock alone.
        for (int i = 0; i < 500 && pref("lat").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("40.4168", pref("lat"));
        assertEquals("-3.7038", pref("longi"));
        // Advances the clock two more seconds before checking the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(IntroActivity.class);
    }

    @Test
    public void splashWithoutAKnownFixRoutesWhenTheFirstFixArrives() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No last known position here, so the stored latitude can only come from the simulated
        // update.
        start(SplashActivity.class);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(StartApp.fix(43.6, 1.44));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("43.6", pref("lat"));
        assertStarted(IntroActivity.class);
    }

    @Test
    public void accountTypeThenSignUpStoresTheAccount() {
        AccountTypeSelectionActivity types = start(AccountTypeSelectionActivity.class);
        // Choosing the trainer option stores role "4" once Sign Up is clicked.
        types.findViewById(R.id.rbTrainer).performClick();
        click(types, R.id.btnSignUp);
        assertEquals("4", pref("userRole"));
        assertStarted(SignUpActivity.class);
        SignUpActivity signUp = start(SignUpActivity.class);
        type(signUp, R.id.etEmailId, "coach@mail.com");
        type(signUp, R.id.etPhoneNo, "0612345678");
        type(signUp, R.id.etPwd, "password1");
        type(signUp, R.id.etCnfmPwd, "password1");
        click(signUp, R.id.btnLetsJoin);
        // Checks the stored backend row: its role, its phone, and its token, which must equal the
        // token kept in preferences.
        JsonObject account = backend.store.first("users", "email", "coach@mail.com");
        assertEquals("4", account.get("role").getAsString());
        assertEquals("0612345678", account.get("phone").getAsString());
        assertEquals(account.get("token").getAsString(), pref("token"));
        // Sign up leads to the picture screen for a trainer as well.
        assertStarted(PLUploadPictureActivity.class);
    }

    @Test
    public void signUpShowsEachFieldsMessageAndSendsNothing() {
        SignUpActivity signUp = start(SignUpActivity.class);
        // Each field fails in its own way: the email has no domain ending, the phone is empty, the
        // password has 5 characters against the 8 to 15 required, and the confirmation differs.
        type(signUp, R.id.etEmailId, "coach@mail");
        type(signUp, R.id.etPwd, "short");
        type(signUp, R.id.etCnfmPwd, "shorter");
        click(signUp, R.id.btnLetsJoin);
        assertEquals("Please enter a valid email address.", signUp.tvEmailIdErr.getText().toString());
        assertEquals("Please enter your contact number.", signUp.tvPhoneNo.getText().toString());
        assertEquals("Password should be 8 to 15 character long.", signUp.tvPwdError.getText().toString());
        assertEquals("Password mismatch.", signUp.tvRePwdError.getText().toString());
        // No signup request reached the backend.
        assertNull(backend.last("api/auth/signup"));
    }

    @Test
    public void loginWithWrongThenRightPassword() {
        // The user helper's password is "secret1", as the later successful login shows.
        user("owner@mail.com", "3", "2");
        LoginActivity login = start(LoginActivity.class);
        Button logIn = login.findViewById(R.id.btnLogin);
        assertEquals(Gravity.CENTER, logIn.getGravity());
        assertEquals(Color.WHITE, logIn.getCurrentTextColor());
        type(login, R.id.etEmail, "owner@mail.com");
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnLogin);
        assertEquals("Invalid email or password", alert());
        // A failed login leaves no token stored.
        assertEquals("", pref("token"));
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        assertEquals("3", pref("userRole"));
        assertEquals(backend.store.first("users", "email", "owner@mail.com").get("token").getAsString(), pref("token"));
        // Role "3" with status "2" goes to GDGroundInfoActivity.
        assertStarted(com.app.globalgame.Ground.signup.GDGroundInfoActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        user("player@mail.com", "2", "4");
        click(start(LoginActivity.class), R.id.tvForgotPassword);
        assertStarted(ForgotPasswordActivity.class);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.etForgotEmail, "player@mail.com");
        click(forgot, R.id.btnForgotSubmit);
        assertStarted(EmailActivity.class);
        EmailActivity code = start(EmailActivity.class);
        // The code comes from AccountApi.lastForgotCode, the last one issued for that email.
        type(code, R.id.etForgotEmail, AccountApi.lastForgotCode("player@mail.com"));
        click(code, R.id.btnForgotSubmit);
        assertStarted(SetNewPasswordActivity.class);
        SetNewPasswordActivity reset = start(SetNewPasswordActivity.class);
        // Fourteen characters, inside the 8 to 15 range that SignUpActivity reports.
        type(reset, R.id.etNPPassword, "newsecret12345");
        type(reset, R.id.etNPConfirmPassword, "newsecret12345");
        click(reset, R.id.btnNPSubmit1);
        assertStarted(LoginActivity.class);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etEmail, "player@mail.com");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        assertEquals("Invalid email or password", alert());
        type(login, R.id.etPassword, "newsecret12345");
        click(login, R.id.btnLogin);
        assertTrue(login.isFinishing());
        assertTrue(!pref("token").isEmpty());
    }

    @Test
    public void endedSessionClearsTheLoginButKeepsThePosition() {
        JsonObject player = login(user("gone@mail.com", "2", "0"));
        // Deleting the user on the backend leaves a stored token that matches no account.
        backend.store.delete("users", player.get("id").getAsString());
        launch();
        // Profile status "0" sends a player to the picture screen, which is where the ended
        // session is detected.
        assertStarted(PLUploadPictureActivity.class);
        start(PLUploadPictureActivity.class);
        Intent next = nextStarted();
        assertEquals(AccountTypeSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the whole back stack is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The concatenation is empty only if all three keys are empty.
        assertEquals("", pref("token") + pref("userData") + pref("userRole"));
        // The position survives because clearLogin leaves lat and longi in place.
        assertEquals("43.6", pref("lat"));
    }
}
