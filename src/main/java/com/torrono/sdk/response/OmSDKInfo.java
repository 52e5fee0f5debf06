package com.torrono.sdk.response;

import java.io.Serializable;

/** What the ad gives the Open Measurement session: the vendor, its script and parameters. */
public class OmSDKInfo implements Serializable {
    public String vendor;
    public String script;
    public String params;
}
