package com.zenvora.qm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
