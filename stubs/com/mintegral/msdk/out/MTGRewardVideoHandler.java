// Stand-in for Mintegral's rewarded video (see MIntegralSDK).
package com.mintegral.msdk.out;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("Mintegral", "reward load " + unitId);
        MIntegralSDK.later(new Runnable() {
            @Override
            public void run() {
                listener.onLoadSuccess(unitId);
                ready = true;
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        if (!ready) {
            listener.onShowFail("not ready");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete(unitId);
        listener.onEndcardShow(unitId);
        MIntegralSDK.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose(true, "reward", 1);
            }
        });
    }
}
