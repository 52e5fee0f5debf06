package wr

/** A piece of a live-chat message: a run of text or an emoji. */
interface ChatSegmentData
