package appinit

/** An object a module registers in the app's callback registry to take part in app-wide events. */
interface AppCallback
