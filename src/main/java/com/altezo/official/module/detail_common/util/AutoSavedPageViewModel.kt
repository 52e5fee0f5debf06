/*
 * Abstract PageViewModel base whose constructor requires a SavedStateHandle, held in a private
 * property.
 */
package com.altezo.official.module.detail_common.util

import androidx.lifecycle.SavedStateHandle

import com.altezo.official.base_impl.mvvm.PageViewModel

abstract class AutoSavedPageViewModel(private val savedStateHandle: SavedStateHandle) : PageViewModel() {
}
