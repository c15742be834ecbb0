// Stand-in for AdMob's rewarded video (see MobileAds): one instance per app.
package com.google.android.gms.ads;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedVideoAdImpl implements RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public void loadAd(final String adUnitId, AdRequest request) {
        Log.i("AdMob", "rewarded load " + adUnitId + " " + request);
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loaded = MobileAds.hasFill();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        });
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
