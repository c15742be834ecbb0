/*
 * Wraps the raw response string, unchanged and unparsed, in a StringResult holder.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.holder.HolderFactory;
import org.cocos2dx.lib.network.http.fileupload.holder.ValueHolder;

public class StringResponseParser extends HolderFactory {
    @Override
    public ValueHolder<String> createHolder(String response) throws Exception {
      return   new StringResult(this, response);
    }
}
