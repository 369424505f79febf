package com.ixvaria.data.model.credits;

import j.r.e.b0.b;

public class Cast {

    @b("name")
    public String name;
    @b("profile_path")
    public String profilePath;
}
