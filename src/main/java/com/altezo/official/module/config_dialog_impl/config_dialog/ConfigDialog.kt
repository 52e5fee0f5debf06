/*
 * Shows one remote-config dialog entry. newInstance packs the entry's name, scene and content into
 * the fragment arguments, and createMainViewModel reads them back into the view model's live
 * values. So the dialog must be built through newInstance, or requireArguments throws.
 */
package com.altezo.official.module.config_dialog_impl.config_dialog

import android.os.Bundle
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.config_dialog_impl.config.ConfigDialogEntry
import com.altezo.official.module.config_dialog_impl.config.Content
import com.altezo.official.module.config_dialog_impl.config.DialogSceneType
import com.tornero.altezo.official.R

/** A dialog the remote config offers: its texts and its button ([ConfigDialogViewModel]). */
class ConfigDialog : DialogPageHelper<ConfigDialogViewModel>() {

    init {
        // Set in init, before the dialog is created, so back presses and taps outside do not
        // dismiss it.
        isCancelable = false
    }

    override fun createMainViewModel() = getViewModel(ConfigDialogViewModel::class.java).also { vm ->
        val args = requireArguments()
        vm.name.value = args.getString(KEY_NAME)
        // A missing key gives null through the nullable cast, not an exception.
        vm.sceneType.value = args.getSerializable(KEY_SCENE) as DialogSceneType?
        vm.content.value = args.getSerializable(KEY_CONTENT) as Content?
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_config, 145)

    companion object {
        private const val KEY_NAME = "key_name"
        private const val KEY_SCENE = "key_scene"
        private const val KEY_CONTENT = "key_content"

        fun newInstance(entry: ConfigDialogEntry) = ConfigDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_NAME, entry.name)
                // Scene and content go in as Serializable: the enum is one by nature, and Content
                // implements it.
                putSerializable(KEY_SCENE, entry.scene)
                putSerializable(KEY_CONTENT, entry.content)
            }
        }
    }
}
