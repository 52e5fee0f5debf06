// Stand-in for the full-screen ad page of an ad network's SDK (the networks are outside this
// program): it says which network's ad would play and has the ad's close button; like such a page
// while its ad plays, it keeps back presses to itself.
package adnetwork

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

open class NetworkAdActivity(private val network: String) : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(TextView(context).apply { text = "$network ad" }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(Button(context).apply {
                text = "Close"
                setOnClickListener { finish() }
            }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
