/*
 * Gson fills these two fields from the JSON keys lang and link; a field stays null when its key is
 * absent.
 */
package app.model.server;

import com.google.gson.annotations.SerializedName;

/**
 * A subtitle or stream entry of an episode: its language and the file's link.
 */
public class VideoServer {

    @SerializedName("lang")
    public String lang;
    @SerializedName("link")
    public String link;
}
