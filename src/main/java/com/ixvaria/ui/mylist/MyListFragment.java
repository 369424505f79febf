package com.ixvaria.ui.mylist;

import androidx.fragment.app.Fragment;

import com.ixvaria.di.Injectable;

import g.q.o0;

public class MyListFragment extends Fragment implements Injectable {

    public o0 modelFactory;
}
