/*
 * Gson-mapped ad response: a count, the ad list, and splash metadata read from "splash_meta".
 */
package com.torrono.sdk.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdResponse {
    @SerializedName("splash_meta")
    public List<SplashMate> splashMate;
    public int count;
    public List<AdContent> ads;
}
