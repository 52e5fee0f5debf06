package als

import alp.DebugValue

/** What the general switches were last set to ("open" or "close"), as the reports read it. */
object GeneralPrefs {
    private fun record(key: String, value: String) = DebugValue("pref_$key", "").set(value)

    fun setPrefAutoPlay(value: String) = record("auto_play", value)
    fun setPrefFollowSystem(value: String) = record("follow_system", value)
    fun setPrefResumePlay(value: String) = record("resume_play", value)
    fun setPrefGesture(value: String) = record("gesture", value)
    fun setPrefDoubleTap(value: String) = record("double_tap", value)
    fun setPrefKeepScreenOn(value: String) = record("keep_screen_on", value)
}
