package com.alnetor.twogbrambooster;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
