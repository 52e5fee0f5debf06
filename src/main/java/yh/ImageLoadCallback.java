package yh;

import android.graphics.drawable.Drawable;

import c2.LoadError;

/** Hears how loading one ad image goes. */
public interface ImageLoadCallback {
    void onStart();

    void onLoaded(Drawable drawable);

    void onError(LoadError error);
}
