package shareintent

import android.content.Intent

/** The share intent whose activities a share page lists; null when there is nothing to share. */
interface ShareIntentProvider {
    val intent: Intent?
}
