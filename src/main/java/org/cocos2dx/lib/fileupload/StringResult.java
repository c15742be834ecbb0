/*
 * Holder for the raw response. isReady() always returns true, so FetchTask treats every response
 * it wraps as a success and never uses describe().
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.holder.ValueHolder;

class StringResult extends ValueHolder {
    final StringResponseParser parser;

    StringResult(StringResponseParser parser, Object value) {
        super(value);
        this.parser = parser;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String describe() {
        return null;
    }
}
