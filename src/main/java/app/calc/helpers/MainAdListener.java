/*
 * Native ad load callback bound to the main activity; onNativeAdLoaded has an empty body, so a
 * loaded ad changes nothing on screen.
 */
package app.calc.helpers;

import com.google.android.gms.ads.nativead.NativeAd;
import com.privaren.iqdtousd.MainActivity;

public final class MainAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onNativeAdLoaded(NativeAd ad) {
    }
}
