package com.altezo.official.module.config_dialog_impl

import com.altezo.official.module.config_dialog_impl.config.DialogSceneType
import logging.AppLogger

/** Tracks what happens to the config dialogs: shows, clicks, downloads. */
object ConfigDialogTracker {

    fun track(action: String, displayName: String, sceneType: DialogSceneType?) {
        AppLogger.tag("ConfigDialog").log("action=%s name=%s scene=%s", action, displayName, sceneType)
    }
}
