package com.torrono.sdk.response;

/** Receives a text response, or the failure, on the main thread. */
public interface StringCallbackListener {
    void onSuccess(String data);

    void onError(Exception e);
}
