package com.ixnotec.androidhelper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
