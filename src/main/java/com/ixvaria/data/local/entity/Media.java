/*
 * Serves as a Room row, a Gson model of server JSON, and a Parcelable passed between screens. Room
 * uses the no-argument constructor and the public fields; the Parcel constructor is marked @Ignore
 * so Room does not consider it. Each of the three list fields is stored in one column as JSON
 * through Converters, and the parcel code calls the same converters to write them as strings.
 */
package com.ixvaria.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.ixvaria.data.local.Converters;
import com.ixvaria.data.model.genres.Genre;

import app.data.episode.EpisodeSource;
import app.data.season.SeasonInfo;

import java.util.List;

/**
 * A movie, series, anime or live stream. Favourites are stored as Media rows.
 */
@Entity
public class Media implements Parcelable {

    /**
     * Defaults to an empty string, so the non-null primary key has a value before anything assigns
     * it.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    public String id = "";
    @SerializedName("tmdb_id")
    public String tmdbId;
    @SerializedName("title")
    public String title;
    @SerializedName("name")
    public String name;
    @SerializedName("overview")
    public String overview;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("preview_path")
    public String previewPath;
    @SerializedName("link")
    public String link;
    @SerializedName("first_air_date")
    public String firstAirDate;
    @SerializedName("release_date")
    public String releaseDate;
    @SerializedName("premium")
    public int premium;
    @SerializedName("vip")
    public int vip;
    @SerializedName("is_anime")
    public int isAnime;
    @SerializedName("live")
    public int live;
    @SerializedName("vote_average")
    public float voteAverage;
    @SerializedName("genres")
    public List<Genre> genres;
    @SerializedName("seasons")
    public List<SeasonInfo> seasons;
    @SerializedName("videos")
    public List<EpisodeSource> videos;

    /**
     * Used by Room and Gson; every field keeps its default until they fill it in.
     */
    public Media() {
    }

    @Ignore
    protected Media(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field on one side but not the other shifts every later value.
        id = in.readString();
        tmdbId = in.readString();
        title = in.readString();
        name = in.readString();
        overview = in.readString();
        posterPath = in.readString();
        backdropPath = in.readString();
        previewPath = in.readString();
        link = in.readString();
        firstAirDate = in.readString();
        releaseDate = in.readString();
        premium = in.readInt();
        vip = in.readInt();
        isAnime = in.readInt();
        live = in.readInt();
        voteAverage = in.readFloat();
        // The lists travel as JSON strings; a null list was written as a null string and reads
        // back as null.
        genres = Converters.toGenres(in.readString());
        seasons = Converters.toSeasons(in.readString());
        videos = Converters.toVideos(in.readString());
    }

    /**
     * Plain accessors over the public fields, for callers that use getter syntax.
     */
    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tmdbId);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeString(backdropPath);
        dest.writeString(previewPath);
        dest.writeString(link);
        dest.writeString(firstAirDate);
        dest.writeString(releaseDate);
        dest.writeInt(premium);
        dest.writeInt(vip);
        dest.writeInt(isAnime);
        dest.writeInt(live);
        dest.writeFloat(voteAverage);
        // Serialising through Gson means Genre, SeasonInfo and EpisodeSource need no Parcelable
        // support of their own.
        dest.writeString(Converters.fromGenres(genres));
        dest.writeString(Converters.fromSeasons(seasons));
        dest.writeString(Converters.fromVideos(videos));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable: the system finds this static field by name to rebuild Media objects
     * from a parcel.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
