/*
 * Wraps a plain-text send intent in the system chooser, which the subject also titles.
 */
package com.altezo.official.module.fans_zone_interface.share

import android.content.Intent

/** The share sheet's intent for a text. */
object ShareIntentFactory {

    /**
     * The "from" extra is put on the chooser intent, not on the inner send intent.
     */
    fun create(from: String, subject: String, body: String): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body),
            subject
        ).putExtra("from", from)
}
