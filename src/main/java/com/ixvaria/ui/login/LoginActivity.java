package com.ixvaria.ui.login;

import android.os.Bundle;

import app.prefs.TokenPrefs;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

import k.a.b;

/**
 * The login screen; the splash screen opens it after its 2 s.
 */
public class LoginActivity extends f_2 implements k.a.c {

    public b<Object> androidInjector;
    public TokenPrefs preferences;
    public o0 modelFactory;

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
