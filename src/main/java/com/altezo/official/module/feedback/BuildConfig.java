package com.altezo.official.module.feedback;

/** The feedback module's build flags: this build is not the Prima package. */
public final class BuildConfig {
    public static final boolean IS_PRIMA = false;
}
