package com.torrono.sdk.util;

import android.graphics.Bitmap;

/** Blurs ad images for the background behind the ad. */
public final class ShareLinkHandler {
    private ShareLinkHandler() {
    }

    /**
     * Shrinks the bitmap by the scale and the radius, then stretches it back with filtering,
     * which smears each pixel over about radius pixels.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean recycle, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale / radius));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale / radius));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        if (recycle) {
            bitmap.recycle();
        }
        return blurred;
    }
}
