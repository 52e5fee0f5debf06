package pagehost

/** An activity that holds pages opened over its content (in its fragment container), which back closes first. */
interface PageHost
