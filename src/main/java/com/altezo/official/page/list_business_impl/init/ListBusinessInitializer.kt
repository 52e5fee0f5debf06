package com.altezo.official.page.list_business_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class ListBusinessInitializer : ModuleInitializer()
