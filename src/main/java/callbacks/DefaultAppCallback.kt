package callbacks

/** The app's default app callback, registered first at start. */
object DefaultAppCallback
