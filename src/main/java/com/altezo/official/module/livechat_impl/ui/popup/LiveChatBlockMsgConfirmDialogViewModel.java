/*
 * Backs the block-message confirmation dialog with two LiveData flags, visible and dismissed, both
 * starting false. The dismissed flag is stored in the field named confirmed.
 */
package com.altezo.official.module.livechat_impl.ui.popup;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class LiveChatBlockMsgConfirmDialogViewModel extends PageViewModel implements DialogPage {

    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> confirmed = new MutableLiveData<>(false);

    @Override
    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    @Override
    public MutableLiveData<Boolean> getDismissed() {
        return confirmed;
    }

    /**
     * confirm() sets dismissed to true through postValue, so observers see the change on the main
     * thread after this call returns.
     */
    public final void confirm() { getDismissed().postValue(true); }

}
