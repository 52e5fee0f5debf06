package com.altezo.official.base_impl.base.dialogPage

import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows a page whose view model is a [DialogPage].
 */
abstract class DialogPageHelper<VM : DialogPage> : DialogFragment()
