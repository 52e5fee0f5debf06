package com.altezo.official.module.livechat_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LiveChatInitializer : ModuleInitializer()
