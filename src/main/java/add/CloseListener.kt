package add

/** Told when a hosted page asks its host to close. */
interface CloseListener {
    fun onClose()
}
