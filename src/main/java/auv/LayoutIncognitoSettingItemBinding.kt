package auv

/** The navigation met a page it did not expect. */
class LayoutIncognitoSettingItemBinding(message: String) : IllegalStateException(message)
