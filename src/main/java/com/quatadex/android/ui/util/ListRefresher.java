package com.quatadex.android.ui.util;

import android.widget.BaseAdapter;

/**
 * Redraws a list once its items or its selection change.
 */
public class ListRefresher {
    private final BaseAdapter adapter;

    public ListRefresher(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
