/*
 * Gson model of an upcoming title that is also Parcelable, so it can be passed between screens in
 * an Intent or Bundle. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: id first, then the six strings. CREATOR rebuilds an instance through the protected
 * constructor and sizes arrays for the platform.
 */
package com.ixvaria.data.model.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Upcoming implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("trailer_id")
    public String trailerId;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("title")
    public String title;
    @SerializedName("release_date")
    public String releaseDate;
    @SerializedName("overview")
    public String overview;
    @SerializedName("backdrop_path")
    public String backdropPath;

    /**
     * Kept for Gson and for code that builds one by hand; the Parcel constructor serves only
     * CREATOR.
     */
    public Upcoming() {
    }

    protected Upcoming(Parcel in) {
        id = in.readInt();
        trailerId = in.readString();
        posterPath = in.readString();
        title = in.readString();
        releaseDate = in.readString();
        overview = in.readString();
        backdropPath = in.readString();
    }

    /**
     * The write order must match the read order in the Parcel constructor, so a new field goes in
     * at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(trailerId);
        dest.writeString(posterPath);
        dest.writeString(title);
        dest.writeString(releaseDate);
        dest.writeString(overview);
        dest.writeString(backdropPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel in) {
            return new Upcoming(in);
        }

        @Override
        public Upcoming[] newArray(int size) {
            return new Upcoming[size];
        }
    };
}
