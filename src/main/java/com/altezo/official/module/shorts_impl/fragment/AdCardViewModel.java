/*
 * Holds one observable string for a page view model. Its value starts as an empty string rather
 * than null, and callers read and update it through getText.
 */
package com.altezo.official.module.shorts_impl.fragment;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class AdCardViewModel extends PageViewModel {

    private final MutableLiveData<String> text;

    public AdCardViewModel() {
        text = new MutableLiveData<>("");
    }

    public final MutableLiveData<String> getText() {
        return text;
    }

}
