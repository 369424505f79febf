/*
 * Holds a media item's credits from JSON; the cast and crew lists both deserialize into Cast
 * objects.
 */
package app.data.credits;

import com.google.gson.annotations.SerializedName;
import com.ixvaria.data.model.credits.Cast;

import java.util.List;

public class CreditsResponse {
    /**
     * Boxed, so a missing "id" gives null.
     */
    @SerializedName("id")
    public Integer mediaId;
    @SerializedName("cast")
    public List<Cast> cast;
    @SerializedName("crew")
    public List<Cast> crew;
}
