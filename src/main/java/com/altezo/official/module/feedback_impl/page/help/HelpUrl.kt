package com.altezo.official.module.feedback_impl.page.help

import com.tornero.altezo.official.R
import resource.toResString

/** The address of the app's help pages. */
fun helpUrl(): String = R.string.feedback_help_url.toResString()
