/*
 * Gson model of one cast member: the name and the path of the profile image.
 */
package com.ixvaria.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class Cast {

    @SerializedName("name")
    public String name;
    @SerializedName("profile_path")
    public String profilePath;
}
