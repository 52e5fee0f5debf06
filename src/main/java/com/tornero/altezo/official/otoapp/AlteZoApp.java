/*
 * Android Application subclass that forwards its lifecycle callbacks, package name and
 * shared-preferences lookups to a delegate built in the constructor. The two inner provider
 * classes give the delegate a path back to the framework's own implementations. The order of super
 * and delegate calls differs per callback, and that order is part of the behavior.
 */
package com.tornero.altezo.official.otoapp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlteZoApp extends Application {
    // Lets the delegate reach the framework's own package name
    public class PackageNameProvider {
        /**
         * The qualified super call skips the override below. Calling getPackageName() here would
         * re-enter the delegate.
         */
        public String getPackageName2() {
            return AlteZoApp.super.getPackageName();
        }
    }
    
    // Lets the delegate reach the framework's own shared preferences
    public class PreferencesProvider {
        /**
         * Mode arrives boxed and is unboxed for the framework call, so a null Integer throws
         * NullPointerException.
         */
        public SharedPreferences getSharedPreferences2(String name, Integer mode) {
            return AlteZoApp.super.getSharedPreferences(name, mode);
        }
    }
    
    public static boolean ready;
    public final AlteZoAppDelegate delegate;
    
    public AlteZoApp()
    {
        // The delegate is created in the constructor, so it exists before attachBaseContext and
        // every later callback.
        delegate = new AlteZoAppDelegate(this);
    }
    
    public static long getElapsedTime()
    {
        return AlteZoAppDelegate.Companion.getElapsedTime();
    }
    
    public static AlteZoApp getInstance()
    {
        return AlteZoAppDelegate.Companion.getInstance();
    }
    
    @Override
    public void attachBaseContext(Context base)
    {
        // Super runs first so the base context is set before the delegate sees it.
        super.attachBaseContext(base);
        delegate.attachBaseContext(base);
    }
    
    @Override
    public String getPackageName()
    {
        // Each call passes a new provider that the delegate can use to reach the framework value.
        return delegate.getPackageName(new PackageNameProvider());
    }
    
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode)
    {
        // The int mode is boxed to Integer on its way to the provider.
        return delegate.getSharedPreferences(name, mode, new PreferencesProvider());
    }
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        // Unlike the memory callbacks, the delegate runs before the framework here.
        delegate.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
    
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate()
    {
        // The delegate brackets the framework's onCreate, getting one hook before it runs and one
        // after.
        delegate.beforeOnCreate();
        super.onCreate();
        delegate.afterOnCreate();
    }
    
    @Override
    public void onLowMemory()
    {
        // The framework handles low memory first, then the delegate.
        super.onLowMemory();
        delegate.onLowMemory();
    }
    
    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        delegate.onTrimMemory(level);
    }
    
    public boolean isReady()
    {
        return delegate.isReady();
    }
    
    @Nullable
    public String getCurrentProcessName()
    {
        return delegate.getCurrentProcessName();
    }
}
