package com.ixvaria.ui.animes;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

public class AnimeDetailsActivity extends f_2 {

    public o0 viewModelFactory;
    public SharedPreferences preferenceManager;
    public TokenPrefs prefs;
    public SettingsPrefs preferences;
    public UserPrefs userPrefs;
    public DownloadRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
