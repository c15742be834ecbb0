// Stand-in for the PLDroid player's error listener: true when the error was handled.
package com.pili.pldroid.player;

public interface mrt1T_gZh {
    boolean h7Hwi(int errorCode);
}
