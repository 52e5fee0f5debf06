package com.altezo.official.module.config_dialog_impl

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import appcallback.AppCallback
import com.altezo.official.module.config_dialog_impl.config.ConfigDialogs
import com.altezo.official.module.config_dialog_impl.config.DialogSceneType
import com.altezo.official.module.config_dialog_impl.config_dialog.ConfigDialog
import com.altezo.official.module.config_dialog_impl.dao.ConfigDialogDatabase
import com.altezo.official.module.config_dialog_impl.dao.ConfigDialogEntity
import config.ConfigAware

/**
 * When a page that follows the remote config opens, shows the first launch dialog of the config
 * that was not shown before; a shown dialog is recorded, to count its clicks.
 */
object ConfigDialogAppCallback : AppCallback {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is ConfigAware || activity !is FragmentActivity || savedInstanceState != null) return
        val dao = ConfigDialogDatabase.getInstance().configDialogDao()
        val entry = ConfigDialogs.entries()
            .firstOrNull { it.scene == DialogSceneType.Launch && dao.findByName(it.name) == null } ?: return
        dao.insert(ConfigDialogEntity(entry.name))
        ConfigDialogTracker.track("show", entry.name, entry.scene)
        ConfigDialog.newInstance(entry).show(emptyList(), activity.supportFragmentManager)
    }
}
