package com.altezo.official.module.video_detail_impl.more;

import com.altezo.official.base_impl.mvvm.PageViewModel;

/**
 * extend {@link PageViewModel}
 */
public final class MoreOptionsTimerCustomViewModel extends PageViewModel {
}
