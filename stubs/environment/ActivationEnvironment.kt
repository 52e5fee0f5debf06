// Stand-in for the activation SDK (not served): the environment it reports.
package environment

import android.os.Build
import java.util.Locale
import java.util.TimeZone

/**
 * Stand-in for the activation SDK's environment (the SDK is not served): what it reports about the
 * SDK, the device and the network, and the policy it activates under (the default: no entries).
 */
class ActivationEnvironment {

    class Config(val info: Map<String, String>)

    val config = Config(mapOf("sdk" to "activation-stand-in"))

    val device = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "sdkInt" to Build.VERSION.SDK_INT.toString()
    )

    val network = mapOf(
        "locale" to Locale.getDefault().toLanguageTag(),
        "timeZone" to TimeZone.getDefault().id
    )

    val policy = emptyMap<String, String>()
}
