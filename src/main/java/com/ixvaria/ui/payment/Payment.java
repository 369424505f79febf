package com.ixvaria.ui.payment;

import android.os.Bundle;

import app.prefs.SettingsPrefs;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

public class Payment extends f_2 {

    public SettingsPrefs prefs;
    public o0 modelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
