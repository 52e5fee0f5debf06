package callbacks

/** The analytics module's app lifecycle callback, registered when the module starts. */
class BuriedPointLifecycleCallback
