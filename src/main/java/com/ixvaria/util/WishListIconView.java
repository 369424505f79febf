package com.ixvaria.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The favourite (wish list) icon. Its activated state says whether the title is in the list; d()
 * flips it with a short pop.
 */
public class WishListIconView extends AppCompatImageView {

    public WishListIconView(Context context) {
        super(context);
    }

    public WishListIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void d() {
        setActivated(!isActivated());
        setScaleX(0.8f);
        setScaleY(0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
