package com.quatadex.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.android.ResourceIds;

public class ButtonDialog extends PopupOverlay {

    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    private int titleRes;
    private int messageRes;
    private int positiveRes;
    private int negativeRes;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public ButtonDialog(Context context) {
        super(context, ResourceIds.LayoutIds.dialogLayout);
    }

    /**
     * Called from the PopupOverlay constructor, before this subclass's field initialisers run;
     * everything stays hidden until a setter shows it.
     */
    @Override
    void setupViews() {
        super.setupViews();
        titleView = ((TextView) findViewById(ResourceIds.Ids.titleId));
        titleView.setVisibility(View.GONE);
        messageView = ((TextView) findViewById(ResourceIds.Ids.messageId));
        messageView.setVisibility(View.GONE);
        positiveButton = ((Button) findViewById(ResourceIds.Ids.positiveButtonId));
        positiveButton.setVisibility(View.GONE);
        negativeButton = ((Button) findViewById(ResourceIds.Ids.negativeButtonId));
        negativeButton.setVisibility(View.GONE);


    }

    public void setMessage(int message) {
        this.messageRes = message;
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(int text, OnClickListener onClickListener) {
        negativeRes = text;
        negativeListener = onClickListener;
        // The resource and listener are stored before the null check, so a null still sets
        // negativeRes and show2 will throw again on replay.
        if (onClickListener == null) {
            throw new IllegalArgumentException("Button onClickListener can't be null");
        }
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(onClickListener);
    }

    @Override
    public void show2() {
        super.show2();
        if (titleRes > 0) {
            setTitle(titleRes);
        }
        if (messageRes > 0) {
            setMessage(messageRes);
        }
        if (positiveRes > 0) {
            setPositiveButton(positiveRes, positiveListener);
        }
        if (negativeRes > 0) {
            setNegativeButton(negativeRes, negativeListener);
        }
    }

    public void setTitle(int title) {
        this.titleRes = title;
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(int text, OnClickListener onClickListener) {
        positiveRes = text;
        positiveListener = onClickListener;
        if (onClickListener == null) {
            throw new IllegalArgumentException("Button onClickListener can't be null");
        }
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(onClickListener);
    }
}
