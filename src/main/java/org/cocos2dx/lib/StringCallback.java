/*
 * Callback that receives a single string result through onResult.
 */
package org.cocos2dx.lib;

public interface StringCallback {
    void onResult(String ret);
}
