package adstat

/** The full-screen ad shown last: its id, type and network. */
object AdShowInfo {
    var adId: String = ""
        private set
    var adType: String? = null
        private set
    var adSource: String = ""
        private set

    @JvmStatic
    fun setAdId(id: String) {
        adId = id
    }

    @JvmStatic
    fun setAdType(type: String?) {
        adType = type
    }

    @JvmStatic
    fun setAdSource(source: String) {
        adSource = source
    }
}
