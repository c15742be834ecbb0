/*
 * Body provider that returns the text given at construction, ignoring the Context passed to
 * buildBody.
 */
package com.quatadex.android.report;

import android.content.Context;

import com.quatadex.android.api.BodyProvider;

public class StaticTextProvider implements BodyProvider {
    String text;

    public StaticTextProvider(String str) {
        this.text = str;
    }

    @Override // com.quatadex.android.api.BodyProvider
    public String buildBody(Context context) {
        return this.text;
    }
}
