package com.ixvaria.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.ClickThroughPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

public class SettingsActivity extends f_2 {

    public o0 modelFactory;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public TokenPrefs prefs;
    public SettingsPrefs appPreferences;
    public ClickThroughPrefs pref;
    public UserPrefs userPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
