/*
 * Base for holders of a public, changeable value, with a readiness check and a description.
 */
package org.cocos2dx.lib.network.http.fileupload.holder;

public abstract class ValueHolder<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    abstract public boolean isReady();
    abstract public String describe();
}
