package com.altezo.official.module.fission_impl.init

import repository.CoinRepository

/** The fission module's bridge to the other modules, registered when the module starts: it loads the coins account and tasks (for the Coins tab's badge). */
class FissionBridge {
    init {
        CoinRepository.start()
    }
}
