package org.cocos2dx.lib;

/**
 * Told when new server data has been saved; params names what changed.
 */
public interface xkXTCwyxHdsqnbxAJMvU {
    void h7Hwi(String params);
}
