package com.altezo.official.module.video_detail_impl.page

import com.altezo.official.base_impl.mvvm.PageViewModel

/** The video page's view model, as its side panels hold it (the page itself is the player SDK's here). */
class VideoDetailViewModel : PageViewModel()
