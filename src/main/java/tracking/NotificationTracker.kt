package tracking

import logging.AppLogger

/** Reports what the user does with the in-app notifications, by the notification's type. */
object NotificationTracker {
    fun click(type: String) = track("click", type)
    fun showOptions(type: String) = track("options", type)
    fun hide(type: String) = track("hide", type)
    fun dismiss(type: String) = track("dismiss", type)

    private fun track(action: String, type: String) = AppLogger.tag("notification").info("action=%s type=%s", action, type)
}
