// Stand-in for the reCAPTCHA check page (reCAPTCHA is outside this program): it shows that a check
// was asked for; back closes it.
package com.tornero.altezo.official.otoapp.re_captcha

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ReCaptchaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "reCAPTCHA " + intent.getStringExtra(EXTRA_URL).orEmpty() })
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, ReCaptchaActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
