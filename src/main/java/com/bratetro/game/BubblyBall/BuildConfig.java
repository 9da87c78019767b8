package com.bratetro.game.BubblyBall;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
