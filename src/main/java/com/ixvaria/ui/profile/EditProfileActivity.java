/*
 * Shows the signed-in user's name and email in two fields and sends the edited values to the
 * server on save. On create it observes LoginViewModel.loginResult to fill the fields, then calls
 * logout() to start that request. A successful save stores the returned user through
 * LoginActivity.saveUser and closes the screen. A failure is written into the message view by
 * LoginActivity.showError.
 */
package com.ixvaria.ui.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.pixteradria.mob.R;

import app.injection.module.AppModule;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The signed-in user's name and email, changed on the server and in UserPrefs.
 */
public class EditProfileActivity extends AppCompatActivity {

    public ViewModelProvider.Factory modelFactory;
    public LoginViewModel viewModel;
    public EditText name;
    public EditText email;
    public TextView message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that modelFactory is set before the
        // ViewModelProvider below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        viewModel = new ViewModelProvider(this, modelFactory).get(LoginViewModel.class);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        message = findViewById(R.id.message);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // logout() fetches the signed-in user into loginResult
        viewModel.loginResult.observe(this, user -> {
            name.setText(user.userName);
            email.setText(user.userEmail);
        });
        viewModel.logout();
    }

    public void save() {
        // The request runs on an io thread and its reply on the main thread. Its disposable joins
        // the view model's set, which outlives a configuration change of this activity.
        viewModel.disposables.add(viewModel.repository.api
                .updateUser(name.getText().toString(), email.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    LoginActivity.saveUser(new AppModule().provideUserPrefs(getApplication()), user);
                    finish();
                }, error -> LoginActivity.showError(message, error)));
    }
}
