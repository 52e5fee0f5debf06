/*
 * Page view model that holds two Boolean flags, both starting false, and one String value as
 * LiveData. The getters hand out the mutable holders themselves, so callers can both observe and
 * set them.
 */
package com.altezo.official.module.me_impl.me_entrance;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class  MeEntranceViewModel extends PageViewModel {

    private final MutableLiveData<Boolean> firstFlag = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> secondFlag = new MutableLiveData<>(false);

    private final MutableLiveData<String> textValue = new MutableLiveData<>("");


    public final MutableLiveData<Boolean> getFirstFlag() {
        return this.firstFlag;
    }

    public final MutableLiveData<Boolean> getSecondFlag() {
        return this.secondFlag;
    }

    public final MutableLiveData<String> getTextValue() {
        return this.textValue;
    }


    /**
     * Adds nothing to the parent's dispose, so the three holders keep their last values and no
     * observers are removed here.
     */
    @Override public void dispose() {
        super.dispose();
    }


}
