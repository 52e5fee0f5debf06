// Stand-in for the activation SDK (not served): its configuration.
package activation

/**
 * Stand-in for the activation SDK's configuration (the SDK is not served): what the app starts the
 * SDK with, collected by [Builder].
 */
class ActivationConfig private constructor(
    val debugMode: Boolean,
    val appInfo: Map<String, String>,
    val deviceInfo: Map<String, String>,
    val networkInfo: Map<String, String>,
    val policy: Map<String, String>,
    val appId: String,
    val flags: List<Boolean>
) {
    class Builder {
        private var debugMode = false
        private var appInfo = emptyMap<String, String>()
        private var deviceInfo = emptyMap<String, String>()
        private var networkInfo = emptyMap<String, String>()
        private var policy = emptyMap<String, String>()
        private var appId = ""
        private val flags = BooleanArray(4)

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }
        fun setAppInfo(info: Map<String, String>) = apply { appInfo = info }
        fun setDeviceInfo(info: Map<String, String>) = apply { deviceInfo = info }
        fun setNetworkInfo(info: Map<String, String>) = apply { networkInfo = info }
        fun setPolicy(policy: Map<String, String>) = apply { this.policy = policy }
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setFlagOne(on: Boolean) = apply { flags[0] = on }
        fun setFlagTwo(on: Boolean) = apply { flags[1] = on }
        fun setFlagThree(on: Boolean) = apply { flags[2] = on }
        fun setFlagFour(on: Boolean) = apply { flags[3] = on }

        fun build() = ActivationConfig(debugMode, appInfo, deviceInfo, networkInfo, policy, appId, flags.toList())
    }
}
