package outcome

import java.io.IOException

/** How a background step ended. */
sealed class Outcome {
    object Success : Outcome()
    class Failure(val error: Throwable) : Outcome()

    companion object {
        fun success(): Outcome = Success
    }
}

fun failure(error: Throwable): Outcome = Outcome.Failure(error)

/** A failure worth a log line: not a connection's. */
fun shouldLog(error: Throwable) = error !is IOException
