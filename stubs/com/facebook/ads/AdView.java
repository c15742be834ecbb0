// Stand-in for Facebook Audience Network's banner view (see AdSettings).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(size.height);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdSettings.answer(this, placementId, listener, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
