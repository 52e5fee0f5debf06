package com.tornero.altezo.official.otoapp.player.background.guide_dialog

import com.altezo.official.base_impl.mvvm.PageViewModel

/** The lock-screen reminder's page model; the page itself is its guide dialogs. */
class LockScreenRemindingViewModel : PageViewModel()
