/*
 * Backs the report-success dialog with two LiveData flags, visible and dismissed, both starting
 * false. show() posts true to visible, so observers see the change on the main thread after the
 * call returns. Nothing in this class sets dismissed.
 */
package com.altezo.official.module.livechat_impl.ui.popup;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class LiveChatReportSuccessViewModel extends PageViewModel implements DialogPage {

    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> dismissed = new MutableLiveData<>(false);

    @Override
    public MutableLiveData<Boolean> getVisible() { return visible; }

    @Override
    public MutableLiveData<Boolean> getDismissed() { return dismissed; }

    public final void show() { getVisible().postValue(true); }

}
