package textcheck

object StringChecker {
    /** True for null, "" and blanks. */
    fun isEmpty(text: String?): Boolean = text.isNullOrBlank()
}
