package com.ixvaria.ui.register;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.TokenPrefs;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

import k.a.b;

public class RegisterActivity extends f_2 implements k.a.c {

    public SharedPreferences.Editor editor;
    public TokenPrefs preferences;
    public b<Object> androidInjector;
    public o0 viewModelFactory;

    @Override
    public k.a.a_2<Object> d() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
