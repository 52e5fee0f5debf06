/*
 * Holds a VideoDetailViewModel that callers set and read back, so an up-next page can reach the
 * video detail page's state; nothing here creates or clears it.
 */
package com.altezo.official.module.video_detail_impl.catapult;

import com.altezo.official.base_impl.mvvm.PageViewModel;
import com.altezo.official.module.video_detail_impl.page.VideoDetailViewModel;

/**
 * Page ViewModel
 */
public final class UpNextViewModel extends PageViewModel {

    public final VideoDetailViewModel getVideoDetailViewModel() {
        return videoDetailViewModel;
    }

    public final void setVideoDetailViewModel(VideoDetailViewModel videoDetailViewModel) {
        this.videoDetailViewModel = videoDetailViewModel;
    }

    /**
     * Stays null until setVideoDetailViewModel runs, so getVideoDetailViewModel can return null.
     */
    private VideoDetailViewModel videoDetailViewModel;
}
