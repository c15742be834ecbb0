package com.quatadex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatadex.android.HLhEFPF.session.TestCycle;

/**
 * A row of the test-cycle list: the cycle's name.
 */
public class TestCycleAdapterRow extends TextView {

    public TestCycleAdapterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTestCycle(TestCycle cycle) {
        setText(cycle.getName());
    }
}
