package com.torrono.sdk.response;

import java.io.Serializable;

/** The video of an ad: its address and size in pixels. */
public class Video implements Serializable {
    public String url;
    public int w;
    public int h;
}
