package datasource

import alp.DebugValue

/** What the notification switches were last set to ("open" or "close"), as the reports read it. */
class ShareMyselfDataSource {
    companion object {
        fun setValueA(value: String) = DebugValue("pref_push_a", "").set(value)
        fun setValueB(value: String) = DebugValue("pref_push_b", "").set(value)
        fun setValueC(value: String) = DebugValue("pref_search_bar", "").set(value)
    }
}
