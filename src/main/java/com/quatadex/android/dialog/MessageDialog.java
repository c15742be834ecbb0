package com.quatadex.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.android.ResourceIds;

public class MessageDialog extends Dialog implements View.OnClickListener {

    Button actionButton;
    View.OnClickListener actionListener;
    Button cancelButton;

    public MessageDialog(Context context) {
        super(context);
    }

    public View.OnClickListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(ResourceIds.LayoutIds.dialogLayout);
        findViewById(ResourceIds.Ids.titleId).setVisibility(View.GONE);
        ((TextView) findViewById(ResourceIds.Ids.messageId)).setText(ResourceIds.Strings.message);
        cancelButton = ((Button) findViewById(ResourceIds.Ids.negativeButtonId));
        cancelButton.setText(ResourceIds.Strings.cancel);
        // Cancel only dismisses; the action button gets no dismiss of its own and depends on
        // actionListener.
        cancelButton.setOnClickListener(this);
        actionButton = ((Button) findViewById(ResourceIds.Ids.positiveButtonId));
        actionButton.setText(ResourceIds.Strings.action);
        // actionListener is read only here, so setActionListener must be called before the dialog
        // is first created; later changes never reach the button.
        actionButton.setOnClickListener(actionListener);
        setCancelable(true);
    }
}
