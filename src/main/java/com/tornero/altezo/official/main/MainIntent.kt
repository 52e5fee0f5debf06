/*
 * Builds an intent for MainActivity. Construction adds NEW_TASK, SINGLE_TOP, CLEAR_TOP and
 * RESET_TASK_IF_NEEDED. launch() then replaces all of those with NEW_TASK and CLEAR_TASK before
 * starting the activity, which clears the existing task.
 */
package com.tornero.altezo.official.main

import android.content.Context
import android.content.Intent

class MainIntent(
    private val context: Context,
) : Intent(context, MainActivity::class.java) {

    init {
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
    }

    fun launch() {
        setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(this)
    }

    companion object
}
