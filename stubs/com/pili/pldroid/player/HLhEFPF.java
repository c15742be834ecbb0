// Stand-in for the PLDroid player's internal completion hook.
package com.pili.pldroid.player;

public interface HLhEFPF {
    void h7Hwi();
}
