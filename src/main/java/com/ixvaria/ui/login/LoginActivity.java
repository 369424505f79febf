/*
 * Sends the typed email and password to the API's login call off the main thread and handles the
 * answer on it. A success goes through signIn, which stores the tokens and the user and then
 * replaces the task with BaseActivity. A failure goes through showError. The static methods take
 * the activity, prefs and views as arguments and keep no state of their own.
 */
package com.ixvaria.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.register.RegisterActivity;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.pixteradria.mob.R;

import app.data.user.LoginResponse;
import app.data.user.UserProfile;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import retrofit2.HttpException;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The login screen; the splash screen opens it after its 2 s.
 */
public class LoginActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;
    public TokenPrefs preferences;
    public ViewModelProvider.Factory modelFactory;
    public LoginViewModel viewModel;
    public EditText email;
    public EditText password;
    public TextView message;

    /**
     * Hands fragments hosted here their injector, so Injectable fragments are filled from
     * androidInjector.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so modelFactory and preferences are set before
        // they are used.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        viewModel = new ViewModelProvider(this, modelFactory).get(LoginViewModel.class);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        message = findViewById(R.id.message);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.link_register).setOnClickListener(v ->
                startActivity(new Intent(this, RegisterActivity.class)));
    }

    public void login() {
        // Subscribes on io and delivers on the main thread, because signIn starts an activity and
        // showError touches a view. The Disposable is kept in the view model's disposables.
        viewModel.disposables.add(viewModel.repository.api
                .login(email.getText().toString(), password.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> signIn(this, preferences, session), error -> showError(message, error)));
    }

    /**
     * Login and register answer alike: the tokens and the user are saved, then the app opens.
     */
    public static void signIn(Activity activity, TokenPrefs preferences, LoginResponse session) {
        // Tokens are saved before the user and before BaseActivity starts, so the next screen
        // finds both.
        preferences.saveTokens(session);
        // This UserPrefs is built over the same prefs object that TokenPrefs holds.
        saveUser(new UserPrefs(preferences.prefs), session.user);
        activity.startActivity(new Intent(activity, BaseActivity.class));
        // finishAffinity closes this screen and those below it in the task, so Back does not
        // return to login.
        activity.finishAffinity();
    }

    /**
     * Under the keys UserPrefs.loadUser reads.
     */
    public static void saveUser(UserPrefs userPrefs, UserProfile user) {
        // commit writes at once rather than in the background, so the values are stored before
        // signIn moves on.
        userPrefs.editor.putInt("premuim", user.premium).putString("name", user.userName)
                .putInt("id", user.userId).putString("expired_in", user.expiredIn).commit();
    }

    /**
     * Shows the server's message for a refused request, else the error's own.
     */
    public static void showError(TextView message, Throwable error) {
        String text = error.getMessage();
        if (error instanceof HttpException) {
            try {
                // For an HTTP error, the body is parsed as JSON and its "message" is shown, e.g.
                // {"message":"Wrong password"} shows Wrong password. A null response or body also
                // throws here and lands in the catch.
                text = JsonParser.parseString(((HttpException) error).response().errorBody().string())
                        .getAsJsonObject().get("message").getAsString();
            } catch (Exception ignored) {
                // not the server's JSON: the status line stays
            }
        }
        message.setText(text);
        // The label is only ever made visible in this class; nothing here hides it again.
        message.setVisibility(View.VISIBLE);
    }
}
