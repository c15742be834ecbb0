// Stand-in for Vungle's play options (the game passes none).
package com.vungle.warren;

public class AdConfig {
}
