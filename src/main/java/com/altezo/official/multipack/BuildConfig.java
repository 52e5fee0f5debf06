package com.altezo.official.multipack;

/** The multipack build's flags: this build is not the Prima package. */
public final class BuildConfig {
    public static final boolean IS_PRIMA = false;
}
