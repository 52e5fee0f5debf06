/*
 * Hosts the feedback submit view model and runs its picture picker: picSelectFunc starts a
 * GET_CONTENT picker for images, and the URI of a picked image is passed to page.uploadPic.
 */
package com.altezo.official.module.feedback_impl.page.dialog

import android.app.Activity
import android.content.Intent
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/**
 * The dialog that sends feedback: a message, a contact and pictures, each picked from the
 * device's pictures and uploaded at once.
 */
class FeedbackSubmitDialog : DialogPageHelper<FeedbackSubmitViewModel>() {

    override fun createMainViewModel() = getViewModel(FeedbackSubmitViewModel::class.java).also {
        it.picSelectFunc = { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE) }
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dn, 145)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picture = data?.data
        // Canceled picks, other request codes and results without a URI are dropped without an
        // upload.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && picture != null) {
            page.uploadPic(picture)
        }
    }

    private companion object {
        const val PICK_PICTURE = 300
    }
}
