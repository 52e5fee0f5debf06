/*
 * Declares the upgrade module's app initializer, adding no members beyond IBusinessAppInitializer.
 */
package com.altezo.official.module.upgrade_guide_impl.init

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class UpgradeGuideApp : IBusinessAppInitializer
