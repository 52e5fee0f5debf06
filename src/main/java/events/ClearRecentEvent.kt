package events

/** Asks the history module to clear the local recent list. */
class ClearRecentEvent
