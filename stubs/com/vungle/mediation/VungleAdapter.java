// Stand-in for AdMob's Vungle mediation adapter: named as the key of its request extras.
package com.vungle.mediation;

public class VungleAdapter {
}
