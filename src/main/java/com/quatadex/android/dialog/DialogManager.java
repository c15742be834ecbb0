package com.quatadex.android.dialog;

import android.content.Context;

import com.quatadex.android.QuataDex;
import com.quatadex.android.glcapture.CaptureOverlay;

public class DialogManager {

    private static DialogManager instance;
    private CaptureOverlay dialog;
    private Context context;

    public DialogManager(Context context) {
        this.context = context;
        dialog = new CaptureOverlay(context);
    }

    /**
     * Lazy singleton with no locking; the context passed on the first call is kept, and later
     * contexts are ignored.
     */
    public static DialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new DialogManager(context);
        }
        return instance;
    }

    /**
     * When capture is disabled in config, the flag is ignored and a new splash overlay is shown on
     * every call.
     */
    public void setShown(boolean shown) {
        if (QuataDex.config.enabled) {
            if (shown) {
                dialog.show();
            } else {
                dialog.hide();
            }
        } else {
            new SplashDialog(context).show2();
        }
    }
}
