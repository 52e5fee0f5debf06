package exception

import errorinfo.StreamErrorInfo

/** A stream the site gave that does not play. */
class StreamUnplayableException(val info: StreamErrorInfo) : Exception(info.detail.ifEmpty { info.reason })
