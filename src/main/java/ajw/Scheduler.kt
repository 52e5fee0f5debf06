package ajw

/** Shows the push messages whose time has come; [force] shows them even when none is new. */
interface Scheduler {
    fun refresh(force: Boolean = false)
}

/** Hears from a message registry whether it has messages to schedule. */
interface ScheduleListener {
    fun onSchedule()
    fun onCancel()
}

/** Keeps the listeners of a registry and tells them its outcome. */
abstract class Registry {

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ScheduleListener>()

    fun addListener(listener: ScheduleListener) {
        listeners += listener
    }

    /** Stores the messages the registry finds; listeners schedule when any is waiting or [force]. */
    fun refresh(force: Boolean = false) {
        if (register() || force) listeners.forEach { it.onSchedule() } else listeners.forEach { it.onCancel() }
    }

    /** Stores what is found; true when messages wait to be shown. */
    protected abstract fun register(): Boolean
}
