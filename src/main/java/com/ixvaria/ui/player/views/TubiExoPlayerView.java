/*
 * A FrameLayout that keeps a full-size subtitle child on top and, once given a positive aspect
 * ratio, derives its height from its measured width. setAspectRatio stores the ratio and requests
 * a layout, and onMeasure applies it.
 */
package com.ixvaria.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The player's video view: keeps the video's aspect ratio and holds the subtitle view.
 */
public class TubiExoPlayerView extends FrameLayout {

    public float aspectRatio;
    public View subtitleView;

    public TubiExoPlayerView(Context context) {
        this(context, null);
    }

    public TubiExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subtitle view, over the video; it starts hidden, as the view model's flag does.
        subtitleView = new View(context);
        subtitleView.setVisibility(INVISIBLE);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAspectRatio(float aspectRatio) {
        // A layout is requested only when the value really changes, so repeated calls with the
        // same ratio do nothing.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public View getSubtitleView() {
        return subtitleView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or less, or a zero width, keeps the normal measurement. Otherwise the
        // view is measured again with exact sizes: width 1080 and ratio 16/9 (about 1.778) give
        // 607.5, and the cast drops the fraction to a height of 607.
        if (aspectRatio > 0 && getMeasuredWidth() > 0) {
            int height = (int) (getMeasuredWidth() / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
