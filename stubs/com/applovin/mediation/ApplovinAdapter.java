// Stand-in for AdMob's AppLovin mediation adapter: named as the key of its request extras.
package com.applovin.mediation;

public class ApplovinAdapter {
}
