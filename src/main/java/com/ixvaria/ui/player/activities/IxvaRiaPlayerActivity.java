package com.ixvaria.ui.player.activities;

import app.player.control.PlayerController;

import g.b.k.f_2;

/**
 * A player screen that PlayerViewModel reports to while isActive.
 */
public abstract class IxvaRiaPlayerActivity extends f_2 implements PlayerController {

    public boolean isActive;
}
