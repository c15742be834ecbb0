// Stand-in for AdColony's request options (the game passes none).
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
