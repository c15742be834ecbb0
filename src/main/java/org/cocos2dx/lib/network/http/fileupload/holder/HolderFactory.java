/*
 * Builds a value holder from a string; each subclass picks the holder type.
 */
package org.cocos2dx.lib.network.http.fileupload.holder;

public abstract class HolderFactory {
    abstract public ValueHolder createHolder(String val) throws Exception;
}
