package com.altezo.official.account_data_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class AccountDataInitializer : ModuleInitializer()
