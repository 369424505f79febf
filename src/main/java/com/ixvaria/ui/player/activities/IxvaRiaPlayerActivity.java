/*
 * An abstract AppCompat activity that must also implement PlayerController; it adds only two
 * public fields, an active flag and a Cast session, for other code to set and read.
 */
package com.ixvaria.ui.player.activities;

import com.google.android.gms.cast.framework.CastSession;

import app.player.control.PlayerController;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A player screen that PlayerViewModel reports to while isActive; castSession is the Cast session
 * it holds (CastSessionListener), none without a device.
 */
public abstract class IxvaRiaPlayerActivity extends AppCompatActivity implements PlayerController {

    public boolean isActive;
    public CastSession castSession;
}
