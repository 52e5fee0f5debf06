package com.torrono.sdk.response;

/** Receives a byte response, or the failure, on the main thread. */
public interface BytesCallbackListener {
    void onSuccess(byte[] data);

    void onError(Exception e);
}
