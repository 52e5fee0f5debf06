package dns

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * DNS for the app's HTTP clients: IPv4 addresses first, and a lookup that fails with any other
 * exception (some devices throw these from the system resolver) fails as an unknown host.
 */
class DnsFix(private val delegate: Dns) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = try {
            delegate.lookup(hostname)
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: RuntimeException) {
            throw UnknownHostException("Unable to resolve $hostname").apply { initCause(e) }
        }
        return addresses.sortedBy { it !is Inet4Address }
    }

    companion object {
        @JvmField
        val INSTANCE = DnsFix(Dns.SYSTEM)
    }
}
