// Stand-in for IronSource's banner view (see IronSource).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight(size.height);
    }

    public void setBannerListener(BannerListener bannerListener) {
        listener = bannerListener;
    }
}
