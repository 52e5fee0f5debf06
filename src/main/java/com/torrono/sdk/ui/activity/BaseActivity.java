package com.torrono.sdk.ui.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The SDK's pages: an app-compat page that may show a toolbar with a title and a back arrow. */
public class BaseActivity extends AppCompatActivity {

    protected void setupToolbar(Toolbar toolbar, boolean showBack, String title) {
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
            bar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
