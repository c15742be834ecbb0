/*
 * Supplies the secondary font id to FontLoader; getInstance builds and caches one instance on the
 * first call, and later calls ignore the Context they pass.
 */
package com.quatadex.android.ui.font;

import android.content.Context;

import com.quatadex.android.ResourceIds;

public class SecondaryFont extends FontLoader {

    private static SecondaryFont instance;

    public SecondaryFont(Context context) {
        super(context);
    }

    public static SecondaryFont getInstance(Context context) {
        if(instance == null) {
            instance = new SecondaryFont(context);
        }
        return instance;
    }

    @Override
    int getFontResId() {
        return ResourceIds.FontIds.secondary;
    }
}
