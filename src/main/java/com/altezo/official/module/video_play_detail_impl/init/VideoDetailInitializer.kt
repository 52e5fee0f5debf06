package com.altezo.official.module.video_play_detail_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class VideoDetailInitializer : ModuleInitializer()
