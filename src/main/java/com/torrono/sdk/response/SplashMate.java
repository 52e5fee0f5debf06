package com.torrono.sdk.response;

import java.io.Serializable;

/** The splash settings of one ad unit in an ad response. */
public class SplashMate implements Serializable {
    public String unitid;
    public SplashInfo info;
}
