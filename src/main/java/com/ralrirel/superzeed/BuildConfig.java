package com.ralrirel.superzeed;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
