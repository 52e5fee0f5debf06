package reminder

/** A line of the new-feature reminder. */
class ReminderItem(val text: String)
