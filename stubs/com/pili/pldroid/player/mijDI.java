// Stand-in for the PLDroid player's completion listener (obfuscated name as the game calls it).
package com.pili.pldroid.player;

public interface mijDI {
    void h7Hwi();
}
