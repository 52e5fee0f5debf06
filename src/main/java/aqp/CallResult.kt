package aqp

import kotlinx.coroutines.CancellationException

/** How a call to the site ended. */
enum class CallStatus {
    SUCCESS, FAILURE;

    fun isSuccess() = this == SUCCESS
    fun isFailure() = this == FAILURE
    fun isError() = isFailure()
    val isSuccessful get() = isSuccess()
    val isFailed get() = isFailure()
}

/** The end of a call: its status and the error of a failed one. */
class CallResult(val status: CallStatus, val error: Throwable? = null) {
    companion object {
        fun success() = CallResult(CallStatus.SUCCESS)
        fun failure(error: Throwable) = CallResult(CallStatus.FAILURE, error)
    }
}

/** The state of a comment being sent. */
enum class SendStatus { RUNNING, SUCCESS, ERROR }

class SendResult(val status: SendStatus)

/** The failed result of [error]. */
fun failureOf(error: Throwable) = CallResult.failure(error)

/** Whether an error is worth logging: a cancelled call is not. */
fun isReportable(error: Throwable) = error !is CancellationException

object CancellationCheck {
    fun shouldReport(error: Throwable) = isReportable(error)
    fun shouldLog(error: Throwable) = isReportable(error)
}

object ErrorHandler {
    fun toResult(error: Throwable) = failureOf(error)
    fun toFailure(error: Throwable) = failureOf(error)
    fun failure(error: Throwable) = failureOf(error)
}

/** A refusal of the site, with its status code. */
class SiteCallException(val code: Int) : Exception("the site answered $code")
