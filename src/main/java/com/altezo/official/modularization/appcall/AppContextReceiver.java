package com.altezo.official.modularization.appcall;

import android.content.Context;

/**
 * The context a module's start class is handed before it starts. Start classes name this step in
 * three ways, some with a nullable context; each default hands on to the next, so whichever one a
 * class overrides runs.
 */
public interface AppContextReceiver {

    default void attachContext(Context context) {
        attachBaseContext(context);
    }

    default void attachBaseContext(Context context) {
        initContext(context);
    }

    default void initContext(Context context) {
    }
}
