package function

/** Takes one value. */
fun interface Consumer<T> {
    fun accept(value: T)
}
