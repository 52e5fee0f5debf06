package timer

/** The kinds of sleep timer. */
enum class ColorCycleDrawable { StopAfterVideo, TimeInMinute, TurnOff, Custom }

/** A row of the sleep-timer picker: its kind, the minutes of a [ColorCycleDrawable.TimeInMinute] one, and its text. */
class TimerOption(val type: ColorCycleDrawable, val minutes: Int, val title: String)
