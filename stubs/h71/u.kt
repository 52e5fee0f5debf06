// Stand-in for the device-analytics SDK's fallback job service, under the name the component-factory
// hook starts in place of a missing ConfigurationJobService: it has no work and stops at once.
package h71

import android.app.Service
import android.content.Intent
import android.os.IBinder

class u : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
