package status

import stream.PlayabilityStatus

/** Whether a stream with [status] plays. */
fun isPlayable(status: PlayabilityStatus): Boolean = status.status == "OK"
