package com.melnerix.elearning;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
