package formdata

/** An entry of the copyright claim's form. */
sealed class PicEntry

/** A text the claimant writes, sent under [key]; [required] ones may not stay blank. */
class PicHeader(val key: String, val labelRes: Int, val required: Boolean = true) : PicEntry()

/** The address of the claimant's original work, sent under [key]. */
class PicLink(val key: String, val labelRes: Int) : PicEntry()

/** The content reported, shown for reference: its title and picture. */
class PicText(val title: String, val thumbnailUrl: String) : PicEntry()

/** Pictures that prove the claim: at least one, at most [max]. */
class PicFile(val key: String, val labelRes: Int, val max: Int = 3) : PicEntry()
