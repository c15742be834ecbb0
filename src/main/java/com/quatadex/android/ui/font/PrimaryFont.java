/*
 * Supplies the primary font id to FontLoader and caches one lazily built instance in a static
 * field; only the Context from the first getInstance call is used for loading.
 */
package com.quatadex.android.ui.font;

import android.content.Context;

import com.quatadex.android.ResourceIds;

public class PrimaryFont extends FontLoader {

    private static PrimaryFont instance;

    private PrimaryFont(Context context) {
        super(context);
    }

    public static PrimaryFont getInstance(Context context) {
        if(instance == null) {
            instance = new PrimaryFont(context);
        }
        return instance;
    }

    @Override
    int getFontResId() {
        return ResourceIds.FontIds.primary;
    }
}
