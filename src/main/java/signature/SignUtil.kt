package signature

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/** The app's signing certificate, as MD5 digests: of the certificate, and of its public key. */
object SignUtil {

    @Suppress("DEPRECATION")
    private fun certificate(context: Context) =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /** "" when the app has no certificate. */
    @JvmStatic
    fun sign(context: Context): String = certificate(context)?.let { md5(it.toByteArray()) }.orEmpty()

    @JvmStatic
    fun encrypted(context: Context): String = certificate(context)?.let {
        val factory = java.security.cert.CertificateFactory.getInstance("X.509")
        runCatching { md5(factory.generateCertificate(it.toByteArray().inputStream()).publicKey.encoded) }.getOrDefault("")
    }.orEmpty()
}
