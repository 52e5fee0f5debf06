package nativead

/**
 * Hears what the user does with a multi-native card: the interact button or the countdown's end
 * (true for the button), and the primary or secondary action. Cards report each under their own
 * names; each default hands on to the next name, so whichever one a listener overrides runs.
 */
interface AdFeedbackListener<T> {
    fun onAdShow(ad: T, byUser: Boolean) = onAdEvent(ad, byUser)
    fun onAdEvent(ad: T, byUser: Boolean) {}

    fun onPrimaryAction(ad: T) = onPrimaryClick(ad)
    fun onPrimaryClick(ad: T) = onAdClick(ad)
    fun onAdClick(ad: T) {}

    fun onSecondaryAction(ad: T) = onSecondaryClick(ad)
    fun onSecondaryClick(ad: T) = onAdInteract(ad)
    fun onAdInteract(ad: T) {}
}
