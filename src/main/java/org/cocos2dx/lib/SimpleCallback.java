/*
 * Callback with a single method that takes no arguments and returns nothing, signalled through
 * onDone.
 */
package org.cocos2dx.lib;

public interface SimpleCallback {
	void onDone();
}
