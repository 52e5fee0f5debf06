/*
 * The new-version dialog, which cannot be cancelled. newInstance stores the scene in the
 * arguments, and createMainViewModel copies it into the view model.
 */
package com.altezo.official.module.upgrade_guide_impl.page.dialog

import android.os.Bundle
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import com.tornero.altezo.official.R

/** The new-version dialog ([UpgradeDialogViewModel]). */
class UpgradeDialog : DialogPageHelper<UpgradeDialogViewModel>() {

    init {
        // Back presses and outside touches do not dismiss it.
        isCancelable = false
    }

    override fun createMainViewModel() = getViewModel(UpgradeDialogViewModel::class.java).also {
        // Needs the bundle from newInstance; a dialog built without arguments fails in
        // requireArguments.
        it.scene = requireArguments().getSerializable(KEY_SCENE) as UpgradeScene
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_upgrade_guide, 145)

    companion object {
        const val KEY_SCENE = "key_scene"

        // The scene goes in under KEY_SCENE, the key createMainViewModel reads it back from.
        fun newInstance(scene: UpgradeScene) = UpgradeDialog().apply { arguments = Bundle().apply { putSerializable(KEY_SCENE, scene) } }
    }
}
