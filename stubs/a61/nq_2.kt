// Stand-in for the device-analytics SDK's error reporter, under the name the component-factory hook
// calls (the SDK is not in this program): a report goes to the log and nothing is sent.
package a61

import android.util.Log

class nq_2 {
    object c {
        @JvmStatic
        fun tv(app: String, version: String) {
            Log.w("AnalyticsSdk", "ConfigurationJobService missing in $app $version")
        }
    }
}
