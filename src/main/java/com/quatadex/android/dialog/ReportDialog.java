package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.common.ReportData;
import com.quatadex.android.common.ResultSink;
import com.quatadex.android.core.Utils;
import com.quatadex.android.HLhEFPF.session.Session;
import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.ui.TestCycleAdapter;

import java.util.List;

@SuppressLint("ViewConstructor")
public class ReportDialog extends PopupOverlay {
    static final String TAG = ReportDialog.class.getSimpleName();

    private static final int DIALOG_NONE = 0;
    private static final int DIALOG_LOADING = 1;
    private static final int DIALOG_PROGRESS = 1;
    private static final int DIALOG_ERROR = 2;
    private static final int DIALOG_EMPTY = 3;
    private static final String STATE_CYCLES_KEY = "state_cycles";

    private final View.OnClickListener actionClickListener = new SelectButtonListener(this);
    private final AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private final List items;

    EditText inputField;
    ReportData dataSource;
    private ListView listView;
    private Button actionButton;
    private TextView summaryView;
    private ViewFlipper flipper;
    private boolean hasItems;

    public ReportDialog(Context context, List items) {
        super(context, ResourceIds.LayoutIds.report_dialog);
        this.items = items;
        this.dataSource = Utils.getAppInfo(context);
    }

    private void initSummary() {
        updateSummary();
    }


    private void bindActionButton() {
        actionButton.setOnClickListener(actionClickListener);
    }


    /**
     * Creates the progress {@link Dialog} shown while loading.
     */
    private Dialog createLoadingDialog() {
        return createProgressDialog(getContext().getString(ResourceIds.Strings.loading_message));
    }


    /**
     * Creates a progress-type {@link Dialog} with the specified message.
     */
    private Dialog createProgressDialog(String message) {
        ProgressDialog dialog = new BackBlockingProgressDialog(this, getContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        return dialog;
    }


    /**
     * No dialog is shown for the empty case.
     */
    private Dialog createEmptyDialog() {
        return null;
    }


    /**
     * Creates a {@link Dialog} suitable for use in the error case.
     */
    private Dialog createErrorDialog() {
        return createProgressDialog(getContext().getString(ResourceIds.Strings.error_message));
    }


    /**
     * Update the list summary to reflect the data source.
     */
    private void updateSummary() {
        String summaryText = getContext().getString(ResourceIds.Strings.cycle_summary,
                dataSource.getCycle().getName(),
                dataSource.getCycle().getId());
        summaryView.setText(summaryText);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Session session = QuataDex.instance.getSession();
            ResultSink sink = session.getSink();
            sink.setSelectedCycle(new TestCycle(-1, ""));
            session.getStorage().saveState(sink);
        }
        return super.dispatchKeyEvent(event);
    }

    protected Dialog createDialog(int id) {
        final Dialog dialog;
        switch (id) {
            case DIALOG_LOADING: {
                dialog = createLoadingDialog();
                break;
            }
            case DIALOG_ERROR: {
                dialog = createErrorDialog();
                break;
            }
            case DIALOG_EMPTY: {
                dialog = createEmptyDialog();
                break;
            }
            default: {
                dialog = null;
                break;
            }
        }
        return dialog;
    }

    @Override
    public void show2() {
        super.show2();
        hasItems = items != null && items.size() != 0;

        flipper = (ViewFlipper) findViewById(ResourceIds.Ids.flipper);
        listView = (ListView) findViewById(ResourceIds.Ids.cycle_list);
        summaryView = (TextView) findViewById(ResourceIds.Ids.summary);
        inputField = (EditText) findViewById(ResourceIds.Ids.input);
        actionButton = (Button) findViewById(ResourceIds.Ids.action_button);

        initSummary();
        bindActionButton();

        if (hasItems) {
            TestCycleAdapter adapter = new TestCycleAdapter(getContext(), items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            flipper.setDisplayedChild(0);
        } else {
            flipper.setDisplayedChild(1);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
