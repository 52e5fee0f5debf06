/*
 * Backs an exit dialog. Both signals start as false. The close button sets the close signal to
 * true. The exit button first does the same close step and then asks AppInitializer to exit the
 * app.
 */
package com.altezo.official.ad.adbusiness.exit;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.init.AppInitializer;
import com.altezo.official.base_impl.mvvm.PageViewModel;

import logging.AppLogger;

public final class ExitViewModel extends PageViewModel implements DialogPage {

    private final MutableLiveData<Boolean> closeSignal = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> exitSignal = new MutableLiveData<>(false);

    @Override
    public MutableLiveData<Boolean> getCloseSignal() {
        return closeSignal;
    }

    @Override
    public MutableLiveData<Boolean> getExitSignal() {
        return exitSignal;
    }

    public final void onCloseClick(final View view) {
        AppLogger.log("close dialog");
        getCloseSignal().setValue(true);
    }

    public final void onExitClick(final View view) {
        AppLogger.log("exit app");
        // Closing runs first, so observers of the close signal see true before the app exit is
        // requested.
        onCloseClick(view);
        AppInitializer.INSTANCE.exitApp();
    }

}
