/*
 * Test screen that inflates layout R.layout.av and wires its load, show and feedback buttons to
 * shared singleton click listeners.
 */
package com.altezo.official.ad.adbusiness.test;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout;
import com.tornero.altezo.official.R;

public final class OTADTActivity extends AppCompatActivity {
    public OTADTActivity() {
        // AppCompatActivity inflates this layout as the content view during super.onCreate, so no
        // setContentView call follows.
        super(R.layout.av);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the findViewById calls, which would return null without the inflated
        // layout.
        super.onCreate(savedInstanceState);

        final Button loadingAdButton = (Button) findViewById(R.id.load_ad);
        loadingAdButton.setOnClickListener(LoadAdClickListener.INSTANCE);

        final NativeAdLayout adLayout = (NativeAdLayout) findViewById(R.id.ad_native_layout);
        final Button showAdButton = (Button) findViewById(R.id.show_ad);
        showAdButton.setOnClickListener(ShowAdClickListener.INSTANCE);


        final Button feedbackIconButton = (Button) findViewById(R.id.add_feedback_icon);
        feedbackIconButton.setOnClickListener(FeedbackClickListener.INSTANCE);
    }
}
