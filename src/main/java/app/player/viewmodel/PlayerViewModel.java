/*
 * Mirrors an ExoPlayer into observable fields that a data-binding layout reads, and turns seek bar
 * drags and player events into player calls. Player events and the main-thread handler all lead
 * into updateProgress. It copies position, duration and buffer into fields, reports progress to
 * the controller, and reposts itself every second while playback runs. User actions such as
 * relative seeks, seek bar release, play toggles and subtitle visibility go to the player. When
 * the controller, cast to IxvaRiaPlayerActivity, has isActive set, they are also reported to the
 * controller. The player, controller, videoView and mediaItem fields are assigned from outside and
 * may be null. Most methods check for that, but the episode getters do not.
 */
package app.player.viewmodel;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvaria.ui.player.activities.IxvaRiaPlayerActivity;
import com.ixvaria.ui.player.views.TubiExoPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import app.data.playback.StreamItem;
import app.media.ui.player.settings.PlayerOptions;
import app.player.control.PlayerCallback;
import app.player.control.PlayerController;
import app.player.control.PlayerMenu;
import app.util.DecorationUtils;

public class PlayerViewModel extends BaseObservable implements
    PlayerCallback,
    Player.EventListener,
    SeekBar.OnSeekBarChangeListener {

    public static final String TAG           = PlayerViewModel.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance of this view model.
     */
    public static int          displayMode   = 1;
    /**
     * Written only by videoListener when the video size changes; it is not pushed to the view.
     */
    public float videoAspectRatio;
    public SimpleExoPlayer      player;
    /**
     * Starts at STATE_IDLE. updateProgress reads it to decide whether to keep polling, so it must
     * be current before that call.
     */
    public final  ObservableInt        playbackState = new ObservableInt(Player.STATE_IDLE);
    public final ObservableBoolean     playing       = new ObservableBoolean(false);
    public final ObservableField<String> videoTitle       = new ObservableField<>("");
    public final ObservableField<String> positionText     = new ObservableField<>("");
    public final ObservableField<String> bufferedText     = new ObservableField<>("");
    public final ObservableField<String> durationText     = new ObservableField<>("");
    public final ObservableInt      bufferPercent = new ObservableInt();
    public final ObservableField<Uri> posterUri       = new ObservableField<>();
    public final ObservableField<String> subtitleHint     = new ObservableField<>("Substitle...");
    public final ObservableField<String> addToListLabel   = new ObservableField<>("Add To MyList");
    public final ObservableField<String> selectSubsLabel  = new ObservableField<>("Select Subs..");
    public final ObservableField<String> thumbnailText    = new ObservableField<>("");
    /**
     * These three hold raw milliseconds. updateProgress writes them only while no seek bar drag is
     * in progress.
     */
    public final ObservableField<Long>  durationMs      = new ObservableField<>(0L);
    public final ObservableField<Long>  positionMs      = new ObservableField<>(0L);
    public final ObservableField<Long>  bufferedMs      = new ObservableField<>(0L);
    public final ObservableField<String> remainingTimeText = new ObservableField<>("");
    public final ObservableField<String> currentTimeText   = new ObservableField<>("");
    public final ObservableInt      windowIndex       = new ObservableInt();
    public final ObservableInt      repeatMode        = new ObservableInt(Player.REPEAT_MODE_OFF);
    public final ObservableField<Boolean> canSkipPrevious = new ObservableField<>(false);
    public final ObservableField<Boolean> canSkipNext     = new ObservableField<>(false);
    public final ObservableField<String> nextEpisodeTitle = new ObservableField<>("");
    public final ObservableField<Boolean> hasNextEpisode  = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoading       = new ObservableField<>(false);
    public final ObservableField<String> errorText        = new ObservableField<>("");
    public final ObservableField<Boolean> fullscreen            = new ObservableField<>(false);
    public final ObservableField<Boolean> landscapeLocked       = new ObservableField<>(false);
    public final ObservableField<String> aspectRatioLabel       = new ObservableField<>("4:3");
    public final ObservableField<String> qualityLabel           = new ObservableField<>("");
    public final ObservableField<Boolean> subtitlesVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> subtitleEnabled       = new ObservableField<>(false);
    public final ObservableField<String> languageLabel          = new ObservableField<>("");
    public final ObservableField<Boolean> castAvailable    = new ObservableField<>(false);
    public final ObservableField<String> upNextText        = new ObservableField<>("");
    public final ObservableField<Boolean> lockState        = new ObservableField<>(false);
    public final ObservableField<Boolean> touchDisabled    = new ObservableField<>(false);
    /**
     * getQualities returns this list itself, so callers share and can change its contents.
     */
    public final List<String> qualities        = new ArrayList<>();

    public StreamItem                   mediaItem;
    public PlayerOptions                playerOptions;
    public TubiExoPlayerView           videoView;
    public PlayerController            controller;
    public PlayerMenu                  controls;
    public Handler                     handler;
    /**
     * A single Runnable instance, so removeCallbacks in updateProgress can cancel the one pending
     * post before a new one is queued.
     */
    public Runnable                    progressUpdater;
    /**
     * True from the start of a seek bar touch until its release. While it is set, updateProgress
     * leaves the position fields and labels untouched so the dragged value is not overwritten.
     */
    public boolean                     isSeeking;

    public String getDurationText() {
        return durationText.get();
    }

    public Integer getBufferPercent() {
        return bufferPercent.get();
    }

    public String getPositionText() {
        return positionText.get();
    }

    public String getBufferedText() {
        return bufferedText.get();
    }

    public Integer getWindowIndex() {
        return windowIndex.get();
    }

    public Uri getThumbnailUri() {
        return thumbnailUri.get();
    }

    public Uri getPosterUri() {
        return posterUri.get();
    }

    public String getVideoTitle() {
        return videoTitle.get();
    }

    // The episode fields of the playing item: its position in the season, its name and season.
    public Integer getEpisodePosition() {
        // Reads mediaItem directly, so mediaItem must be set before these episode getters are
        // called.
        return mediaItem.episodePosition;
    }

    public String getEpisodeName() {
        return mediaItem.episodeName;
    }

    public String getSeasonNumber() {
        return mediaItem.seasonNumber;
    }

    public List<String> getQualities() {
        return qualities;
    }

    /**
     * While locked, touches on the controls are swallowed.
     */
    public void setLockState(boolean locked) {
        lockState.set(locked);
        touchDisabled.set(locked);
    }

    public PlayerViewModel() {
        // Bound to the main looper, so the delayed progress updates run on the UI thread whatever
        // thread built this object.
        handler = new Handler(Looper.getMainLooper());
        progressUpdater =
            this::updateProgress;
    }

    public final ObservableField<String> errorMessage = new ObservableField<>();
    /* ================= THUMBNAILS ================= */
    public final ObservableField<Uri> thumbnailUri = new ObservableField<>();

    /* ================= SUBTITLES ================= */
    public final ObservableField<Uri> subtitleUri = new ObservableField<>();
    /**
     * Has to be attached to a player to take effect. Only the size callback does any work.
     */
    public VideoListener videoListener =
        new VideoListener() {

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onVideoSizeChanged(
                int width,
                int height,
                int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {

                // The display ratio is the width scaled by the pixel aspect, divided by the
                // height. For example, 720×576 with a pixel ratio of about 1.4222 gives about
                // 1024/576 ≈ 1.78. A height of 0 yields 1 instead of a division by zero.
                videoAspectRatio = height == 0 ? 1
                    : (width * pixelWidthHeightRatio) / height;

            }
        };

    /**
     * Remaining time is duration minus position. For example, 600000 and 150000 give 450000. The
     * remaining time feeds both remainingTimeText and upNextText, formatted with the true flag,
     * while the position is formatted with false.
     */
    public void updateTimeLabels(long position, long duration) {
        long remaining = duration - position;

        remainingTimeText.set(
            DecorationUtils.formatTime(remaining, true)
        );

        upNextText.set(
            "Up Next in : " + DecorationUtils
                .formatTime(remaining, true)
        );

        currentTimeText.set(
            DecorationUtils.formatTime(position, false)
        );
    }


    public final ObservableField<String> pageTitle = new ObservableField<>("");

    public void setSubtitleEnabled(boolean enabled) {
        subtitleEnabled.set(enabled);
    }

    public String getSubtitleName() {
        return subtitleName.get();
    }

    public final ObservableField<String> subtitleName = new ObservableField<>("");
    public final ObservableField<String> subtitleStatus = new ObservableField<>("");

    public String getSubtitleStatus() {
        return subtitleStatus.get();
    }

    public final ObservableField<String> subtitleFileName = new ObservableField<>("");

    public String getSubtitleFileName() {
        return subtitleFileName.get();
    }

    public String getErrorText() {
        return errorText.get();
    }

    public String getSelectSubsLabel() {
        return selectSubsLabel.get();
    }

    public String getThumbnailText() {
        return thumbnailText.get();
    }

    /**
     * Copies the new state first, then calls updateProgress. That way the polling check in
     * updateProgress sees the new state, so reaching STATE_ENDED or STATE_IDLE stops further
     * reposts.
     */
    @Override
    public void onPlayerStateChanged(boolean isPlaying, int state) {

        if(state != playbackState.get()) {
            playbackState.set(state);
        }

        if (isPlaying != playing.get()) {
            playing.set(isPlaying);
        }

        updateProgress();

        // playback finished
        if (state == Player.STATE_ENDED) {

            if (controller != null) {
                controller.onPlaybackEnded();
            }

            if (mediaItem != null) {
                // Drops the finished item's media source reference once playback ends.
                mediaItem.mediaSource = null;
            }
        }

    }


    /**
     * Empty hook, called after a seek bar release has issued its seek.
     */
    public void onSeekFinished() {

    }

    /**
     * Re-reads the state from the player, or IDLE when there is none, and then refreshes progress.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        playbackState.set(
            player != null
                ? player.getPlaybackState()
                : Player.STATE_IDLE
        );
        updateProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count. The labels follow the thumb live, but nothing seeks until the
        // touch is released.
        if (fromUser && player != null) {
            long duration = player.getDuration();
            // Converts the bar's current progress into milliseconds against the player's duration.
            long newPosition = DecorationUtils.progressToPosition(duration, seekBar);
            updateTimeLabels(newPosition, duration);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    /**
     * On release, the controller first gets the position before the seek and the target. Then the
     * player seeks within its current window.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {

            long duration = player.getDuration();

            long newPosition = DecorationUtils.progressToPosition(duration, seekBar);

          if(controller != null) {
                if (((IxvaRiaPlayerActivity) controller).isActive) {

                    // Read before seekTo, so the controller is told where playback was, not where
                    // it is going.
                    long currentPosition = player != null ? player.getCurrentPosition() : 0;

                    controller.onSeek(
                        mediaItem,
                        currentPosition,
                        newPosition
                    );

                }
            }

            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), newPosition);
            }

            onSeekFinished();
        }
        // Cleared even when there is no player, so the next updateProgress can write the position
        // fields again.
        isSeeking = false;
    }

    /**
     * Handled the same way as a position discontinuity: re-read the state, then refresh.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        playbackState.set(
            player != null
                ? player.getPlaybackState()
                : Player.STATE_IDLE
        );
        updateProgress();
    }

    /**
     * Empty; the flag is ignored.
     */
    public void refreshSubtitles(boolean b) {
    }

    public void setSkipAvailability(boolean previous, boolean next) {
        canSkipPrevious.set(previous);
        canSkipNext.set(next);
    }

    public void seekRelative(long offsetMs) {
        if (player == null) return;

        long currentPosition = player.getCurrentPosition();
        // For example, a position of 5000 with an offset of -10000 gives -5000, which is clamped
        // to 0. A position of 590000 with +30000 against a duration of 600000 is clamped to
        // 600000.
        long targetPosition = currentPosition + offsetMs;

        // clamp to [0, duration], or only at 0 while the duration is unknown
        targetPosition = Math.min(targetPosition < 0 ? 0 : targetPosition,
            player.getDuration() == C.TIME_UNSET ? Long.MAX_VALUE : player.getDuration());

        // The controller is told before the seek happens, using the position read above.
        if (controller != null) {
            if ( ((IxvaRiaPlayerActivity)controller).isActive) {
                controller.onSeek(
                    mediaItem,
                    currentPosition,
                    targetPosition);
            }
        }

        if (player != null) {
            player.seekTo(player.getCurrentWindowIndex(),  targetPosition);
        }
    }

    /**
     * Does nothing without a view; aspectRatioLabel is not updated here.
     */
    public void setAspectRatio(float aspectRatio) {
        if (videoView == null) return;
            videoView.setAspectRatio(aspectRatio);
    }

    /**
     * Sets playing at once rather than waiting for onPlayerStateChanged. The controller is
     * notified even when there is no player.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if(player != null) {
            player.setPlayWhenReady(playWhenReady);
            if (playWhenReady != playing.get()) {
                playing.set(playWhenReady);
            }
        }
        if(controller != null) {
            if (((IxvaRiaPlayerActivity)controller).isActive) {
                controller.onPlayToggle(
                    mediaItem,
                    playWhenReady);
            }
        }

    }

    /**
     * INVISIBLE keeps the subtitle view's layout space. The subtitlesVisible field is only updated
     * when videoView is set, even if it has no subtitle view.
     */
    public void setSubtitlesVisible(boolean visible) {
        if (videoView == null) return;

        View subtitleView = videoView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if(controller != null) {
            if (((IxvaRiaPlayerActivity)controller).isActive) {
                controller.onSubtitles(
                    mediaItem,
                    visible);
            }
        }

            subtitlesVisible.set(visible);
        }

    /**
     * With no player, it reports zeros. During a drag, the fields stay frozen but the controller
     * still receives the live position.
     */
    public final void updateProgress() {

         long position = player == null ? 0 : player.getCurrentPosition();

         long duration = player == null ? 0 : player.getDuration();

         long buffered = player == null ? 0 : player.getBufferedPosition();

         if(!isSeeking) {
             positionMs.set(position);
             durationMs.set(duration);
             bufferedMs.set(buffered);
             updateTimeLabels(position, duration);
         }

        // Reporting and rescheduling both depend on an active controller. Once it turns inactive,
        // at most one pending run still fires, and that run does not repost.
        if(controller != null) {
            if (((IxvaRiaPlayerActivity)controller).isActive) {
                controller.onProgress(
                    mediaItem,
                    position,
                    duration
                );

                // Cancels any pending run first, so the many event callbacks that call this method
                // never stack several one-second loops.
                handler.removeCallbacks(progressUpdater);

                // poll again in a second while playback is active and not paused
                if (playbackState.get() != Player.STATE_IDLE &&
                    playbackState.get() != Player.STATE_ENDED) {
                    if (((IxvaRiaPlayerActivity)controller).isActive) {
                        // Reposts only while the player is set to play, or when there is no
                        // player. A paused player stops the loop until the next event calls this
                        // again.
                        if (player == null || player.getPlayWhenReady()) {
                            handler.postDelayed(progressUpdater, 1000);
                        }
                    }
                }
            }
        }
    }

    /**
     * The remaining Player.EventListener callbacks are left empty, so loading, errors, repeat mode
     * and track changes update no field here.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onRepeatModeChanged(int mode) {}

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

}
