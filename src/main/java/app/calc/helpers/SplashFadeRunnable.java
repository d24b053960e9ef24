/*
 * Task that fades the main_splash overlay to fully transparent over 500 ms, then runs
 * SplashHideRunnable to take it out of the layout.
 */
package app.calc.helpers;

import android.widget.FrameLayout;

import com.privaren.iqdtousd.MainActivity;
import com.privaren.iqdtousd.R;

public final class SplashFadeRunnable implements Runnable {
    public final MainActivity activity;

    public SplashFadeRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The end action runs only when the fade finishes, so the overlay is hidden after it is
     * already invisible.
     */
    @Override
    public final void run() {
        ((FrameLayout) activity.findViewById(R.id.main_splash)).animate().alpha(0.0F).setDuration(500L)
                .withEndAction(new SplashHideRunnable(activity));
    }
}
