/*
 * Describes one playable video or episode and implements Serializable, while the ExoPlayer
 * MediaSource attached to it is transient and dropped when the object is serialized. The create
 * factory fills the full constructor with no extra URL, not favorite and not a series, and moves
 * subtitleUrl from its last parameter to the constructor's fifth. getLogoUrl fills a default logo
 * from Constants.SERVER_BASE_URL and keeps it in the field.
 */
package app.data.playback;

import android.net.Uri;

import com.ixvaria.util.Constants;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.Serializable;

public class StreamItem implements Serializable {

    public final String id;
    public final String tmdbId;
    public final String server;
    public final String type;
    public final String videoTitle;
    public final String videoUrl;
    /**
     * Not final because getLogoUrl writes the default logo back here.
     */
    public String logoUrl;
    public String trailerUrl;
    public final String extraUrl;
    public boolean isFavorite;
    public String subtitleUrl;

    /**
     * Not final; create always passes false, so a series flag has to be set afterwards.
     */
    public boolean isSeries;

    public final Integer episodeNumber;
    public final String seasonNumber;
    public final String country;
    public final String language;
    public final String episodeName;
    public final String network;
    public final Integer episodePosition;
    public final String episodeTmdbId;
    /**
     * Boxed and mutable, so it can be null or updated after construction.
     */
    public Integer duration;


    /**
     * subtitleUrl is the fifth parameter, between type and videoTitle; many adjacent Strings mean
     * a swapped argument still compiles.
     */
    public StreamItem(String id, String tmdbId, String server, String type, String subtitleUrl, String videoTitle, String videoUrl, String logoUrl, String trailerUrl, String extraUrl, boolean isFavorite, boolean isSeries, Integer episodeNumber, String seasonNumber, String country, String language, String episodeName, String network, Integer episodePosition, String episodeTmdbId, Integer duration) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.server = server;
        this.type = type;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.logoUrl = logoUrl;
        this.trailerUrl = trailerUrl;
        this.extraUrl = extraUrl;
        this.isFavorite = isFavorite;
        this.subtitleUrl = subtitleUrl;
        this.isSeries = isSeries;

        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.country = country;
        this.language = language;
        this.episodeName = episodeName;
        this.network = network;
        this.episodePosition = episodePosition;
        this.episodeTmdbId = episodeTmdbId;
        this.duration = duration;
    }


    /**
     * subtitleUrl comes last here but is passed fifth below; extraUrl, isFavorite and isSeries are
     * fixed to null, false and false.
     */
    public static StreamItem create(String id, String tmdbId, String server, String type, String videoTitle, String videoUrl,
                                    String logoUrl, String trailerUrl, Integer episodeNumber, String seasonNumber,
                                    String country, String language, String episodeName, String
                                            network, Integer episodePosition, String episodeTmdbId, Integer duration, String subtitleUrl) {
        return new StreamItem(id, tmdbId, server, type, subtitleUrl, videoTitle, videoUrl,
                logoUrl, trailerUrl, null, false, false, episodeNumber, seasonNumber, country, language, episodeName, network, episodePosition, episodeTmdbId,
                duration);
    }


    /**
     * Transient because Java serialization skips it, so after deserialization this is null and
     * must be built again.
     */
    public transient MediaSource mediaSource;

    /**
     * The first call with a null logoUrl stores SERVER_BASE_URL + "image/logo" in the field, so
     * this getter changes the object and later calls parse that same string.
     */
    public Uri getLogoUrl() {
        if (this.logoUrl == null) {
            this.logoUrl = Constants.SERVER_BASE_URL + "image/logo";
        }
        return Uri.parse(logoUrl);
    }

    public Uri getTrailerUrl() {
        // Returns null when no trailer is set, unlike getLogoUrl, which never returns null.
        return trailerUrl != null ? Uri.parse(trailerUrl) : null;
    }


    /**
     * No null guard here, so videoUrl must be set before this is called.
     */
    public Uri getVideoUrl() {
        return Uri.parse(videoUrl);
    }
}
