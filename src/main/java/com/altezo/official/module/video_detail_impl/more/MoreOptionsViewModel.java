/*
 * Exposes a fixed set of observable values for a dialog page: toggles, text, an option list, a
 * timer and two actions, plus the visibility and dismiss holders that answer the DialogPage
 * contract. Each getter returns the same final MutableLiveData instance every time, so an observer
 * attached once stays attached and sees writes made through any getter. The class never writes to
 * its holders itself, and initData is empty, so every holder keeps the default set at its field
 * until a caller sets a value.
 */
package com.altezo.official.module.video_detail_impl.more;

import androidx.lifecycle.MutableLiveData;

import com.altezo.official.base_impl.base.dialogPage.DialogPage;
import com.altezo.official.base_impl.mvvm.PageViewModel;

import java.util.List;

import share.ShareLinkHandler;

/**
 * extend {@link PageViewModel} impl {@link DialogPage}
 */
public final class MoreOptionsViewModel extends PageViewModel implements DialogPage {
    /**
     * Part of DialogPage; starts at false, so the dialog reads as hidden until a caller sets true.
     */
    @Override
    public MutableLiveData<Boolean> getDialogVisible() {
        return dialogVisible;
    }

    @Override
    public MutableLiveData<Boolean> getOverlayVisible() {
        return overlayVisible;
    }

    /**
     * Starts at false, so no dismiss is signalled before a caller posts one.
     */
    @Override
    public MutableLiveData<Boolean> getDismissEvent() {
        return dismissEvent;
    }

    private final MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>(false);

    /**
     * Left empty, so calling it changes no state.
     */
    @Override
    public void initData() {

    }

    public final MutableLiveData<Boolean> getAutoPlayEnabled() {
        return autoPlayEnabled;
    }

    public final MutableLiveData<Boolean> getLoopEnabled() {
        return loopEnabled;
    }

    public final MutableLiveData<Boolean> getSubtitlesEnabled() {
        return subtitlesEnabled;
    }

    public final MutableLiveData<Boolean> getDownloadEnabled() {
        return downloadEnabled;
    }

    public final MutableLiveData<Boolean> getShareEnabled() {
        return shareEnabled;
    }

    public final MutableLiveData<Boolean> getReportEnabled() {
        return reportEnabled;
    }

    public final MutableLiveData<Boolean> getBackgroundPlayEnabled() {
        return backgroundPlayEnabled;
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final MutableLiveData<Boolean> getCommentsEnabled() {
        return commentsEnabled;
    }

    public final MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public final MutableLiveData<String> getTimerText() {
        return timerText;
    }

    public final MutableLiveData<List<String>> getOptions() {
        return options;
    }

    public final MutableLiveData<Boolean> getNightMode() {
        return nightMode;
    }

    public final MutableLiveData<Integer> getTimerMinutes() {
        return timerMinutes;
    }

    /**
     * Starts null, like secondaryAction, so consumers must allow for no action having been set.
     */
    public final MutableLiveData<timer.TimerOption> getPrimaryAction() {
        return primaryAction;
    }

    public final MutableLiveData<ShareLinkHandler> getSecondaryAction() {
        return secondaryAction;
    }

    public final MutableLiveData<Long> getTimerDuration() {
        return timerDuration;
    }

    private final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> overlayVisible = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> autoPlayEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loopEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> subtitlesEnabled = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> downloadEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> shareEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> reportEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> backgroundPlayEnabled = new MutableLiveData<>(false);
    /**
     * Text holders start differently: title and timerText hold null while subtitle holds an empty
     * string, so a binder reading them sees null for the first two and "" for subtitle.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>(null);
    private final MutableLiveData<Boolean> commentsEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<String> subtitle = new MutableLiveData<>("");
    private final MutableLiveData<String> timerText = new MutableLiveData<>(null);
    /**
     * Starts null rather than an empty list, so code iterating the options must check for null
     * first.
     */
    private final MutableLiveData<List<String>> options = new MutableLiveData<>(null);
    private final MutableLiveData<Boolean> nightMode = new MutableLiveData<>(false);
    /**
     * Numeric timer state starts at zero, Integer 0 here and Long 0L for timerDuration, so
     * unboxing either works until a caller stores null.
     */
    private final MutableLiveData<Integer> timerMinutes = new MutableLiveData<>(0);
    private final MutableLiveData<timer.TimerOption> primaryAction = new MutableLiveData<>(null);
    private final MutableLiveData<ShareLinkHandler> secondaryAction = new MutableLiveData<>(null);
    private final MutableLiveData<Long> timerDuration = new MutableLiveData<>(0L);
}
