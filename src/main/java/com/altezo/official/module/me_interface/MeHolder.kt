package com.altezo.official.module.me_interface

import android.content.Context
import android.content.Intent
import com.tornero.altezo.official.R

/** Opens the Me module's pages from other modules. */
object MeHolder {

    /** The privacy policy page. */
    fun openPrivacyPolicy(context: Context) {
        context.startActivity(Intent().setClassName(context, "com.altezo.official.module.me_impl.policy.OTPWActivity")
            .putExtra("key_url", context.getString(R.string.me_policy_url)))
    }
}
