package com.altezo.official.module.history_interface

/** Marks the activity that hosts the history pages. */
interface HistoryHost
