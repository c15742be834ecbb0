// Stand-in for AppLovin's privacy settings: kept for the SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean userConsent;
    private static boolean ageRestricted;

    public static void setHasUserConsent(boolean consent, Context context) {
        userConsent = consent;
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        ageRestricted = restricted;
    }
}
