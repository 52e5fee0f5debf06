package com.torrono.sdk.response;

import java.io.Serializable;

/** An image of an ad: its address and size in pixels. */
public class Image implements Serializable {
    public String url;
    public int w;
    public int h;
}
