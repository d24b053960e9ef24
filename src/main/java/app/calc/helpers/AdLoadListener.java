package app.calc.helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdLoadListener implements OnInitializationCompleteListener {
    public static final AdLoadListener INSTANCE = new AdLoadListener();

    @Override
    public final void onInitializationComplete(InitializationStatus eventData) {
    }
}
