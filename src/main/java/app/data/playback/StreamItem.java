package app.data.playback;

import android.net.Uri;

import com.ixvaria.util.Constants;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole; every non-transient field must stay serializable for
 * that to keep working.
 */
public class StreamItem implements Serializable {

    public final String id;
    public final String title;
    public final String overview;
    public final String releaseDate;
    public final String mediaType;
    public final String backdropUrl;
    public String logoUrl;
    public String trailerUrl;
    public final String extraUrl;
    public boolean isFavorite;
    public String subtitleUrl;

    public boolean isSeries;

    public final Integer year;
    public final String genre;
    public final String country;
    public final String language;
    public final String certification;
    public final String network;
    public final Integer voteCount;
    public final String status;
    public Integer duration;


    /**
     * Sets every field except mediaSource, which stays null until assigned later.
     */
    public StreamItem(String id, String title, String overview, String releaseDate, String subtitleUrl, String mediaType, String backdropUrl, String logoUrl, String trailerUrl, String extraUrl, boolean isFavorite, boolean isSeries, Integer year, String genre, String country, String language, String certification, String network, Integer voteCount, String status, Integer duration) {
        this.id = id;
        this.title = title;
        this.overview = overview;
        this.releaseDate = releaseDate;
        this.mediaType = mediaType;
        this.backdropUrl = backdropUrl;
        this.logoUrl = logoUrl;
        this.trailerUrl = trailerUrl;
        this.extraUrl = extraUrl;
        this.isFavorite = isFavorite;
        this.subtitleUrl = subtitleUrl;
        this.isSeries = isSeries;

        this.year = year;
        this.genre = genre;
        this.country = country;
        this.language = language;
        this.certification = certification;
        this.network = network;
        this.voteCount = voteCount;
        this.status = status;
        this.duration = duration;
    }


    public static StreamItem create(String id, String title, String overview, String releaseDate, String mediaType, String backdropUrl,
                                    String logoUrl, String trailerUrl, Integer year, String genre,
                                    String country, String language, String certification, String
                                            network, Integer voteCount, String status, Integer duration, String subtitleUrl) {
        return new StreamItem(id, title, overview, releaseDate, subtitleUrl, mediaType, backdropUrl,
                logoUrl, trailerUrl, null, false, false, year, genre, country, language, certification, network, voteCount, status,
                duration);
    }


    /**
     * Transient, so Java serialization skips it and a deserialized copy has it null.
     */
    public transient MediaSource mediaSource;

    /**
     * On the first call with no logo, this stores the server default in logoUrl, so later calls
     * and direct field reads see that value.
     */
    public Uri getLogoUrl() {
        if (this.logoUrl == null) {
            this.logoUrl = Constants.SERVER_BASE_URL + "image/logo";
        }
        return Uri.parse(logoUrl);
    }

    /**
     * Returns null rather than parsing when no trailer is set.
     */
    public Uri getTrailerUrl() {
        return trailerUrl != null ? Uri.parse(trailerUrl) : null;
    }


    /**
     * No null guard here, so backdropUrl must be set before this is called.
     */
    public Uri getBackdropUrl() {
        return Uri.parse(backdropUrl);
    }
}
