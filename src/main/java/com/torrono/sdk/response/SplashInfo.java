package com.torrono.sdk.response;

import java.io.Serializable;

/** How a splash ad shows: seconds on screen and whether it may be skipped. */
public class SplashInfo implements Serializable {
    public int duration;
    public boolean skippable;
}
