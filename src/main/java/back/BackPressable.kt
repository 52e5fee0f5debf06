package back

/** Something that may consume a back press. */
interface BackPressable {

    /** True when the press was consumed. */
    fun handleBackPress(): Boolean
}
