/*
 * Both overloads of load that take a view end in one Glide request into that view. The overload
 * that takes a callback instead loads into a CustomTarget and forwards Glide's start, success and
 * failure to the callback. All requests use the application context.
 */
package com.torrono.sdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import c2.LoadError;
import yh.ImageLoadCallback;

/** Loads ad images through Glide, into a view or for a callback. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context ctx, ImageView view, String url) {
        load(ctx, view, url, 0);
    }

    public static void load(Context ctx, ImageView view, String url, int placeholder) {
        // With no view, or no URL, Glide is not called; the view gets the placeholder only when
        // one is given.
        if (view == null || url == null || url.isEmpty()) {
            if (view != null && placeholder != 0) {
                view.setImageResource(placeholder);
            }
            return;
        }
        // Using the application context ties the request to the app's lifetime rather than to an
        // activity's.
        Glide.with(ctx.getApplicationContext()).load(url).placeholder(placeholder).into(view);
    }

    public static void load(Context ctx, String url, ImageLoadCallback callback) {
        Glide.with(ctx.getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onStart();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The failure passed on carries only a message that names the URL.
                callback.onError(new LoadError("cannot load " + url));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
