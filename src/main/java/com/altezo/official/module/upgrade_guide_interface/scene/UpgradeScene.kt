package com.altezo.official.module.upgrade_guide_interface.scene

/** Where the upgrade guide shows: the scenes that [com.altezo.official.module.upgrade_guide_interface.UpgradeGuide.show] names. */
typealias UpgradeScene = com.altezo.official.module.upgrade_guide_interface.UpgradeGuide.UpgradeScene
