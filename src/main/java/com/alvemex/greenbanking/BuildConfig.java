package com.alvemex.greenbanking;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
