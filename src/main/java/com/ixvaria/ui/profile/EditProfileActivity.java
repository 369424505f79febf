package com.ixvaria.ui.profile;

import android.os.Bundle;

import g.b.k.f_2;
import g.q.o0;

import j.r.b.a.j.o_2;

public class EditProfileActivity extends f_2 {

    public o0 modelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }
}
