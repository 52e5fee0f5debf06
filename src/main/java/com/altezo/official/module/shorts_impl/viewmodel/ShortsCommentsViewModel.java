package com.altezo.official.module.shorts_impl.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.mvvm.PageViewModel;

/**
 * Supplies the two observable flags required by DialogPage, loading and refreshing, and both start
 * false. Each getter returns the same MutableLiveData instance every time, so whoever sets a flag
 * and whoever observes it share one value.
 */
public final class ShortsCommentsViewModel extends PageViewModel implements com.altezo.official.base_impl.base.dialogPage.DialogPage {

    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> refreshing;

    public ShortsCommentsViewModel() {
        this.loading = new MutableLiveData<>(false);
        this.refreshing = new MutableLiveData<>(false);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }
}
