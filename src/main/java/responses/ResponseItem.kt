package responses

/** An entry of a list the video site answers with: a video, a mix, a playlist or a channel. */
interface ResponseItem
