/*
 * Receives the result of a trailer lookup through the c callback of its superclass and decides
 * where the trailer goes. When the result holds a stream at key 22 with a non-empty b, a
 * StreamItem with the title, that URL and the backdrop goes to IxvaRiaMainPlayer. When the result
 * is present but has no such stream, the YouTube watch page for trailerId opens instead. When
 * there is no result at all, a dialog is shown whose buttons reuse DialogClickHandlers.
 */
package app.core.ui.upcoming;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import app.core.util.DialogClickHandlers;
import app.data.playback.StreamItem;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import h.b.a.b;
import h.b.a.c;
import h.b.a.d_2;

import common.support.DialogUtils;

/**
 * An upcoming title's trailer: the itag 22 stream plays in the app's player, another stream opens
 * the video page, none shows dialog_no_trailer. The activity finishes once the trailer is handed on.
 */
public class UpcomingTrailerExtractor extends c {

    /**
     * These are kept from the constructor for use in the callback. context starts the activities
     * and builds the dialog, and activity is only finished.
     */
    public final Context context;
    public final Activity activity;
    public final String title;
    public final String backdrop;
    public final String trailerId;

    public UpcomingTrailerExtractor(Context context, Activity activity, String title, String backdrop, String trailerId) {
        // The same Context is also handed to the superclass.
        super(context);
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.backdrop = backdrop;
        this.trailerId = trailerId;
    }

    @Override
    public void c(SparseArray<d_2> streams, b videoMeta) {
        // A null result is the only case that shows the dialog. A result that lacks key 22 takes
        // the web page path instead.
        if (streams != null) {
            // SparseArray.get returns null for a missing key, so file may be null here.
            d_2 file = streams.get(22);
            String url = file != null ? file.b : null;
            // A present but empty URL is treated like a missing one and falls through to the watch
            // page.
            if (url != null && !url.isEmpty()) {
                Intent player = new Intent(context, IxvaRiaMainPlayer.class);
                // Only the title, the stream URL and the backdrop, the fifth to seventh arguments,
                // carry values; every other argument of create is null.
                player.putExtra("tubi_media_key",
                        StreamItem.create(null, null, null, null, title, url, backdrop, null, null, null, null, null, null, null, null, null, null, null));
                context.startActivity(player);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + trailerId)));
            }
            // Finishing happens on both hand-off paths but not on the dialog path, so the activity
            // stays open while the dialog is shown.
            activity.finish();
        } else {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_no_trailer);
            dialog.setCancelable(true);
            // lp is built from the dialog's window. The size changes below reach the window only
            // through the setAttributes call after show().
            WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(Color.TRANSPARENT, dialog.getWindow());
            DialogUtils.copyAttributes(dialog, lp);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // trailerId has no scheme, so onGetCodeClick turns it into the watch page address for
            // that id.
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> DialogClickHandlers.onGetCodeClick(trailerId, context, v));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> DialogClickHandlers.onCloseClick(dialog, v));
            dialog.show();
            // The attributes are applied after show(), so the WRAP_CONTENT width and height set
            // above take effect on the shown window.
            dialog.getWindow().setAttributes(lp);
        }
    }
}
