package captions

/** A row of the caption picker: a caption track's language, or the "off" row. */
class CaptionItem(val text: String)
