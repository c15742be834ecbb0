// Stand-in for AppLovin's banner size.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);

    public final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }
}
