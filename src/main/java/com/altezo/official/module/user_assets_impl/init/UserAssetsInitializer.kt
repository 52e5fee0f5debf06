package com.altezo.official.module.user_assets_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, UserAssetsApp and LibraryApp, comes in with that module. */
class UserAssetsInitializer : ModuleInitializer()
