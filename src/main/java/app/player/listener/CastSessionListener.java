/*
 * Keeps the player activity's castSession field in step with the Cast framework and redraws its
 * options menu whenever that field changes. A started or resumed session is stored, and an ended
 * one is cleared only if it is the session still stored. Starting a session also posts a
 * PlayerPlaceholder event on the default EventBus. The other session callbacks take no action.
 */
package app.player.listener;

import com.ixvaria.ui.player.activities.IxvaRiaPlayerActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.player.placeholder.PlayerPlaceholder;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Cast session listener.
 */
public class CastSessionListener implements SessionManagerListener<CastSession> {

    /**
     * The player activity.
     */
    public final IxvaRiaPlayerActivity activity;

    /**
     * Instantiates a new Cast session listener.
     *
     * @param activity the player activity
     */
    public CastSessionListener(IxvaRiaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // Comparing by identity means an end event for an older session cannot clear a newer one
        // that has already replaced it.
        if (session == this.activity.castSession) {
            activity.castSession = null;
        }
        // The menu is redrawn even when the field was kept, so it is refreshed on every end event.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // A resumed session replaces whatever was stored, just as a newly started one does.
        this.activity.castSession = session;
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {

    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        this.activity.castSession = session;
        activity.invalidateOptionsMenu();
        // The event is posted only after castSession is assigned, so a subscriber that reads it on
        // this thread sees the new session.
        EventBus.getDefault().post(new PlayerPlaceholder());
    }

    @Override
    public void onSessionStarting(CastSession session) {

    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {

    }

    @Override
    public void onSessionEnding(CastSession session) {

    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {

    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {

    }
}
