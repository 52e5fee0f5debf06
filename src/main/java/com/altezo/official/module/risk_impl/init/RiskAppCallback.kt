package com.altezo.official.module.risk_impl.init

/** The risk module's app callback, registered when the module starts. */
class RiskAppCallback
