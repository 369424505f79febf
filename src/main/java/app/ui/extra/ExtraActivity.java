package app.ui.extra;

import g.b.k.f_2;

public class ExtraActivity extends f_2 {
}
