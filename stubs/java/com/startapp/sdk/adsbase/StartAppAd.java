// Stand-in for the StartApp SDK, which is not served here: it shows no splash and no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    public static void disableSplash() {
    }

    /** The real SDK may show an exit ad here; the stand-in has none to show. */
    public static void onBackPressed(Context context) {
    }
}
