package com.altezo.official.modularization.appcall

/** How early a module's start class wants to run among the others. */
enum class AppCallConfig {
    High,
    Low
}
