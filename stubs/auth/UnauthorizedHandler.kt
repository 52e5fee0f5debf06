// Stand-in for the sign-in prompt (sign-in is outside this program and the app stays signed out):
// it tells the user that the service needs sign-in.
package auth

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object UnauthorizedHandler {

    @JvmStatic
    fun show(activity: Activity, serviceName: String) {
        AlertDialog.Builder(activity)
            .setTitle("Sign in")
            .setMessage("Sign in to use ${serviceName.ifEmpty { "this service" }}.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
