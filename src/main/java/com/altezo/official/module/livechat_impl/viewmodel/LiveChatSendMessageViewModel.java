/*
 * Holds three boolean LiveData flags for the live-chat send-message page: sendEnabled,
 * emojiVisible and loading, each starting as false. The getters return the mutable holders
 * themselves rather than read-only views, so every caller that observes or writes a flag shares
 * the one instance this view model owns.
 */
package com.altezo.official.module.livechat_impl.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class LiveChatSendMessageViewModel extends PageViewModel {

    /**
     * Giving a starting value means an observer gets false as soon as it becomes active, instead
     * of waiting for the first write.
     */
    private final MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> emojiVisible = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> getSendEnabled() {
        return sendEnabled;
    }

    public final MutableLiveData<Boolean> getEmojiVisible() {
        return emojiVisible;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
