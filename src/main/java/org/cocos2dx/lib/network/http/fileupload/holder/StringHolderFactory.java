/*
 * Makes a new StringHolder for each string, passing in this factory and the value.
 */
package org.cocos2dx.lib.network.http.fileupload.holder;

public class StringHolderFactory extends HolderFactory {
    @Override
    public ValueHolder<String> createHolder(String val) throws Exception {
        return new StringHolder(this, val);
    }
}
