/*
 * Holds a plain string that counts as ready as soon as it exists, and gives null from describe. It
 * keeps the factory that made it in a field.
 */
package org.cocos2dx.lib.network.http.fileupload.holder;

class StringHolder extends ValueHolder<String> {
    final StringHolderFactory factory;

    StringHolder(StringHolderFactory factory, String val) {
        super(val);
        this.factory = factory;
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
