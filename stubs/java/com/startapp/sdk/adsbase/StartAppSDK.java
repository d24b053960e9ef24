// Stand-in for the StartApp SDK, which is not served here: it shows no splash and no ad.
package com.startapp.sdk.adsbase;

public final class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
