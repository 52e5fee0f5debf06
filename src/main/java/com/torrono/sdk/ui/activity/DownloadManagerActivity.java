/*
 * Screen that lists the adapter's entries under a toolbar titled "Reward Manager". It reloads the
 * list on each resume and closes itself once the list is empty.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

import adapter.DownloadAdapter;

public class DownloadManagerActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DownloadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.layout.rx must contain the com.torrono.sdk.R views l and b9 looked up below.
        setContentView(R.layout.rx);

        Toolbar toolbar = findViewById(com.torrono.sdk.R.id.l);
        setupToolbar(toolbar, true, "Reward Manager");

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new DownloadAdapter();
        recyclerView = findViewById(com.torrono.sdk.R.id.b9);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume picks up changes made while the screen was hidden. When nothing
        // is left to show, the screen finishes instead of showing an empty list.
        adapter.refresh();
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }


}
