package com.altezo.official.module.deeplink_impl

import com.altezo.official.base_impl.mvvm.PageViewModel

/** The deep-link page's view model: the page shows nothing and routes its link at once. */
class DeeLinkViewModel : PageViewModel()
