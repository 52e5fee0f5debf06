package com.altezo.official.module.video_insert_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, VideoInsertApp, comes in with that module. */
class VideoInsertInitializer : ModuleInitializer()
