// Stand-in for Mintegral's interstitial video (see com.mintegral.msdk.MIntegralSDK).
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("Mintegral", "interstitial load " + unitId);
        MIntegralSDK.later(new Runnable() {
            @Override
            public void run() {
                listener.onLoadSuccess(unitId);
                ready = true;
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public void show() {
        if (!ready) {
            listener.onShowFail("not ready");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete(unitId);
        MIntegralSDK.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose(true);
            }
        });
    }
}
