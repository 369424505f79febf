/*
 * Exposes the list and prefs as plain fields of its own. On each bind it copies them into
 * StreamAdapter's fields, then lets StreamAdapter bind the card.
 */
package app.ads.rewarded.stream;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;

import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import java.util.List;

/**
 * A row of channels: StreamAdapter's cards and play rules over the fields StreamingFragment sets.
 */
public class PopularAdapter extends StreamAdapter {

    public List<Media> items;
    public SharedPreferences sharedPreferences;
    public UserPrefs userPrefs;
    public SettingsPrefs settingsPrefs;
    public TokenPrefs tokenPrefs;

    @Override
    public int getItemCount() {
        // Null items count as empty, so no bind runs before the list is assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Copying on every bind means a list or prefs swapped after creation apply from the next
        // card bound. The super call comes last so that it sees these copies.
        streams = items;
        prefs = sharedPreferences;
        proConfig = userPrefs;
        appSettings = settingsPrefs;
        subscriptionManager = tokenPrefs;
        super.onBindViewHolder(holder, position);
    }
}
