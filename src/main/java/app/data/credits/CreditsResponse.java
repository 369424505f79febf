package app.data.credits;

import com.ixvaria.data.model.credits.Cast;

import j.r.e.b0.b;

import java.util.List;

public class CreditsResponse {
    /**
     * crew reuses the Cast type, so both lists share one element shape.
     */
    @b("id")
    public Integer mediaId;
    @b("cast")
    public List<Cast> cast;
    @b("crew")
    public List<Cast> crew;
}
