// Stand-in for the app's feedback server (outside this program; nothing leaves the device): it
// takes pictures and keeps them under an address, takes feedback, content reports and copyright
// claims, and answers as the server does: status 1 when the fields it needs came, 0 otherwise.
package feedbackserver

import java.util.concurrent.CopyOnWriteArrayList

object FeedbackServer {

    /** A picture the server keeps, under its address. */
    class Picture(val url: String, val name: String, val size: Long)

    private val pictures = CopyOnWriteArrayList<Picture>()

    /** Each submission it took, as its fields came. */
    val submissions = CopyOnWriteArrayList<Map<String, String?>>()

    /** Keeps a picture's bytes; the picture's address, or null for an empty file. */
    fun uploadPicture(name: String, bytes: ByteArray): Picture? {
        if (bytes.isEmpty()) return null
        return Picture("https://feedback.example/pic/${pictures.size + 1}/$name", name, bytes.size.toLong())
            .also { pictures += it }
    }

    /** The upload token of a picture it keeps, by its address; "" for one it does not. */
    fun token(url: String): String = pictures.indexOfFirst { it.url == url }.let { if (it < 0) "" else "t${it + 1}" }

    /** Takes a submission: feedback needs "msg"; a report also its type and the content's id. */
    fun submit(fields: Map<String, String?>): Int {
        val complete = !fields["msg"].isNullOrBlank() &&
            (fields["feedback_first_type"] != "report" || !fields["report_content_id"].isNullOrBlank())
        if (complete) submissions += fields
        return if (complete) 1 else 0
    }
}
