/*
 * Checks DnsFix around a fake resolver: IPv4 addresses are put ahead of IPv6 ones, and any other
 * exception from the resolver comes out as UnknownHostException.
 */
package dns

import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress
import java.net.UnknownHostException

class DnsFixTest {

    private val v4 = InetAddress.getByAddress("host", byteArrayOf(10, 0, 0, 1))
    /**
     * A 16-byte array gives an IPv6 address, so v6 and v4 differ in address family.
     */
    private val v6 = InetAddress.getByAddress("host", ByteArray(16).also { it[15] = 1 })

    @Test
    fun ipv4AddressesComeFirst() {
        val fix = DnsFix(object : Dns {
            // IPv6 comes first here, so the test passes only if DnsFix reorders the list.
            override fun lookup(hostname: String) = listOf(v6, v4)
        })
        assertEquals(listOf(v4, v6), fix.lookup("host"))
    }

    @Test(expected = UnknownHostException::class)
    fun aResolverThatThrowsSomethingElseFailsAsAnUnknownHost() {
        DnsFix(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw IllegalArgumentException("bad host")
        }).lookup("host")
    }
}
