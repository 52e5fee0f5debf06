package primalog

import aur.AppHolder
import logging.LogSink
import java.io.File

/** Keeps the app's log lines in a file of its own storage, for a Prima build's debugging. */
class PrimaLogSink : LogSink {

    private val file get() = File(AppHolder.getContext().filesDir, "prima.log")

    override fun write(priority: Int, tag: String, message: String) {
        file.appendText("$priority $tag $message\n")
    }
}
