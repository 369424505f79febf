/*
 * An image view whose picture follows its activated state, either through the layout's own
 * drawable or through the star pair built in the constructor; toggle flips that state and plays a
 * scale pop.
 */
package com.ixvaria.util;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The favourite (wish list) icon: activated means the title is in the list. Without a drawable
 * from the layout it shows the framework's star, filled when activated.
 */
public class WishListIconView extends AppCompatImageView {

    public WishListIconView(Context context) {
        this(context, null);
    }

    public WishListIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WishListIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // By this point super has already applied any src from the layout, so a layout drawable is
        // kept and the star is only the fallback.
        if (getDrawable() == null) {
            StateListDrawable star = new StateListDrawable();
            star.addState(new int[]{android.R.attr.state_activated},
                    context.getDrawable(android.R.drawable.btn_star_big_on));
            // StateListDrawable picks the first entry that matches, and the empty set matches
            // every state, so this entry must stay after the activated one.
            star.addState(new int[0], context.getDrawable(android.R.drawable.btn_star_big_off));
            setImageDrawable(star);
        }
    }

    /**
     * Toggles the activated state and plays a short pop, so callers read the new state after it.
     */
    public void toggle() {
        setActivated(!isActivated());
        // Cancelling first makes repeated taps restart the pop from 0.6 instead of stacking
        // animations.
        animate().cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }
}
