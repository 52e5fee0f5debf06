package history

/** Who asks the coins server, from which page and for what action. */
class HistoryRequest(val from: String, val refer: String, val action: String) {
    /** The task code a report is about: it is sent from that task. */
    fun code(): String = from
}
