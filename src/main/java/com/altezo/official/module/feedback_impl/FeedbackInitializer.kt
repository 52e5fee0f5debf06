package com.altezo.official.module.feedback_impl

import app.startup.ModuleInitializer
import com.altezo.official.module.feedback_impl.init.FeedbackApp

/** Starts the feedback module with its start class, FeedbackApp. */
class FeedbackInitializer : ModuleInitializer() {
    override fun startClass() = FeedbackApp()
}
