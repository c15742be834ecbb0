// Stand-in for MoPub's initialization listener.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
