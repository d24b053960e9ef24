package app.calc.helpers;

import com.privaren.iqdtousd.MainActivity;

public final class MainAdListener implements c.e.b.b.a.y.b_2.c_2 {
    public final MainActivity activity;

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Leaves the loaded ad unused.
     */
    public final void a(c.e.b.b.a.y.b_2 ad) {
    }
}
