package com.altezo.official.module.risk_interface

/** Marks the activity that follows the risk mode. */
interface RiskHost
