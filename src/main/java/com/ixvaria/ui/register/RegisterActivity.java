/*
 * Collects a name, email and password and sends them to the server when the register button is
 * tapped. The request runs off the main thread. On success, LoginActivity.signIn receives this
 * activity, the token prefs and the returned session. On failure, LoginActivity.showError writes
 * into the message view.
 */
package com.ixvaria.ui.register;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.viewmodels.RegisterViewModel;
import com.pixteradria.mob.R;

import app.prefs.TokenPrefs;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements HasAndroidInjector so that injection for objects hosted by this activity is served
 * from the injected androidInjector field.
 */
public class RegisterActivity extends AppCompatActivity implements HasAndroidInjector {

    public SharedPreferences.Editor editor;
    public TokenPrefs preferences;
    public DispatchingAndroidInjector<Object> androidInjector;
    public ViewModelProvider.Factory viewModelFactory;
    public RegisterViewModel viewModel;
    public EditText name;
    public EditText email;
    public EditText password;
    public TextView message;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that viewModelFactory, preferences and androidInjector are
        // all set before anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterViewModel.class);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        message = findViewById(R.id.message);
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    public void register() {
        viewModel.disposables.add(viewModel.repository.api
                .register(name.getText().toString(), email.getText().toString(), password.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> LoginActivity.signIn(this, preferences, session),
                        error -> LoginActivity.showError(message, error)));
    }
}
