package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.glcapture.CaptureOverlay;
import com.quatadex.android.notification.NotificationHelper;

@SuppressLint("ViewConstructor")
public class SplashDialog extends PopupOverlay implements View.OnClickListener {

    boolean notifyOnDismiss = true;
    CaptureOverlay actionDialog;
    WelcomeDialog welcomeDialog;
    private String message;
    private SharedPreferences prefs;

    public SplashDialog(Context context) {
        super(context, ResourceIds.LayoutIds.splashLayout);
        actionDialog = new CaptureOverlay(context);
        welcomeDialog = new WelcomeDialog(context);
    }

    /**
     * Listeners are bound after super.show2, once the views exist; an empty stored message hides
     * the link.
     */
    @Override
    public void show2() {
        super.show2();
        NotificationHelper.getInstance(getContext()).onDialogShown();
        findViewById(ResourceIds.Ids.dismissId).setOnClickListener(this);
        findViewById(ResourceIds.Ids.proceedId).setOnClickListener(this);
        prefs = getContext().getSharedPreferences("QuataDexSplash", Context.MODE_PRIVATE);
        message = prefs.getString("QuataDexSplashMessage", "");
        if (!TextUtils.isEmpty(message)) {
            findViewById(ResourceIds.Ids.messageLinkId).setOnClickListener(this);
        } else {
            findViewById(ResourceIds.Ids.messageLinkId).setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Notification cleanup runs only for dismissals outside the dismiss and proceed buttons,
        // such as a background tap or back.
        if (notifyOnDismiss) {
            NotificationHelper.getInstance(getContext()).cancelAll();
            NotificationHelper.getInstance(getContext()).clearCounter();
            NotificationHelper.getInstance(getContext()).reset();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Ids.messageLinkId) {
            // The welcome dialog opens first, and then this dismiss clears notifications because
            // notifyOnDismiss is still true.
            welcomeDialog.show(message);
            dismiss();
        } else if (id == ResourceIds.Ids.dismissId) {
            notifyOnDismiss = false;
            dismiss();
        } else if (id == ResourceIds.Ids.proceedId) {
            // The flag must be cleared before dismiss(), because dismiss reads it right away.
            notifyOnDismiss = false;
            dismiss();
            actionDialog.hide();
        }
    }
}
