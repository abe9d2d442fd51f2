package com.fennolin.deadrageprologue.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
