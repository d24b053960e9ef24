/*
 * Last step of the splash sequence: it removes the faded main_splash overlay from layout with
 * GONE, notifies StartAppAd, then loads data through refresh.
 */
package app.calc.helpers;

import android.view.View;
import android.widget.FrameLayout;

import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.R;
import com.startapp.sdk.adsbase.StartAppAd;

public final class SplashHideRunnable implements Runnable {
    public final MainActivity activity;

    public SplashHideRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        ((FrameLayout) activity.findViewById(R.id.main_splash)).setVisibility(View.GONE);
        // Called after the splash fades out and is hidden.
        StartAppAd.onBackPressed(activity);
        // Runs only after the overlay is gone, so the first load starts with nothing covering the
        // main content.
        activity.refresh();
    }
}
