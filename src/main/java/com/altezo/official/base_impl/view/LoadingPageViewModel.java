/*
 * Base for dialog page view models that holds close, exit and loading-state LiveData. Each holder
 * is created once per instance and returned by its getter, so all observers share it. The holders
 * start with no value, so getValue returns null until something sets them.
 */
package com.altezo.official.base_impl.view;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.mvvm.PageViewModel;

public abstract class LoadingPageViewModel extends PageViewModel implements DialogPage {

    private final MutableLiveData<Boolean> closeSignal = new MutableLiveData<>();
    private final MutableLiveData<Boolean> exitSignal = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @Override
    public MutableLiveData<Boolean> getCloseSignal() {
        return closeSignal;
    }

    @Override
    public MutableLiveData<Boolean> getExitSignal() {
        return exitSignal;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
