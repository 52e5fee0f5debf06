package com.altezo.official.module.account_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, AccountApp, comes in with that module. */
class AccountInitializer : ModuleInitializer()
