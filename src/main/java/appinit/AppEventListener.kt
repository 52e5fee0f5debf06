package appinit

/** An object a module registers in the app's callback registry to hear the app's events. */
interface AppEventListener
