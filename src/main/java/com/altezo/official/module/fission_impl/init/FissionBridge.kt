package com.altezo.official.module.fission_impl.init

/** The fission module's bridge to the other modules, registered when the module starts. */
class FissionBridge
