package com.synenix.trainer;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
