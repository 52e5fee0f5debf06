package feedbackresult

/** The feedback server's answer to a submission: 1 when it took it. */
class SubmitResult(val status: Int)
