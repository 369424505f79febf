package com.ixvaria.ui.moviedetails;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

public class MovieDetailsActivity extends f_2 {

    public o0 viewModelFactory;
    public SharedPreferences sharedPreferences;
    public SettingsPrefs source;
    public UserPrefs userPrefs;
    public TokenPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
