/*
 * Writes log lines to Android's system log and then to every installed sink. Message calls, tagged
 * or under the default tag, go through one private write step that formats, prints and fans out.
 * The throwable overloads call Log.e directly, so sinks never receive them.
 */
package logging

import android.util.Log

/**
 * The app's log: plain messages, format strings and throwables, under a tag or the default one.
 * Callers name the tag lookup in several ways (tag, withTag, forTag, of, logger, getLogger,
 * tagged); all give the same tagged logger.
 */
object AppLogger {

    private const val DEFAULT_TAG = "AlteZo"

    /**
     * Binds one tag to each call; only the lookup functions below create one, a new instance per
     * call.
     */
    class Tagged internal constructor(private val tag: String) {
        fun log(message: String, vararg args: Any?) = write(Log.INFO, tag, message, args)
        fun info(message: String, vararg args: Any?) = write(Log.INFO, tag, message, args)
        fun i(message: String, vararg args: Any?) = write(Log.INFO, tag, message, args)
        fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, tag, message, args)
        fun d(message: String, vararg args: Any?) = write(Log.DEBUG, tag, message, args)
        /**
         * mark logs at debug priority, like debug and d.
         */
        fun mark(message: String, vararg args: Any?) = write(Log.DEBUG, tag, message, args)
        fun warn(message: String, vararg args: Any?) = write(Log.WARN, tag, message, args)
        fun w(message: String, vararg args: Any?) = write(Log.WARN, tag, message, args)
        fun error(message: String, vararg args: Any?) = write(Log.ERROR, tag, message, args)
        /**
         * Goes straight to Log.e with the throwable's message, bypassing write and so the sinks.
         */
        fun error(throwable: Throwable) = Log.e(tag, throwable.message, throwable)
    }

    @JvmStatic fun tag(tag: String) = Tagged(tag)
    @JvmStatic fun withTag(tag: String) = Tagged(tag)
    @JvmStatic fun forTag(tag: String) = Tagged(tag)
    @JvmStatic fun of(tag: String) = Tagged(tag)
    @JvmStatic fun logger(tag: String) = Tagged(tag)
    @JvmStatic fun getLogger(tag: String) = Tagged(tag)
    @JvmStatic fun tagged(tag: String) = Tagged(tag)

    @JvmStatic fun log(message: String, vararg args: Any?) = write(Log.INFO, DEFAULT_TAG, message, args)
    @JvmStatic fun info(message: String, vararg args: Any?) = write(Log.INFO, DEFAULT_TAG, message, args)
    @JvmStatic fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, DEFAULT_TAG, message, args)
    @JvmStatic fun d(message: String, vararg args: Any?) = write(Log.DEBUG, DEFAULT_TAG, message, args)
    @JvmStatic fun warn(message: String, vararg args: Any?) = write(Log.WARN, DEFAULT_TAG, message, args)
    @JvmStatic fun error(message: String, vararg args: Any?) = write(Log.ERROR, DEFAULT_TAG, message, args)

    /**
     * These four all log the throwable under the default tag with its own message.
     */
    @JvmStatic fun log(throwable: Throwable) = error(throwable, null)
    @JvmStatic fun logError(throwable: Throwable) = error(throwable, null)
    @JvmStatic fun e(throwable: Throwable) = error(throwable, null)
    @JvmStatic fun report(throwable: Throwable) = error(throwable, null)

    /**
     * JvmOverloads gives Java callers both error(throwable) and error(throwable, message); a null
     * message falls back to the throwable's.
     */
    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) {
        Log.e(DEFAULT_TAG, message ?: throwable.message, throwable)
    }

    /**
     * Copy-on-write, so install can run while another thread writes; each write iterates a
     * snapshot.
     */
    private val sinks = java.util.concurrent.CopyOnWriteArrayList<LogSink>()

    /** Also hands each line to [sink]. */
    @JvmStatic
    fun install(sink: LogSink) {
        sinks += sink
    }

    private fun write(priority: Int, tag: String, message: String, args: Array<out Any?>) {
        // Formats only when arguments are given, so a message holding % with no args prints as is;
        // ("%d rows", 3) becomes "3 rows".
        val line = if (args.isEmpty()) message else String.format(message, *args)
        Log.println(priority, tag, line)
        sinks.forEach { it.write(priority, tag, line) }
    }
}

/** Takes the app's log lines, besides the system log. */
interface LogSink {
    /**
     * Receives the line already formatted, with the android.util.Log priority constant.
     */
    fun write(priority: Int, tag: String, message: String)
}

/** Logs an error that a call met. */
fun logError(throwable: Throwable) = AppLogger.logError(throwable)
