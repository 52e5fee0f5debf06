package share

/** The app's share settings, which the share link handler follows. */
class ShareConfig
