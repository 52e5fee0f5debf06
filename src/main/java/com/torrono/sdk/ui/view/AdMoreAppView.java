/*
 * List of further app ads shown in a RecyclerView. initView inflates the layout and must run
 * before setDate, since recyclerView is only assigned there. setDate makes the view visible and
 * installs a fresh adapter and linear layout manager on each call, replacing the earlier ones.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MoreAppAdapter;

import com.torrono.sdk.response.AdContent;
import com.tornero.altezo.official.R;

import java.util.List;

public class AdMoreAppView extends FrameLayout {

    private RecyclerView recyclerView;
    private boolean vertical;

    public AdMoreAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMoreAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(boolean vertical) {
        this.vertical = vertical;
        LayoutInflater.from(getContext()).inflate(R.layout.qa, this);
        recyclerView = findViewById(com.torrono.sdk.R.id.sb);

    }

    public void setDate(List<AdContent> data){
        setVisibility(VISIBLE);
        MoreAppAdapter adapter = new MoreAppAdapter(getContext(), data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Orientation follows the flag given to initView: true lists items top to bottom, false
        // left to right.
        if (vertical) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
