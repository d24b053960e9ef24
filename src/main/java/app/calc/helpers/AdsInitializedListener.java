/*
 * Receives the ads SDK's initialization-complete callback and ignores the reported status, so
 * finishing initialization changes nothing here.
 */
package app.calc.helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializedListener implements OnInitializationCompleteListener {
    /**
     * One shared listener that callers can reuse.
     */
    public static final AdsInitializedListener INSTANCE = new AdsInitializedListener();

    @Override
    public final void onInitializationComplete(InitializationStatus eventData) {
    }
}
