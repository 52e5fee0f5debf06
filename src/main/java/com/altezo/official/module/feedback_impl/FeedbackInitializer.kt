package com.altezo.official.module.feedback_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, FeedbackApp, comes in with that module. */
class FeedbackInitializer : ModuleInitializer()
