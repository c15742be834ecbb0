// Stand-in for the Cocos2d-x engine's web view helper (the host engine is not part of this project).
// The engine shows no web view here, so there is none to hide.
package org.cocos2dx.lib;

public class Cocos2dxWebViewHelper {

    public static boolean isSetWeviewHiddenSuccess() {
        return false;
    }
}
