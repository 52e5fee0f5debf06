package feature

/** The coins guide's flags; without a remote setting the coin icon shows in its text. */
object FeatureFlags {

    class Toggle(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    val toggle = Toggle(true)
}
