/*
 * List adapter over TestCycle objects that reuses row views and hands each row its test cycle to
 * display.
 */
package com.quatadex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.HLhEFPF.session.TestCycle;

import java.util.List;

public class TestCycleAdapter extends BaseAdapter {

    private static final String TAG = TestCycleAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list as given, without copying it.
     */
    private List items;

    public TestCycleAdapter(final Context context, final List items) {

        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(final int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(final int i) {

        // Item ids come from each TestCycle's getId, so every element must be a TestCycle.
        return ((TestCycle) items.get(i)).getId();
    }

    @Override
    public View getView(final int i, final View view, final ViewGroup viewGroup) {

        // Reuses the recycled view when one is given, otherwise inflates testCycleRow. Either one
        // must be a TestCycleAdapterRow for the cast.
        TestCycleAdapterRow row = (TestCycleAdapterRow) (view == null ? inflater.inflate(
                ResourceIds.LayoutIds.testCycleRow, viewGroup, false) : view);

        row.setTestCycle((TestCycle) items.get(i));
        return row;
    }
}
