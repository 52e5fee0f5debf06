/*
 * Lighter activity base that supplies the activity-level and current-page ViewModelProviders
 * through ViewModelProviderDelegate, with no page view model or data binding of its own.
 */
package com.altezo.official.base_impl.mvvm

import aql.ViewModelHelper
import aql.ViewModelProviderDelegate
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

abstract class MVVMCompatActivity : AppCompatActivity(), ViewModelHelper {

    override val activityViewModelProvider: ViewModelProvider by ViewModelProviderDelegate(this)
    override val currentPageViewModelProvider: ViewModelProvider by ViewModelProviderDelegate(this)

}
