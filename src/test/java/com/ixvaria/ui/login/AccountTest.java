/*
 * Robolectric tests for sign-in, registration and profile editing against the test server. Each
 * test checks the screen's outcome, what TokenPrefs and UserPrefs store in the app's shared
 * preferences, and what the server reports for the stored token. openLogin drives the splash
 * screen and returns the login activity it starts. awaitStarted waits for and consumes the next
 * started activity. serverUser queries the server directly with a bearer token.
 */
package com.ixvaria.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.profile.EditProfileActivity;
import com.ixvaria.ui.register.RegisterActivity;
import com.ixvaria.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.TestServer;
import app.data.user.LoginResponse;
import app.data.user.UserProfile;
import app.injection.module.AppModule;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;

/**
 * Sign-in, registration and profile editing from the app's start, with the real graph and the
 * server stand-in's users.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startApp() {
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // The same prefs file the app's module uses, so TokenPrefs and UserPrefs here read what
        // the screens wrote.
        prefs = app.getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);
    }

    // The splash screen opens the login screen after its 2 s.
    private LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper past the splash delay so it has started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private Intent awaitStarted(Class<? extends Activity> type) {
        // peek does not consume the intent; get then removes it, so later checks see only
        // activities started afterwards.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static UserProfile serverUser(String token) {
        // A separate client adds the bearer header to every request; blockingFirst waits for the
        // server's answer.
        return ServiceFactory.create(ApiService.class, new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build()).fetchUser().blockingFirst();
    }

    @Test
    public void aCatalogueUserSignsInFromTheStartAndTheAppOpens() {
        LoginActivity login = openLogin();
        login.email.setText("ana@example.com");
        login.password.setText("ana12345");
        login.findViewById(com.pixteradria.mob.R.id.btn_login).performClick();

        // BaseActivity starts only after a successful sign-in, and the login screen finishes.
        awaitStarted(BaseActivity.class);
        assertTrue(login.isFinishing());
        String token = new TokenPrefs(prefs).loadTokens().accessToken;
        // A refresh token is stored alongside the access token.
        assertNotNull(new TokenPrefs(prefs).loadTokens().refreshToken);
        // The server identifies the stored access token as this user.
        assertEquals("ana@example.com", serverUser(token).userEmail);
        UserProfile saved = new UserPrefs(prefs).loadUser();
        assertEquals("Ana Demo", saved.userName);
        // userId is an Integer, so it is cast before comparing it with 1.
        assertEquals(1, (int) saved.userId);
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldStaysOnLoginWithTheServersMessage() {
        LoginActivity login = openLogin();
        login.email.setText("ana@example.com");
        login.password.setText("wrong-password");
        login.findViewById(com.pixteradria.mob.R.id.btn_login).performClick();
        // The server's rejection is shown asynchronously in the message view.
        await(() -> login.message.getVisibility() == View.VISIBLE);
        assertEquals("These credentials do not match our records.", login.message.getText().toString());

        login.password.setText("");
        login.findViewById(com.pixteradria.mob.R.id.btn_login).performClick();
        // With an empty password, the message changes to one containing "required".
        await(() -> login.message.getText().toString().contains("required"));

        assertFalse(login.isFinishing());
        // A failed sign-in starts no activity and stores neither token nor user.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(new TokenPrefs(prefs).loadTokens().accessToken);
        assertNull(new UserPrefs(prefs).loadUser().userName);
    }

    @Test
    public void aNewUserRegistersFromLoginButATakenEmailIsRefused() {
        LoginActivity login = openLogin();
        login.findViewById(com.pixteradria.mob.R.id.link_register).performClick();
        Intent next = awaitStarted(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // nanoTime keeps the email unique on each run against the same server.
        String email = "new" + System.nanoTime() + "@example.com";
        register.name.setText("Nina New");
        register.email.setText(email);
        register.password.setText("secret99");
        register.findViewById(com.pixteradria.mob.R.id.btn_register).performClick();

        // Registration goes straight to BaseActivity, signed in with the new account.
        awaitStarted(BaseActivity.class);
        assertEquals(email, serverUser(new TokenPrefs(prefs).loadTokens().accessToken).userEmail);
        assertEquals("Nina New", new UserPrefs(prefs).loadUser().userName);

        // Built without an intent, as the register screen needs none to start.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        again.name.setText("Other Ana");
        // The upper-case form of a taken email is refused, so the server's uniqueness check
        // ignores case.
        again.email.setText("ANA@example.com");
        again.password.setText("secret99");
        again.findViewById(com.pixteradria.mob.R.id.btn_register).performClick();
        await(() -> again.message.getVisibility() == View.VISIBLE);
        assertEquals("The email has already been taken.", again.message.getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void editingTheNameChangesItOnTheServerAndInUserPrefs() {
        String email = "edit" + System.nanoTime() + "@example.com";
        // Registers through the API directly, without the screens, to get a session.
        LoginResponse session = ServiceFactory.create(ApiService.class)
                .register("Eda Old", email, "secret99").blockingFirst();
        // Stored tokens are what lets the edit screen load the current user.
        new TokenPrefs(prefs).saveTokens(session);

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The edit screen fills its fields after fetching the user, so the test waits for the
        // email to appear.
        await(() -> email.equals(edit.email.getText().toString()));
        assertEquals("Eda Old", edit.name.getText().toString());
        edit.name.setText("Eda New");
        edit.findViewById(com.pixteradria.mob.R.id.btn_save).performClick();

        // The screen finishes only after the save has been handled.
        await(edit::isFinishing);
        assertEquals("Eda New", serverUser(session.accessToken).userName);
        assertEquals(email, serverUser(session.accessToken).userEmail);
        // The new name is on the server and in UserPrefs, and the email is unchanged.
        assertEquals("Eda New", new UserPrefs(prefs).loadUser().userName);
    }
}
